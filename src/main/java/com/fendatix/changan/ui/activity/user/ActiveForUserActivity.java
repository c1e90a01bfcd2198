/*
 * Hosts a two-page pager, with an activity page and a message-center page, switched by a
 * radio-group tab bar. init builds the page list, hands it to the pager adapter, and links pager
 * and tabs through page-change and checked-change listeners that both receive this activity. It
 * then checks the first tab, which the already-registered listener sees. The back button finishes
 * the screen, and there is no presenter.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.ActiveFragment;
import com.fendatix.changan.ui.fragment.MessageCenterFragment;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ActiveForUserActivity extends DkBaseFragmentActivity {
    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.rbActiveCenter)
    RadioButton rbActiveCenter;
    @Bind(R.id.rbMessageCenter)
    RadioButton rbMessageCenter;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Built on the application context from GlobalContext; the intent carries no extras.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), ActiveForUserActivity.class);
    }

    /**
     * Reuses a fragment that the support FragmentManager already holds under this class-name tag,
     * else creates a new one; the message-center getter below follows the same rule.
     */
    public ActiveFragment getActiveFragment() {
        ActiveFragment activeFragment = (ActiveFragment) getSupportFragmentManager().findFragmentByTag(ActiveFragment.class.getName());
        if (activeFragment == null) {
            activeFragment = ActiveFragment.newInstance();
        }
        return activeFragment;
    }

    public MessageCenterFragment getMessageCenterFragment() {
        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) getSupportFragmentManager().findFragmentByTag(MessageCenterFragment.class.getName());
        if (messageCenterFragment == null) {
            messageCenterFragment = MessageCenterFragment.newInstance();
        }
        return messageCenterFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_message_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // List order fixes the pager positions: index 0 is the activity page and index 1 the
        // message center.
        List<Fragment> list = new ArrayList<>();
        list.add(getActiveFragment());
        list.add(getMessageCenterFragment());
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(orderPagerAdapter);
        mViewPager.addOnPageChangeListener(new ActiveForUserPageChangeListener(this));
        rgMainTab.setOnCheckedChangeListener(new ActiveForUserCheckedChangeListener(this));
        // This must come after the checked-change listener is set so that checking child 0
        // notifies it; toggle only checks a radio button that is not already checked.
        RadioButton rbChosen = (RadioButton) rgMainTab.getChildAt(0);
        rbChosen.toggle();
    }

    @OnClick(R.id.btnLeftBack)
    public void goBack() {
        finish();
    }
}
