/*
 * Lets a member apply to join a contracted unit, view an existing membership, change unit or
 * unbind. initTitleAndState picks the mode. An exchangeDepart extra of 1 forces the editable
 * change-unit form. Otherwise the stored member info's unitAuditState chooses among an editable
 * form for 0 or 3, a read-only view with the auditing notice for 1, and a read-only view with an
 * unbind title button and a change-unit button for 2. The chosen unit and department arrive as a
 * UnitNameAndDepart event, and submitApply validates and encodes the inputs before asking for
 * confirmation.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DepartmentBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.UnitNameAndDepart;
import com.fendatix.changan.account.EmployeeInfoPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AesUtil;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.account2.MemberAccountView;
import com.fendatix.changan.widget.CustomTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifyDepartActivity extends DkBaseActivity<MemberAccountView,EmployeeInfoPresenter> implements MemberAccountView{
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tv_user_auditing)
    TextView mTvUserAuditing;
    @Bind(R.id.tv_department)
    TextView mTvDepartment;
    @Bind(R.id.et_member_num)
    EditText mEtMemberNum;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.etHrNum)
    EditText etHrNum;
    @Bind(R.id.llHRPwd)
    LinearLayout llHRPwd;
    /**
     * This stays null until a UnitNameAndDepart event arrives, and submitApply stops while it is
     * null.
     */
    DepartmentBean department = null;
    /**
     * submitApply fills these just before its dialog. They hold AES ciphertext when thirdKey is
     * non-empty, and the raw input otherwise.
     */
    String encryptedMemberNum,encryptedHrPwd;
    private String unitName;
    private boolean firstLoad = true;
    /**
     * Comes with the chosen unit. Null or empty leaves the inputs unencrypted.
     */
    private String thirdKey;

    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), IdentifyDepartActivity.class);
    }
    private  void  bindClickListeners(){
        mTvDepartment.setOnClickListener(new IdentifyDepartAreaClickListener(this));
        mBtnSubmit.setOnClickListener(new IdentifyDepartClickListener(this));
    }
    /**
     * showAccountInfo also reruns this after a reload. An audit state outside 0 to 3 matches no
     * branch and leaves the form without click listeners.
     */
    private void initTitleAndState() {
        int bundle = getIntent().getIntExtra("exchangeDepart",0);
        if (bundle==1){
            mTitle.setTitle("更换单位");
            mTitle.hideRightButton();
            bindClickListeners();
            return;
        }
        MemberInfoBean info = GlobalContext.getInstance().getMemberInfo();
        if (info.getUnitAuditState() == 0||info.getUnitAuditState()==3) {
            mTitle.setTitle("成为协议单位用户");
            mTitle.hideRightButton();
            bindClickListeners();
        }else if (info.getUnitAuditState() == 1) {
            mTitle.setTitle("成为协议单位用户");
            mTitle.hideRightButton();
            mTvUserAuditing.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.GONE);
            showMemberInfo(info);
        }else if (info.getUnitAuditState() == 2){
            mTitle.setTitle("协议单位");
            mTitle.setRightButton("解除绑定", new IdentifyDepartRightClickListener(this));
            mBtnSubmit.setText("更换单位");
            mBtnSubmit.setOnClickListener(new IdentifyDepartSelectClickListener(this));
            showMemberInfo(info);
        }
    }

    final void showUnbindConfirm() {
        DialogHelper.showAlertDialog(this, "提示", "您确定要解除协议单位绑定？", "解除绑定", "取消", new IdentifyDepartSubmitClickListener(this));
    }

    /**
     * The checks run in order and stop at the first failure with a toast: a department is chosen,
     * the member number is non-empty, and the HR password is non-empty only while its row is
     * visible. For example, with the HR row gone, an empty HR field passes and becomes an empty
     * encryptedHrPwd, or its ciphertext if thirdKey is set.
     */
    final void submitApply() {
        if (department == null) {
            toastS("请选择部门信息");
            return;
        }
        if (TextUtils.isEmpty(mEtMemberNum.getText().toString())) {
            toastS("请输入员工编号");
            return;
        }
        if (llHRPwd.getVisibility()==View.VISIBLE&& TextUtils.isEmpty(etHrNum.getText().toString())){
            toastS("请输入HR密码");
            return;
        }
        if (thirdKey != null && !thirdKey.equals("")) {
            encryptedMemberNum = AesUtil.encrypt(mEtMemberNum.getText().toString(), thirdKey);
            encryptedHrPwd =AesUtil.encrypt(etHrNum.getText().toString().trim(), thirdKey);
        } else {
            encryptedMemberNum = mEtMemberNum.getText().toString();
            encryptedHrPwd =etHrNum.getText().toString();
        }
        // refreshCommand sets unitName in the same step as department, so it is set whenever the
        // department check passed.
        final String message = "您确定要申请为" + unitName + "的协议用户吗？";
        DialogHelper.showAlertDialog(this, "提示", message, "确定", "取消", new IdentifyDepartSubmitListener(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Back always returns RESULT_OK, whether or not anything was submitted.
                setResult(RESULT_OK);
                finish();
            }
        });
        initTitleAndState();
    }

    @Override
    protected EmployeeInfoPresenter createPresenter() {
        return new EmployeeInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_depart;
    }

    /**
     * Any child screen that returns OK triggers a member-info reload for the current user token.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.loadMemberInfo(GlobalContext.getInstance().getUserToken());
        }
    }

    @Override
    public void showAccountInfo(MemberInfoBean data) {
        // Ignores data and rereads GlobalContext's member info inside initTitleAndState, so that
        // store must already hold the updated state.
        initTitleAndState();
    }

    @Override
    public void showAccountUpdateResult(CommonResultBean result) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAccountDeleteResult(CommonResultBean result) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the unit and department picked elsewhere, on the main thread because it updates
     * views. For example, unit A with department B shows A on one line and -B on the next.
     * autoReview 1 reveals the HR row and description, and any other value hides them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommand(UnitNameAndDepart refresh) {
        department = refresh.getDepartmentBean();
        unitName = refresh.getUnitName();
        thirdKey = refresh.getThirdKey();
        mTvDepartment.setText(unitName + "\n" + "-" + department.getDeptName());
        if (refresh.getAutoReview()==1){
            setHrViewsVisibility(View.VISIBLE);
        }else {
            setHrViewsVisibility(View.GONE);
        }
    }

    /**
     * Removes the field's drawables and disables the member number, so an existing membership
     * shows as read-only. Appending an empty string turns the member number into text.
     */
    private void showMemberInfo(MemberInfoBean info) {
        mTvDepartment.setCompoundDrawables(null,null,null,null);
        mTvDepartment.setText(info.getUnitName() + "\n" + "-" + info.getDeptName());
        mEtMemberNum.setText(info.getMemberNum() + "");
        mEtMemberNum.setEnabled(false);
    }

    /**
     * An exchangeDepart value of 1 opens the change-unit form. Other values fall back to the
     * audit-state modes.
     */
    public  static  Intent getExchangeIntent(int exchangeDepart){
        Intent starter = new Intent(GlobalContext.getInstance(), IdentifyDepartActivity.class);
        starter.putExtra("exchangeDepart",exchangeDepart);
        return  starter;
    }
    /**
     * This visibility also decides whether submitApply requires the HR password.
     */
    public  void  setHrViewsVisibility(int visibility){
        llHRPwd.setVisibility(visibility);
        tvDes.setVisibility(visibility);
    }
}
