/*
 * Shows a titled, vertical list of pay channel rows and keeps at most one of them checked.
 * setChannels builds one checkable row for each known channel id through createChannelView and
 * registers this view as that row's click listener. onClick then moves the checked state and
 * reports the old and new ids to the OnChannelListener. selectedView is the only selection state:
 * getPayChannel reads the checked row's id from it, and setSelectedChannel reuses the click path
 * through performClick.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;

/**
 * 支付渠道选择视图
 */
public class PayChannelView<T extends View & Checkable> extends LinearLayout implements View
        .OnClickListener {

    /**
     * 当前未选中任何渠道
     */
    public static final int NO_CHANNEL = -1;
    TextView titleView;
    LinearLayout channelsLayout;
    /**
     * The checked row, or null when none is checked; onClick is the only place that changes it.
     */
    private T selectedView;
    private OnChannelListener listener;

    public PayChannelView(Context context) {
        this(context, null);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * The layout is inflated into this view itself, so it must contain the title and channel
     * container ids looked up below; the default title stays until setTitle is called.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.layout_pay_channel, this);
        titleView = (TextView)findViewById(R.id.tv_channel_title);
        channelsLayout = (LinearLayout)findViewById(R.id.channels);
        titleView.setText(R.string.pay_channel_title_default);
    }
    /**
     * 根据支付渠道id返回对应的支付渠道类型
     *
     * @param channelId the pay channel id
     * @return the channel type
     */
    public static int channelTypeOf(@IdRes int channelId) {
        // Maps a known channel id to its type number, e.g. R.id.wechatpay gives 2; any other id,
        // including NO_CHANNEL, gives -1.
        if(channelId == R.id.above_arror) {
            return 1;
        } else if(channelId == R.id.wechatpay) {
            return 2;
        } else if(channelId == R.id.unionpay) {
            return 3;
        } else {
            return -1;
        }
    }
    public int getPayChannel() {
        // Returns the checked row's view id, which is one of the ids passed to setChannels and can
        // be handed to channelTypeOf.
        return selectedView == null ? NO_CHANNEL : selectedView.getId();
    }
    public TextView getTitleView() {
        return titleView;
    }
    @Override
    public void onClick(View v) {
        // -1 equals NO_CHANNEL and is reported as the old id when nothing was checked before.
        int currentId = -1;
        // A second click on the checked row unchecks it, so the listener receives that row's id as
        // old and NO_CHANNEL as new.
        if(selectedView == v) {
            // un-check clicked view
            ((Checkable)selectedView).setChecked(false);
            currentId = selectedView.getId();
            selectedView = null;
            notifyChannelChanged(currentId, NO_CHANNEL);
            return;
        }
        // Any previously checked row is unchecked first so only one row stays checked; e.g. going
        // from wechatpay to unionpay reports (R.id.wechatpay, R.id.unionpay).
        if(selectedView != null) {
            ((Checkable)selectedView).setChecked(false);
            currentId = selectedView.getId();
        }
        // The cast assumes v is a row built by createChannelView, since setChannels is the only
        // place this listener is attached.
        selectedView = (T)v;
        ((Checkable)selectedView).setChecked(true);
        notifyChannelChanged(currentId, v.getId());
    }
    /**
     * 设置支付渠道, 可设置多个支持的渠道
     *
     * @param channelIds the channel ids, eg: R.id.above_arror, R.id.wechatpay
     */
    public void setChannels(int... channelIds) {
        // remove old view
        channelsLayout.removeAllViews();
        // Ids other than the three known channels produce no row and are skipped silently.
        for (int channelId : channelIds) {
            T view = null;
            if(channelId == R.id.above_arror) {
                view = createChannelView(channelId, R.mipmap.icon_alipay_logo, "支付宝",
                        channelsLayout);
            } else if(channelId == R.id.wechatpay) {
                view = createChannelView(channelId, R.mipmap.icon_wechat_logo, "微信支付",
                        channelsLayout);
            } else if(channelId == R.id.unionpay) {
                view = createChannelView(channelId, R.mipmap.icon_union_logo, "银联支付",
                        channelsLayout);
            }
            if(view != null) {
                channelsLayout.addView(view);
                view.setOnClickListener(this);
            }
        }
    }
    /**
     * 设置支付选择渠道监听器
     *
     * @param listener the channel listener
     */
    public void setOnChannelListener(OnChannelListener listener) {
        this.listener = listener;
    }
    /**
     * select one channel by id
     *
     * @param channelId the id
     */
    public void setSelectedChannel(int channelId) {
        // The lookup covers the whole view tree and an unknown id does nothing; performClick runs
        // onClick, so picking the channel that is already checked unchecks it, and the listener is
        // notified in both cases.
        T newSelected = (T)findViewById(channelId);
        if(newSelected != null) {
            newSelected.performClick();
        }
    }
    /**
     * 设置支付渠道的标题
     *
     * @param title the text
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Without a listener the change is recorded only in selectedView.
     */
    private void notifyChannelChanged(int oldId, int newId) {
        if(listener != null) {
            listener.onChannelSelected(oldId, newId);
        }
    }

    /**
     * 新建一支付渠道选择
     *
     * @param id         the channel ids
     * @param drawableId the default drawable
     * @param text       the channel text
     * @param parent     the parent view
     * @return the channel view
     */
    protected T createChannelView(@IdRes int id,
                                  @DrawableRes int drawableId,
                                  CharSequence text,
                                  LinearLayout parent
    ) {
        // The root of the row layout must be a CheckedTextView; attachToRoot is false, so
        // setChannels adds the row itself.
        CheckedTextView view = (CheckedTextView)LayoutInflater.from(getContext())
                .inflate(R.layout.item_layout_pay_chanel, parent, false);
        // This id is the value that onClick reports and getPayChannel returns.
        view.setId(id);
        view.setText(text);
        // Puts the channel logo on the left of the text.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        return (T)view;
    }

    public interface OnChannelListener {

        /**
         * 支付渠道选择回调
         *
         * @param oldChannelId 之前选中的渠道
         * @param newChannelId 新选中的渠道
         */
        void onChannelSelected(int oldChannelId, int newChannelId);

    }

}
