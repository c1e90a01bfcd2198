/*
 * Renders one row per weekday of a service-fee schedule. The Chinese day name sets an English
 * abbreviation and a colour scheme: orange from Monday to Friday, green on Saturday and Sunday.
 * Each fee type of that day is then inflated as a block that holds its time slots and prices.
 * These child views are built by hand inside the row's feeList layout, which is cleared on every
 * bind.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.PointServerFeeBean;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class CarServerFeeAdapter extends SuperAdapter<PointServerFeeBean> {

    public CarServerFeeAdapter(Context context, List<PointServerFeeBean> items) {
        super(context, items, R.layout.item_car_server_fee);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, PointServerFeeBean item) {
        holder.setText(R.id.tvDay, item.getDay());
        // Both colours are resolved on each bind. orang is used Monday to Friday and green is used
        // on Saturday and Sunday.
        int orang = ContextCompat.getColor(mContext, R.color.orange_text_color);
        int green = ContextCompat.getColor(mContext, R.color.green_main_color);
        // flag marks a weekend, so the fee texts built in the loops below use the same colour as
        // the day header. A day string that matches no case leaves flag false and does not touch
        // the tvDayEn text, the day colour or the background.
        boolean flag = false;
        // Example: "星期六" gives SAT, flag true, green day text and the main-colour background.
        // "星期三" gives WED, flag false, orange text and the orange background.
        switch (item.getDay()) {
            case "星期一"://周一
                holder.setText(R.id.tvDayEn, "MON");
                flag = false;
                holder.setTextColor(R.id.tvDay, orang);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_orang);
                break;
            case "星期二"://周二
                holder.setText(R.id.tvDayEn, "TUE");
                flag = false;
                holder.setTextColor(R.id.tvDay, orang);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_orang);
                break;
            case "星期三"://周三
                holder.setText(R.id.tvDayEn, "WED");
                flag = false;
                holder.setTextColor(R.id.tvDay, orang);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_orang);
                break;
            case "星期四"://周四
                holder.setText(R.id.tvDayEn, "THU");
                flag = false;
                holder.setTextColor(R.id.tvDay, orang);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_orang);
                break;
            case "星期五"://周五
                holder.setText(R.id.tvDayEn, "FRI");
                flag = false;
                holder.setTextColor(R.id.tvDay, orang);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_orang);
                break;
            case "星期六"://周六
                holder.setText(R.id.tvDayEn, "SAT");
                flag = true;
                holder.setTextColor(R.id.tvDay, green);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_main_color);
                break;
            case "星期日"://周日
                holder.setText(R.id.tvDayEn, "SUN");
                flag = true;
                holder.setTextColor(R.id.tvDay, green);
                holder.setBackgroundResource(R.id.tvDayEn, R.drawable.bg_round_rectangle_main_color);
                break;
        }

        // params gives each fee-type block full width and a 10dp top margin. paramsChild makes
        // each time/fee cell half the screen width, so on a 1080px-wide screen each cell is 540px
        // wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams paramsChild = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsChild.width = (int) (DensityUtils.getScreenWidth() * 0.5);
        params.topMargin = DensityUtils.dp2px(10.0F);

        View viewContent;
        TextView tvFeeDesc;
        LinearLayout feeInfoLayout;
        LinearLayout feeList = (LinearLayout) holder.getView(R.id.feeList);
        // The holder is reused, so the list must be cleared first. Without this, each rebind would
        // append another full set of blocks.
        feeList.removeAllViews();

        for (PointServerFeeBean.TypeInfoBean typeInfoBean : item.getTypeInfo()) {
            // The layout is inflated with a null parent, so its root layout attributes are
            // dropped. That is why explicit LayoutParams are passed to addView below.
            viewContent = LayoutInflater.from(mContext).inflate(R.layout.item_car_server_fee_content, null);
            tvFeeDesc = (TextView) viewContent.findViewById(R.id.tvFeeDesc);
            tvFeeDesc.setText(typeInfoBean.getType());
            feeInfoLayout = (LinearLayout) viewContent.findViewById(R.id.feeInfoLayout);

            // Each ValuesBean is one time slot with its fee. It becomes one detail cell in this
            // type's feeInfoLayout.
            for (PointServerFeeBean.TypeInfoBean.ValuesBean vb : typeInfoBean.getValues()) {
                View feeDetailView = LayoutInflater.from(mContext).inflate(R.layout.item_car_server_fee_detail, null);
                TextView feeTime = (TextView) feeDetailView.findViewById(R.id.feeTime);
                TextView fee = (TextView) feeDetailView.findViewById(R.id.fee);
                feeTime.setText(vb.getTime());
                // The fee gets a "元" suffix, so a fee of 15 reads "15元". Its colour follows the
                // day's weekend flag.
                fee.setText(vb.getFee() + "元");

                if (flag) {
                    fee.setTextColor(green);
                } else {
                    fee.setTextColor(orang);
                }

                // Only cells after the first get 10dp of top padding, which spaces the cells out
                // without a gap above the first one.
                if (feeInfoLayout.getChildCount() > 0) {
                    feeDetailView.setPadding(0, DensityUtils.dp2px(10.0F), 0, 0);

                } else {
                    feeDetailView.setPadding(0, 0, 0, 0);
                }
                // All cells share the same paramsChild instance, so each gets the same half-screen
                // width.
                feeInfoLayout.addView(feeDetailView, paramsChild);
            }

            feeList.addView(viewContent, params);

        }


    }
}
