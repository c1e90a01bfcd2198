/*
 * Shows approval lists as pages of a ViewPager, with a radio-group tab bar and a badge showing
 * whether the member approves as a leader. lazyLoad reads the "type" argument that newInstance
 * stores. For type 1 it sets the badge directly; for type 2 it asks CheckFlagPresenter, whose
 * answer comes back through setRefreshing. It then builds the pages in initTabs. The member info
 * held in GlobalContext decides which pages exist and which tab starts checked, and
 * ApprovalPageChangeListener and ApprovalTypeCheckListener receive this fragment to relay page
 * changes and tab checks.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.RefreshStateView;
import com.fendatix.changan.presenter2.CheckFlagPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ApprovalTypeFragment
 * 待审批 已审批
 */
public class ApprovalTypeFragment extends BaseMvpFragment<RefreshStateView, CheckFlagPresenter> implements RefreshStateView {
    /**
     * Filled from the arguments in lazyLoad, and stays 0 when there are none, so neither badge
     * branch runs.
     */
    private int type;

    @Bind(R.id.rgApprovalTab)
    RadioGroup rgApprovalTab;
    @Bind(R.id.rbNotHandleApproval)
    RadioButton rbNotHandleApproval;
    @Bind(R.id.rbHandledApproval)
    RadioButton rbHandledApproval;
    @Bind(R.id.tvUserCheckFlag)
    TextView tvUserCheckFlag;
    @Bind(R.id.vpApproval)
    ViewPager mViewPager;

    private void initTabs() {
        List<Fragment> orderListFragments = new ArrayList<>();

        // A missing member, or one with isRatify false and checkflag other than 1, gets one page
        // (the list created with status 2) and the first radio button hidden; anyone else gets the
        // status 1 list, then the status 2 list. Example: isRatify false and checkflag 1 gives two
        // pages.
        if (null == GlobalContext.getInstance().getMemberInfo() || (!GlobalContext.getInstance().getMemberInfo().isRatify() && GlobalContext.getInstance().getMemberInfo().getCheckflag() != 1)) {
            rbNotHandleApproval.setVisibility(View.GONE);
            orderListFragments.add(getPendingFragment());
        } else {
            rbNotHandleApproval.setVisibility(View.VISIBLE);
            orderListFragments.add(getApprovedFragment());
            orderListFragments.add(getPendingFragment());
        }

        OrderPagerAdapter gridPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), orderListFragments);
        mViewPager.setAdapter(gridPagerAdapter);
        mViewPager.addOnPageChangeListener(new ApprovalPageChangeListener(this));

        rgApprovalTab.setOnCheckedChangeListener(new ApprovalTypeCheckListener(this));
        // The starting toggle comes after the check listener is set, so the listener also sees
        // this first selection; a member with isRatify true starts on child 0, everyone else on
        // child 1.
        if (null != GlobalContext.getInstance().getMemberInfo() && GlobalContext.getInstance().getMemberInfo().isRatify()) {
            ((RadioButton) rgApprovalTab.getChildAt(0)).toggle();
        } else {
            ((RadioButton) rgApprovalTab.getChildAt(1)).toggle();
        }
    }


    public static ApprovalTypeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ApprovalTypeFragment fragment = new ApprovalTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }




    public ApprovalListFragment getPendingFragment() {
        // Both getters look up the same tag, the class name of ApprovalListFragment, so either one
        // returns whatever list the child manager already holds under it, whatever its status; a
        // new list with the current type is made only when nothing is found.
        ApprovalListFragment pendingFragment = (ApprovalListFragment) getChildFragmentManager().findFragmentByTag(ApprovalListFragment.class.getName());
        if (null == pendingFragment) {
            pendingFragment = ApprovalListFragment.newInstance(type, 2);
        }
        return pendingFragment;
    }

    public ApprovalListFragment getApprovedFragment() {
        ApprovalListFragment completeFragment = (ApprovalListFragment) getChildFragmentManager().findFragmentByTag(ApprovalListFragment.class.getName());
        if (null == completeFragment) {
            completeFragment = ApprovalListFragment.newInstance(type, 1);
        }
        return completeFragment;
    }

    @Override
    protected void init() {
        super.init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approval_type;
    }

    @Override
    public void setRefreshing(boolean isCheck) {
        // Receives the presenter's check result and shows the badge with the leader icon when
        // true, or the plain approve icon when false.
        tvUserCheckFlag.setVisibility(View.VISIBLE);
        if (isCheck) {
            AppUtils.setCompoundDrawable(getRxContext(), tvUserCheckFlag, R.mipmap.icon_leader_approve, 3);
        } else {
            AppUtils.setCompoundDrawable(getRxContext(), tvUserCheckFlag, R.mipmap.icon_approve, 3);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Bundle arguments = getArguments();
        if (null != arguments) {
            type = arguments.getInt("type");
        }

        if (type == 1) {
            tvUserCheckFlag.setVisibility(View.VISIBLE);
            if (null != GlobalContext.getInstance().getMemberInfo() && GlobalContext.getInstance().getMemberInfo().getCheckflag() == 1) {
                //是否审批领导
                AppUtils.setCompoundDrawable(getRxContext(), tvUserCheckFlag, R.mipmap.icon_leader_approve, 3);
            } else {
                AppUtils.setCompoundDrawable(getRxContext(), tvUserCheckFlag, R.mipmap.icon_approve, 3);
            }
        } else if (type == 2) {
            // For type 2 the badge stays as it is until the presenter answers through
            // setRefreshing.
            presenter.checkFlag();
        }
        // Runs after type is read, because the list getters pass type on to any new list fragment.
        initTabs();
    }

    @Override
    protected CheckFlagPresenter createPresenter() {
        return new CheckFlagPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
