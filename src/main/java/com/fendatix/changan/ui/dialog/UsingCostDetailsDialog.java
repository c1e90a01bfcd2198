/*
 * Dialog that shows a car-use cost breakdown: a fixed title, one row per fee item and a styled
 * total. Data arrives through showCostDetails, which stores the message, binds it if the views
 * already exist and then shows the dialog. onCreate binds the views and replays the stored
 * message, which covers the first show, when onCreate runs only inside show(). addCostItems
 * rebuilds the fee rows on each bind so they never accumulate. Any subscription left in
 * costSubscription is cancelled in onStop.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantOrderFeeDetailBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;

import rx.Subscription;

import java.util.List;
import java.util.Locale;

/**
 * @description 计费弹框
 */

public class UsingCostDetailsDialog extends Dialog {

    @Bind(R.id.tv_title)    TextView tvTitleView;
    @Bind(R.id.ll_cost)     LinearLayout llCostContainer;
    @Bind(R.id.tv_amount)   TextView tvAmountView;

    /**
     * Cancelled in onStop if one was set.
     */
    Subscription costSubscription;
    Context context;

    /**
     * A value of 1 gives fee rows the bare name, and any other value adds a "(count)" suffix.
     */
    private int displayType;
    /**
     * Kept so onCreate can bind data that arrived before the views existed.
     */
    private InstantUsingCarMessageBean usingCarMessage;//用车消息

    /**
     * Delegates with the SimpleDialog theme, then stores displayType here.
     */
    public UsingCostDetailsDialog(@NonNull Context context,int displayType) {
        this(context,displayType, R.style.SimpleDialog);
        this.context =context;
        this.displayType = displayType;
    }

    public UsingCostDetailsDialog(@NonNull Context context, int displayType, int themeResId) {
        super(context, themeResId);
        this.context =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.CENTER;
            // The padding is subtracted on both sides. If dip(35.0F) returns 105, a
            // 1080-pixel-wide screen gives a width of 870.
            final int padding = DimensUtils.dip(35.0F);
            param.width = getScreenWidth() - padding * 2;
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(param);
        }
        this.setContentView(R.layout.dialog_using_cost_details);
        ButterKnife.bind(this);

        tvTitleView.setText(R.string.car_using_cost_details_title);

        // On the first show this field is already set by showCostDetails, because show() triggers
        // onCreate.
        bindCostData(usingCarMessage);//当构建UsingCostDetailsDialog的时候usingCarMessage可能会有值
        bindTitleClick();
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (costSubscription != null) {
            costSubscription.unsubscribe();
        }
    }

    private void bindCostData(InstantUsingCarMessageBean usingCarMessageBean) {
        // tvAmountView stays null until onCreate binds views, so binding before the first show is
        // skipped and replayed later.
        if(usingCarMessageBean != null && tvAmountView != null){
            // Locale.US keeps a dot as the decimal separator: a total of 12.5 becomes "12.50元",
            // shown after "合计：" in red at 1.25 times the size.
            tvAmountView.setText(new StyleText().append("合计：")
                    .append(String.format(Locale.US, "%.02f元", usingCarMessageBean.getTotal()),
                            new ForegroundColorSpan(0xFFFF5253), new RelativeSizeSpan(1.25f)));

            addCostItems(llCostContainer,usingCarMessageBean.getPriceList());
        }
    }

    private void bindTitleClick() {
        tvTitleView.setOnClickListener(new UsingCostDetailsClickListener(this));
    }

    /**
     * The data is stored first and bound before show(), so a dialog that is already created shows
     * fresh values at once.
     */
    public void showCostDetails(InstantUsingCarMessageBean usingCarMessage) {//这里刷新数据
        this.usingCarMessage = usingCarMessage;
        bindCostData(usingCarMessage);
        show();
    }

    private void addCostItems(final LinearLayout container,
                              final List<InstantOrderFeeDetailBean> feeDetailBeen) {
        // Old rows are removed first, so repeated calls replace the rows instead of adding to
        // them.
        container.removeAllViews();
        // With no fee items the container is hidden entirely.
        if (CollectionUtils.isEmpty(feeDetailBeen)) {
            container.setVisibility(View.GONE);
            return;
        }
        for (InstantOrderFeeDetailBean feeDetail : feeDetailBeen) {
            container.addView(createCostItemView(feeDetail, container));
        }
        container.setVisibility(View.VISIBLE);
    }

    private View createCostItemView(final InstantOrderFeeDetailBean feeDetail, final LinearLayout container) {
        // Inflated with the container as parent but not attached, so the row gets the container's
        // layout params and is added explicitly by addCostItems.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_layout_cost_details, container, false);
        TextView primaryText = (TextView) itemView.findViewById(R.id.tv_primary);
        TextView tvTag = (TextView) itemView.findViewById(R.id.tvCostMessageTag);
        TextView secondaryText = (TextView) itemView.findViewById(R.id.tv_secondary);
        if(displayType == 1 ){
            primaryText.setText(feeDetail.getName() + "");
        }else{
            // The count is appended only when it is non-empty and not "0": name "A" with count "3"
            // gives "A(3)", and count "0" gives just "A".
            primaryText.setText(feeDetail.getName() + (TextUtils.isEmpty(feeDetail.getCount()) || feeDetail.getCount().equals("0") ? "" : "(" + feeDetail.getCount() + ")"));
        }
        secondaryText.setText(String.format(Locale.US, "%.02f元", feeDetail.getTotalFee()));

        return itemView;
    }
}
