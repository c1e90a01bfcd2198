/*
 * Lets the user apply to join an enterprise unit. The user picks a city (request 101), then an
 * enterprise in that city (103), then a department in that enterprise (104), and each result sets
 * the hostId or unitBean that the next pick requires. submitApply checks these picks and the typed
 * member number, AES-encrypts the member number and HR password when the unit has a thirdKey, and
 * asks for confirmation. initTitleState uses the launch extra and the member's unit audit state to
 * make the form editable, read-only or offering a unit change, and it runs again whenever the
 * presenter delivers fresh member info. The update and delete callbacks close the screen or switch
 * it to a status view.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.EmployeeInfoPresenter;
import com.fendatix.changan.account2.MemberAccountView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DepartmentBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AesUtil;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.gyf.barlibrary.ImmersionBar;

import lib.router.core.api.annotation.RoutePath;

/**
 * 申请协议会员
 */
@RoutePath("apply_enterPrise_user")
public class ApplyEnterPriseUser extends DkBaseActivity<MemberAccountView, EmployeeInfoPresenter> implements View.OnClickListener, MemberAccountView {


    /**
     * Created in init and again by each 103 result. Unit id and dept id stay 0 until the 103 and
     * 104 picker results set them.
     */
    DepartmentBean department;

    /**
     * Set only by a 103 result, so it stays null until an enterprise has been picked, and the
     * department button refuses to open until then.
     */
    QueryUnitBean unitBean;
    @Bind(R.id.viewTitle)
    CustomSmallHeightTitleView viewTitle;
    @Bind(R.id.et_member_num)
    EditText mEtMemberNum;
    /**
     * Holds the values submitApply prepared, either plain or encrypted with thirdKey, for the
     * confirm listener to use.
     */
    String memberNum, hrPassword;

    @Bind(R.id.etHrNum)
    EditText etHrNum;
    /**
     * The picked unit's encryption key. When it is null or empty, submitApply sends the member
     * number and HR password as typed.
     */
    private String thirdKey;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    @Bind(R.id.tvGoCity)
    TextView tvGoCity;
    @Bind(R.id.tvGoEnterPrise)
    TextView tvGoEnterPrise;
    @Bind(R.id.tvDepartment)
    TextView tvDepartment;

    @Bind(R.id.llHRPwd)
    LinearLayout llHRPwd;
    @Bind(R.id.tvDes)
    TextView tvDes;
    /**
     * The shId of the picked city. Zero means no city yet, and that blocks the enterprise picker.
     */
    private long hostId = 0;

    @Bind(R.id.etName)
    TextView etName;
    @Bind(R.id.ll_input)
    LinearLayout llInput;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), ApplyEnterPriseUser.class);
    }


    /**
     * An exchangeDepart extra of 1 (see createExchangeIntent) only retitles the screen and leaves
     * the form editable. Any other value branches on the member's unit audit state instead.
     */
    private void initTitleState() {
            int state = getIntent().getIntExtra("exchangeDepart", 0);
        if(state == 1){
            viewTitle.setTitle("更换单位");
            viewTitle.refreshTitle();
        }else {
            MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
            // States 0 and 3 leave the form editable. State 1 hides submit and shows the stored
            // unit read-only. State 2 shows the unit read-only and turns the submit button into a
            // change-unit button. Any other state leaves the title and button unchanged.
            if (memberInfo.getUnitAuditState() == 0 || memberInfo.getUnitAuditState() == 3) {
                viewTitle.setTitle("成为企业用户");
                viewTitle.refreshTitle();
            } else if (memberInfo.getUnitAuditState() == 1) {
                viewTitle.setTitle("成为企业用户");
                viewTitle.refreshTitle();
                btnSubmit.setVisibility(View.GONE);
                fillUnitInfo(memberInfo);
            } else if (memberInfo.getUnitAuditState() == 2) {
                // This replaces the listener that the binder attached to btnSubmit, so in state 2
                // a tap no longer reaches submitApply.
                btnSubmit.setText("更换单位");
                btnSubmit.setOnClickListener(new ApplyEnterPriseExchangeUnitListener(this));
                fillUnitInfo(memberInfo);
            }
        }

    }

