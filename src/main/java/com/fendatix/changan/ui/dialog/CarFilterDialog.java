/*
 * Filter dialog for the car list. It shows three three-column grids of car models, car types and
 * seat counts, all built from a CarFilterBean, plus a seek bar whose maximum and start position
 * come from that bean's endurance filter. Each grid's adapter is handed a list that this dialog
 * owns; every change of selection flips the beans' select flags and then calls
 * notifyDataSetChanged so the grids redraw. The confirm button reads the picks back as
 * comma-joined strings for the OnConfirmListener. updateFilter and applyFilter take a newer bean
 * to refresh the choices or narrow the selection; requestCarList queries the car filter API.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarFilterBean;
import com.fendatix.changan.bean.CarFilterSeatBean;
import com.fendatix.changan.bean.CarTypeFilterBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.ui.adapter.CarSeatFilterAdapter;
import com.fendatix.changan.ui.adapter.CarTypeFilterAdapter;
import com.fendatix.changan.ui.adapter.CarTypeFilterAdapter2;
import com.fendatix.changan.ui.view.IndicatorSeekBar;
import com.fendatix.changan.utils.GridSpacingDecoration;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆筛选弹窗
 */
public class CarFilterDialog extends Dialog {

    /**
     * Shows carModelFilterList through carModelAdapter.
     */
    private RecyclerView recyclerCarType;
    /**
     * Shows carTypeFilterList through carTypeAdapter.
     */
    private RecyclerView recyclerEnergy;
    /**
     * Shows seatFilterList through seatAdapter.
     */
    private RecyclerView recyclerSeats;

    /**
     * Label that follows the seek bar; updateIndicator sets its text and left margin.
     */
    private TextView tvIndicator;
    /**
     * Shows the seek bar maximum followed by a km suffix.
     */
    private TextView tvMaxEndurance;
    IndicatorSeekBar enduranceSeekBar;
    private TextView resetButton, confirmButton;

    /**
     * Context given at construction; used for inflation, adapters and toasts.
     */
    private Context context;
    CarTypeFilterAdapter carModelAdapter;
    CarTypeFilterAdapter2 carTypeAdapter;
    CarSeatFilterAdapter seatAdapter;
    /**
     * Last bean applied; updateFilter compares its endurance maximum with the new bean's before
     * replacing it.
     */
    private CarFilterBean filterBean;
    /**
     * API proxy obtained from ManagerFactory when the dialog is created; requestCarList is its
     * only user here.
     */
    private CarShareApi2 carFilterApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    /**
     * initViews hands each list instance to its adapter; after that the lists are only cleared and
     * refilled in place, never reassigned, before the adapters are notified.
     */
    List<CarTypeFilterBean> carTypeFilterList;
    List<CarFilterBean.CarModelFilterBean> carModelFilterList;
    List<CarFilterSeatBean> seatFilterList;

