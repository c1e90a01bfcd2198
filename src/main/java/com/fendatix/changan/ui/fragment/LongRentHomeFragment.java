/*
 * Drives a long-term car rental home screen: it loads banners, tips, the rental city, the nearest
 * store and its car models through CarListPresenter. The presenter answers through the
 * LongRentHomeView display methods, which fill the views and the selection fields selectedHost,
 * selectedCity, selectedStore and selectedCar. The user changes store, model or pickup time in
 * other activities, and those results return through onActivityResult. After every change,
 * checkSubmitEnabled decides whether submitting is allowed. On submit, the fragment builds a
 * take/return parameter map and asks for payment cycles. displayPaymentCycleTypes then opens order
 * submission. Tip state lives in the static tipList and gates the submit button.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongOrShortUsingOrderBean;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.event.RentSelection;
import com.fendatix.changan.home.LongRentHomeView;
import com.fendatix.changan.presenter2.CarListPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.TimeSlotBuilder;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.activity.longshortrent.LongOrShortCarTypeActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortRentCarStoreActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortRentUsingCarActivity;
import com.fendatix.changan.ui.activity.longshortrent.SelectTimeFromCalendarActivity;
import com.fendatix.changan.ui.activity.longshortrent.SubmitLongRentOrderActivity;
import com.fendatix.changan.ui.adapter.HomeTipAdapter;
import com.fendatix.changan.ui.adapter.LongRentCarListAdapter;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Serves as its own presenter view, so the presenter's callbacks land in the display methods below
 * and update the shared selection fields.
 */
public class LongRentHomeFragment extends BaseMvpFragment<LongRentHomeView, CarListPresenter> implements LongRentHomeView {
    /**
     * The three request codes 101, 103 and 104 stay distinct for onActivityResult.
     */
    private static final int REQUEST_SELECT_STORE = 101;
    //选择车型界面的requestCode
    private static final int REQUEST_CAR_TYPE = 103;
    //选择时间界面的requestCode
    private static final int REQUEST_SELECT_TIME = 104;
    @Bind(R.id.slide)
    SlideShowView slideShowView;
    //取车时间
    @Bind(R.id.tv_gettime)
    TextView tvGettime;
    //取车门店
    @Bind(R.id.tv_getaddress)
    TextView tvGetaddress;
    /**
     * Wraps the same carList instance that displayLongRentCars later refills in place.
     */
    LongRentCarListAdapter carListAdapter;
    @Bind(R.id.recl_carlist)
    RecyclerView reclCarlist;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    //创建列表集合
    List<LongRentHomeCarListBean> carList;
    //取车时间，默认为下一个15分钟整点
    private Calendar takeTime;
    /**
     * Holds now rounded up to the next quarter hour. After initHomeData or onHiddenChanged,
     * takeTime refers to this same Calendar object until computeDefaultTakeTime assigns a new one.
     * It is also the fallback for a missing time result and the "today" value in the price query.
     */
    private Calendar currentTime;
    @Bind(R.id.linearAppointOrderMessage)
    LinearLayout linearAppointOrderMessage;
    @Bind(R.id.tvAppointOrderMessageTxt)
    TextView tvAppointOrderMessageTxt;
    @Bind(R.id.tvAppointOrderGoDoSomeThingIcon)
    TextView tvAppointOrderGoDoSomeThingIcon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerViewForTip;
    @Bind(R.id.btnUseLongShortRentCar)
    Button btnUseLongShortRentCar;

    /**
     * Kept so a running tip countdown can be stopped before a new one starts and when the fragment
     * is destroyed.
     */
    private Subscription countdownSubscription;
    /**
     * Static, so it is shared by every instance of the fragment. displayHomeTips stores a non-null
     * value only when the list has entries, and any non-null value disables submit.
     */
    public static ArrayList<HomeTipBean> tipList;

    /**
     * Checks the store, the model and the host in that order, and the first missing one disables
     * the button. For example, a chosen store with no model disables submit and logs the model
     * check. Submit is enabled only when all three are set and no tips are pending.
     */
    private void checkSubmitEnabled() {
        if (selectedStore == null) {
            Log.e("checkBtnCanClick", " selectTakeStore == null");
            this.btnSubmit.setEnabled(false);
        } else if (selectedCar == null) {
            Log.e("checkBtnCanClick", " longRentHomeCarListBean == null");
            this.btnSubmit.setEnabled(false);
        } else if (selectedHost == null) {
            Log.e("checkBtnCanClick", "selectTakeHost == null");
            this.btnSubmit.setEnabled(false);
        } else if (tipList != null) {
            this.btnSubmit.setEnabled(false);
        } else {
            this.btnSubmit.setEnabled(true);
        }
    }

