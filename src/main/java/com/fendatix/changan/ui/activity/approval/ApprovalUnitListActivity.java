/*
 * Shows the signed-in member's unit, department and number, and switches between two approval-type
 * lists, one per radio tab, that share one container. init reads the starting tab from the intent,
 * styles the status bar and title, fills the member fields, registers the tab listener and asks
 * the presenter to load project types. Each call to setLoadingVisible checks the tab at
 * selectPosition, which fires the listener. The listener creates the matching fragment on first
 * use, and switchFragment hides the current fragment and adds or shows the new one. Any common
 * result closes the page.
 */
package com.fendatix.changan.ui.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.order.audit.ProjectTypePresenter;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.fragment.ApprovalTypeFragment;
import com.fendatix.changan.view.instant2.CommonResultView;
import com.fendatix.changan.widget.CustomTransparentTitleView;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 工作单位列表
 */
public class ApprovalUnitListActivity extends DkBaseFragmentActivity<CommonResultView, ProjectTypePresenter> implements CommonResultView {
    @Bind(R.id.rgApprovalTypeTab)
    RadioGroup rgApprovalTypeTab;
    @Bind(R.id.rbCarCompany)
    RadioButton rbCarCompany;
    @Bind(R.id.rbCarProject)
    RadioButton rbCarProject;
    @Bind(R.id.tvCompanyDesc)
    TextView tvCompanyDesc;
    @Bind(R.id.layoutContainer)
    FrameLayout layoutContainer;

    @Bind(R.id.tvUserCompany)
    TextView tvUserCompany;

    @Bind(R.id.tvDepartment)
    TextView tvDepartment;

    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.viewTitle)
    CustomTransparentTitleView viewTitle;
    //当前展示的fragment
    private Fragment currentFragment;
    //企业用车申请列表
    private Fragment companyFragment;
    //项目用车申请列表
    private Fragment projectFragment;

    /**
     * Child index in rgApprovalTypeTab of the tab to check; it comes from the "selectPosition"
     * extra and defaults to 0.
     */
    private int selectPosition = 0;

    /**
     * 获取启动工作单位列表页面的Intent
     */
    public static Intent getLaunchIntent() {
        return new Intent(GlobalContext.getInstance(), ApprovalUnitListActivity.class);
    }
    //弹出解绑确认对话框
    final void showUnbindDialog(){
        // Both dialog buttons report to ApprovalListRefreshListener, which is given this activity.
        DialogHelper.showAlertDialog(this,"温馨提示","解绑后则不能使用公务出行服务","解除","取消",new ApprovalListRefreshListener(this));
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_approval_list_activity;
    }

    /**
     * The value goes under the same "selectPosition" key that init reads back; for example, 1
     * makes selectTab toggle the child at index 1.
     */
    public static Intent getLaunchIntentForPosition(int possition){
        Intent intent=new Intent(GlobalContext.getInstance(), ApprovalUnitListActivity.class);
        intent.putExtra("selectPosition",possition);
        return intent;
    }
    /**
     * 创建企业用车申请列表fragment
     */
    public ApprovalTypeFragment createCompanyFragment() {
        // Type 1 marks the company list, and createProjectFragment passes 2.
        return ApprovalTypeFragment.newInstance(1);
    }

    /**
     * 创建项目用车申请列表fragment
     */
    public ApprovalTypeFragment createProjectFragment(){
        return ApprovalTypeFragment.newInstance(2);
    }
    /**
     * 页面初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        selectPosition =getIntent().getIntExtra("selectPosition",0);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        viewTitle.setLeftButton(null, R.mipmap.icon_white_back, new ApprovalListBackListener(this));
        viewTitle.setRightButton("解绑",new ApprovalListTitleClickListener(this));

        //设置个人信息
        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
        if (memberInfo != null) {
            tvUserCompany.setText(String.valueOf(memberInfo.getUnitName()));
            tvDepartment.setText(String.valueOf(memberInfo.getDeptName()));
            tvNumber.setText(String.valueOf(memberInfo.getMemberNum()));
        }

        // The listener is registered before loading starts, so the selectTab call from
        // setLoadingVisible triggers it and shows a fragment.
        rgApprovalTypeTab.setOnCheckedChangeListener(checkedChangeListener);
        presenter.loadProjectTypes();
    }

    /**
     * 点击切换单位列表，切换不同单位列表
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        // Each fragment is built only on its first selection and then reused, so switching tabs
        // keeps its state.
        switch (checkedId) {
            case R.id.rbCarCompany:
                if (companyFragment == null) {
                    companyFragment = createCompanyFragment();
                }
                switchFragment(companyFragment, "company");
                break;
            case R.id.rbCarProject:
                if (projectFragment == null) {
                    projectFragment = createProjectFragment();
                }
                switchFragment(projectFragment, "project");
                break;
        }
    };

    public void selectTab(int type) {
        RadioButton childAt = (RadioButton) rgApprovalTypeTab.getChildAt(type);
        // RadioButton.toggle only checks an unchecked button, so toggling the already checked tab
        // does not fire the listener again.
        childAt.toggle();
    }
    /**
     * 操作结果回调，结束页面
     */
    @Override
    public void showCommonResult(CommonResultBean resultBean) {
        // Any result ends the page, whatever the bean holds.
        finish();
    }

    @Override
    protected ProjectTypePresenter createPresenter() {
        return new ProjectTypePresenter();
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment, String name) {
        // Returning early skips an empty transaction and avoids hiding and re-showing the fragment
        // already on screen.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // On first display the fragment is added to layoutContainer under its tag, and whichever
        // fragment was showing is hidden.
        if (!fragment.isAdded()) {//未添加，
            if (currentFragment != null) {//当前fragment不为空
                ft.hide(currentFragment);//隐藏当前fragment
            }
            ft.add(R.id.layoutContainer, fragment, name);//添加fragment
            ft.show(fragment);//展示fragment
            ft.commit();//提交事务
        } else {//已添加过，重新展示fragment并隐藏其它fragment
            // hide and show keep both fragments attached, so their views and state survive instead
            // of being recreated.
            ft.hide(currentFragment).show(fragment).commit();
        }
        // The field is set right away, although the commit runs later, so the next switch compares
        // against this fragment.
        currentFragment = fragment;//设置当前fragment
    }
    @Override
    public void setLoadingVisible(boolean loadingVisible) {
        // While loading, the tabs show and the description is gone; afterwards the tabs turn
        // invisible but keep their space, and the description shows.
        rgApprovalTypeTab.setVisibility(loadingVisible ? View.VISIBLE : View.INVISIBLE);
        tvCompanyDesc.setVisibility(loadingVisible ? View.GONE : View.VISIBLE);
        // This runs on every visibility change, but repeated calls do not switch fragments,
        // because toggle does nothing on a tab that is already checked.
        selectTab(selectPosition);
    }
}
