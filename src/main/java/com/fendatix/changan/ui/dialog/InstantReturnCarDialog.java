/*
 * A bottom-anchored dialog for picking a weekday. onCreate sizes the window, inflates the layout
 * and binds the view fields. showDialog stores the caller's click listener, shows the dialog and
 * fills the header texts. Tapping a weekday button keeps only that day checked through
 * resetWeekSelection, while cancel and return both go to the caller's listener. showDialog must be
 * called before those two are tapped, since it is the only place confirmListener is set.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;

import java.util.ArrayList;

public class InstantReturnCarDialog extends Dialog {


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
    @Bind(R.id.rvBusinessHours)
    RecyclerView rvBusinessHours;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvReturnCar)
    TextView tvReturnCar;
    @Bind(R.id.rgWeek)
    RadioGroup rgWeek;
    /**
     * This one handler serves both cancel and return. It receives the tapped view, so the caller
     * tells the two apart by its id.
     */
    private View.OnClickListener confirmListener;
    private ArrayList<InstantAutoParkLotBean> parkLots;

    private String dotId;
    private SelectParkReturnCarListener listener;
    private Context context;
    private InstantAutoParkLotBean selectedParkLot;

    /**
     * Uses the SimpleDialog style. The context is stored again after the delegated constructor has
     * already set it.
     */
    public InstantReturnCarDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantReturnCarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void showDialog(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        // show comes first because on the first showing it runs onCreate, which binds the views
        // that initViews writes to. An already visible dialog is not shown again.
        if (!isShowing())
            show();
        initViews();
    }

    private void initViews() {
        tvDotName.setText("网点名称");
        tvDotAddress.setText("网点地址");
        // The header texts are fixed placeholders. The group listener is set on each call,
        // replacing any earlier one.
        rgWeek.setOnCheckedChangeListener(new InstantReturnCarCheckedChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes put the dialog at the bottom, spanning the full width and only as
        // tall as its content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        setContentView(R.layout.dialog_return_car);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rbFriday, R.id.tvCancel, R.id.rbSaturday, R.id.rbSunday, R.id.rbThursday,
            R.id.tvReturnCar, R.id.rbWednesday, R.id.rbTuesday, R.id.rbMonday})
    public void onViewClicked(View view) {
        // Weekday ids map to indexes with Sunday as 0 and Monday to Saturday as 1 to 6, matching
        // the array order in resetWeekSelection.
        switch (view.getId()) {
            case R.id.rbFriday:
                resetWeekSelection(5);
                break;
            case R.id.tvCancel:
                confirmListener.onClick(view);
                break;
            case R.id.rbSaturday:
                resetWeekSelection(6);
                break;
            case R.id.rbSunday:
                resetWeekSelection(0);
                break;
            case R.id.rbThursday:
                resetWeekSelection(4);
                break;
            case R.id.tvReturnCar:
                confirmListener.onClick(view);
                break;
            case R.id.rbWednesday:
                resetWeekSelection(3);
                break;
            case R.id.rbTuesday:
                resetWeekSelection(2);
                break;
            case R.id.rbMonday:
                resetWeekSelection(1);
                break;
        }
    }

    /**
     * 只保留所选日期的选中状态
     */
    private void resetWeekSelection(int index) {
        RadioButton[] days = {rbSunday, rbMonday, rbTuesday, rbWednesday, rbThursday, rbFriday, rbSaturday};
        for (int i = 0; i < days.length; i++) {
            // Checks one button and unchecks all others. For example, tapping Friday passes 5, so
            // only days[5], rbFriday, stays checked. An index outside 0 to 6 leaves none checked.
            days[i].setChecked(i == index);
        }
    }



}