    /**
     * When logged in, sends the user token to the presenter. When logged out, clears the shared
     * tips and hides their list.
     */
    private void loadHomeTips() {
        if (GlobalContext.getInstance().isLoggedIn()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
            getPresenter().loadCarsByFilter(hashMap);
        } else {
            tipList = null;
            recyclerViewForTip.setVisibility(View.GONE);
        }
    }

    /**
     * Loads banners only if the slideshow has none yet, so recreating the view does not refetch
     * them. Then requests cars for the current city and shows a default pickup time.
     */
    private void initHomeData() {
        if (CollectionUtils.isEmpty(slideShowView.getBannerImageList()))
            getPresenter().loadBanners();

        // Falls back to a default city name from resources when no host has been stored yet.
        LongOrShortHostBean option = RentLocationManager.getInstance().getHost();
        String city = option == null ? ContextHolder.get().getString(R.string.home_top_title_default_city_txt) : option.getShName();
        getPresenter().loadCarsByCityName(city);

        //初始化默认取车时间
        currentTime = Calendar.getInstance();
        //当前时间按15分钟向上取整
        int minute = (int) Math.ceil(Long.valueOf(DateTimeUtils.getMinute(currentTime.getTime())) / 15.0) * 15;
        //取车时间初始化为最近时间
        currentTime.set(Calendar.MINUTE, minute);
        // MINUTE was just set from the rounded value. For example, 10:07 gives ceil(7/15)*15 = 15,
        // so 10:15, and 10:50 gives 60, which the lenient Calendar rolls over to 11:00. Clearing
        // seconds and milliseconds leaves an exact quarter hour.
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0);
        //默认取车时间为最近时间
        takeTime = currentTime;

