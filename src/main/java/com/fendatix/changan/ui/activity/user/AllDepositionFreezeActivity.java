/*
 * Shows a user's frozen deposits in three groups: the car-share, test-drive and car-rent parts of
 * a UserDepositionBean, each with a cash amount and a UnionPay amount. newIntent puts the bean in
 * the intent, and init reads it back, fills the six amount views, then asks NoThawCasePresenter
 * for a notice. If the presenter answers through showNoticeText, the first group's panel changes
 * its background and shows the returned text. Two links open the test-drive deposit record list.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.NoThawCasePresenter;
import com.fendatix.changan.account2.ServiceNoticeView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UserDepositionBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveDepositionRecordListActivity;
import com.fendatix.changan.widget.CustomTitleView;

public class AllDepositionFreezeActivity extends DkBaseActivity<ServiceNoticeView, NoThawCasePresenter> implements ServiceNoticeView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvInstantDepositionMoney)
    TextView        tvInstantDepositionMoney;
    @Bind(R.id.tvInstantDepositionUnion)
    TextView        tvInstantDepositionUnion;

    @Bind(R.id.tvTestDriveDepositionMoney)
    TextView tvTestDriveDepositionMoney;
    @Bind(R.id.tvTestDriveDepositionUnion)
    TextView tvTestDriveDepositionUnion;

    @Bind(R.id.tvLongRentDepositionMoney)
    TextView tvLongRentDepositionMoney;
    @Bind(R.id.tvLongRentDepositionUnion)
    TextView tvLongRentDepositionUnion;

    @Bind(R.id.linearForInstantDepositionFreeze)
    LinearLayout linearForInstantDepositionFreeze;
    @Bind(R.id.tvInstantDepositionNotThawTxt)
    TextView     tvInstantDepositionNotThawTxt;

    public static Intent newIntent(UserDepositionBean userDepositionBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), AllDepositionFreezeActivity.class);
        // The key "userDepositionBean" must match the one init reads. init uses
        // getParcelableExtra, so the bean has to travel as a Parcelable.
        intent.putExtra("userDepositionBean", userDepositionBean);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_deposition_freeze;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base class runs its setup before the bound views and the presenter are used below.
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.setTitle("冻结明细");

        // If the activity is started without this extra, the bean is null and
        // showDepositionDetails throws at its first getter call.
        UserDepositionBean userDepositionBean = getIntent().getParcelableExtra("userDepositionBean");
        showDepositionDetails(userDepositionBean);
        // The notice request is made after the amounts are drawn, so they appear without waiting
        // for it. The panel only changes if the presenter later calls showNoticeText.
        presenter.loadNoThawCase();

    }

    @OnClick(R.id.tvTestDriveDepositionMoneyDetail)
    public void goTestDriveDepositionMoneyDetail() {
        // Both links open the same list activity and differ only in the argument passed to
        // createListIntent (1 here, 2 below).
        startActivity(TestDriveDepositionRecordListActivity.createListIntent(1));
    }

    @OnClick(R.id.tvTestDriveDepositionUnionDetail)
    public void goTestDriveDepositionUnionDetail() {
        startActivity(TestDriveDepositionRecordListActivity.createListIntent(2));
    }


    /**
     * Each amount becomes text by concatenating it with "". For example, a double 200.0 shows as
     * "200.0". If a group getter such as getCarShare() returns null, this method throws.
     */
    private void showDepositionDetails(UserDepositionBean userDepositionBean) {
        tvInstantDepositionMoney.setText(userDepositionBean.getCarShare().getCash()+"");
        tvInstantDepositionUnion.setText(userDepositionBean.getCarShare().getUnionpay()+"");


        tvTestDriveDepositionMoney.setText(userDepositionBean.getTestDrive().getCash()+"");
        tvTestDriveDepositionUnion.setText(userDepositionBean.getTestDrive().getUnionpay()+"");

        tvLongRentDepositionMoney.setText(userDepositionBean.getCarRent().getCash()+"");
        tvLongRentDepositionUnion.setText(userDepositionBean.getCarRent().getUnionpay()+"");

    }

    @Override
    protected NoThawCasePresenter createPresenter() {
        return new NoThawCasePresenter();
    }

    @Override
    public void showNoticeText(String potentialreturntime) {
        // Nothing in this class reverses the background swap or hides the text, so once shown, the
        // notice stays for the life of the screen.
        linearForInstantDepositionFreeze.setBackgroundResource(R.mipmap.icon_instant_deposition_freeze_bg);
        tvInstantDepositionNotThawTxt.setVisibility(View.VISIBLE);
        tvInstantDepositionNotThawTxt.setText(potentialreturntime);
    }
}
