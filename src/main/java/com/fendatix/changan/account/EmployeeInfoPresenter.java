/*
 * Drives a MemberAccountView through three requests: binding an employee to a department, a
 * token-only relieveUnit call, and a member-info fetch. onViewAttached must run first because it
 * creates both API handles. Each request shows modal loading, passes through ResponseTransformer
 * and is kept in mSubscriptions. CommonResultObserver, SendCodeCallback or EmployeeInfoCallback
 * then handles the result.
 */
package com.fendatix.changan.account;

import android.text.TextUtils;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DepartmentBean;
import com.fendatix.changan.account2.MemberAccountView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class EmployeeInfoPresenter extends RxBasePresenter<MemberAccountView> {

    /**
     * Used by bindEmployee and loadDepartments, and null until onViewAttached runs.
     */
    private AccountApi employeeApi;
    /**
     * Used only by loadMemberInfo, and null until onViewAttached runs.
     */
    private MemberServiceApi deptApi;


    /**
     * The department must be non-null because its dept and unit ids are read without a check. In
     * the request, realname is sent under memberNum and idcard under hrPasswd.
     */
    public void bindEmployee(String mobile, String realname, DepartmentBean department
            , String empno, String idcard) {
        if (!isViewAttached()) {
            return;
        }
        getView().getRxContext().showModalLoading();
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("deptId", department.getDeptId());
        reqMap.put("memberNum", realname);
        reqMap.put("mobile", mobile);
        reqMap.put("unitId", department.getUnitId());
        reqMap.put("empno", empno);
        reqMap.put("hrPasswd", idcard);
        mSubscriptions.add(
                employeeApi.addMemberInfo(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new CommonResultObserver(this, getView()))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        employeeApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        deptApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    public void loadDepartments() {
        if (!isViewAttached()) {
            return;
        }
        getView().getRxContext().showModalLoading();
        HashMap<String, Object> reqMap = new HashMap<>();
        // The user token is the only parameter. On success, SendCodeCallback passes the result to
        // showAccountUpdateResult.
        reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(
                employeeApi.relieveUnit(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new SendCodeCallback(this, getView()))
        );
    }

    public void loadMemberInfo(String mobile) {
        // Only the user token goes into the request. On success, EmployeeInfoCallback stores the
        // info globally and shows it.
        getView().showModalLoading();
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(
                deptApi.getMemberInfo(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new EmployeeInfoCallback(this, getView()))
        );
    }

    /**
     * Checks the department before the employee number and toasts only the first problem. For
     * example, a null department with an empty empno shows only the department message and returns
     * false.
     */
    private boolean checkEmployeeInput(String empno, DepartmentBean department) {
        if (department == null) {
            getView().getViewContext().toastS("请选择部门信息");
            return false;
        }
        if (TextUtils.isEmpty(empno)) {
            getView().getViewContext().toastS("请输入员工编号");
            return false;
        }
        return true;
    }
}