    /**
     * filterBean must be non-null and have non-null model, type, seat and endurance parts, because
     * initViews reads all of them.
     */
    public CarFilterDialog(Context context, CarFilterBean filterBean) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        this.filterBean = filterBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_screen, null);
        setContentView(contentView);

        // initViews must run first: it creates the lists and adapters that every other method here
        // uses, so none of them may be called before onCreate.
        initViews(contentView);
        initData();
        initListeners(contentView);
    }

    /**
     * Rebuilds all three lists from filterBean and resets the seek bar range and position. Type
     * and seat entries are new beans, so their selections start cleared; model entries are the
     * bean's own objects and keep whatever select flag they carry. Unlike updateFilter, the
     * previous selection is not carried over.
     */
    final void setFilterBean(CarFilterBean filterBean) {
        carModelFilterList.clear();
        carTypeFilterList.clear();
        seatFilterList.clear();

        carModelFilterList.addAll(filterBean.getCarModelFilter());

        // Types and seats arrive as plain values and are wrapped in selectable beans.
        for (int i = 0; i < filterBean.getCarTypeFilter().size(); i++) {
            CarTypeFilterBean carTypeFilterBean = new CarTypeFilterBean();
            carTypeFilterBean.setCarType(filterBean.getCarTypeFilter().get(i));
            carTypeFilterList.add(carTypeFilterBean);
        }

        for (int i = 0; i < filterBean.getSeatsFilter().size(); i++) {
            CarFilterSeatBean carFilterSeatBean = new CarFilterSeatBean();
            carFilterSeatBean.setCarType(filterBean.getSeatsFilter().get(i));
            seatFilterList.add(carFilterSeatBean);
        }

        carModelAdapter.notifyDataSetChanged();
        carTypeAdapter.notifyDataSetChanged();
        seatAdapter.notifyDataSetChanged();

        // The int casts drop any fractional kilometres, e.g. 299.9 becomes 299.
        enduranceSeekBar.setMax((int) filterBean.getEnduranceFilter().getMaxinEndurance());
        enduranceSeekBar.setProgress((int) filterBean.getEnduranceFilter().getMinEndurance());

        tvMaxEndurance.setText((int) filterBean.getEnduranceFilter().getMaxinEndurance() + "km");

        this.filterBean = filterBean;
    }

    /**
     * Joins the types of the selected entries with commas, in list order. For example, selected
     * types 1 and 3 give "1,3", and no selection gives an empty string.
     */
    final String getSelectedCarTypes() {
        String selectedCarTypes = "";
        for (CarTypeFilterBean carTypeFilterBean : carTypeFilterList) {
            if (carTypeFilterBean.isSelect()) {
                selectedCarTypes += carTypeFilterBean.getCarType() + ",";
            }
        }

        // Strips the trailing comma that the loop appends after every item, including the last.
        if (!TextUtils.isEmpty(selectedCarTypes)) {
            selectedCarTypes = selectedCarTypes.substring(0, selectedCarTypes.lastIndexOf(","));
        }

        return selectedCarTypes;
    }

    /**
     * Same joining as getSelectedCarTypes, applied to the seat list.
     */
    final String getSelectedSeats() {
        String selectedSeats = "";

        for (CarFilterSeatBean seatBean : seatFilterList) {
            if (seatBean.isSelect()) {
                selectedSeats += seatBean.getCarType() + ",";
            }
        }

        if (!TextUtils.isEmpty(selectedSeats)) {
            selectedSeats = selectedSeats.substring(0, selectedSeats.lastIndexOf(","));
        }

        return selectedSeats;
    }

    /**
     * Clears every selection in the three grids; the lists' contents and the seek bar stay as they
     * are.
     */
    public void resetSelection() {
        for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
            carModelFilterBean.setSelect(false);
        }

        for (CarTypeFilterBean carTypeFilterBean : carTypeFilterList) {
            carTypeFilterBean.setSelect(false);
        }

        for (CarFilterSeatBean carFilterSeatBean : seatFilterList) {
            carFilterSeatBean.setSelect(false);
        }

        carModelAdapter.notifyDataSetChanged();
        carTypeAdapter.notifyDataSetChanged();
        seatAdapter.notifyDataSetChanged();
    }

    private void initListeners(View contentView) {

    }

    private void initData() {

    }

    /**
     * Counterpart of resetSelection that sets every flag in the three lists to true and redraws
     * the grids.
     */
    private void selectAll() {
        for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
            carModelFilterBean.setSelect(true);
        }

        for (CarTypeFilterBean carTypeFilterBean : carTypeFilterList) {
            carTypeFilterBean.setSelect(true);
        }

        for (CarFilterSeatBean carFilterSeatBean : seatFilterList) {
            carFilterSeatBean.setSelect(true);
        }

        carModelAdapter.notifyDataSetChanged();
        carTypeAdapter.notifyDataSetChanged();
        seatAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the views, builds each list from filterBean and binds it to a three-column grid with
     * its adapter and item listener. It then sets up the seek bar from the endurance filter and
     * wires the dismiss, reset and confirm clicks.
     */
    private void initViews(View contentView) {
        recyclerCarType = (RecyclerView) contentView.findViewById(R.id.recl_cartype);
        recyclerCarType.addItemDecoration(new GridSpacingDecoration());    //自定义的装饰类
        recyclerCarType.setLayoutManager(new GridLayoutManager(context, 3));
        carModelFilterList = new ArrayList<>();
        carModelFilterList.addAll(filterBean.getCarModelFilter());

        carModelAdapter = new CarTypeFilterAdapter(context, carModelFilterList);
        recyclerCarType.setAdapter(carModelAdapter);
        carModelAdapter.setOnItemClickListener(new PanelItemSelectListener(this));

        recyclerEnergy = (RecyclerView) contentView.findViewById(R.id.recl_energy);
        recyclerEnergy.setLayoutManager(new GridLayoutManager(context, 3));
        carTypeFilterList = new ArrayList<>();
        for (int i = 0; i < filterBean.getCarTypeFilter().size(); i++) {
            CarTypeFilterBean carTypeFilterBean = new CarTypeFilterBean();
            carTypeFilterBean.setCarType(filterBean.getCarTypeFilter().get(i));
            carTypeFilterList.add(carTypeFilterBean);
        }
        carTypeAdapter = new CarTypeFilterAdapter2(context, carTypeFilterList);
        recyclerEnergy.setAdapter(carTypeAdapter);

        carTypeAdapter.setOnCarTypeSelectListener(new PanelTagSelectListener(this));

        recyclerSeats = (RecyclerView) contentView.findViewById(R.id.recl_number);
        recyclerSeats.setLayoutManager(new GridLayoutManager(context, 3));
        seatFilterList = new ArrayList<>();

        for (int i = 0; i < filterBean.getSeatsFilter().size(); i++) {
            CarFilterSeatBean seatBean = new CarFilterSeatBean();
            seatBean.setCarType(filterBean.getSeatsFilter().get(i));
            seatFilterList.add(seatBean);
        }

        seatAdapter = new CarSeatFilterAdapter(context, seatFilterList);
        recyclerSeats.addItemDecoration(new GridSpacingDecoration());
        recyclerSeats.setAdapter(seatAdapter);

        seatAdapter.setOnSeatSelectListener(new CarAttributeItemClickListener(this));

        // Tapping the view with id view closes the dialog without reporting any selection.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarFilterDialog.this.dismiss();
            }
        });

        tvIndicator = (TextView) contentView.findViewById(R.id.tv_indicator);
        tvMaxEndurance = (TextView) contentView.findViewById(R.id.barMax);
        resetButton = (TextView) contentView.findViewById(R.id.btnReset);
        confirmButton = (TextView) contentView.findViewById(R.id.btnConfirm);
        enduranceSeekBar = (IndicatorSeekBar) contentView.findViewById(R.id.indicator_seek_bar);
        enduranceSeekBar.setMax((int) filterBean.getEnduranceFilter().getMaxinEndurance());
        enduranceSeekBar.setProgress((int) filterBean.getEnduranceFilter().getMinEndurance());
        tvMaxEndurance.setText((int) filterBean.getEnduranceFilter().getMaxinEndurance() + "km");

        // These params are captured once and reused by the seek bar listener, which moves the
        // label through updateIndicator. The cast requires tvIndicator to sit inside a
        // LinearLayout.
        final LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) tvIndicator.getLayoutParams();

        enduranceSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBarChangeListener(this, textViewParams));

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarFilterDialog.this.dismiss();

                // The listener receives the three comma-joined strings, each empty where nothing
                // is picked, plus the raw seek bar progress.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(getSelectedCarModelIds(), getSelectedCarTypes(), getSelectedSeats(), enduranceSeekBar.getProgress());
                }
            }
        });
    }

    /**
     * Sends no selections, so the query carries only the host and, if the user is logged in, the
     * token.
     */
    public void search() {
        requestCarList(null, null, null, null);
    }

    /**
     * Shows curValue on the indicator and places it curPos pixels from the left, truncated to int.
     * setLayoutParams is called again so that the changed margin takes effect.
     */
    final void updateIndicator(int curValue, float curPos, LinearLayout.LayoutParams textViewParams) {
        String strValue = curValue + "";
        tvIndicator.setText(strValue);
        textViewParams.leftMargin = (int) curPos;
        tvIndicator.setLayoutParams(textViewParams);
    }

    /**
     * Builds the query map: the user token only when logged in, each selection only when
     * non-empty, and the host always. The response passes through ResponseTransformer and goes to
     * a CarFilterResultCallback, which also receives this dialog and the four selection strings.
     */
    final void requestCarList(String selectedModelId, String selectedPower, String selectedSeats, String selectedEndurance) {
        HashMap carQueryMap = new HashMap();

        if (GlobalContext.getInstance().loggedIn) {
            carQueryMap.put("access_token", GlobalContext.getInstance().getUserToken());
        }

        if (!TextUtils.isEmpty(selectedModelId)) {
            carQueryMap.put("cscmId", selectedModelId);
        }

        if (!TextUtils.isEmpty(selectedPower)) {
            carQueryMap.put("cscmPower", selectedPower);
        }

        if (!TextUtils.isEmpty(selectedSeats)) {
            carQueryMap.put("cscmSeatS", selectedSeats);
        }

        if (!TextUtils.isEmpty(selectedEndurance)) {
            carQueryMap.put("cssEndurance", selectedEndurance);
        }

        carQueryMap.put("host", RentLocationManager.getInstance().getHostName() + "");
        carFilterApi.getCarFilter(carQueryMap)
            .compose(new ResponseTransformer<>())
            .subscribe(new CarFilterResultCallback(this, selectedModelId, selectedPower, selectedSeats, selectedEndurance));
    }

    /**
     * Joins the cscmId of each selected model with commas, in list order; the result is empty when
     * nothing is selected.
     */
    final String getSelectedCarModelIds() {
        String selectedCarModelIds = "";
        for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
            if (carModelFilterBean.isSelect()) {
                selectedCarModelIds += carModelFilterBean.getCscmId() + ",";
            }
        }

        if (!TextUtils.isEmpty(selectedCarModelIds)) {
            selectedCarModelIds = selectedCarModelIds.substring(0, selectedCarModelIds.lastIndexOf(","));
        }

        return selectedCarModelIds;
    }

    /**
     * Replaces the three lists with the choices in f and carries selections over: a new entry is
     * selected only if an old entry with the same ID or value was selected. For example, with old
     * types 1 (selected) and 2 and new types 2 and 3, the result is 2 and 3, both unselected.
     */
    public void updateFilter(CarFilterBean f) {
        List<CarFilterBean.CarModelFilterBean> cmList = f.getCarModelFilter();
        List<CarTypeFilterBean> ctList = new ArrayList<>();
        List<CarFilterSeatBean> csList = new ArrayList<>();
        for (CarFilterBean.CarModelFilterBean cm : cmList) {
            cm.setSelect(isCarModelSelected(cm.getCscmId()));
        }
        for (Integer ct0 : f.getCarTypeFilter()) {
            CarTypeFilterBean ct = new CarTypeFilterBean();
            ct.setCarType(ct0);
            ct.setSelect(isCarTypeSelected(ct0));
            ctList.add(ct);
        }
        for (Integer seat0 : f.getSeatsFilter()) {
            CarFilterSeatBean cs = new CarFilterSeatBean();
            cs.setCarType(seat0);
            cs.setSelect(isSeatSelected(seat0));
            csList.add(cs);
        }
        // The lists are cleared only after all lookups, because the is...Selected helpers read the
        // old entries.
        carModelFilterList.clear();
        carTypeFilterList.clear();
        seatFilterList.clear();

        carModelFilterList.addAll(cmList);
        carTypeFilterList.addAll(ctList);
        seatFilterList.addAll(csList);

        carModelAdapter.notifyDataSetChanged();
        carTypeAdapter.notifyDataSetChanged();
        seatAdapter.notifyDataSetChanged();

        // The seek bar is reset only when the maximum changed, or when a non-zero new minimum
        // differs from the current progress. For example, with old and new max 300 and progress
        // 120, a new min of 0 keeps 120, while a new min of 50 moves the bar to 50.
        int max = (int) f.getEnduranceFilter().getMaxinEndurance();
        int min = (int) f.getEnduranceFilter().getMinEndurance();
        int exMax = (int) this.filterBean.getEnduranceFilter().getMaxinEndurance();
        int process = enduranceSeekBar.getProgress();
        if (max != exMax || (min != process && min != 0)) {
            enduranceSeekBar.setMax(max);
            enduranceSeekBar.setProgress(min);
            tvMaxEndurance.setText(max + "km");
        }

        // Stored only now, because the comparison above needs the previous maximum.
        this.filterBean = f;
    }

    /**
     * Narrows the selection to what filterBean lists, without changing the grids' contents. A null
     * bean, or one with no models, shows a no-match toast and clears every selection. Otherwise
     * model selections are replaced by the models whose cscmId appears in the bean. Types and
     * seats are replaced the same way, each only when the bean's list is non-null; a null list
     * leaves that grid's selection untouched.
     */
    void applyFilter(CarFilterBean filterBean) {
        if (filterBean == null) {
            ToastUtils.showToastS(context, "抱歉，当前无符合车型!");
            resetSelection();
            return;
        }
        List<CarFilterBean.CarModelFilterBean> carModels = filterBean.getCarModelFilter();
        if (carModels == null || carModels.size() < 1) {
            ToastUtils.showToastS(context, "抱歉，当前无符合车型!");
            for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
                carModelFilterBean.setSelect(false);
            }

            for (CarTypeFilterBean carTypeFilterBean : carTypeFilterList) {
                carTypeFilterBean.setSelect(false);
            }

            for (CarFilterSeatBean carFilterSeatBean : seatFilterList) {
                carFilterSeatBean.setSelect(false);
            }
            carModelAdapter.notifyDataSetChanged();
            carTypeAdapter.notifyDataSetChanged();
            seatAdapter.notifyDataSetChanged();

            return;
        }
        for (CarFilterBean.CarModelFilterBean carModel : carModelFilterList) {
            carModel.setSelect(false);
        }
        // Models in the bean that have no entry in carModelFilterList are ignored; only existing
        // entries get selected.
        for (CarFilterBean.CarModelFilterBean carModel2 : carModels) {
            selectCarModel(carModel2);
        }
        carModelAdapter.notifyDataSetChanged();

        List<Integer> carTypes = filterBean.getCarTypeFilter();
        if (carTypes != null) {
            for (CarTypeFilterBean carType : carTypeFilterList) {
                carType.setSelect(false);
            }
            for (Integer carType2 : carTypes) {
                selectCarType(carType2);
            }
            carTypeAdapter.notifyDataSetChanged();
        }

        List<Integer> seats = filterBean.getSeatsFilter();
        if (seats != null) {
            for (CarFilterSeatBean seat : seatFilterList) {
                seat.setSelect(false);
            }

            for (Integer seat2 : seats) {
                selectSeat(seat2);
            }
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the select flag of the first entry with this cscmId, or false if no entry matches.
     */
    private boolean isCarModelSelected(double modelId) {
        for (CarFilterBean.CarModelFilterBean carModel : carModelFilterList) {
            if (modelId == carModel.getCscmId()) return carModel.isSelect();
        }

        return false;
    }

    /**
     * Returns the select flag of the first entry with this type, or false if none matches.
     */
    private boolean isCarTypeSelected(int type) {
        for (CarTypeFilterBean carType : carTypeFilterList) {
            if (type == carType.getCarType()) return carType.isSelect();
        }

        return false;
    }

    /**
     * Selects only the first entry whose cscmId equals the model's; any later duplicates are left
     * as they are.
     */
    private void selectCarModel(CarFilterBean.CarModelFilterBean model) {
        for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
            if (carModelFilterBean.getCscmId() == model.getCscmId()) {
                carModelFilterBean.setSelect(true);
                break;
            }
        }
    }

    /**
     * Selects only the first entry whose type equals i.
     */
    private void selectCarType(Integer i) {
        for (CarTypeFilterBean carTypeFilterBean : carTypeFilterList) {
            if (i == carTypeFilterBean.getCarType()) {
                carTypeFilterBean.setSelect(true);
                break;
            }
        }
    }

    /**
     * cmi, ct and seats are comma-joined strings, empty when nothing is picked; endurance is the
     * seek bar progress.
     */
    public interface OnConfirmListener {
        // carModelId, carType, seats, endurance
        void onConfirm(String cmi, String ct, String seats, int endurance);
    }

    /**
     * Stays null until setOnConfirmListener is called; while it is null, confirm only dismisses
     * the dialog.
     */
    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Unlike getSelectedCarModelIds, this joins the cscmId of every model in the list, selected or
     * not.
     */
    final String getSelectedCarModelIdList() {
        String selectedCarModelIds = "";
        for (CarFilterBean.CarModelFilterBean carModelFilterBean : carModelFilterList) {
            selectedCarModelIds += carModelFilterBean.getCscmId() + ",";
        }

        if (!TextUtils.isEmpty(selectedCarModelIds)) {
            selectedCarModelIds = selectedCarModelIds.substring(0, selectedCarModelIds.lastIndexOf(","));
        }

        return selectedCarModelIds;
    }

    /**
     * Returns the select flag of the first seat entry with this count, or false if none matches.
     */
    private boolean isSeatSelected(int seats) {
        for (CarFilterSeatBean carFilterSeatBean : seatFilterList) {
            if (seats == carFilterSeatBean.getCarType()) return carFilterSeatBean.isSelect();
        }

        return false;
    }

    /**
     * Selects only the first seat entry whose value equals the given one.
     */
    private void selectSeat(Integer integer) {
        for (CarFilterSeatBean carFilterSeatBean : seatFilterList) {
            if (integer == carFilterSeatBean.getCarType()) {
                carFilterSeatBean.setSelect(true);
                break;
            }
        }
    }
}
