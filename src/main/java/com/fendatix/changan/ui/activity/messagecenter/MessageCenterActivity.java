/*
 * Message centre screen. init binds the views and builds a pager with one MessageListFragment per
 * entry of PAGE_TYPES. It links tabs and pages both ways: tabs through the check listener, pages
 * through MessageCenterPageListener. The presenter loads the unread counts, which come back to
 * showMessageCount, and the first page's type is then marked read. Back sets RESULT_OK before the
 * screen closes.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.fendatix.changan.ui.fragment.MessageListFragment;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * 消息中心: three pages of messages (system, order, accident and violation), chosen by swiping or
 * by the tabs; a tab's dot shows while its type has unread messages. Opening a page marks its
 * type read.
 */
public class MessageCenterActivity extends DkBaseActivity<MessageCountView, MessageCountPresenter> implements MessageCountView {

    /**
     * Message type of each page: system 4, order 1, accident and violation 3.
     */
    private static final int[] PAGE_TYPES = {4, 1, 3};

    CustomTitleView viewTitle;
    RadioGroup rgMessageType;
    RadioButton rbSystemMsg;
    RadioButton rbOrderInfo;
    RadioButton rbAccident;
    TextView tvCustomMess;
    TextView tvOrderInfo;
    TextView tvAccident;
    ViewPager vpMessage;

    public static Intent newIntent() {
        // Built on GlobalContext's instance rather than a calling activity, so it can be made
        // without one.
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
        viewTitle = (CustomTitleView) findViewById(R.id.viewTitle);
        rgMessageType = (RadioGroup) findViewById(R.id.rgMessageType);
        rbSystemMsg = (RadioButton) findViewById(R.id.rbSystemMsg);
        rbOrderInfo = (RadioButton) findViewById(R.id.rbOrderInfo);
        rbAccident = (RadioButton) findViewById(R.id.rbAccident);
        tvCustomMess = (TextView) findViewById(R.id.tvCustomMess);
        tvOrderInfo = (TextView) findViewById(R.id.tvOrderInfo);
        tvAccident = (TextView) findViewById(R.id.tvAccident);
        vpMessage = (ViewPager) findViewById(R.id.vpMessage);
        viewTitle.setTitle("消息中心");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new MessageCenterBackListener(this));
        // Pages come from PAGE_TYPES, so a new message type needs a new entry there, a tab, and a
        // branch in the check listener below.
        vpMessage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return MessageListFragment.newInstance(PAGE_TYPES[position]);
            }

            @Override
            public int getCount() {
                return PAGE_TYPES.length;
            }
        });
        vpMessage.addOnPageChangeListener(new MessageCenterPageListener(this));
        // Tab ids map to page indexes 0, 1 and 2, the order of PAGE_TYPES; any other id leaves the
        // pager where it is.
        rgMessageType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbSystemMsg) {
                vpMessage.setCurrentItem(0);
            } else if (checkedId == R.id.rbOrderInfo) {
                vpMessage.setCurrentItem(1);
            } else if (checkedId == R.id.rbAccident) {
                vpMessage.setCurrentItem(2);
            }
        });
        presenter.loadMessageCount();
        // Page 0 is shown first, so its type is marked read here without waiting for a page
        // change.
        requestCountByType(PAGE_TYPES[0]);
    }

    /**
     * Marks the messages of the given type read.
     */
    void requestCountByType(int type) {
        // Only forwards the type to the presenter's markMessageType.
        presenter.markMessageType(type);
    }

    @Override
    public void showMessageCount(MessageCountBean bean) {
        // Each dot shows only for a count above 0; tvAccident follows getViolatCount.
        tvCustomMess.setVisibility(hasUnread(bean.getSysCount()) ? View.VISIBLE : View.GONE);
        tvOrderInfo.setVisibility(hasUnread(bean.getOrderCount()) ? View.VISIBLE : View.GONE);
        tvAccident.setVisibility(hasUnread(bean.getViolatCount()) ? View.VISIBLE : View.GONE);
    }

    private static boolean hasUnread(Integer count) {
        // A null count means no unread messages, so a partial reply hides the dot rather than
        // throwing on unboxing.
        return count != null && count > 0;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing, so the opener can react when the user leaves by back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
