/*
 * Binds test-drive bookings. It loads the car model image through Picasso, builds the car name,
 * maps the numeric status and review flag to a label and color, and composes the booking time text
 * before filling in the store and drive type. Image requests are tagged with the GlobalContext
 * instance, which lets Picasso pause or cancel them as a group by that tag.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestDrivingListBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TestDrivingListAdapter extends SuperAdapter<TestDrivingListBean> {

    private static final String TAG = "Tb";
    private Context mContext;

    public TestDrivingListAdapter(Context context, List<TestDrivingListBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TestDrivingListBean item) {
        final ImageView iv = holder.getView(R.id.id_test_driving_list_item_img);
        // With an image URL, Picasso fits and center-crops the image and shows the default car
        // icon while loading and on error. Without one, any pending request on this recycled
        // ImageView is cancelled first so a late load from an earlier row cannot replace the
        // default icon.
        if (!TextUtils.isEmpty(item.getModelimage())) {
            Picasso.with(mContext).load(item.getModelimage()).fit().centerCrop()
                    .placeholder(R.mipmap.icon_default_test_car)
                    .error(R.mipmap.icon_default_test_car)
                    .tag(GlobalContext.getInstance())
                    .into(iv);
        } else {
            Picasso.with(mContext).cancelRequest(iv);
            iv.setImageResource(R.mipmap.icon_default_test_car);
        }
        // Both brand and model must be non-empty, joined by two spaces; if either is missing the
        // row shows 未知.
        holder.setText(R.id.id_test_driving_list_item_car_name, !TextUtils.isEmpty(item.getBrandname()) && !TextUtils.isEmpty(item.getModelname()) ?
                item.getBrandname() + "  " + item.getModelname() : "未知");
        // Statuses 0 to 3 each get a label and color; any other value shows 非法状态 in the grey color
        // resource.
        switch (item.getStatus()) {
            case 0://已预约
                holder.setText(R.id.id_test_driving_list_item_order_status, "已预约");
                holder.setTextColor(R.id.id_test_driving_list_item_order_status, Color.parseColor("#FF4B6AB0"));
                break;
            case 1://使用中
                holder.setText(R.id.id_test_driving_list_item_order_status, "使用中");
                holder.setTextColor(R.id.id_test_driving_list_item_order_status, Color.parseColor("#FFFF6946"));
                break;
            case 2://完成
                holder.setTextColor(R.id.id_test_driving_list_item_order_status, Color.parseColor("#FF333333"));
                // A completed drive reads 已完成 only when isreview is 1; any other value shows 待评价.
                if (item.getIsreview() == 1) {
                    holder.setText(R.id.id_test_driving_list_item_order_status, "已完成");
                } else {
                    holder.setText(R.id.id_test_driving_list_item_order_status, "待评价");
                }
                break;
            case 3://已取消
                holder.setText(R.id.id_test_driving_list_item_order_status, "已取消");
                holder.setTextColor(R.id.id_test_driving_list_item_order_status, Color.parseColor("#FF4B6AB0"));
                break;
            default:
                holder.setText(R.id.id_test_driving_list_item_order_status, "非法状态");
                holder.setTextColor(R.id.id_test_driving_list_item_order_status, mContext.getResources().getColor(R.color.grey));
                break;
        }
        // For example, a booking text T with bespeakday 3 becomes "T; 3天", and a day count of 0
        // leaves T unchanged. An empty booking text becomes 未知 and the day count is dropped.
        String time = item.getBespeaktime();
        int endTime = item.getBespeakday();
        if (!TextUtils.isEmpty(time)) {
            if (endTime != 0)
                time += "; " + endTime + "天";
        } else
            time = "未知";
        // Everything up to and including the first 年 is removed so a leading year part is not
        // shown; if 年 is the last character, the result is an empty string.
        if (time.contains("年")){
            int index= time.indexOf("年");
            if (time.length()>=index+1)
                time=time.substring(index+1);
        }
        holder.setText(R.id.id_test_driving_list_item_time, time);
        holder.setText(R.id.id_test_driving_list_item_address, !TextUtils.isEmpty(item.getStorename()) ?
                item.getStorename() : "未知");
        // Only 1 is shown as 深度试驾; every other drive type value is shown as 体验试驾.
        if (item.getDrivetype() == 1)//1-深度试驾
            holder.setText(R.id.id_test_driving_list_item_test, "深度试驾");
        else
            holder.setText(R.id.id_test_driving_list_item_test, "体验试驾");
    }
}
