/*
 * Lets the user pick a destination and hands it back to the calling screen. init sets up a title
 * bar that has only a back button, then registers a select listener on the expandable address
 * view. A selection goes to returnResult, which puts the area text and the chosen YueAddressBean
 * into the result intent and finishes with RESULT_OK. Pressing back finishes without setting any
 * result.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.YueAddressBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ExpandForEndAddressView;
import com.fendatix.common.base.BasePresenter;

/**
 * 约车：选择终点
 */
public class YueEndAddressActivity extends DkBaseActivity {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;//自定义标题
    @Bind(R.id.expandtab_view)
    ExpandForEndAddressView mExpandView;

    /**
     * 基础意图
     */
    public static Intent newBaseIntent() {
        return new Intent(GlobalContext.getInstance(), YueEndAddressActivity.class);
    }

    public static Intent newIntent(String title, String hint, String city) {
        Intent intent = newBaseIntent();
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("city", city);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yue_end_adress;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen only relays a selection, so no presenter is created and the base activity
        // receives null.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        mTitle.setTitle("到哪里去");

        mExpandView.setOnSelectListener(new ExpandForEndAddressView.OnEndAddressSelectListener() {
            @Override
            public void onSelect(String positionText, YueAddressBean showItem) {
                returnResult(positionText,showItem);
            }
        });
    }

    private void returnResult(String areaText,YueAddressBean showitem){
        Intent intent = new Intent();
        // The caller reads the result under "areaText" and "showItem"; for putExtra to accept
        // showItem, YueAddressBean has to be Parcelable or Serializable.
        intent.putExtra("areaText", areaText);
        intent.putExtra("showItem", showitem);
        setResult(RESULT_OK, intent);
        finish();
    }
}
