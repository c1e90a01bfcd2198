/*
 * Shows the user's credit score history. init fills the three score texts, the difference text and
 * the progress bar from the credit score info cached in GlobalContext, then builds a two-page
 * ViewPager of CreditScoreDetailsFragment instances. The pager and the RadioGroup tabs each get a
 * listener that holds this activity, and the first tab is checked last. The @Bind fields are
 * filled by ButterKnife.bind in onCreate through the generated ViewBinder.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.CreditScoreDetailsFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreDetailsActivity extends DkBaseFragmentActivity{

    /**
     * Builds an explicit Intent from the application-wide GlobalContext, so callers need no
     * Context of their own.
     */
    public static Intent newIntent(){
        return new Intent(GlobalContext.getInstance(),CreditScoreDetailsActivity.class);
    }
    /**
     * 信用分标题
     */
    @Bind(R.id.view_title)
    CustomTitleView title;

    /**
     * 标签
     */
    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;

    /**
     * 未完成订单
     */
    @Bind(R.id.rbNotCompleteOrder)
    RadioButton rbNotCompleteOrder;
    /**
     * 已完成的订单
     */
    @Bind(R.id.rbCompletedOrder)
    RadioButton rbCompletedOrder;

    /**
     * 滑页的容器
     */
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.tvCreditScoreNum)
    TextView tvCreditScoreNum;

    @Bind(R.id.tvCreditScoreNum2)
    TextView tvCreditScoreNum2;

    @Bind(R.id.tvCreditScoreNumBg)
    TextView tvCreditScoreNumBg;

    @Bind(R.id.progressCreditScore)
    ProgressBar progressCreditScore;

    @Bind(R.id.tvCreditScoreDetail)
    TextView tvCreditScoreDetail;

    /**
     * 返回未完成订单的Fragment
     */
    public CreditScoreDetailsFragment getNotCompleteOrderFragment(){
        //如果已经添加了就取出
        CreditScoreDetailsFragment creditScoreFragment= (CreditScoreDetailsFragment) getSupportFragmentManager().findFragmentByTag(CreditScoreDetailsFragment.class.getName());
        // Looks up a fragment tagged with the CreditScoreDetailsFragment class name; when none is
        // found, a new instance is created with argument 1, otherwise the found one is returned.
        return creditScoreFragment==null?CreditScoreDetailsFragment.newInstance(1):creditScoreFragment;
    }

    /**
     * 返回已完成订单的Fragment
     */
    public CreditScoreDetailsFragment getCompletedOrderFragment(){
        //如果已经添加了就取出
        CreditScoreDetailsFragment creditScoreFragment= (CreditScoreDetailsFragment) getSupportFragmentManager().findFragmentByTag(CreditScoreDetailsFragment.class.getName());
        // Same lookup by the class-name tag; when nothing is found, a new instance is created with
        // argument 0.
        return creditScoreFragment==null?CreditScoreDetailsFragment.newInstance(0):creditScoreFragment;
    }



    @Override protected int getLayoutId() {
        return R.layout.activity_credit_score_details;
    }

    /**
     * No presenter: the screen only reads data already cached in GlobalContext.
     */
    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setLeftButtonIcon(R.mipmap.icon_newback, new CreditScoreDetailsBackListener(this));
        title.setTitle("历史信用分");

        CreditScoreInfoBean creditScoreInfoBean = GlobalContext.getInstance().getCreditScoreInfo();
        // When no credit score info is cached, the score views and progress bar keep their layout
        // defaults.
        if(creditScoreInfoBean != null) {
            // Appending "" turns the int score into a String; a bare int passed to setText would
            // be taken as a resource id.
            tvCreditScoreNumBg.setText(creditScoreInfoBean.getCreditScore() + "");
            tvCreditScoreNum.setText(creditScoreInfoBean.getCreditScore() + "");
            tvCreditScoreNum2.setText(creditScoreInfoBean.getCreditScore() + "");
            // Difference from the base score, shown with an explicit sign.
            int diffScore = creditScoreInfoBean.getCreditScore() - creditScoreInfoBean.getBaseScore();
            // Example: score 92 with base 100 gives -8 and shows "-8"; 105 gives "+5"; equal
            // scores show "+0".
            tvCreditScoreDetail.setText((diffScore < 0 ? "-" : "+") + Math.abs(diffScore));
            // The raw score is the progress value; ProgressBar clamps it to the range 0 to the
            // bar's max.
            progressCreditScore.setProgress(creditScoreInfoBean.getCreditScore());
        }

        //绑定适配器并将已完成的订单的fragment和未完成订单的fragment放入其中
        List<Fragment> tabFragments=new ArrayList<>();
        // Adding order fixes the pages: page 0 holds the fragment from getCompletedOrderFragment,
        // page 1 the one from getNotCompleteOrderFragment.
        tabFragments.add(getCompletedOrderFragment());
        tabFragments.add(getNotCompleteOrderFragment());
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), tabFragments);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new CreditScoreDetailsPageListener(this));

        // The listener is set before the first tab is toggled, so that initial selection also
        // reaches the listener.
        rgMainTab.setOnCheckedChangeListener(new CreditScoreDetailsCheckedListener(this));
        ((RadioButton)rgMainTab.getChildAt(0)).toggle();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
