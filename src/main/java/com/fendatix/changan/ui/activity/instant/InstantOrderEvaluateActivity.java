/*
 * Shows the trip-rating screen for one order, either to collect a new rating or to show the result
 * read-only. setContentView and then init read the order id, evaluate flag and order type from the
 * intent. refreshViews then adjusts the views and asks the presenter for the matching data. The
 * presenter answers through the EvaluateView callbacks, which fill the rating view and car image.
 * submitEvaluate validates the rating and sends it, and onEvaluateSubmitted chooses the next
 * screen by order type.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.instant.InstantOrderCancelPresenter;
import com.fendatix.changan.intelligent.OrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.view.RatingView;
import com.fendatix.changan.route.ParamResolver;
import com.fendatix.changan.view.instant.EvaluateView;
import com.fendatix.changan.widget.CustomTitleView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class InstantOrderEvaluateActivity extends DkBaseActivity<EvaluateView, InstantOrderCancelPresenter> implements EvaluateView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.iv_car)
    ImageView ivCarView;
    /**
     * 订单ID
     */
    private long orderId;

    /**
     * 是否进入评价
     */
    private boolean forEvaluate = true;

    /**
     * 订单类型
     */
    private int orderType;

    @Bind(R.id.tv_tips)
    TextView tvTips;

    @Bind(R.id.tv_evaluate_reward_tips)
    TextView tvRewardTips;

    @Bind(R.id.ratingView)
    RatingView ratingView;

    @Bind(R.id.btnSure)
    Button btnSure;

    @Bind(R.id.banner_share)
    View shareBanner;

    /**
     * Every request here goes to the presenter chosen in createPresenter, so orderType must
     * already be set when this runs.
     */
    private void refreshViews() {
        tvTips.setText(forEvaluate ? "亲，本次用车还满意吗？" : "亲，感谢您的使用。");
        shareBanner.setVisibility(orderType == AppConstants.modeFive ? View.VISIBLE : View.GONE);
        // Outside evaluate mode the rating view becomes indicator-only, so the user cannot change
        // the stars.
        ratingView.setIsIndicator(!forEvaluate);

        if (forEvaluate) {
            // Evaluate mode loads the current order, while read-only mode requests data for this
            // exact order id and type; both modes then run queryReturnCheck.
            presenter.queryCurrentOrder();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", orderId);
            params.put("orderType", orderType);
            presenter.requestDeposit(params);
        }
        presenter.queryReturnCheck();
    }

    @Override
    protected InstantOrderCancelPresenter createPresenter() {
        // The choice depends on orderType at the moment this runs, which is why setContentView
        // reads orderType from the intent first. modeFive gets an OrderPresenter and every other
        // type gets an InstantOrderCancelPresenter.
        return (orderType == AppConstants.modeFive) ?
                new OrderPresenter() : (new InstantOrderCancelPresenter());
    }

    /**
     * These extra keys must match the ones read back in setContentView and init.
     */
    public static Intent buildIntent(long orderId, boolean forEvaluate, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderEvaluateActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("forEvaluate", forEvaluate);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    public void showEvaluate(InstantEvaluateBean bean) {
        ratingView.setData(bean);
    }

    @Override
    public void showEvaluateList(HashMap<String, List<EvaluateBean>> evolve) {
        ratingView.setEvaluateLabel(evolve);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_evaluate;
    }

    @Override
    public void setEvaluateEnabled(boolean isCanEvaluate) {
        // The reward tip needs both conditions: in read-only mode it stays hidden even when the
        // presenter reports that evaluation is allowed.
        tvRewardTips.setVisibility(forEvaluate && isCanEvaluate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init(Bundle saveInstance) {
        super.init(saveInstance);
        mTitle.setTitle("行程评价");
        mTitle.setLeftButton(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These reads overwrite the values that setContentView took through ParamResolver. Missing
        // extras become order id 0, evaluate mode on and type modeOne.
        orderId = getIntent().getLongExtra("instantOrderId", 0);
        forEvaluate = getIntent().getBooleanExtra("forEvaluate", true);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);

        refreshViews();
        // After the views are refreshed, every order type except modeFive also triggers
        // cancelOrder.
        if (orderType != AppConstants.modeFive) {
            getPresenter().cancelOrder(orderId, orderType);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // These run before super.setContentView, so the fields are set before the layout is
        // applied and before init.
        orderId = ParamResolver.getInstance().getParamFromIntent(getIntent(), "instantOrderId").asLong();
        forEvaluate = getIntent().getBooleanExtra("forEvaluate", true);
        orderType = ParamResolver.getInstance().getParamFromIntent(getIntent(), "orderType").asInt(AppConstants.modeOne);
        super.setContentView(layoutResID);
    }

    /**
     * 评价提交
     */
    @OnClick(R.id.btnSure)
    public void submitEvaluate() {
        // A rating of zero or less means no star was chosen, so a toast is shown and nothing is
        // sent.
        int rating = ratingView.getEvaluateRate();
        if (rating <= 0) {
            Toast.makeText(this, "请先选择评价", Toast.LENGTH_SHORT).show();
            return;
        }

        String content = ratingView.getEvaluateContent().toString().trim();

        List<EvaluateBean> evaluates = ratingView.getEvaluateLabel();
        // Joins the selected label ids with commas and no trailing comma: lids 3, 7 and 9 give
        // "3,7,9", and an empty selection gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < evaluates.size(); i++) {
            EvaluateBean evaluateBean = evaluates.get(i);
            if (i == evaluates.size() - 1) {
                builder.append(evaluateBean.getLid());
            } else {
                builder.append(evaluateBean.getLid() + ",");
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        params.put("degree", rating);
        params.put("comment", content);
        params.put("label", builder.toString());
        // Sends the rating, trimmed comment and label string together with the order id, type and
        // user token through requestRefund.
        presenter.requestRefund(params);
    }

    @Override
    public void onEvaluateSubmitted() {
        // For modeFive, FLAG_ACTIVITY_CLEAR_TOP brings back an existing HomeActivity and removes
        // the activities above it. Other types open the red-packet screen for this order.
        if (orderType == AppConstants.modeFive) {
            Intent intent = new Intent(InstantOrderEvaluateActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            startActivity(InstantReceiveRedPacketsActivity.newIntent(orderId, orderType));
        }
    }

    @Override
    public void showEvaluateResult(Object data) {
        //渲染页面数据
        String url = null;
        // Only an InstantOrderDetailBean supplies a preview URL. Any other data leaves the URL
        // null, and the car image keeps whatever it showed.
        if (data instanceof InstantOrderDetailBean) {
            url = ((InstantOrderDetailBean) data).getPreviewImg();
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).placeholder(R.mipmap.icon_placeholder_yue_car).into(ivCarView);
        }
    }
}
