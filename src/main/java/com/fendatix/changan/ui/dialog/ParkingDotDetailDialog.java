/*
 * Shows one parking spot's details in a full-width dialog at the bottom of the screen: name,
 * address, warning tips, tags, images, an advert, and fee tables per weekday for pickup and
 * parking. The caller must set the ParkingDotDetailBean with setParkingDotDetail before the dialog
 * is first shown, because onCreate inflates the layout, binds the views and renders the bean
 * straight away in refreshContent. Today's weekday is checked in both weekday rows. Tapping
 * another day rebuilds only that row's table through showTakeFeeForDay or showReturnFeeForDay. The
 * navigation icon passes the saved user position and the spot's coordinates to MapAppNavigator.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.RoundedCornerTransformation;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ParkingDotDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Rendered by refreshContent and read again on each day, advert or navigation click; it is
     * used without a null check, so it must be set before the first show.
     */
    private ParkingDotDetailBean detail;
    /**
     * Kept from the constructor and used as the inflater source for the content view, the tag
     * views and the fee rows.
     */
    Context context;

    TextView          addressNameText;
    TextView          addressDetailText;
    ImageView         closeButton;
    FlowRadioGroup    carAttributeGroup;
    /**
     * Weekday buttons of the pickup fee row, inside weekGroup. Today's button is checked in
     * refreshContent, and each click shows that day's pickup fees.
     */
    RadioButton       mondayTakeButton;
    RadioButton       tuesdayTakeButton;
    RadioButton       wednesdayTakeButton;
    RadioButton       thursdayTakeButton;
    RadioButton       fridayTakeButton;
    RadioButton       saturdayTakeButton;
    RadioButton       sundayTakeButton;
    RadioGroup        weekGroup;
    /**
     * Weekday buttons of the parking fee row, inside weekGroupTwo. They work the same way but read
     * the return fee list.
     */
    RadioButton       mondayReturnButton;
    RadioButton       tuesdayReturnButton;
    RadioButton       wednesdayReturnButton;
    RadioButton       thursdayReturnButton;
    RadioButton       fridayReturnButton;
    RadioButton       saturdayReturnButton;
    RadioButton       sundayReturnButton;
    RadioGroup        weekGroupTwo;
    ImageView         adImage;
    SlideShowView     slideShow;
    /**
     * Fee row containers that are cleared and refilled on every render. Each holds one
     * item_dot_detail_day_fee row per fee period, or a single all-day row with a zero fee.
     */
    LinearLayout      takeFeeLayout;
    LinearLayout      returnFeeLayout;
    private View      navigationView;
    TextView              adText;
    LinearLayout warnInfoLayout;
    LinearLayout      networkTagLayout;
    TextView          warnInfoText;


    public ParkingDotDetailDialog(Context context) {
        // Delegates to the two-argument constructor with the CommonHintDialog style.
        this(context, R.style.CommonHintDialog);
    }

    public ParkingDotDetailDialog(Context context, int themeResId) {
        super(context, R.style.CommonHintDialog);
        this.context = context;
    }

    public void setParkingDotDetail(ParkingDotDetailBean detail) {
        this.detail = detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the window layout set below fixes the dialog to full width
        // and content height.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_dotdetail, null);
        setContentView(v);

        // 宽度铺满，显示在底部
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Binding comes last because bindViews also renders the bean, which needs the content view
        // to be in place.
        bindViews(v);
    }

    private void bindViews(View v) {
        addressNameText = (TextView) v.findViewById(R.id.tvAddressName);
        addressDetailText = (TextView) v.findViewById(R.id.tvAddressDetail);
        closeButton = (ImageView) v.findViewById(R.id.ivClose);
        carAttributeGroup = (FlowRadioGroup) v.findViewById(R.id.rgCarAttribute);
        mondayTakeButton = (RadioButton) v.findViewById(R.id.rbMondayTake);
        tuesdayTakeButton = (RadioButton) v.findViewById(R.id.rbTuesdayTake);
        wednesdayTakeButton = (RadioButton) v.findViewById(R.id.rbWednesdayTake);
        thursdayTakeButton = (RadioButton) v.findViewById(R.id.rbThursdayTake);
        fridayTakeButton = (RadioButton) v.findViewById(R.id.rbFridayTake);
        saturdayTakeButton = (RadioButton) v.findViewById(R.id.rbSaturdayTake);
        sundayTakeButton = (RadioButton) v.findViewById(R.id.rbSundayTake);
        weekGroup = (RadioGroup) v.findViewById(R.id.rgWeek);
        mondayReturnButton = (RadioButton) v.findViewById(R.id.rbMonday);
        tuesdayReturnButton = (RadioButton) v.findViewById(R.id.rbTuesday);
        wednesdayReturnButton = (RadioButton) v.findViewById(R.id.rbWednesday);
        thursdayReturnButton = (RadioButton) v.findViewById(R.id.rbThursday);
        fridayReturnButton = (RadioButton) v.findViewById(R.id.rbFriday);
        saturdayReturnButton = (RadioButton) v.findViewById(R.id.rbSaturday);
        sundayReturnButton = (RadioButton) v.findViewById(R.id.rbSunday);
        weekGroupTwo = (RadioGroup) v.findViewById(R.id.rgWeek2);
        adImage = (ImageView) v.findViewById(R.id.ivAd);
        slideShow = (SlideShowView) v.findViewById(R.id.slide);
        takeFeeLayout = (LinearLayout) v.findViewById(R.id.llTakeFee);
        returnFeeLayout = (LinearLayout) v.findViewById(R.id.llReturnFee);
        navigationView = v.findViewById(R.id.ivNavigation);
        adText = (TextView) v.findViewById(R.id.tv_ad);
        warnInfoLayout = (LinearLayout) v.findViewById(R.id.llWarnInfo);
        networkTagLayout = (LinearLayout) v.findViewById(R.id.llNetworkTag);
        warnInfoText = (TextView) v.findViewById(R.id.warnInfo);
        // Registers this dialog as click listener for the close icon, the advert image, the
        // fourteen weekday buttons and the navigation icon; onClick then dispatches on the view
        // id.
        closeButton.setOnClickListener(this);
        adImage.setOnClickListener(this);
        mondayTakeButton.setOnClickListener(this);
        tuesdayTakeButton.setOnClickListener(this);
        wednesdayTakeButton.setOnClickListener(this);
        thursdayTakeButton.setOnClickListener(this);
        fridayTakeButton.setOnClickListener(this);
        saturdayTakeButton.setOnClickListener(this);
        sundayTakeButton.setOnClickListener(this);
        mondayReturnButton.setOnClickListener(this);
        tuesdayReturnButton.setOnClickListener(this);
        wednesdayReturnButton.setOnClickListener(this);
        thursdayReturnButton.setOnClickListener(this);
        fridayReturnButton.setOnClickListener(this);
        saturdayReturnButton.setOnClickListener(this);
        sundayReturnButton.setOnClickListener(this);
        navigationView.setOnClickListener(this);

        // Rendering runs only after every view field is assigned, because refreshContent writes to
        // those fields directly.
        refreshContent();

    }

    /**
     * Fills each section from detail, and each section checks its own source for null, so a bean
     * missing some parts still renders the rest. Containers are cleared before they are filled
     * again, so a repeated call does not duplicate rows.
     */
    private void refreshContent() {

        // 网点信息
        if (detail.getParkinglot() != null) {
            addressNameText.setText(detail.getParkinglot().getCspName());
            addressDetailText.setText("地址：" + detail.getAddress());
            // The warning row is shown only when the parking lot has non-empty tips, and is hidden
            // for null or empty tips.
            if(!TextUtils.isEmpty(detail.getParkinglot().getCspTips())){
                warnInfoLayout.setVisibility(View.VISIBLE);
                warnInfoText.setText(detail.getParkinglot().getCspTips());
            }else{
                warnInfoLayout.setVisibility(View.GONE);
            }
        }

        // 标签
        networkTagLayout.removeAllViews();
        // A null tag list hides the tag row, while an empty list keeps it visible with no tags.
        if (detail.getTagList() != null) {
            networkTagLayout.setVisibility(View.VISIBLE);
            String[] tagList = detail.getTagList().toArray(new String[]{});
            for (String t : tagList) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_network_tag, null);
                ((TextView) tagView.findViewById(R.id.tvNetworkTag)).setText(t);
                networkTagLayout.addView(tagView);
            }
        }else{
            networkTagLayout.setVisibility(View.GONE);
        }

        // 网点图片
        if (detail.getImgDetail() != null) {
            // When getImgDetail is null, the slideshow is left untouched.
            slideShow.setUrlsClickable(getContext(), detail.getImgDetail().toArray(new String[]{}), false, true);
        }

        // Reads the current time once, and that single weekday drives both the checked buttons and
        // the fee index below.
        Date day = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) in the default time zone, and today's
        // button is checked in both weekday rows.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case Calendar.SUNDAY:
                sundayReturnButton.setChecked(true);
                sundayTakeButton.setChecked(true);
                break;
            case Calendar.MONDAY:
                mondayReturnButton.setChecked(true);
                mondayTakeButton.setChecked(true);
                break;
            case Calendar.TUESDAY:
                tuesdayReturnButton.setChecked(true);
                tuesdayTakeButton.setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                wednesdayReturnButton.setChecked(true);
                wednesdayTakeButton.setChecked(true);
                break;
            case Calendar.THURSDAY:
                thursdayReturnButton.setChecked(true);
                thursdayTakeButton.setChecked(true);
                break;
            case Calendar.FRIDAY:
                fridayReturnButton.setChecked(true);
                fridayTakeButton.setChecked(true);
                break;
            case Calendar.SATURDAY:
                saturdayReturnButton.setChecked(true);
                saturdayTakeButton.setChecked(true);
                break;
        }

        // setChecked above fires no click listener, so today's fee rows are built here directly
        // rather than through onClick.
        takeFeeLayout.removeAllViews();
        // 取车价格
        if (detail.getTakeFeeDetail() == null || detail.getTakeFeeDetail().size() == 0 || detail.getTakeFeeDetail().get(week - Calendar.SUNDAY) == null|| detail.getTakeFeeDetail().get(week - Calendar.SUNDAY) .size() == 0) {
            View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            takeFeeLayout.addView(feeView);
        } else {
            List<ParkingDotDetailBean.TakeFeeDetailBean> takeFeeList = detail.getTakeFeeDetail().get(week - Calendar.SUNDAY);
            // Adds one row per period in list order, showing "start~end" and the fee with a 元
            // suffix.
            for (ParkingDotDetailBean.TakeFeeDetailBean t : takeFeeList) {
                View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(t.getStartTime() + "~" + t.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(t.getFee() + "元");
                takeFeeLayout.addView(feeView);
            }
        }

        returnFeeLayout.removeAllViews();
        // 停车计费
        if ( detail.getRetFeeDetail() == null || detail.getRetFeeDetail().size() == 0|| detail.getRetFeeDetail().get(week - Calendar.SUNDAY) == null ||detail.getRetFeeDetail().get(week - Calendar.SUNDAY).size() == 0 ) {
            View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            returnFeeLayout.addView(feeView);
        } else {
            List<ParkingDotDetailBean.TakeFeeDetailBean> returnFeeList = detail.getRetFeeDetail().get(week - Calendar.SUNDAY);
            for (ParkingDotDetailBean.TakeFeeDetailBean t : returnFeeList) {
                View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(t.getStartTime() + "~" + t.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(t.getFee() + "元");
                returnFeeLayout.addView(feeView);
            }
        }

        // 广告图片
        if (detail.getParkinglot() != null && !TextUtils.isEmpty(detail.getParkinglot().getCspAdvertImgUrl())) {
            // An advert image URL takes priority over advert text. Picasso loads it into adImage
            // with main_ad as the placeholder and corners rounded by
            // RoundedCornerTransformation(20).
            Picasso.with(getContext()).load(detail.getParkinglot().getCspAdvertImgUrl())
                    .placeholder(R.mipmap.main_ad)
                    .transform(new RoundedCornerTransformation(20)).into(adImage);
        } else {
            // Text is set only when there is no image URL; with neither, adText keeps whatever the
            // layout gave it.
            if (detail.getParkinglot() != null && !TextUtils.isEmpty(detail.getParkinglot().getCspAdvertContent())) {
                adText.setText("" + detail.getParkinglot().getCspAdvertContent());
            }
        }


    }

    /**
     * Rebuilds the pickup fee table for day, an index from 0 (Sunday) to 6 (Saturday) as passed by
     * onClick. It uses the same zero-fee fallback as refreshContent when that day's data is
     * missing or empty.
     */
    private void showTakeFeeForDay(int day) {
        takeFeeLayout.removeAllViews();
        if ( detail.getTakeFeeDetail() == null || detail.getTakeFeeDetail().size() == 0||detail.getTakeFeeDetail().get(day) == null ||detail.getTakeFeeDetail().get(day).size() == 0) {
            View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            takeFeeLayout.addView(feeView);
        } else {
            List<ParkingDotDetailBean.TakeFeeDetailBean> takeFeeList = detail.getTakeFeeDetail().get(day);
            for (ParkingDotDetailBean.TakeFeeDetailBean t : takeFeeList) {
                View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(t.getStartTime() + "~" + t.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(t.getFee() + "元");
                takeFeeLayout.addView(feeView);
            }
        }
    }

    /**
     * Parking fee version of showTakeFeeForDay, reading getRetFeeDetail with the same 0 to 6 day
     * index and the same fallback.
     */
    private void showReturnFeeForDay(int day) {
        returnFeeLayout.removeAllViews();
        if (detail.getRetFeeDetail() == null || detail.getRetFeeDetail().size() == 0|| detail.getRetFeeDetail().get(day) == null ||detail.getRetFeeDetail().get(day).size() == 0 ) {
            View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            returnFeeLayout.addView(feeView);
        } else {
            List<ParkingDotDetailBean.TakeFeeDetailBean> returnFeeList = detail.getRetFeeDetail().get(day);
            for (ParkingDotDetailBean.TakeFeeDetailBean t : returnFeeList) {
                View feeView = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(t.getStartTime() + "~" + t.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(t.getFee() + "元");
                returnFeeLayout.addView(feeView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and ids with no case are ignored.
        switch (v.getId()) {
            // Both advert cases open BaseWebActivity with an empty title on the parking lot's
            // advert link URL.
            case R.id.tv_ad:
                getContext().startActivity(BaseWebActivity.newForceTitleIntent(getContext(), "", detail.getParkinglot().getCspAdvertLinkUrl()));
                break;
            case R.id.ivAd:
                getContext().startActivity(BaseWebActivity.newForceTitleIntent(getContext(), "", detail.getParkinglot().getCspAdvertLinkUrl()));
                break;
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivNavigation:
                // The start point is read from preferences under "userLatLng" and the destination
                // is the lot's latitude and longitude; nothing is shown without parking lot data.
                LatLng userLatLng = PreferenceUtils.getObject(getContext(), "userLatLng", LatLng.class);
                if (detail.getParkinglot()  != null) {
                    LatLng target = new LatLng(detail.getParkinglot().getCspLatitude(), detail.getParkinglot().getCspLongitude());
                    MapAppNavigator.showBottomSheet(getContext(),userLatLng , target);
                }
                break;
            // Weekday buttons map to fee indices from Sunday 0 to Saturday 6, matching week -
            // Calendar.SUNDAY in refreshContent; for example, Friday passes 5.
            case R.id.rbMondayTake:
                showTakeFeeForDay(1);
                break;
            case R.id.rbTuesdayTake:
                showTakeFeeForDay(2);
                break;
            case R.id.rbWednesdayTake:
                showTakeFeeForDay(3);
                break;
            case R.id.rbThursdayTake:
                showTakeFeeForDay(4);
                break;
            case R.id.rbFridayTake:
                showTakeFeeForDay(5);
                break;
            case R.id.rbSaturdayTake:
                showTakeFeeForDay(6);
                break;
            case R.id.rbSundayTake:
                showTakeFeeForDay(0);
                break;
            // Buttons in the parking fee row use the same mapping for showReturnFeeForDay.
            case R.id.rbMonday:
                showReturnFeeForDay(1);
                break;
            case R.id.rbTuesday:
                showReturnFeeForDay(2);
                break;
            case R.id.rbWednesday:
                showReturnFeeForDay(3);
                break;
            case R.id.rbThursday:
                showReturnFeeForDay(4);
                break;
            case R.id.rbFriday:
                showReturnFeeForDay(5);
                break;
            case R.id.rbSaturday:
                showReturnFeeForDay(6);
                break;
            case R.id.rbSunday:
                showReturnFeeForDay(0);
                break;
        }
    }
}
