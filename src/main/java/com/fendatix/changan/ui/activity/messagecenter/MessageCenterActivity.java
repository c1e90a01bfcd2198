package com.fendatix.changan.ui.activity.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.message.MessageCountPresenter;
import com.fendatix.changan.message2.MessageCountView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.MessageListFragment;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * 消息中心: three message lists (system, order, accident) in a pager under a radio row, each tab
 * with its unread badge; the tab shown is marked read.
 */
public class MessageCenterActivity extends DkBaseActivity<MessageCountView, MessageCountPresenter>
        implements MessageCountView {

    CustomTitleView viewTitle;
    RadioButton rbSystemMsg;
    RadioButton rbOrderInfo;
    RadioButton rbAccident;
    TextView tvCustomMess;
    TextView tvOrderInfo;
    TextView tvAccident;
    private ViewPager viewPager;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MessageCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center_pager;
    }

    @Override
    protected MessageCountPresenter createPresenter() {
        return new MessageCountPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle = $(R.id.view_title);
        rbSystemMsg = $(R.id.rbSystemMsg);
        rbOrderInfo = $(R.id.rbOrderInfo);
        rbAccident = $(R.id.rbAccident);
        tvCustomMess = $(R.id.tvCustomMess);
        tvOrderInfo = $(R.id.tvOrderInfo);
        tvAccident = $(R.id.tvAccident);
        viewPager = $(R.id.viewPager);

        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new MessageCenterBackListener(this));
        List<Fragment> pages = Arrays.asList(MessageListFragment.newInstance(4),
                MessageListFragment.newInstance(1), MessageListFragment.newInstance(3));
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), pages));
        MessageCenterPageListener pageListener = new MessageCenterPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        ((RadioGroup) $(R.id.rgMessageType)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewPager.setCurrentItem(checkedId == R.id.rbOrderInfo ? 1 : checkedId == R.id.rbAccident ? 2 : 0);
            }
        });
        pageListener.onPageSelected(0);
        presenter.loadMessageCount();
    }

    /**
     * Marks the messages of this type read.
     */
    void requestCountByType(int type) {
        presenter.markMessageType(type);
    }

    @Override
    public void showMessageCount(MessageCountBean bean) {
        showBadge(tvCustomMess, bean.getSysCount());
        showBadge(tvOrderInfo, bean.getOrderCount());
        showBadge(tvAccident, bean.getViolatCount());
    }

    /**
     * A positive count appears on the tab's badge; otherwise the badge hides.
     */
    private void showBadge(TextView badge, Integer count) {
        if (count != null && count > 0) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
