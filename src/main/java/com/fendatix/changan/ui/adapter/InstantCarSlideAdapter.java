/*
 * Binds each car in a sliding card list: margins, plate, tag chips, battery bar and range, image,
 * price blocks, promotion chips and two checkboxes. The price section reads either the unit-pay or
 * the social price, picked by the item's isSelectUnitPay flag, and runs inside one try, so a bad
 * number only logs. Clicks go to small listener classes that capture this adapter plus the item,
 * or the position and checkboxes. The two checkbox listeners post SelectionState events with both
 * check states and the position.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.utils.android.StyleText;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InstantCarSlideAdapter extends SuperAdapter<InstantCarDetailBean> {
    public InstantCarSlideAdapter(Context context, List<InstantCarDetailBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    /**
     * This runs for fresh and recycled holders alike, so most views below are set on one branch
     * and hidden or reset on the other; otherwise a reused card would keep the previous car's
     * values.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InstantCarDetailBean item) {

        LinearLayout linear = (LinearLayout) holder.getView(R.id.linearParentSlideCar);

        if (getList().size() >= 2) {
            // New params are built on every bind because a recycled card keeps the margins of the
            // position it last showed. With 3 cars, position 0 gets a 50 px left margin, position
            // 2 a 50 px right margin, and position 1 none.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(linear.getLayoutParams());
            if (position == 0) {
                // 第一个item 左侧加间距
                linearParams.setMargins(50, 0, 0, 0);
                linear.setLayoutParams(linearParams);
            } else if (position == getList().size() - 1) {
                // 最后一个item 右侧加间距
                linearParams.setMargins(0, 0, 50, 0);
                linear.setLayoutParams(linearParams);
            } else {
                // position等于中间时 左右间距都不加
                linearParams.setMargins(0, 0, 0, 0);
                linear.setLayoutParams(linearParams);
            }
        } else if ((getList().size() == 1)) {
            // 只有一辆车时占满宽度
            LinearLayout.LayoutParams itemLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linear.setLayoutParams(itemLinearLayoutParams);
        }

        ((TextView) holder.getView(R.id.id_txt_car_num)).setText(item.getCarno());

        FlowRadioGroup carAttributeTag = (FlowRadioGroup) holder.getView(R.id.rgCarAttribute);
        ArrayList<String> carAttribute = item.getTagList();

        // Old chips are removed first because a recycled group still holds the previous car's
        // tags; a null or empty tag list hides the whole group.
        if (carAttribute != null && carAttribute.size() > 0) {
            carAttributeTag.removeAllViews();
            carAttributeTag.setVisibility(View.VISIBLE);
            for (String car : carAttribute) {
                // Inflating with the group as parent but not attached gives the chip the group's
                // layout params before addView.
                TextView carAttributeTagTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_let_car_attribute_tag, carAttributeTag, false);
                carAttributeTagTv.setText(car);
                carAttributeTag.addView(carAttributeTagTv);
            }
        } else {
            carAttributeTag.setVisibility(View.GONE);
        }

        ((ProgressBar) holder.getView(R.id.progressCarElectric)).setProgress(TextUtils.isEmpty(item.getPower()) ? 0 : Integer.parseInt(item.getPower()));

        TextView runDistance = (TextView) holder.getView(R.id.tvCarRunDistance);
        String endurance;
        // The range is formatted to one decimal place, so "123.456" shows as 123.5 followed by the
        // kilometre string; an empty value falls back to 0.0.
        if (!TextUtils.isEmpty(item.getEndurance())) {
            endurance = "续航:" + new DecimalFormat("0.0").format(Double.parseDouble(item.getEndurance())) + getContext().getString(R.string.kilometre_txt);
        } else {
            endurance = "续航:0.0" + getContext().getString(R.string.kilometre_txt);
        }
        // The colored charging suffix is added only when power type is 2 and the charging count is
        // above 0; otherwise plain text replaces any styled text from an earlier bind.
        if (item.getPowerType() == 2 && item.getIscharging() > 0) {
            runDistance.setText(new StyleText().append(endurance + "/")
                    .append("充电中", new ForegroundColorSpan(getContext().getResources().getColor(R.color.bg_car_is_electric_ing))));
        } else {
            runDistance.setText(endurance);
        }

        ImageView carIcon = (ImageView) holder.getView(R.id.id_img_car);
        // With no image URL, any pending Picasso load for this recycled ImageView is cancelled so
        // it cannot overwrite the default icon set next.
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(item.getImage())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into(carIcon);
        } else {
            Picasso.with(GlobalContext.getInstance()).cancelRequest(carIcon);
            carIcon.setImageResource(R.mipmap.icon_car_for_car_info_item);
        }

        holder.setText(R.id.id_txt_car_model, item.getModelName());

        // The return-point listener gets the current item, not the position, so it keeps the car
        // this card was bound with.
        holder.setOnClickListener(R.id.goLookCanReturnLetLayout, new ReturnPointClickListener(this, item));

        // The estimated parking fee and the coupon amount are shown in the highlight color; items
        // without the compensation flag hide the row.
        if (item.isParkingCompensation()) {
            holder.setVisibility(R.id.linearOutLetRedPacketCompensation, View.VISIBLE);
            // 点击补偿项事件
            holder.setOnClickListener(R.id.linearOutLetRedPacketCompensation, new CompensationClickListener(this, item));
            holder.setText(R.id.tvOutLetRedPacketCompensation, new StyleText().append("预估停车费")
                    .append(item.getEstimateParkingFee(), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                    .append("元，补偿优惠券")
                    .append(item.getCompensationCoupon(), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                    .append("元"));
        } else {
            holder.setVisibility(R.id.linearOutLetRedPacketCompensation, View.GONE);
        }

        holder.setOnClickListener(R.id.linearCarPrice, new EventPostClickListener(this, item));

        // 是否需要购买服务费
        CheckBox mInsuranceState = (CheckBox) holder.getView(R.id.cbInsuranceState);
        //当前车辆的价格
        InstantCarDetailBean.InstantCarPrice carPriceBean = item.isSelectUnitPay() ? item.getCarPrice().getUnitPrice() : item.getCarPrice().getSocialPrice();

        // A null price object skips the whole price section; the chosen object follows
        // isSelectUnitPay, so toggling pay type and rebinding switches between unit and social
        // prices.
        if (carPriceBean != null) {
            // Any parse failure in the Double.parseDouble calls below ends the rest of this
            // section at that point and is only logged.
            try {
                //---- 普通价格 里程价和分钟价显示逻辑
                // 里程价和分钟价都不为0则都显示
                // 里程价不为0则只显示里程价
                // 分钟价不为0则只显示分钟价
                TextView mileagePrice = (TextView) holder.getView(R.id.id_txt_mileage_price);
                // Cleared first because the single-price branches use append, which would add to
                // the recycled view's old text; when both prices are 0 the view stays empty.
                mileagePrice.setText("");
                // Example: mileage 1.0 and minute 0.2 show both, joined by a dot; mileage 0 with
                // minute 0.2 shows only the minute price and its unit.
                if (carPriceBean.getMileagePrice() > 0 && carPriceBean.getMinutePrice() > 0) {
                    mileagePrice.setText(new StyleText()
                            .append(String.valueOf(carPriceBean.getMileagePrice()), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                            .append(carPriceBean.getMileagePriceUnit()).append(" · ")
                            .append(String.valueOf(carPriceBean.getMinutePrice()), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                            .append(carPriceBean.getMinutePriceUnit()));
                } else if (carPriceBean.getMileagePrice() > 0) {
                    mileagePrice.append(new StyleText()
                            .append(String.valueOf(carPriceBean.getMileagePrice()), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                            .append(carPriceBean.getMileagePriceUnit()));
                } else if (carPriceBean.getMinutePrice() > 0) {
                    mileagePrice.append(new StyleText()
                            .append(String.valueOf(carPriceBean.getMinutePrice()), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                            .append(carPriceBean.getMinutePriceUnit()));
                }

                //---- 活动价格
                List<InstantCarDetailBean.InstantTimeDurCarPrice> activeCarPrices = carPriceBean.getActivityList();
                // Each shown interval reads start-end, then minute price and unit; two intervals
                // are joined by four spaces on a single line.
                if (activeCarPrices != null && activeCarPrices.size() > 0) {
                    holder.setVisibility(R.id.tvCarPreferentialPeriod, View.VISIBLE);
                    InstantCarDetailBean.InstantTimeDurCarPrice acs = activeCarPrices.get(0);
                    String oneActiveCar = acs.getStartTime() + "-" + acs.getEndTime() + " " + acs.getMinutePrice() + acs.getMinutePriceUnit();
                    // 一个时间区间
                    if (activeCarPrices.size() == 1) {
                        holder.setText(R.id.tvCarPreferentialPeriod, oneActiveCar);
                    } else if (activeCarPrices.size() == 2) {// 两个时间区间
                        InstantCarDetailBean.InstantTimeDurCarPrice acs2 = activeCarPrices.get(1);
                        holder.setText(R.id.tvCarPreferentialPeriod, oneActiveCar + "    " +
                                acs2.getStartTime() + "-" + acs2.getEndTime() + " " + acs2.getMinutePrice() + acs.getMinutePriceUnit());
                    }
                } else {
                    holder.setVisibility(R.id.tvCarPreferentialPeriod, View.GONE);
                }
                //---- 起步价格
                if (!TextUtils.isEmpty(carPriceBean.getStartPriceTextFee()) && !(Double.parseDouble(carPriceBean.getStartPriceTextFee()) <= 0)) {
                    holder.setVisibility(R.id.tvStartPriceText, View.VISIBLE);
                    holder.setText(R.id.tvStartPriceText, new StyleText()
                            .append(carPriceBean.getStartPriceTextMile() + "公里内起步价")
                            .append(carPriceBean.getStartPriceTextFee(), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                            .append("元"));
                } else {
                    holder.setVisibility(R.id.tvStartPriceText, View.GONE);
                }
                // The price-standard link is bound only when a price object exists, because it
                // sits inside the price section.
                holder.setOnClickListener(R.id.tvBuyInsuranceMoney, new PriceStandardClickListener(this));
                //---- 是否有安行服务费选择
                if (!TextUtils.isEmpty(carPriceBean.getPremiumPrice()) && !TextUtils.isEmpty(carPriceBean.getPremiumHourPrice()) && !TextUtils.isEmpty(carPriceBean.getPremiumTopPrice())
                        && (Double.parseDouble(carPriceBean.getPremiumPrice()) > 0 && Double.parseDouble(carPriceBean.getPremiumHourPrice()) > 0 && Double.parseDouble(carPriceBean.getPremiumTopPrice()) > 0)) {
                    // Reached only when premium, hourly and top prices are all non-empty and parse
                    // above 0. Premium 5 with top 5 gives "5元"; premium 5 with top 20 gives
                    // "1小时内5元,最高20元".
                    holder.setVisibility(R.id.linearInsuranceState, View.VISIBLE);

                    //如果逐时价和封顶价一样,则安行费用只显示逐时价,如果不一样,则两个都显示
                    mInsuranceState.setText(Double.parseDouble(carPriceBean.getPremiumPrice()) == Double.parseDouble(carPriceBean.getPremiumTopPrice())
                            ? carPriceBean.getPremiumPrice() + "元"
                            : "1小时内" + carPriceBean.getPremiumPrice() + "元,最高" + carPriceBean.getPremiumTopPrice() + "元");
                } else {
                    holder.setVisibility(R.id.linearInsuranceState, View.GONE);
                }
            } catch (Exception e) {
                Log.e("QX", "adapter exeption:" + e);
            }
        }

        //活动优惠包和优惠券
        FlowRadioGroup rgPromotionPackageAndRedDiscount = (FlowRadioGroup) holder.getView(R.id.rgPromotionPackageAndRedDiscount);
        // The cast requires getPromotionList to return an ArrayList or null; any other List type
        // throws a ClassCastException here, outside the try.
        ArrayList<InstantCarDetailBean.PromotionListBean> promotionPackageList = (ArrayList<InstantCarDetailBean.PromotionListBean>) item.getPromotionList();

        // The group is emptied and shown up front, then hidden at the end only when there is no
        // promotion and no coin chip.
        rgPromotionPackageAndRedDiscount.removeAllViews();
        rgPromotionPackageAndRedDiscount.setVisibility(View.VISIBLE);
        if (promotionPackageList != null) {
            for (InstantCarDetailBean.PromotionListBean promotion : promotionPackageList) {
                TextView promotionTagTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_let_car_active_tag, rgPromotionPackageAndRedDiscount, false);
                promotionTagTv.setText(promotion.getName());
                rgPromotionPackageAndRedDiscount.addView(promotionTagTv);
            }
        }

        //立减立享
        String coinS = item.getCoinType() == 1 ? "立减" + item.getCoinText() : (item.getCoinType() == 2 ? "立享" + item.getCoinText() : "");
        // coinType 1 prefixes the coin text with 立减 and type 2 with 立享; any other type gives an
        // empty string, so no chip is added.
        if (!TextUtils.isEmpty(coinS)) {
            TextView carPromotionTagTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_let_car_active_tag, rgPromotionPackageAndRedDiscount, false);
            carPromotionTagTv.setText(coinS);
            rgPromotionPackageAndRedDiscount.addView(carPromotionTagTv);
        }

        if ((promotionPackageList == null || promotionPackageList.size() == 0) && TextUtils.isEmpty(coinS)) {
            rgPromotionPackageAndRedDiscount.setVisibility(View.GONE);
        }


        //---- 按钮状态
        final CheckBox carTakePayCheckbox = (CheckBox) holder.getView(R.id.cbPayType);
        // Check states come from the item on every bind, because recycled checkboxes keep the
        // previous card's state.
        mInsuranceState.setChecked(item.isSelectInsurance());
        carTakePayCheckbox.setChecked(item.isSelectUnitPay());
        // The take-car row shows only when unit pay is off and the take fee is above 0; for
        // example, unit pay on hides it even with a fee of 10.
        if (item.isSelectUnitPay()) {
            holder.setVisibility(R.id.takeCarLayout, View.GONE);
        } else {
            if (item.getTakeFee() > 0) {
                holder.setVisibility(R.id.takeCarLayout, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.takeCarLayout, View.GONE);
            }
        }
        // The fee text is set even when the row is hidden, so it is current if the row is shown
        // later.
        holder.setText(R.id.tvTakeCarFee, item.getTakeFee() + "元");
        holder.setOnClickListener(R.id.tvTakeCarFeeDesc, new ServerFeeClickListener(this, item));
        // The pay-type checkbox depends on HomeActivity's static isUserTagged flag, read again on
        // every bind.
        if (HomeActivity.isUserTagged()) {
            carTakePayCheckbox.setVisibility(View.VISIBLE);
        } else {
            carTakePayCheckbox.setVisibility(View.GONE);
        }
        // Both listeners get the same two checkboxes, so each event reports both states; the
        // insurance listener also captures the current price object for its notice.
        mInsuranceState.setOnClickListener(new InsuranceCheckClickListener(this, mInsuranceState, carTakePayCheckbox,
                position, carPriceBean));
        carTakePayCheckbox.setOnClickListener(new CarSlideCheckClickListener(this, mInsuranceState, carTakePayCheckbox, position));
    }
}