        //初始化当前时间显示
        tvGettime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeTime.getTime()));
    }

    /**
     * Must run before any car results arrive, because displayLongRentCars clears and fills carList
     * and passes it to this adapter.
     */
    private void initCarList() {
        reclCarlist.setLayoutManager(new LinearLayoutManager(getContext()));
        carList = new ArrayList<>();
        carListAdapter = new LongRentCarListAdapter(getContext(), carList);
        reclCarlist.setAdapter(carListAdapter);

        carListAdapter.setOnItemClickListener(new LongRentAdapterListener(this));
    }

    /**
     * Needs selectedStore to be set. Store hours fall back to 9:00 and 18:00 when either value is
     * empty or has no colon. Fifteen-minute slots are built for today using the store's delay. The
     * first remaining slot becomes the new takeTime object, which replaces any shared reference to
     * currentTime.
     */
    private void computeDefaultTakeTime() {
        String storeTradeStartTime = TextUtils.isEmpty(selectedStore.getStoreTradeStartTime()) || selectedStore.getStoreTradeStartTime().indexOf(":") == -1 ? "9:00" : selectedStore.getStoreTradeStartTime();
        String storeTradeEndTime = TextUtils.isEmpty(selectedStore.getStoreTradeEndTime()) || selectedStore.getStoreTradeEndTime().indexOf(":") == -1 ? "18:00" : selectedStore.getStoreTradeEndTime();
        ArrayList<ItemDataObject> availableTimeSlots = TimeSlotBuilder.buildTimeSlots(storeTradeStartTime, storeTradeEndTime,
                selectedStore.getStoreDelayTime(), CalendarDay.today(), 15);
        boolean canUsePrime = true;
        String slot;
        // No slot is left today, so the first slot of the list built with a null day is taken
        // instead, and the date is later moved to tomorrow.
        if (availableTimeSlots.size() == 0) {
            canUsePrime = false;
            ArrayList<ItemDataObject> primeTimeSlots = TimeSlotBuilder.buildTimeSlots(storeTradeStartTime, storeTradeEndTime,
                    selectedStore.getStoreDelayTime(), null, 15);
            // Relies on the list built with a null day having at least one slot.
            slot = primeTimeSlots.get(0).itemValue;
        } else {
            slot = availableTimeSlots.get(0).itemValue;
        }
        // A slot value of "9:30" splits into hour 9 and minute 30, and these are applied to
        // today's date.
        String hour = slot.split(":")[0];
        String minute = slot.split(":")[1];
        Calendar defaultClamDate = Calendar.getInstance();
        defaultClamDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        defaultClamDate.set(Calendar.MINUTE, Integer.parseInt(minute));
        defaultClamDate.set(Calendar.SECOND, 0);
        defaultClamDate.set(Calendar.MILLISECOND, 0);

        // For example, after closing time with a first slot of 9:00, the pickup becomes 9:00
        // tomorrow.
        if (!canUsePrime)
            defaultClamDate.add(Calendar.DAY_OF_MONTH, 1);

        takeTime = defaultClamDate;

        selectedStore.getStoreType();

        refreshTakeTimeText();
    }

    /**
     * 查询订单价格前校验
     */
    private void queryCarPrice() {
        // Stops with a toast if no store or no model is chosen yet, checking the store first.
        if (selectedStore == null) {
            getRxContext().toastS("请先选择门店");
            return;
        } else if (selectedCar == null) {
            getRxContext().toastS("请先选择车型");
            return;
        }

        // Stores of type 1 open the time calendar directly. Other stores first send city, store,
        // model and the rounded current time to the presenter.
        if (selectedStore.getStoreType() == 1) {
            startActivityForResult(SelectTimeFromCalendarActivity.createRentTypeIntent(
                    selectedStore.getStoreTradeStartTime(),
                    selectedStore.getStoreTradeEndTime(),
                    selectedStore.getStoreDelayTime(), "LongRentHome"), REQUEST_SELECT_TIME);
        } else {
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("cityId", selectedHost.getShId());
            hashMap.put("storeId", selectedStore.getStoreId());
            hashMap.put("modelId", selectedCar.getModelsId());
            hashMap.put("today", DateTimeUtils.formatDate(currentTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
            hashMap.put("accountType", 1);
            getPresenter().loadCarsByMap(hashMap);
        }
    }

    /**
     * Unsubscribes only a countdown that is still live, so it can be called when none is running.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }


    /**
     * 刷新取车时间
     */
    private void refreshTakeTimeText() {
        tvGettime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeTime.getTime()));
    }

    /**
     * The argument bundle is empty. All state is loaded after the view is created.
     */
    public static LongRentHomeFragment newInstance() {

        Bundle args = new Bundle();

        LongRentHomeFragment fragment = new LongRentHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void displayHomeTips(ArrayList<HomeTipBean> tips) {
        tipList = tips;
        if (tips != null && tips.size() > 0) {
            recyclerViewForTip.setVisibility(View.VISIBLE);
            HomeTipAdapter adapter = new HomeTipAdapter(getActivity(), tips,
                    R.layout.layout_long_short_rent_tip);
            recyclerViewForTip.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewForTip.setAdapter(adapter);
        } else {
            tipList = null;
            recyclerViewForTip.setVisibility(View.GONE);
            btnUseLongShortRentCar.setVisibility(View.GONE);
        }
        checkSubmitEnabled();
    }

    @Override
    public void displayBanners(List<BannerImageBean> beans) {
        if (CollectionUtils.isEmpty(beans)) {
            slideShowView.setVisibility(View.GONE);
        } else {
            slideShowView.setVisibility(View.VISIBLE);
            slideShowView.setBanners(getViewContext(), beans, true, true);
        }
    }

    /**
     * Runs on the main thread when a RentSelection event arrives. It replaces only the store and
     * keeps the host and the model. A null event just re-runs the submit check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carTypeFilter(RentSelection rentSelection) {
        if (rentSelection != null) {
            selectedStore = rentSelection.getStore();
            tvGetaddress.setText(selectedStore.getStoreName());
        }
        checkSubmitEnabled();
    }

    @Override
    public void displayRentMessage(String startDate, String endDate) {
        startActivityForResult(SelectTimeFromCalendarActivity.createIntent(
                selectedStore.getStoreTradeStartTime(), selectedStore.getStoreTradeEndTime(),
                startDate, endDate, selectedStore.getStoreDelayTime()), REQUEST_SELECT_TIME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_TYPE:
                    selectedCar = ((LongRentHomeCarListBean) data.getSerializableExtra("longRentHomeCarListBean"));
                    if (selectedCar != null) {
                        tvLongRentCarType.setText(selectedCar.getModelName());
                        checkSubmitEnabled();
                    }
                    break;
                case REQUEST_SELECT_TIME:
                    // Copies the picked millis into the existing takeTime object. When the extra
                    // is missing, it uses currentTime's millis.
                    takeTime.setTimeInMillis(data.getLongExtra("takeCalendar", currentTime.getTimeInMillis()));
                    tvGettime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeTime.getTime()));
                    checkSubmitEnabled();
                    break;
                // A new store reloads that store's cars and clears the chosen model, so a model
                // picked for the old store is not submitted with the new one. Submit therefore
                // stays disabled until a model is chosen again.
                case REQUEST_SELECT_STORE:
                    selectedHost = data.getParcelableExtra("selectHost");
                    selectedStore = data.getParcelableExtra("selectStore");
                    tvGetaddress.setText("" + selectedStore.getStoreName());
                    presenter.loadStoreCars(1, selectedStore.getStoreId(), 0, 999, selectedHost.getShId());
                    selectedCar = null;
                    tvLongRentCarType.setText("");
                    tvLongRentCarType.setHint("请选择车型");
                    checkSubmitEnabled();

                    computeDefaultTakeTime();

                    break;
            }
        }
    }

    /**
     * Set from outside through setPendingHost. onResume consumes it once when it has a non-empty
     * name and reloads cars for the current city.
     */
    private static LongOrShortHostBean pendingHost;

    public static LongOrShortHostBean getPendingHost() {
        return pendingHost;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_longrenthome;
    }

    /**
     * Views are bound before the init calls because both init calls use bound fields. The list is
     * set up before initHomeData starts the asynchronous loads whose results fill it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initCarList();
        initHomeData();
        return view;
    }


    /**
     * Selection state is null until the presenter or a returning activity supplies it. The submit
     * path reads these fields without null checks and relies on checkSubmitEnabled having enabled
     * the button.
     */
    private LongOrShortHostBean selectedHost;
    private LongShortRentCityBean selectedCity;
    private LongRentStoreBean selectedStore;
    LongRentHomeCarListBean selectedCar;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.tvLongRentCarType)
    TextView tvLongRentCarType;
    /**
     * Set by displayUsingOrder and passed on when the use-car button is tapped.
     */
    private LongOrShortUsingOrderBean usingOrder;

    @Override
    public void displayUsingOrder(LongOrShortUsingOrderBean usingOrder) {
        this.usingOrder = usingOrder;
        btnUseLongShortRentCar.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
    }

    @OnClick({R.id.linearLongRentCarType2, R.id.btnUseLongShortRentCar, R.id.lay_selectaddress, R.id.lay_selecttime, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLongRentCarType2://点击车型跳转到车型页面
                if (!RentalGuard.checkLogin(getActivity()))
                    return;
                startActivityForResult(LongOrShortCarTypeActivity.buildIntent(selectedStore, selectedHost), REQUEST_CAR_TYPE);
                break;
            case R.id.lay_selectaddress://选择门店
                if (selectedCity == null) {
                    getRxContext().toastS("暂无开通城市");
                    return;
                }
                startActivityForResult(LongShortRentCarStoreActivity.createIntentForHost(selectedHost, selectedCity.getMy().getShName(), selectedCity), REQUEST_SELECT_STORE);
                break;
            case R.id.lay_selecttime:
                //跳转到日历选择界面
                queryCarPrice();

                break;
            case R.id.btnSubmit:
                if (!RentalGuard.checkLogin(getActivity()))
                    return;

                // The return time starts as a copy of takeTime, so adding days below leaves
                // takeTime unchanged.
                GregorianCalendar calenderReturnTime = new GregorianCalendar();
                calenderReturnTime.setTime(takeTime.getTime());
                HashMap<String, Object> hashMap = new HashMap<>();

                //takeTime returnTime takeStore returnStore takeCity returnCity rentDays
                Log.e(">>>", "getStoreType = " + selectedStore.getStoreType());
                // Store type 1 rents for 30 days and other stores for one day. For example, a
                // 10:15 pickup on type 1 returns 30 days later at 10:15. rentDays always matches
                // the days added.
                if (selectedStore.getStoreType() == 1) {
                    hashMap.put("rentDays", 30);
                    calenderReturnTime.add(Calendar.DAY_OF_MONTH, 30);
                } else {
                    calenderReturnTime.add(Calendar.DAY_OF_MONTH, 1);
                    hashMap.put("rentDays", 1);
                }
                hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
                hashMap.put("modelsId", selectedCar.getModelsId());
                hashMap.put("returnCity", selectedHost.getShId());
                hashMap.put("returnStore", selectedStore.getStoreId());
                hashMap.put("returnTime", DateTimeUtils.formatDate(calenderReturnTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                hashMap.put("takeCity", selectedHost.getShId());
                hashMap.put("takeStore", selectedStore.getStoreId());
                hashMap.put("takeTime", DateTimeUtils.formatDate(takeTime.getTime(), "yyyy-MM-dd HH:mm:ss"));

                JSONObject eventParams = new JSONObject();
                try {
                    eventParams.put("pickupPoint", selectedStore.getStoreName());
                    eventParams.put("cityLocation", selectedHost.getShName());
                    eventParams.put("carModel", selectedCar.getModelName());
                    eventParams.put("energyType", selectedCar.getCscmPowerText());
                    eventParams.put("numberSeats", selectedCar.getCscmSeatS() + "座");
                    eventParams.put("pickupTime", hashMap.get("takeTime") + "");
                } catch (Exception e) {
                }

                getPresenter().loadLongRentCycles(hashMap);
                break;
            case R.id.btnUseLongShortRentCar://点击使用车辆
                startActivity(LongShortRentUsingCarActivity.newIntent(usingOrder));
                break;
            default:
                break;
        }
    }

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //初始化默认取车时间
            currentTime = Calendar.getInstance();
            //当前时间按15分钟向上取整
            int minute = (int) Math.ceil(Long.valueOf(DateTimeUtils.getMinute(currentTime.getTime())) / 15.0) * 15;
            //取车时间初始化为最近时间
            currentTime.set(Calendar.MINUTE, minute);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);
            //默认取车时间为最近时间
            takeTime = currentTime;

            //初始化当前时间显示
            tvGettime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeTime.getTime()));

            loadHomeTips();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHomeTips();

        if (null != pendingHost && !TextUtils.isEmpty(pendingHost.getShName())) {
            pendingHost = null;

            LongOrShortHostBean option = RentLocationManager.getInstance().getHost();
            String city = option == null ? ContextHolder.get().getString(R.string.home_top_title_default_city_txt) : option.getShName();
            presenter.loadCarsByCityName(city);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    public static void setPendingHost(LongOrShortHostBean host) {
        pendingHost = host;
    }

    @Override
    public void displayHomeTip(boolean enable, HomeTipBean tipBean) {
        if (enable) {
            linearAppointOrderMessage.setVisibility(View.VISIBLE);
            this.tvAppointOrderMessageTxt.setText(tipBean.getMessage());
            long durationMillis = tipBean.getDelayTime() - System.currentTimeMillis();
            int countdownSeconds = (int) (durationMillis / 1000);
            if (countdownSeconds <= 0) {
                tvAppointOrderGoDoSomeThingIcon.setText(" ");
                return;
            }

            cancelCountdown();
            countdownSubscription = CountdownTimer.countdown(countdownSeconds)
                    .doOnSubscribe(new LongRentHomeNoopAction(this))
                    .subscribe(new LongRentTimerSubscriber(this));

            linearAppointOrderMessage.setOnClickListener(new LongRentTipClickListener(this, tipBean));
        } else {
            linearAppointOrderMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayRentCity(LongShortRentCityBean rentCityBean) {
        selectedCity = rentCityBean;
        if (rentCityBean.isMyAble()) {
            selectedHost = rentCityBean.getMy();
            getPresenter().loadNearbyCars(selectedHost.getShId());
        } else {
            tvGetaddress.setText("该城市暂无门店");
            selectedHost = null;
            selectedStore = null;
            checkSubmitEnabled();
        }
    }

    @Override
    public void displayRentStore(LongRentStoreBean storeBean) {
        if (storeBean == null) {
            tvGetaddress.setText("该城市暂无门店");
            selectedStore = null;
        } else {
            selectedStore = storeBean;
            tvGetaddress.setText(selectedStore.getStoreName());
            computeDefaultTakeTime();
            getPresenter().loadStoreCars(1, selectedStore.getStoreId(), 0, 999, selectedHost.getShId());
        }
        checkSubmitEnabled();
    }

    @Override
    public void displayLongRentCars(List<LongRentHomeCarListBean> cars) {
        if (null == cars) {
            tvNodata.setVisibility(View.GONE);
            return;
        }
        carList.clear();
        carList.addAll(cars);
        carListAdapter.setData(carList);
        if (carList.size() <= 0) {
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayPaymentCycleTypes(LongRentPaymentCycleTypeBean bean, HashMap<String, Object> hashMap) {
        startActivity(SubmitLongRentOrderActivity.createFullIntent(bean, new MyMapBean(hashMap), selectedCar, selectedStore, "" + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeTime.getTime())));
    }

}
