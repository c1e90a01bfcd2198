/*
 * Binds message entries into list rows with title, content, creation time, a hint that the message
 * can be tapped, and a read or unread icon.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class MessageAdapter2 extends SuperAdapter<MessageBean> {

    public MessageAdapter2(Context context, List<MessageBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * The add time is read as epoch milliseconds and shown to the minute. The tap hint appears
     * only when the action type is present and not zero.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageBean item) {
        holder.setText(R.id.tv_msg_title, item.getTitle());
        holder.setText(R.id.tv_msg_content, item.getContent());
        holder.setText(R.id.tv_msg_create,
                DateTimeUtils.formatDate(new Date(item.getAddTime()), "yyyy-MM-dd HH:mm"));
        // The null check comes first because the action type is an object that can be null, and
        // comparing a null value with 0 would throw.
        if (item.getActionType() != null && item.getActionType() != 0) {
            ((TextView)holder.getView(R.id.tvCanClick)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)holder.getView(R.id.tvCanClick)).setVisibility(View.GONE);
        }
        // Only read status 1 counts as read. Every other value shows the unread icon.
        if (item.getReadStatus() == 1) {
            ((ImageView)holder.getView(R.id.ivRead)).setImageResource(R.mipmap.icon_message_read);
        } else {
            ((ImageView)holder.getView(R.id.ivRead)).setImageResource(R.mipmap.icon_message_unread);
        }
    }

}
