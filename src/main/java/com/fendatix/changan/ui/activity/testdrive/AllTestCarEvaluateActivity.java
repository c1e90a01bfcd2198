/*
 * Lists the test-drive reviews of one car model, with a row of filter buttons built from the
 * review categories the server returns. The model id travels as the testDriveCarModelId extra set
 * by createIntent. init asks EvaluatePresenter for the categories and then calls reload. Each
 * later load passes the same id, the base class page index and lastReviewId to
 * loadEvaluateContent. The presenter answers through showEvaluateReviews, which fills the filter
 * group, and through showEvaluatePage, which hands the total count to the base class footer.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestCarEvaluateContentBean;
import com.fendatix.changan.bean.TestCarEvaluateReviewsBean;
import com.fendatix.changan.presenter3.EvaluatePresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.TestCarEvaluateAdapter;
import com.fendatix.changan.view2.TestCarEvaluateView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 全部评论
 */

public class AllTestCarEvaluateActivity extends RxLceeListActivity<TestCarEvaluateContentBean, TestCarEvaluateView, EvaluatePresenter> implements TestCarEvaluateView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.unit_option_radiogroup)
    FlowRadioGroup unitOptionRadioGroup;


    /**
     * Sent with every content request; nothing in this class changes it from 0.
     */
    long lastReviewId = 0;

    public static Intent createIntent(long cars) {
        Intent intent = new Intent(GlobalContext.getInstance(), AllTestCarEvaluateActivity.class);
        intent.putExtra("testDriveCarModelId", cars);
        return intent;
    }

    @Override
    public SuperAdapter<TestCarEvaluateContentBean> createAdapter(List<TestCarEvaluateContentBean> mItems) {
        return new TestCarEvaluateAdapter(this, mItems, R.layout.recycler_item_test_drive_evaluate);
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无评论内容";
    }

    @Override
    public void showEvaluateReviews(List<TestCarEvaluateReviewsBean> evaluateReviews) {
        // A null or empty category list leaves the filter group as the layout defines it, with no
        // added buttons and no listener.
        if (evaluateReviews != null && evaluateReviews.size() > 0) {
            unitOptionRadioGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < evaluateReviews.size(); i++) {
                TestCarEvaluateReviewsBean itemData = evaluateReviews.get(i);
                RadioButton rbTestDrive = (RadioButton) LayoutInflater.from(this).inflate(R.layout.rb_test_drive_all_evaluate, unitOptionRadioGroup, false);
                rbTestDrive.setText(itemData.getNameAndCount());
                // The category id becomes the button id, so a checked id maps back to a category;
                // the cast keeps only the low 32 bits of the long.
                rbTestDrive.setId((int) itemData.getId());
                unitOptionRadioGroup.addView(rbTestDrive);
            }
            ((RadioButton) unitOptionRadioGroup.getChildAt(0)).toggle();
            unitOptionRadioGroup.setOnCheckedChangeListener(new EvaluateFilterCheckedListener(this));
        }
    }

    @Override
    public void showEvaluatePage(int totalcount) {
        updateFooter(totalcount);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitle.setTitle("试驾评价");

        // 获取试驾评价类型
        presenter.loadEvaluateReviews(getIntent().getLongExtra("testDriveCarModelId", 0));

        reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_test_car_evaluate;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // getLongExtra falls back to 0 when the extra is missing, and then both the category and
        // content requests carry model id 0.
        presenter.loadEvaluateContent(pullToRefresh, getIntent().getLongExtra("testDriveCarModelId", 0), pageIndex, lastReviewId);
    }
}
