/*
 * Binds one rental-store row: name, rental type, pickup and delivery icons, distance, address,
 * business hours and phone. The service text view also opens an explanatory dialog through
 * ServiceClickListener, which reads this adapter's context field.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 长租门店列表
 */
public class LongRentStoreAdapter2 extends SuperAdapter<LongRentStoreBean> {
    /**
     * Package-visible because ServiceClickListener reads it to show its dialog.
     */
    Context context;

    public LongRentStoreAdapter2(Context context, List<LongRentStoreBean> lists, int layoutResId) {
        super(context, lists, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LongRentStoreBean bean) {

        holder.setText(R.id.tvLongRentStoreName, bean.getStoreName());
        // Store type 2 shows "短租"; every other value falls back to "长租".
        holder.setText(R.id.tvLongRentStoreType, "" + (bean.getStoreType() == 2 ? "短租" : "长租"));
        Drawable drawableQu = context.getResources().getDrawable(R.mipmap.icon_long_rent_can_qu);
        // setCompoundDrawables uses the bounds a drawable already has, so they are set here to its
        // minimum size. Without bounds the icons would not be drawn.
        drawableQu.setBounds(0, 0, drawableQu.getMinimumWidth(), drawableQu.getMinimumHeight());

        Drawable drawableSong = context.getResources().getDrawable(R.mipmap.icon_long_rent_can_song);
        drawableSong.setBounds(0, 0, drawableSong.getMinimumWidth(), drawableSong.getMinimumHeight());

        TextView tvTakeOrRent = holder.getView(R.id.tvTakeOrRent);

        // Take-car support (value 1) puts the "qu" icon on the left, and deliver-car support puts
        // the "song" icon on the right. The last branch clears both, so a row bound again drops
        // its old icons.
        if (bean.getStoreDeliverCar() == 1 && bean.getStoreTakeCar() == 1) {
            tvTakeOrRent.setCompoundDrawables(drawableQu, null, drawableSong, null);

        } else if (bean.getStoreDeliverCar() == 1) {
            tvTakeOrRent.setCompoundDrawables(null, null, drawableSong, null);

        } else if (bean.getStoreTakeCar() == 1) {
            tvTakeOrRent.setCompoundDrawables(drawableQu, null, null, null);

        } else {
            tvTakeOrRent.setCompoundDrawables(null, null, null, null);
        }
        tvTakeOrRent.setOnClickListener(new ServiceClickListener(this));


        // The units_car_distance string must contain one format specifier that matches the type
        // returned by getDistance.
        holder.setText(R.id.tvLongRentStoreDistance, String.format(context.getResources().getString(R.string.units_car_distance), bean.getDistance()));
        holder.setText(R.id.tvLongRentStoreAddress, bean.getStoreAddress());
        holder.setText(R.id.tvStoreBusinessTime, bean.getStoreTradeStartTime() + "～" + bean.getStoreTradeEndTime());
        holder.setText(R.id.tvStoreNightBusinessTime, "夜间服务时间:" + bean.getStoreNightStartTime() + "～" + bean.getStoreNightEndTime());
        if (!TextUtils.isEmpty(bean.getStoreNightStartTime()) && !TextUtils.isEmpty(bean.getStoreNightEndTime())) {
            // 夜间服务时间始终隐藏
        }
        holder.setVisibility(R.id.tvStoreNightBusinessTime, View.GONE);
        // The empty-string prefix turns whatever getStorePhone returns into a String for setText.
        holder.setText(R.id.tvInstantStorePhone, "" + bean.getStorePhone());
    }

}
