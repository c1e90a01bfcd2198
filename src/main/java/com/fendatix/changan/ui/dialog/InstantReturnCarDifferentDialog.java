/*
 * Dialog that shows a parking spot's return details: its name and address, whether the return spot
 * matches the one picked at order time, an oil surcharge, the return fee table for a weekday, an
 * optional floor picker and a parking-space field. Callers must call setData before the first
 * show, because onCreate binds the views through the generated binder and then runs updateView
 * once from the stored data. showWithListener stores the confirm listener and shows the dialog.
 * Clicks arrive in onViewClicked: day buttons rebuild the fee table through updateDayFee, and the
 * return and refresh buttons hand off to the listener, which reads back getParkingNumber and
 * getFloor.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;
import com.fendatix.changan.ui.adapter.SimpleSelectableTextAdapter;
import com.fendatix.changan.utils.FormatUtils;
import android.text.style.StyleSpan;
import com.fendatix.changan.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * dialog_return_car_different
 * 补充信息弹窗
 */
public class InstantReturnCarDifferentDialog extends Dialog {
    /**
     * The view fields stay package-private so the binder in this package can assign them; they are
     * null before ButterKnife.bind in onCreate and after unbind.
     */
    @Bind(R.id.tvDotName)
    TextView tvDotName;
    @Bind(R.id.tvDotAddress)
    TextView tvDotAddress;
    @Bind(R.id.rbMonday)
    RadioButton rbMonday;
    @Bind(R.id.rbTuesday)
    RadioButton rbTuesday;
    @Bind(R.id.rbWednesday)
    RadioButton rbWednesday;
    @Bind(R.id.rbThursday)
    RadioButton rbThursday;
    @Bind(R.id.rbFriday)
    RadioButton rbFriday;
    @Bind(R.id.rbSaturday)
    RadioButton rbSaturday;
    @Bind(R.id.rbSunday)
    RadioButton rbSunday;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvReturnCar)
    TextView tvReturnCar;
    @Bind(R.id.rgWeek)
    RadioGroup rgWeek;
    @Bind(R.id.llTakeFee)
    LinearLayout llTakeFee;
    @Bind(R.id.tvIsSame)
    TextView tvIsSame;
    @Bind(R.id.tvWarm)
    TextView tvWarm;
    @Bind(R.id.etParkingNumber)
    EditText etParkingNumber;
    @Bind(R.id.ivDiff)
    ImageView ivDiff;
    @Bind(R.id.llFloor)
    LinearLayout llFloor;
    @Bind(R.id.llFloorSelect)
    LinearLayout llFloorSelect;
    @Bind(R.id.gv_quick_reason_container)
    GridViewForScrollView gvQuickReasonContainer;
    @Bind(R.id.ivIconRefresh)
    ImageView ivIconRefresh;
    @Bind(R.id.etFloor)
    EditText etFloor;
    @Bind(R.id.tvReturnCarHint)
    TextView tvReturnCarHint;
    @Bind(R.id.oil_extra_charge)
    TextView oilExtraCharge;
    private String lotName;
    /**
     * Chooses in updateView between the matching and non-matching location text, colour and icon.
     */
    private boolean sameLocation;
    /**
     * Only a value above zero shows the surcharge line; zero or a negative value hides it.
     */
    private double oilFee;
    private InstantAutoParkLotBean selectedLot;
    private ArrayList<InstantAutoParkLotBean> parkLots;
    private SelectParkReturnCarListener listener;

    /**
     * Receives both return and refresh clicks and is called without a null check, so
     * showWithListener must run before either button can be tapped.
     */
    private View.OnClickListener confirmListener;
    Context context;

    /**
     * Uses the SimpleDialog style by delegating to the themed constructor.
     */
    public InstantReturnCarDifferentDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantReturnCarDifferentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * Shows only when not already showing, so calling it on an open dialog just replaces the
     * listener.
     */
    public void showWithListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Only stores values; views are filled once in onCreate, so data set after the first show does
     * not appear on screen.
     */
    public void setData(ParkingDotDetailBean parkDetail, boolean sameLocation,double oilFee) {
        Log.e(">>>1", ">>" + oilFee);
        this.parkDetail = parkDetail;
        this.sameLocation = sameLocation;
        this.oilFee = oilFee;
    }

    /**
     * Must be non-null when onCreate runs, since updateView reads it without a check.
     */
    private ParkingDotDetailBean parkDetail;

    private void setupViews() {
        updateView();
    }

    private void updateView() {

        // With no parking-lot object, the name and address keep the layout's text, and the floor
        // block further down is skipped too.
        if (parkDetail.getParkinglot() != null) {
            tvDotName.setText(parkDetail.getParkinglot().getCspName());
            tvDotAddress.setText("地址：" + parkDetail.getAddress());
        }
        // The hint text comes from the layout and must contain the probe; the probe is five
        // characters, so index - 5 to index spans exactly the probe, e.g. a probe at 0 gives index
        // 5 and span 0–5.
        String link = tvReturnCarHint.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(link);
        String probe = "温馨提示："; // 关键字
        int index = link.indexOf(probe); // 寻找关键字的前向索引
        index = index + probe.length(); // 关键字的后向索引

        builder.setSpan(new DifferentDialogGrayLinkSpan(this), index - 5,
                index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), index - 5,
                index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
        tvReturnCarHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvReturnCarHint.setText(builder);

        if (sameLocation) {
            tvIsSame.setText("与下单时所选一致");
            tvIsSame.setTextColor(getContext().getResources().getColor(R.color.txt_22));
            ivDiff.setImageResource(R.mipmap.icon_return_car_location);
        } else {
            tvIsSame.setTextColor(getContext().getResources().getColor(R.color.txt_fa));
            ivDiff.setImageResource(R.mipmap.icon_return_car_location_different);
            tvIsSame.setText("与下单时所选不一致");
        }
        if (oilFee > 0) {
            oilExtraCharge.setVisibility(View.VISIBLE);
            oilExtraCharge.setText("燃油附加费：￥" + FormatUtils.doubleToString(oilFee) + "元");
        } else {
            oilExtraCharge.setVisibility(View.GONE);
        }
        Date date = new Date(System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Monday = 2;Tuesday = 3;Wednesday = 4;Thursday = 5;Friday = 6;Saturday = 7;Sunday = 1;日为一周第一天
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // setChecked does not fire the buttons' click listeners, so today's fee table is built
        // directly below instead of through onViewClicked.
        switch (week) {
            case Calendar.SUNDAY:
                rbSunday.setChecked(true);
                break;
            case Calendar.MONDAY:
                rbMonday.setChecked(true);
                break;
            case Calendar.TUESDAY:
                rbTuesday.setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                rbWednesday.setChecked(true);
                break;
            case Calendar.THURSDAY:
                rbThursday.setChecked(true);
                break;
            case Calendar.FRIDAY:
                rbFriday.setChecked(true);
                break;
            case Calendar.SATURDAY:
                rbSaturday.setChecked(true);
                break;
            default:
                break;
        }
        llTakeFee.removeAllViews();
        // The fee list is indexed from Sunday: DAY_OF_WEEK minus one turns Sunday 1 into 0 and
        // Saturday 7 into 6, the same indices onViewClicked passes to updateDayFee; only emptiness
        // is checked, so a non-empty list must hold an entry for every day.
        if (parkDetail.getRetFeeDetail() != null && parkDetail.getRetFeeDetail().size() != 0 && parkDetail.getRetFeeDetail().get(week - 1) != null
                && parkDetail.getRetFeeDetail().get(week - 1).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean takeFeeDetailBean :
                    parkDetail.getRetFeeDetail().get(week - 1)
                    ) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                TextView tvTime = (TextView) v.findViewById(R.id.tvTime);
                TextView tvFee = (TextView) v.findViewById(R.id.tvFee);
                tvTime.setText(takeFeeDetailBean.getStartTime() + "~" + takeFeeDetailBean.getEndTime());
                tvFee.setText(takeFeeDetailBean.getFee() + "元");
                llTakeFee.addView(v);
            }
        } else {
            // A missing or empty day shows one all-day row at zero fee rather than an empty table.
            View v = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            TextView tvTime = (TextView) v.findViewById(R.id.tvTime);
            TextView tvFee = (TextView) v.findViewById(R.id.tvFee);
            tvTime.setText("00:00~23:59");
            tvFee.setText("0元");
            llTakeFee.addView(v);
        }
        // The floor picker appears only when the multi-layer flag is 1; its list starts with the
        // flat-level entry, then numbers 1 up to the floor count, e.g. a count of 3 gives four
        // items; otherwise floorAdapter stays null.
        if (parkDetail.getParkinglot() != null) {
            if (parkDetail.getParkinglot().getCspIsMultiLayer() == 1) {
                llFloor.setVisibility(View.VISIBLE);
                floorAdapter = new FloorAdapter(getContext());
                floorAdapter.setSingleChoice(true);
                gvQuickReasonContainer.setAdapter(floorAdapter);
                List<String> floors = new ArrayList<>();
                floors.add("平层");
                for (int i = 0; i < parkDetail.getParkinglot().getCspParkFloor(); i++) {
                    floors.add((i + 1) + "");
                }
                floorAdapter.setItems(floors);
            } else {
                llFloor.setVisibility(View.GONE);
            }
        }

        // setText starts the sentence, then each piece is appended in reading order: garage type,
        // fill-in request, floor and space, colon.
        tvWarm.setText("该场地为");
        SpannableString garageText = new SpannableString("地下停车库");
        garageText.setSpan(new DifferentDialogOrangeSpan1(this), 0, garageText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString floorText = new SpannableString("楼层和具体车位");
        floorText.setSpan(new DifferentDialogOrangeSpan2(this), 0, floorText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString fillText = new SpannableString("，请填写车辆停放的");
        SpannableString colonText = new SpannableString("：");
        tvWarm.append(garageText);
        tvWarm.append(fillText);
        tvWarm.append(floorText);
        tvWarm.append(colonText);
        tvWarm.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns null when no floor picker was built, whereas getFloor returns an empty list in that
     * case.
     */
    public List<String> getSelectedFloors() {
        if (floorAdapter == null) {
            return null;
        }
        return floorAdapter.getSelectedItems();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            // Centres the window at full screen width, with its height wrapping the content.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }


        // The layout must be set before ButterKnife.bind finds views in it, and binding must
        // precede setupViews, which writes to those fields.
        setContentView(R.layout.dialog_return_car_different);
        ButterKnife.bind(this);

        setupViews();
    }

    private FloorAdapter floorAdapter;

    @OnClick({R.id.tvCancel, R.id.tvReturnCar, R.id.rbFriday, R.id.rbMonday, R.id.rbSaturday, R.id.rbSunday, R.id.rbThursday,
            R.id.rbTuesday, R.id.rbWednesday, R.id.ivIconRefresh})
    public void onViewClicked(View view) {
        // Day ids map to fee-list indices Sunday 0 through Saturday 6, matching DAY_OF_WEEK minus
        // one in updateView; return and refresh both go to confirmListener, which can tell them
        // apart by view id, and unlike cancel neither dismisses the dialog.
        switch (view.getId()) {
            case R.id.ivIconRefresh:
                confirmListener.onClick(view);
                break;
            case R.id.rbFriday:
                updateDayFee(5);
                break;
            case R.id.rbMonday:
                updateDayFee(1);
                break;
            case R.id.rbSaturday:
                updateDayFee(6);
                break;
            case R.id.rbSunday:
                updateDayFee(0);
                break;
            case R.id.rbThursday:
                updateDayFee(4);
                break;
            case R.id.rbTuesday:
                updateDayFee(2);
                break;
            case R.id.rbWednesday:
                updateDayFee(3);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvReturnCar:
                confirmListener.onClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the table as updateView does, but with the index given directly, e.g. Friday passes 5
     * and reads the sixth day list; the same missing-day fallback row applies.
     */
    private void updateDayFee(int week) {
        llTakeFee.removeAllViews();
        if (parkDetail.getRetFeeDetail() != null && parkDetail.getRetFeeDetail().size() != 0 && parkDetail.getRetFeeDetail().get(week) != null
                && parkDetail.getRetFeeDetail().get(week).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean takeFeeDetailBean :
                    parkDetail.getRetFeeDetail().get(week)
                    ) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
                TextView tvTime = (TextView) v.findViewById(R.id.tvTime);
                TextView tvFee = (TextView) v.findViewById(R.id.tvFee);
                tvTime.setText(takeFeeDetailBean.getStartTime() + "~" + takeFeeDetailBean.getEndTime());
                tvFee.setText(takeFeeDetailBean.getFee() + "元");
                llTakeFee.addView(v);
            }
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_dot_detail_day_fee, null);
            TextView tvTime = (TextView) v.findViewById(R.id.tvTime);
            TextView tvFee = (TextView) v.findViewById(R.id.tvFee);
            tvTime.setText("00:00~23:59");
            tvFee.setText("0元");
            llTakeFee.addView(v);
        }
    }

    /**
     * Returns the raw entered text, possibly empty; it works only after onCreate has bound
     * etParkingNumber.
     */
    public String getParkingNumber() {
        return etParkingNumber.getText().toString();
    }

    /**
     * The floor chosen in the floor list, empty while none is chosen.
     */
    public List<String> getFloor() {
        if (floorAdapter == null) {
            return new ArrayList<>();
        }
        return floorAdapter.getSelectedItems();
    }

    /**
     * Static nested adapter, so it holds no reference to the dialog; each floor string is shown
     * as-is in the holder's checked view.
     */
    public static class FloorAdapter extends SimpleSelectableTextAdapter<String> {

        public FloorAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(SimpleSelectableTextAdapter<String>.SimpleSelectableTextHolder holder, String item) {
            holder.checkedView.setText(item);
        }
    }

}
