/*
 * Screen for picking an area and then a unit. init hides the search-confirm button, attaches
 * AreaUnitFocusListener to the search field and SelectAreaUnitListener to the ExpandView.
 * openDepartmentList opens SelectDepartmentActivity for a given unit. The screen closes through
 * the back button or when the event bus delivers a String equal to activityTag, which
 * DepartmentItemClickListener posts after a department is chosen.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.ExpandView;
import com.fendatix.common.base.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAreaAndUnitForUserActivity extends DkBaseActivity {

    /**
     * Posted as a plain String by DepartmentItemClickListener; changing the value here changes
     * what finishThisActivity matches.
     */
    public static final String activityTag = "SelectAreaAndUnitForUserActivity";

    @Bind(R.id.expandtab_view)
    ExpandView mExpandView;
    @Bind(R.id.linearForSearch)
    LinearLayout mLinearForSearch;
    @Bind(R.id.etSearch)
    EditText mEtSearch;
    @Bind(R.id.tvOkSearch)
    TextView mTvOkSearch;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), SelectAreaAndUnitForUserActivity.class);
    }


    /**
     * Runs on the main thread for each posted String; tags that belong to other screens are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String tag) {
        if (tag.equals(activityTag)) {
            finish();
        }
    }

    @OnClick(R.id.left_btn)
    protected void goBack() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mEtSearch.setHint("请输入单位进行搜索");
        mTvOkSearch.setVisibility(View.GONE);

        mEtSearch.setOnFocusChangeListener(new AreaUnitFocusListener(this));

        mExpandView.setOnSelectListener(new SelectAreaUnitListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns to the screen, the search field loses focus and the soft keyboard
        // is hidden through the window token of whichever view still holds focus. With no focused
        // view the hide is skipped.
        mEtSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_area_for_user;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The intent carries only unitBean; SelectDepartmentActivity reads the department list from
     * that parcel.
     */
    final void openDepartmentList(String thridkey, UnitBean unitBean) {
        startActivity(SelectDepartmentActivity.newIntent(unitBean));
    }
}