//    调单位接口
    private void submitApply() {
        // The checks run in form order: city, unit, department, member number, then HR password.
        // Only the first failing check shows a toast, and the method returns before anything is
        // encrypted or shown.
        if (department == null || TextUtils.isEmpty(tvGoCity.getText().toString().trim())) {
            toastS("请选择城市");
            return;
        }
        // A nonzero unit id is set only by the 103 branch, which also sets unitBean, so unitBean
        // is non-null once this check passes.
        if (department.getUnitId() == 0) {
            toastS("请选择单位");
            return;
        }
        if (department.getDeptId() == 0) {
            toastS("请选择部门");
            return;
        }
        if (TextUtils.isEmpty(mEtMemberNum.getText().toString())) {
            toastS("请输入员工编号");
            return;
        }
        // The HR password is required only while its row is visible, which is when the picked unit
        // has autoReview == 1.
        if (llHRPwd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etHrNum.getText().toString())) {
            toastS("请输入HR密码");
            return;
        }
        if (thirdKey == null || thirdKey.equals("")) {
            memberNum = mEtMemberNum.getText().toString();
            hrPassword = etHrNum.getText().toString();
        } else {
            // With a key, both values are AES-encrypted with thirdKey. Here the HR password is
            // trimmed before encryption, while the plain branch keeps it exactly as typed.
            memberNum = AesUtil.encrypt(mEtMemberNum.getText().toString(), thirdKey);
            hrPassword = AesUtil.encrypt(etHrNum.getText().toString().trim(), thirdKey);


        }
        // Nothing is sent yet. The request waits for the user to confirm in this dialog, which
        // ApplyEnterPriseSubmitListener handles.
        DialogHelper.showAlertDialog(
                this,
                "提示",
                "您确定要申请为" + unitBean.getUnitName() + "的协议用户吗？",
                "确定",
                "取消",
                new ApplyEnterPriseSubmitListener(this)
        );
    }


    /**
     * The position value becomes the exchangeDepart extra that initTitleState reads, so passing 1
     * opens the screen in change-unit mode.
     */
    public static Intent createExchangeIntent(int position) {
        Intent intent =  new Intent(GlobalContext.getInstance(), ApplyEnterPriseUser.class);
        intent.putExtra("exchangeDepart", position);
        return intent;
}

    /**
     * The HR password row and its description always show or hide together.
     */
    public void setHrVisibility(int visibility) {
        llHRPwd.setVisibility(visibility);
        tvDes.setVisibility(visibility);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Gives submitApply a non-null bean from the start, so before any pick it fails on the
        // city or unit check instead of on null.
        department = new DepartmentBean();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.material_light_white).fitsSystemWindows(false).init();

        initTitleState();
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new ApplyEnterPriseTitleBackListener(this));

        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
        etName.setText(memberInfo.getCsmUsernameApp());


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A city result counts only with RESULT_OK. It clears the enterprise text, and its shId
        // becomes the hostId passed to the enterprise picker.
        if (resultCode == RESULT_OK && requestCode == 101) {
            //接收城市信息
            if (data != null) {
                LongOrShortHostBean shortHostBean = data.getParcelableExtra("selectHost");
                tvGoCity.setText(shortHostBean.getShName());
                tvGoEnterPrise.setText("");
                hostId = shortHostBean.getShId();
            }
        } else if (requestCode == 103) {
            if (data != null) {
                unitBean = data.getParcelableExtra("unitBean");
                tvGoEnterPrise.setText(unitBean.getUnitName());
                tvDepartment.setText("");
                // The new bean carries only the unit id. Its department id stays 0 until a 104
                // result, so an earlier department cannot be submitted with a new unit.
                department = new DepartmentBean();
                department.setUnitId(unitBean.getUnitId());
                thirdKey = unitBean.getThirdKey();

                // Only autoReview == 1 shows the HR password row. Any other value hides it, and
                // submitApply then skips the HR password check.
                if (unitBean.getAutoReview() == 1) {
                    setHrVisibility(View.VISIBLE);
                } else {
                    setHrVisibility(View.GONE);
                }
            }

        } else if (requestCode == 104) {
            if (data != null) {
                QueryUnitBean pickedDepartment = data.getParcelableExtra("departmentBean");
                if (pickedDepartment != null) {
                    tvDepartment.setText(pickedDepartment.getDeptName());
                    department.setDeptId(pickedDepartment.getDeptId());
                    department.setDeptName(pickedDepartment.getDeptName());
                }
            }

        } else if (requestCode == 105) {
            // Reloads the member info, and showAccountInfo then runs initTitleState again against
            // the new audit state.
            presenter.loadMemberInfo(GlobalContext.getInstance().getUserToken());
        }
    }

    @Override
    @OnClick({R.id.tvGoEnterPrise, R.id.tvDepartment, R.id.tvGoCity, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:

                this.submitApply();

                break;
            case R.id.tvGoCity:

                // The currently stored rent city info from CarInfoFragmentNew is passed to the
                // city picker.
                startActivityForResult(LongShortSelectCityActivity.newIntent(CarInfoFragmentNew.rentCityInfo), 101);


                break;
            case R.id.tvDepartment:
                if (unitBean != null) {
                    // The department picker gets both the unit id and hostId. For example, after
                    // city 5 and unit 12 it opens with unitId=12 and hostId=5.
                    startActivityForResult(ChooseEnterPriseSecond.getStartIntent().putExtra("unitId", unitBean.getUnitId()).putExtra("hostId",hostId), 104);
                } else {
                    Toast.makeText(this, "请先选择企业", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.tvGoEnterPrise:
                // The enterprise picker opens only after a city result has made hostId nonzero.
                if (hostId != 0){
                    startActivityForResult(ChooseEnterPrise.createIntent().putExtra("hostId", hostId), 103);

                }else {
                    Toast.makeText(this, "请先选择城市", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Shows the member's current unit and department without the picker drawables and disables the
     * fields, so they can no longer be tapped or edited. The member number is turned into text by
     * string concatenation.
     */
    private void fillUnitInfo(MemberInfoBean memberInfo) {
        tvGoEnterPrise.setCompoundDrawables(null, null, null, null);
        tvGoEnterPrise.setText(memberInfo.getUnitName());
        tvGoEnterPrise.setEnabled(false);
        tvDepartment.setCompoundDrawables(null, null, null, null);
        tvDepartment.setText(memberInfo.getDeptName());
        tvDepartment.setEnabled(false);
        mEtMemberNum.setText(memberInfo.getMemberNum() + "");
        mEtMemberNum.setEnabled(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_enterprise_user;
    }

    @Override
    public void showAccountInfo(MemberInfoBean memberInfoBean) {
        // The fresh member info is not read here. initTitleState reads it again from
        // GlobalContext.
        initTitleState();
    }

    @Override
    public void showAccountUpdateResult(CommonResultBean updateResult) {
        // Reports RESULT_OK to the caller before closing, so the calling screen can react to the
        // update.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected EmployeeInfoPresenter createPresenter() {
        return new EmployeeInfoPresenter();
    }

    @Override
    public void showAccountDeleteResult(CommonResultBean deleteResult) {
        // Replaces the input form and submit button with the status icon and text, then posts the
        // "FinshApplyMessage" event on the event bus.
        llInput.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        ivStatus.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.VISIBLE);
        EventBusHelper.post("FinshApplyMessage");
    }
}
