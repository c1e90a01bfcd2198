/*
 * Binds approval messages. State 2 shows the passed icon, and any other state shows the not-passed
 * icon. Read status 1 switches the row to a grey background with muted title and content colors,
 * and any other value uses the unread colors. The title and content are set next, then a short
 * yy-MM-dd date (two-digit year) built from addTime in milliseconds.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends SuperAdapter<MessageBean> {

    public MessageAdapter(Context context, List<MessageBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageBean item) {
        //--------------订单状态
        if (item.getState() == 2)//审核成功
            holder.setImageResource(R.id.img_order_state, R.mipmap.icon_round_approval_passed);
        else//审核未通过
            holder.setImageResource(R.id.img_order_state, R.mipmap.icon_round_approval_notpass);
        //------------ItemView背景和字体颜色
        if (item.getReadStatus() == 1) {
            holder.setBackgroundColor(R.id.linear_content_root, Color.parseColor("#FFF6F6F6"));
            holder.setTextColor(R.id.tv_msg_title, Color.parseColor("#FF606060"));
            holder.setTextColor(R.id.tv_msg_content, Color.parseColor("#FFB1B1B1"));
        } else {
            holder.setBackgroundColor(R.id.linear_content_root, Color.parseColor("#ffffffff"));
            holder.setTextColor(R.id.tv_msg_title, Color.parseColor("#ff333333"));
            holder.setTextColor(R.id.tv_msg_content, Color.parseColor("#FF696969"));
        }
        //---------------消息标题
        holder.setText(R.id.tv_msg_title, item.getTitle());
        //----------------状态内容
        holder.setText(R.id.tv_msg_content, item.getContent());
        //----------------创建时间
        holder.setText(R.id.tv_msg_create, DateTimeUtils.formatDate(new Date(item.getAddTime()), "yy-MM-dd"));
    }
}
