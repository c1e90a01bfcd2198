/*
 * Binds instant-rental car entries into list rows. Each bind fills the car identity and image, the
 * tag chips, the price rows, the first promotion package and the daily price. The mode field, set
 * through setMode, picks between a model-only layout (mode 3) and the full layout with plate,
 * battery, range and discount badge. Every view a bind touches is reset or overwritten because the
 * rows are recycled.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.utils.android.StyleText;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InstantCarAdapter extends SuperAdapter<InstantCarDetailBean> {

    private int mode;//显示模式，为3时不显示车牌、电量和续航
    //车辆范围
    private String rangeText;

    public InstantCarAdapter(Context context, List<InstantCarDetailBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBind(final SuperViewHolder holder, int viewType, int position, final InstantCarDetailBean item) {
        // The car is read from the adapter's list at this position. Later sections read
        // promotions, power type and day price from item instead.
        final InstantCarDetailBean carBean = getList().get(position);
        TextView tv_car_model = (TextView) holder.getView(R.id.id_txt_car_model);//车型
        TextView tv_car_num = (TextView) holder.getView(R.id.id_txt_car_num);//车牌号
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressCarElectric);//电量
        TextView tvDistance = (TextView) holder.getView(R.id.tvCarRunDistance);//续航里程
        ImageView carImg = (ImageView) holder.getView(R.id.id_img_car);//车身Image

        TextView tvMinhour = (TextView) holder.getView(R.id.tv_minhour);
        TextView tvMileagePrice = (TextView) holder.getView(R.id.id_txt_mileage_price);
        TextView tvSetemeal = (TextView) holder.getView(R.id.tv_setmeal);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_day);
        TextView tvPromotiontime = (TextView) holder.getView(R.id.tv_promotiontime);
        LinearLayout mShowDayPrice = (LinearLayout) holder.getView(R.id.showDayPrice);
        LinearLayout mShowTimePrice = (LinearLayout) holder.getView(R.id.showTimePrice);
        // Stored in a field rather than a local, so it always points at the icon of the row bound
        // most recently.
        activeTxtIcon = (ImageView) holder.getView(R.id.ivCarActiveTxt);

        // Mode 3 shows the model-level name and image and hides the plate, battery bar and range.
        // Any other mode, including the default 0 before setMode is called, shows the full car
        // layout.
        if (mode == 3) {
            tv_car_model.setText(carBean.getCscmName());
            tv_car_num.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
            // Picasso shows the placeholder while loading and the same drawable if the load fails.
            if (!TextUtils.isEmpty(carBean.getCscmImage()))
                Picasso.with(GlobalContext.getInstance())
                        .load(carBean.getCscmImage())
                        .placeholder(R.mipmap.icon_car_for_car_info_item)
                        .error(R.mipmap.icon_car_for_car_info_item)
                        .into(carImg);
            else {
                // Cancelling first stops a load still running for this recycled ImageView, started
                // by an earlier row, from replacing the default image after it is set.
                Picasso.with(GlobalContext.getInstance()).cancelRequest(carImg);
                carImg.setImageResource(R.mipmap.icon_car_for_car_info_item);
            }
        } else {
            tv_car_num.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.VISIBLE);

            tv_car_num.setText(carBean.getCarno());
            //按动力类型设置车牌背景
            switch (item.getPowerType()) {
                // Only power types 1 and 2 choose a plate background here.
                case 1:
                    tv_car_num.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
                    break;
                case 2:
                    tv_car_num.setBackgroundResource(R.mipmap.icon_home_carlist_green);
                    break;
            }

            if (!TextUtils.isEmpty(carBean.getImage()))
                Picasso.with(GlobalContext.getInstance())
                        .load(carBean.getImage())
                        .placeholder(R.mipmap.icon_car_for_car_info_item)
                        .error(R.mipmap.icon_car_for_car_info_item)
                        .into(carImg);
            else {
                // The same cancel-then-default step as in mode 3, for the car's own image.
                Picasso.with(GlobalContext.getInstance()).cancelRequest(carImg);
                carImg.setImageResource(R.mipmap.icon_car_for_car_info_item);
            }
            // An empty endurance value still shows a range, with 0 as the number.
            if (!TextUtils.isEmpty(carBean.getEndurance())) {
                rangeText = "约" + FormatUtils.trimTrailingZeros(carBean.getEndurance()) +
                        getContext().getString(R.string.kilometre_txt);
            } else {
                rangeText = "约0" + getContext().getString(R.string.kilometre_txt);
            }
            //如果是充电车辆，显示充电中
            if (carBean.getPowerType() == 2 && carBean.getIscharging() > 0) {
                // Charging is shown only when power type is 2 and the charging flag is positive.
                // The range then gets a second line whose text is tinted with the charging color.
                tvDistance.setText(new StyleText().append(rangeText + "\n")
                        .append("充电中",
                                new ForegroundColorSpan(getContext().getResources().
                                        getColor(R.color.bg_car_is_electric_ing))));
            } else {
                tvDistance.setText(rangeText);
            }

            // The power string is parsed as an int for the progress bar, and an empty string gives
            // 0.
            progressBar.setProgress(TextUtils.isEmpty(carBean.getPower()) ? 0 :
                    Integer.parseInt(carBean.getPower()));

            tv_car_model.setText(carBean.getModelName());

            TextView tvActiveTxt = (TextView) holder.getView(R.id.tvCarActiveTxt);
            // Coin type 0 hides both the discount text and its icon. Types 1 and 2 show both, with
            // the coin text after a different prefix.
            if (carBean.getCoinType() == 0) {
                tvActiveTxt.setVisibility(View.GONE);
                activeTxtIcon.setVisibility(View.GONE);
            } else if (carBean.getCoinType() == 1) {//立减
                activeTxtIcon.setVisibility(View.VISIBLE);
                tvActiveTxt.setVisibility(View.VISIBLE);
                tvActiveTxt.setText("立减" + carBean.getCoinText());
            } else if (carBean.getCoinType() == 2) {//立享
                activeTxtIcon.setVisibility(View.VISIBLE);
                tvActiveTxt.setVisibility(View.VISIBLE);
                tvActiveTxt.setText("立享" + carBean.getCoinText());
            }
        }

        //属性标签View
        RadioGroup group = (FlowRadioGroup) holder.getView(R.id.rgCarAttribute);

        ArrayList<String> tagList = carBean.getTagList();
        // Clearing the group first is needed because the row is recycled. Without it, the tags of
        // earlier cars would pile up in front of this car's tags.
        group.removeAllViews();
        if (null != tagList && tagList.size() > 0) {
            for (String tag : tagList) {
                TextView textView = (TextView) LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.tv_let_car_attribute_tag2, group, false);
                textView.setText(tag);
                group.addView(textView);
            }
        }

        //没有价格不展示
        if (carBean.getCarPrice() == null) {
            // With no price object the method returns here, so the promotion text and day price
            // are not updated for this row.
            mShowTimePrice.setVisibility(View.GONE);
            mShowDayPrice.setVisibility(View.GONE);
            return;
        }

        // Only the social price is shown. If it is missing, the method takes the same early return
        // as above.
        InstantCarDetailBean.InstantCarPrice priceBean = carBean.getCarPrice().getSocialPrice();
        if (priceBean == null) {
            mShowTimePrice.setVisibility(View.GONE);
            mShowDayPrice.setVisibility(View.GONE);
            return;
        }

        // Business type 0 shows both price rows, 1 shows only the time row and 2 shows only the
        // day row.
        if (carBean.getCscBizType() == 0) {
            mShowTimePrice.setVisibility(View.VISIBLE);
            mShowDayPrice.setVisibility(View.VISIBLE);
        } else if (1 == carBean.getCscBizType()) {
            mShowTimePrice.setVisibility(View.VISIBLE);
            mShowDayPrice.setVisibility(View.GONE);
        } else if (2 == carBean.getCscBizType()) {
            mShowTimePrice.setVisibility(View.GONE);
            mShowDayPrice.setVisibility(View.VISIBLE);
        }
        String minutePriceText = FormatUtils.doubleToString(priceBean.getMinutePrice()) + priceBean.getMinutePriceUnit();
        // The mileage part is added only when the mileage price is positive. The result is either
        // "<minute><unit>" or "<minute><unit>+<mileage><unit>".
        tvMinhour.setText(priceBean.getMileagePrice() > 0 ? minutePriceText + "+" +
                FormatUtils.doubleToString(priceBean.getMileagePrice()) + priceBean.getMileagePriceUnit() : minutePriceText);

        //单价数值显示为蓝色 #35B7BC
        try {
            // The text is cleared first because the single-price branches below use append. On a
            // recycled row, append would otherwise add to the previous car's text.
            tvMileagePrice.setText("");
            if (priceBean.getMileagePrice() > 0 && priceBean.getMinutePrice() > 0) {
                // When both prices are positive, mileage comes first. For example, mileage 1.5 and
                // minute 0.3 give "1.5<mileageUnit> + 0.3<minuteUnit>", with the two numbers
                // tinted. When neither price is positive the view stays empty.
                tvMileagePrice.setText(new StyleText().append(String.valueOf(priceBean.getMileagePrice()), new ForegroundColorSpan
                        (Color.parseColor("#35B7BC"))).append(priceBean.getMileagePriceUnit())
                        .append(" + ").append(String.valueOf(priceBean.getMinutePrice()),
                        new ForegroundColorSpan(Color.parseColor("#35B7BC"))).append(priceBean.getMinutePriceUnit()));
            } else if (priceBean.getMileagePrice() > 0) {
                tvMileagePrice.append(new StyleText().append(String.valueOf(priceBean.getMileagePrice())
                        , new ForegroundColorSpan(Color.parseColor("#35B7BC")))
                        .append(priceBean.getMileagePriceUnit()));
            } else if (priceBean.getMinutePrice() > 0) {
                tvMileagePrice.append(new StyleText().append(String.valueOf(priceBean.getMinutePrice())
                        , new ForegroundColorSpan(Color.parseColor("#35B7BC"))).
                        append(priceBean.getMinutePriceUnit()));
            }

        } catch (Exception e) {
            // Any failure while building the styled price only logs it. The rest of the bind still
            // runs.
            Log.e("JP", "adapter exeption:" + e);
        }

        //显示第一个套餐
        if (item.getPromotionList() != null && !item.getPromotionList().isEmpty()) {
            // Only the first promotion in the list is shown.
            tvSetemeal.setText(FormatUtils.doubleToString(
                    item.getPromotionList().get(0).getPrice()));
            // The promotion time is divided by 60 and labelled in hours, so it is treated as
            // minutes. 90 gives 1.5 hours. At 24 hours or more the label switches to days: 2880
            // gives 48 hours, which is shown as 2.0 days.
            if (item.getPromotionList().get(0).getTime() / 60.0 < 24.0) {
                tvPromotiontime.setText("套餐("
                        + String.format("%.1f",
                        item.getPromotionList().get(0).getTime() / 60.0) + "小时)");
            } else {
                tvPromotiontime.setText("套餐("
                        + String.format("%.1f",
                        item.getPromotionList().get(0).getTime() / 60.0 / 24) + "天)");
            }
        } else {
            // Both texts are cleared so a recycled row does not keep another car's package.
            tvSetemeal.setText("");
            tvPromotiontime.setText("");
        }

        // The daily price is always set when a social price exists, whatever the business type,
        // even if its row is hidden.
        tvPrice.setText(FormatUtils.doubleToString(item.getDayPrice()) + "元/天");
    }

    /**
     * The icon next to the discount text, assigned again in each onBind.
     */
    ImageView activeTxtIcon;
}
