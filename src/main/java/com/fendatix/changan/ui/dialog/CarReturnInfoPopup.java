/*
 * Bottom popup that shows a return-car point taken from a map marker: its name, its space, an
 * optional return fee and either a compensation notice or the free-space count. The constructor
 * inflates the layout once and caches every child view. showForMarker then fills those views from
 * the marker and shows the popup, so it may be called again for another marker on the same
 * instance. Clicking the fee description opens the point's service-fee page for the marker last
 * shown, and the caller wires the show button through setShowButtonListener.
 */
package com.fendatix.changan.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarMarkerBean;

public class CarReturnInfoPopup extends PopupWindow {

    /**
     * Inflated once in the constructor and reused on every showForMarker call.
     */
    private final View contentView;
    TextView primaryText, secondaryText, thirdaryText;
    RelativeLayout returnFeeLayout ;
    TextView returnFeeDesc, returnFee;
    Button showButton;
    /**
     * Kept so the fee click listener can start an activity from the popup's context.
     */
    Context context;

    public CarReturnInfoPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_car_return_info, null);

        primaryText = (TextView) contentView.findViewById(R.id.tvPrimary);
        secondaryText = (TextView) contentView.findViewById(R.id.tvSecondary);
        thirdaryText = (TextView) contentView.findViewById(R.id.tvThirdary);
        showButton = (Button) contentView.findViewById(R.id.btnShow);
        returnFeeLayout = (RelativeLayout) contentView.findViewById(R.id.returnCarFeeLayout);
        returnFeeDesc = (TextView) contentView.findViewById(R.id.tvReturnCarFeeDesc);
        returnFee = (TextView) contentView.findViewById(R.id.tvReturnCarFee);
        setContentView(contentView);
        ButterKnife.bind(contentView);
    }

    public void showForMarker(View parent,InstantCarMarkerBean markerBean){
        primaryText.setText(markerBean.getName());
        secondaryText.setText(markerBean.getSpace());

        // A fee of zero or less hides the whole fee row rather than showing "0元".
        if(markerBean.getReturnCarFee()>0){
            returnFeeLayout.setVisibility(View.VISIBLE);
            returnFee.setText(markerBean.getReturnCarFee() + "元");
        }else{
            //如果是无停车费
            returnFeeLayout.setVisibility(View.GONE);
        }

        if(markerBean.getParkingCompensation()==1){//显示停车补偿网点
              thirdaryText.setText("此网点为停车补偿网点");
        }else {
            //正常情况，显示还车位的数量

            SpannableString destiationSpannableString = new SpannableString("当前剩余 " + markerBean.getParkingNum() + " 个空闲车位");
            ForegroundColorSpan disShiftSpan = new ForegroundColorSpan(Color.parseColor("#FF26B7BC"));
            AbsoluteSizeSpan shiftSpan = new AbsoluteSizeSpan(18, true);
            destiationSpannableString.setSpan(disShiftSpan, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            destiationSpannableString.setSpan(shiftSpan, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            thirdaryText.setText(destiationSpannableString);
        }

        // A new listener is set on each call, so a click always opens the fee page for the marker
        // shown last.
        returnFeeDesc.setOnClickListener(new PointServerFeeClickListener(this,markerBean));

        // The 20 is a pixel offset upward from the bottom of the parent's window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 20);//对话框悬浮在默认的窗口的指定界面位置
    }

    public void setShowButtonListener(View.OnClickListener listener) {
        showButton.setOnClickListener(listener);
    }
}
