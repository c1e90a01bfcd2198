/*
 * Drives a long/short-term car rental booking screen. The user picks a pickup store, which also
 * becomes the return store, optionally a different return store, a car model and a pickup/return
 * time range, and then submits to fetch payment cycle options. Presenter requests are started by
 * clicks and lifecycle hooks, and results come back through the display* view callbacks. Those
 * callbacks update the shared selection fields (cities, stores, car type, calendars) and call
 * updateSubmitState or refreshTimeViews, which re-request the daily price once all selections
 * exist. resetRentState rebuilds the default state on view creation, on every onVisible, and on
 * resume when a pending host is set.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongOrShortUsingOrderBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentDailyPriceBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.event.RentSelection;
import com.fendatix.changan.home.LongRentPageView;
import com.fendatix.changan.presenter2.LongRentPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.TimeSlotBuilder;
import com.fendatix.changan.ui.activity.longshortrent.LongRentCarTypeListActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortRentCarStoreActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortRentUsingCarActivity;
import com.fendatix.changan.ui.activity.longshortrent.SelectTimeFromCalendarActivity;
import com.fendatix.changan.ui.activity.longshortrent.SubmitLongRentOrderActivity;
import com.fendatix.changan.ui.adapter.HomeTipAdapter;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as a click listener. Its view fields are package-visible
 * because a separate binder class writes them directly.
 */
public class LongOrShortRentFragment extends BaseMvpFragment<LongRentPageView, LongRentPresenter> implements LongRentPageView, View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned. They must stay distinct from each other.
     */
    private static final int REQUEST_TAKE_STORE = 101;
    private static final int REQUEST_RETURN_STORE = 102;
    private static final int REQUEST_CAR_TYPE = 103;
    private static final int REQUEST_TAKE_TIME = 104;
    /**
     * Banner for a single home tip. displayHomeTip shows or hides it, and every resetRentState
     * hides it again.
     */
    @Bind(R.id.linearAppointOrderMessage)
    LinearLayout linearAppointOrderMessage;

    //城市
    private LongShortRentCityBean cityBean;

    //提示信息内容
    @Bind(R.id.tvAppointOrderMessageTxt)
    TextView tvAppointOrderMessageTxt;

    //倒计时
    @Bind(R.id.tvAppointOrderGoDoSomeThingIcon)
    TextView tvAppointOrderGoDoSomeThingIcon;

    //提示列表
    @Bind(R.id.recyclerView)
    RecyclerView recyclerViewForTip;

    //取车门店
    @Bind(R.id.linearSelectTakeCarStore)
    LinearLayout linearSelectTakeCarStore;
    @Bind(R.id.tvTakeLongRentCity)
    TextView tvTakeLongRentCity;
    @Bind(R.id.tvTakeLongRentStore)
    TextView tvTakeLongRentStore;

    //还车门店
    @Bind(R.id.linearSelectReturnCarStore)
    LinearLayout linearSelectReturnCarStore;
    @Bind(R.id.tvReturnLongRentCity)
    TextView tvReturnLongRentCity;
    @Bind(R.id.tvReturnLongRentStore)
    TextView tvReturnLongRentStore;

    //租赁车型
    @Bind(R.id.linearLongRentCarType)
    LinearLayout linearLongRentCarType;
    @Bind(R.id.tvLongRentCarType)
    TextView tvLongRentCarType;

    //时间
    @Bind(R.id.tvTakeLongCarDay)
    TextView tvTakeLongCarDay;
    @Bind(R.id.tvLongRentDayCount)
    TextView tvLongRentDayCount;
    @Bind(R.id.tvReturnLongCarDay)
    TextView tvReturnLongCarDay;

    //总价格和abort提示
    @Bind(R.id.linearUserMoney)
    LinearLayout linearUserMoney;
    @Bind(R.id.tvLongDayMoneyTip)
    TextView tvLongDayMoneyTip;
    @Bind(R.id.tvAbortShortFee)
    TextView tvAbortShortFee;

    //日均租金
    @Bind(R.id.tvLongRentDayMoney)
    TextView tvLongRentDayMoney;

    //更多区间的价格
    @Bind(R.id.tvDayForGetMoreMoney)
    TextView tvDayForGetMoreMoney;
    @Bind(R.id.linearDayMoreMoney)
    LinearLayout linearDayMoreMoney;
    @Bind(R.id.linearDayMoneyForOneMonth)
    LinearLayout linearDayMoneyForOneMonth;
    @Bind(R.id.tvDayMoneyForOneMonth)
    TextView tvDayMoneyForOneMonth;
    @Bind(R.id.linearDayMoneyForThreeMonth)
    LinearLayout linearDayMoneyForThreeMonth;
    @Bind(R.id.tvDayMoneyForThreeMonth)
    TextView tvDayMoneyForThreeMonth;
    @Bind(R.id.linearDayMoneyForSixMonth)
    LinearLayout linearDayMoneyForSixMonth;
    @Bind(R.id.tvDayMoneyForSixMonth)
    TextView tvDayMoneyForSixMonth;
    @Bind(R.id.linearDayMoneyForTwelveMonth)
    LinearLayout linearDayMoneyForTwelveMonth;
    @Bind(R.id.tvDayMoneyForTwelveMonth)
    TextView tvDayMoneyForTwelveMonth;
    @Bind(R.id.linearDayMoneyForMoreYear)
    LinearLayout linearDayMoneyForMoreYear;
    @Bind(R.id.tvDayMoneyForMoreYear)
    TextView tvDayMoneyForMoreYear;

    //客服
    @Bind(R.id.tvLongRentCall)
    TextView tvLongRentCall;

    //提交申请和使用长短租车
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.btnUseLongShortRentCar)
    Button btnUseLongShortRentCar;
    @Bind(R.id.slide)
    SlideShowView slideShowView;

    //暂存的选中的门店信息
    private LongOrShortHostBean takeCity;
    /**
     * The return city and store start out equal to the pickup ones. They only diverge after a
     * REQUEST_RETURN_STORE result.
     */
    private LongOrShortHostBean returnCity;
    private LongRentStoreBean takeStore;
    private LongRentStoreBean returnStore;
    /**
     * Null until a model is chosen. It is cleared whenever the pickup store changes or the state
     * is reset, which blocks both price requests and submission.
     */
    private LongRentCarTypeDetailBean carType;

    //租用日期
    private Calendar today;
    private Calendar takeCalendar;
    /**
     * Created by resetRentState. resetTimeByStore and the time picker result only move its time
     * and never replace the object.
     */
    private Calendar returnCalendar;

    //用户原租车订单
    private LongOrShortUsingOrderBean usingOrder;


    //提示信息
    public static ArrayList<HomeTipBean> tipList;

    //倒计时框框
    private Subscription countdownSubscription;


    /**
     * The value is static, so it is shared by every instance and survives the fragment being
     * recreated.
     */
    public static LongOrShortHostBean getPendingHost() {
        return pendingHost;
    }

    /**
     * Set from outside through setPendingHost. onResume consumes it: a non-empty name triggers one
     * full reset, and then the value is cleared.
     */
    private static LongOrShortHostBean pendingHost;


    //天数
    private int rentDays = 2;

    /**
     * Enables submit only when the pickup store, return store and car type are all chosen and
     * tipList is null. Each missing piece disables the button and returns early. Once all three
     * exist, the daily price is requested even if pending tips then keep the button disabled.
     */
    private void updateSubmitState() {

        if (takeStore == null) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (returnStore == null) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (carType == null) {
            btnSubmit.setEnabled(false);
            return;
        }

        //获取一次每日价格
        requestDailyPrice();

        // tipList is non-null only after displayHomeTips received a non-empty list, so any
        // outstanding tip blocks submission.
        if (tipList != null) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setEnabled(true);
    }

    /**
     * takeCity, takeStore, carType and both calendars are all dereferenced here, so callers must
     * have set them. Times are sent as yyyy-MM-dd HH:mm:ss strings.
     */
    private void requestDailyPrice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", takeCity.getShId());
        map.put("storeId", takeStore.getStoreId());
        map.put("modelId", carType.getCscmId());
        map.put("takeTime", DateTimeUtils.formatDate(takeCalendar.getTime(),
                "yyyy-MM-dd HH:mm:ss"));
        map.put("returnTime", DateTimeUtils.formatDate(returnCalendar.getTime(),
                "yyyy-MM-dd HH:mm:ss"));
        map.put("accountType", 1);
        presenter.fetchPaymentInfo(map);
    }

    //加载提示信息
    private void loadTips() {
        // A logged-in user's tips are fetched with the access token. When logged out, tipList is
        // cleared and the list is hidden immediately, so tips cannot block submission.
        if (GlobalContext.getInstance().isLoggedIn()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            presenter.fetchRentPrices(map);
        } else {
            LongOrShortRentFragment.tipList = null;
            recyclerViewForTip.setVisibility(View.GONE);
        }
    }


    /**
     * Restores the default screen. It loads banners only if none are shown yet and reloads tips.
     * It shows the current host city, or a default string, on both sides and clears the car type.
     * It then sets default times and asks for the city's rental info. Stores are not cleared here;
     * they change only through the display callbacks and picker results.
     */
    private void resetRentState() {
        if (CollectionUtils.isEmpty(slideShowView.getBannerImageList())) {
            presenter.loadBanners();
        }
        loadTips();
        linearAppointOrderMessage.setVisibility(View.GONE);
        LongOrShortHostBean host = RentLocationManager.getInstance().getHost();
        String hostName = host == null ? ContextHolder.get()
                .getString(R.string.home_top_title_default_city_txt) : host.getShName();
        tvTakeLongRentCity.setText(hostName);
        tvReturnLongRentCity.setText(hostName);

        carType = null;
        tvLongRentCarType.setText("");
        tvLongRentCarType.setHint("请选择车型");

        today = Calendar.getInstance();
        int minute = DateTimeUtils.getMinute(today.getTime());

        // Rounds the current time up to the next quarter hour. At 10:47, 47/15.0 = 3.13 and ceil
        // gives 4, so minutes become 60 and the lenient Calendar rolls over to 11:00. At 10:45 the
        // result stays 10:45, though seconds are dropped.
        double v = minute / 15.0;
        int min = ((int) Math.ceil(v)) * 15;
        today.set(Calendar.MINUTE, min);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // takeCalendar and today now refer to the same Calendar object, so a change made through
        // one is seen through the other until resetTimeByStore assigns a fresh Calendar.
        takeCalendar = today;
        returnCalendar = Calendar.getInstance();
        // The default return time is two days after pickup. 2*24*60*60*1000 = 172,800,000 ms still
        // fits in an int, and calculateRentDays then yields 2.
        returnCalendar.setTimeInMillis(today.getTimeInMillis() + 2 * 24 * 60 * 60 * 1000);


        refreshTimeViews();
        // Requests rental info for the displayed city name. The store picker refuses to open until
        // displayRentCity has stored a cityBean.
        presenter.loadCityRentInfo(hostName);


        //重置状态
        btnSubmit.setVisibility(View.VISIBLE);
        // Reverses displayUsingOrder, which swaps these two buttons the other way.
        btnUseLongShortRentCar.setVisibility(View.GONE);
    }


    /**
     * Moves the pickup time to the store's first bookable slot and recomputes the return time. It
     * requires a non-null takeStore and a returnCalendar already created by resetRentState.
     * Trading hours fall back to 9:00 and 18:00 when the store's value is empty or has no colon.
     */
    private void resetTimeByStore() {
        String startTime = "9:00";
        if (!TextUtils.isEmpty(takeStore.getStoreTradeStartTime()) && takeStore.getStoreTradeStartTime().indexOf(":") != -1) {
            startTime = takeStore.getStoreTradeStartTime();
        }
        String endTime = "18:00";
        if (!TextUtils.isEmpty(takeStore.getStoreTradeEndTime()) && takeStore.getStoreTradeEndTime().indexOf(":") != -1) {
            endTime = takeStore.getStoreTradeEndTime();
        }

        // Slots are built in 15-minute steps starting from today, and the store's delay time is
        // passed along. If today yields none, slots are built again without a day, and the chosen
        // slot is moved to tomorrow. If that second list is also empty, get(0) throws.
        ArrayList<ItemDataObject> list = TimeSlotBuilder.buildTimeSlots(startTime,
                endTime, takeStore.getStoreDelayTime(), CalendarDay.today(), 15);
        boolean isToday = true;
        if (list.size() == 0) {
            isToday = false;
            list = TimeSlotBuilder.buildTimeSlots(startTime,
                    endTime, takeStore.getStoreDelayTime(), null, 15);
        }
        // The first slot is split on its colon into hour and minute; for example, 09:30 gives 9
        // and 30. These are set on the current date with seconds and milliseconds cleared.
        String firstSlot = list.get(0).itemValue;
        String hour = firstSlot.split(":")[0];
        String min = firstSlot.split(":")[1];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(min));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!isToday) {
            calendar.add(Calendar.DATE, 1);
        }
        takeCalendar = calendar;

        // The default rental length is 90 days, and stores of type 2 get 2 days instead. The
        // arithmetic is in long because 90 days is 7,776,000,000 ms, which is beyond int range.
        long offset = 90L;
        if (takeStore.getStoreType() == 2) {
            offset = 2L;
        }
        returnCalendar.setTimeInMillis(takeCalendar.getTimeInMillis() + offset * 24L * 60L * 60L * 1000L);
        refreshTimeViews();
    }

    /**
     * 计算租用天数(余数不足4小时不计一天)
     */
    public int calculateRentDays() {
        // Takes the whole hours between pickup and return. It counts full days and adds one more
        // only when the leftover is at least 4 hours, and a span under one day still counts as 1.
        // For example, 50 h (2 d + 2 h) gives 2, 52 h (2 d + 4 h) gives 3, and 3 h gives 1.
        int fen = Integer.parseInt((returnCalendar.getTimeInMillis() - takeCalendar.getTimeInMillis()) / (1000 * 60 * 60) + "");
        int hour = fen % 24;
        if (hour < 4) {
            int day = fen / 24;
            if (day == 0) {
                day = 1;
            }
            return day;
        } else {
            return fen / 24 + 1;
        }
    }

    @Override
    public void displayHomeTips(ArrayList<HomeTipBean> tips) {
        // tipList is static, so tips stored here are visible to every instance. Null or empty
        // input is normalised to null, and a fresh adapter and layout manager are built on each
        // non-empty call.
        LongOrShortRentFragment.tipList = tips;
        if (tips != null && tips.size() > 0) {
            recyclerViewForTip.setVisibility(View.VISIBLE);
            HomeTipAdapter homeTipAdapter = new HomeTipAdapter(getActivity(), tips, R.layout.layout_long_short_rent_tip);
            recyclerViewForTip.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewForTip.setAdapter(homeTipAdapter);
        } else {
            LongOrShortRentFragment.tipList = null;
            recyclerViewForTip.setVisibility(View.GONE);
        }
        // Re-evaluated last, so submit reflects the tip state just stored.
        updateSubmitState();
    }

    @Override
    public void displayBanners(List<BannerImageBean> list) {
        // With no banners the slideshow is hidden rather than left empty.
        if (CollectionUtils.isEmpty(list)) {
            slideShowView.setVisibility(View.GONE);
        } else {
            slideShowView.setVisibility(View.VISIBLE);
            slideShowView.setBanners(getViewContext(), list, true, true);
        }
    }

    /**
     * EventBus delivers this on the main thread. It applies an externally chosen store to both
     * pickup and return, plus a car type, and leaves the cities unchanged. getStore and getCarType
     * must be non-null, since both are dereferenced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carTypeFilter(RentSelection rentSelection) {
        if (rentSelection == null) {
            return;
        }
        takeStore = returnStore = rentSelection.getStore();
        tvTakeLongRentStore.setText(takeStore.getStoreName());
        tvReturnLongRentStore.setText(returnStore.getStoreName());
        carType = rentSelection.getCarType();
        tvLongRentCarType.setText(carType.getCscmName());
        updateSubmitState();
    }

    /**
     * 显示价格说明
     */
    private void showPriceDescription() {
        DialogHelper.showFrameDialog(getActivity(), "",
                "1.租期越长，天租价格越低\n\n" +
                        "2.≤29天的天租价格随着日期变动而上下浮动。",
                "知道了");
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Does nothing when no countdown exists or it has already ended. It is therefore called
        // before each new countdown and again on destroy.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private void refreshTimeViews() {
        // rentDays is recomputed here, so displayDailyPrice and submit both see the current span.
        // The price is requested only when both stores and a car type exist.
        tvTakeLongCarDay.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(takeCalendar.getTime()));
        tvReturnLongCarDay.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(returnCalendar.getTime()));
        rentDays = calculateRentDays();
        tvLongRentDayCount.setText("共" + rentDays + "天");
        if (takeStore != null && returnStore != null && carType != null) {
            requestDailyPrice();
        }
    }

    public static LongOrShortRentFragment newInstance() {
        LongOrShortRentFragment longRentFragment = new LongOrShortRentFragment();
        Bundle bundle = new Bundle();
        longRentFragment.setArguments(bundle);
        return longRentFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results without data, leave all state untouched.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_STORE:
                // The new pickup store also becomes the return store. The car type and price
                // panels are cleared because they depend on the store, so updateSubmitState
                // disables submit without requesting a price. resetTimeByStore then moves the
                // times to the new store's first slot.
                takeCity = returnCity = data.getParcelableExtra("selectHost");
                takeStore = returnStore = data.getParcelableExtra("selectStore");
                tvTakeLongRentCity.setText(takeCity.getShName());
                tvReturnLongRentCity.setText(returnCity.getShName());
                tvTakeLongRentStore.setText(takeStore.getStoreName());
                tvReturnLongRentStore.setText(returnStore.getStoreName());

                carType = null;
                tvLongRentCarType.setText("");
                tvLongRentCarType.setHint("请选择车型");
                linearUserMoney.setVisibility(View.GONE);
                linearDayMoreMoney.setVisibility(View.GONE);
                updateSubmitState();
                resetTimeByStore();
                break;
            case REQUEST_RETURN_STORE:
                // Only the return side changes; the pickup store and the car type are kept.
                returnCity = data.getParcelableExtra("selectHost");
                returnStore = data.getParcelableExtra("selectStore");
                tvReturnLongRentCity.setText(returnCity.getShName());
                tvReturnLongRentStore.setText(returnStore.getStoreName());
                updateSubmitState();
                break;
            case REQUEST_CAR_TYPE:
                carType = data.getParcelableExtra("selectCarType");
                tvLongRentCarType.setText(carType.getCscmName());
                updateSubmitState();
                break;
            case REQUEST_TAKE_TIME:
                // Missing extras fall back to the time held in today.
                takeCalendar.setTimeInMillis(data.getLongExtra("takeCalendar", today.getTimeInMillis()));
                returnCalendar.setTimeInMillis(data.getLongExtra("returnCalendar", today.getTimeInMillis()));
                refreshTimeViews();
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.linearSelectTakeCarStore, R.id.linearSelectReturnCarStore, R.id
            .linearLongRentSelectTime, R.id.linearLongRentCarType, R.id.tvLongDayMoneyTip, R.id
            .tvLongRentCall, R.id.btnSubmit, R.id.btnUseLongShortRentCar,
            R.id.tvDayForGetMoreMoney})
    public void onClick(View v) {
        // Each picker checks its prerequisites first and shows a toast instead of opening. The
        // pickup store needs the city info from displayRentCity, the return store needs a pickup
        // store, and the car type and time pickers need both stores.
        switch (v.getId()) {
            case R.id.linearSelectTakeCarStore:
                if (cityBean == null) {
                    getRxContext().toastS("暂无开通城市");
                    return;
                }
                // The picker receives the current pickup city, the displayed city name and the
                // city info.
                startActivityForResult(LongShortRentCarStoreActivity.createIntentForHost(takeCity,
                        tvTakeLongRentCity.getText().toString(), cityBean), REQUEST_TAKE_STORE);
                break;
            case R.id.linearSelectReturnCarStore:
                if (takeStore == null) {
                    getRxContext().toastS("请先选择取车门店");
                    return;
                }
                startActivityForResult(LongShortRentCarStoreActivity.createIntentForStore(takeStore
                        .getStoreId(), takeCity, cityBean), REQUEST_RETURN_STORE);
                break;
            case R.id.linearLongRentSelectTime:
                onSelectTimeClick();
                break;
            case R.id.linearLongRentCarType:
                if (takeStore == null || returnStore == null) {
                    getRxContext().toastS("请先选择门店");
                    return;
                }
                startActivityForResult(LongRentCarTypeListActivity.newIntent(takeStore,takeCity), REQUEST_CAR_TYPE);
                break;
            case R.id.tvLongDayMoneyTip:
                showPriceDescription();
                break;
            case R.id.tvLongRentCall:
                PublicIntentUtils.startActionIntent(getRxContext(), Intent.ACTION_DIAL, getResources().getString(R.string.app_mobile));
                break;
            case R.id.tvDayForGetMoreMoney:
                // Toggles the extra price tiers and swaps the arrow icon to match the new state.
                if (linearDayMoreMoney.getVisibility() == View.VISIBLE) {
                    AppUtils.setCompoundDrawable(getActivity(), tvDayForGetMoreMoney, R.mipmap.icon_instant_order_down, 3);
                    linearDayMoreMoney.setVisibility(View.GONE);
                } else {
                    AppUtils.setCompoundDrawable(getActivity(), tvDayForGetMoreMoney, R.mipmap.icon_instant_order_up, 3);
                    linearDayMoreMoney.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnSubmit:
                // Nothing is sent when RentalGuard.checkCanRent returns false. The map
                // dereferences both cities as well as the stores and car type checked by
                // updateSubmitState. Its keys (modelsId, takeCity, takeStore) differ from those
                // used by requestDailyPrice.
                if (!RentalGuard.checkCanRent(getActivity())) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("access_token", GlobalContext.getInstance().getUserToken());
                map.put("modelsId", carType.getCscmId());
                map.put("rentDays", rentDays);
                map.put("returnCity", returnCity.getShId());
                map.put("returnStore", returnStore.getStoreId());
                map.put("returnTime", DateTimeUtils.formatDate(returnCalendar.getTime(),
                        "yyyy-MM-dd HH:mm:ss"));
                map.put("takeCity", takeCity.getShId());
                map.put("takeStore", takeStore.getStoreId());
                map.put("takeTime", DateTimeUtils.formatDate(takeCalendar.getTime(),
                        "yyyy-MM-dd HH:mm:ss"));
                presenter.loadPaymentCycleTypes(map);
                break;
            case R.id.btnUseLongShortRentCar:
                // usingOrder is set by displayUsingOrder, which is also the only shown code that
                // makes this button visible.
                startActivity(LongShortRentUsingCarActivity.newIntent(usingOrder));
                break;
        }
    }

    /**
     * 选择时间
     */
    private void onSelectTimeClick() {
        // Type 1 stores open the calendar at once, passing both stores' hours, no title or
        // message, and the return store's type. Other store types first ask the presenter for
        // daily price data from today. displayRentMessage opens the same calendar with a title, a
        // message and the pickup store's type.
        if (takeStore == null || returnStore == null) {
            getRxContext().toastS("请先选择门店");
            return;
        }
        if (carType == null) {
            getRxContext().toastS("请先选择车型");
            return;
        }
        if (takeStore.getStoreType() == 1) {
            startActivityForResult(SelectTimeFromCalendarActivity
                    .createFullIntent(takeStore.getStoreTradeStartTime(),
                            takeStore.getStoreTradeEndTime(),
                            returnStore.getStoreTradeStartTime(),
                            returnStore.getStoreTradeEndTime(),
                            null, null,
                            returnStore.getStoreType(),
                            takeStore.getStoreDelayTime()), REQUEST_TAKE_TIME);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cityId", takeCity.getShId());
            map.put("storeId", takeStore.getStoreId());
            map.put("modelId", carType.getCscmId());
            map.put("today", DateTimeUtils.formatDate(today.getTime(), "yyyy-MM-dd HH:mm:ss"));
            map.put("accountType", 1);
            presenter.fetchDailyPrice(map);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // resetRentState runs after super.onCreateView has returned the view, because it reads and
        // writes the view fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        resetRentState();
        return view;
    }

    //销毁倒计时
    @Override
    public void onDestroy() {
        // The countdown is released when the fragment itself is destroyed, not when its view is.
        super.onDestroy();
        cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending host with a name triggers one full reset and is then cleared. Otherwise only
        // the tips are reloaded, which reflects any change in login state.
        if (pendingHost != null && !TextUtils.isEmpty(pendingHost.getShName())) {
            resetRentState();
            pendingHost = null;
        }else{
            loadTips();
        }
    }

    @Override
    protected void onVisible() {
        // Every time the fragment becomes visible, the whole selection is reset, discarding any
        // car type and times chosen before.
        super.onVisible();
        resetRentState();
    }

    @Override
    public void displayUsingOrder(LongOrShortUsingOrderBean usingOrder) {
        // Hides submit and shows the button that opens the existing order; resetRentState swaps
        // them back.
        btnSubmit.setVisibility(View.GONE);
        btnUseLongShortRentCar.setVisibility(View.VISIBLE);
        this.usingOrder = usingOrder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_long_or_short_rent;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected LongRentPresenter createPresenter() {
        return new LongRentPresenter();
    }

    /**
     * 展示提示信息框
     *
     * @param isShow   是否显示状态
     * @param homeTipBean 提示信息
     */
    @Override
    public void displayHomeTip(boolean isShow, HomeTipBean homeTipBean) {
        //是否显示AppointLayout
        if (isShow) {
            linearAppointOrderMessage.setVisibility(View.VISIBLE);
        } else {
            linearAppointOrderMessage.setVisibility(View.GONE);
            return;
        }
        // homeTipBean must be non-null whenever isShow is true.
        tvAppointOrderMessageTxt.setText(homeTipBean.getMessage());

        //剩余秒数
        int remainSeconds = (int) ((homeTipBean.getDelayTime() - System.currentTimeMillis()) / 1000L);
        // delayTime is a millisecond timestamp; for example, 90,500 ms ahead gives 90 seconds. An
        // expired tip shows a blank counter and returns before any countdown or click listener is
        // set.
        if (remainSeconds <= 0) {
            tvAppointOrderGoDoSomeThingIcon.setText(" ");
            return;
        }

        //秒数倒计时，UI注册
        cancelCountdown();
        // Any earlier countdown is cancelled first, so only one subscription updates the counter
        // at a time. The banner's click listener is attached only on this path.
        countdownSubscription = CountdownTimer.countdown(remainSeconds).doOnSubscribe(new NoOpActionFragmentHolder(this))
                .subscribe(new CountdownSubscriber(this));
        //提示框的点击监听
        linearAppointOrderMessage.setOnClickListener(new HomeTipClickListener(this, homeTipBean));
    }

    @Override
    public void displayRentCity(LongShortRentCityBean bean) {
        // cityBean is what the pickup-store picker requires. When the city is available, both
        // cities become its getMy() host and nearby data is requested for it. Otherwise cities and
        // stores are cleared and submit is disabled.
        cityBean = bean;
        if (bean.isMyAble()) {
            takeCity = returnCity = bean.getMy();
            presenter.loadNearbyCars(takeCity.getShId());
        } else {
            tvTakeLongRentStore.setText("该城市暂无门店");
            tvReturnLongRentStore.setText("该城市暂无门店");
            takeCity = null;
            returnCity = null;
            takeStore = null;
            returnStore = null;
            updateSubmitState();
        }
    }

    @Override
    public void displayRentStore(LongRentStoreBean store) {
        // One store serves both sides. A new store moves the times to its first slot, and a null
        // store clears both sides; in either case submit is re-evaluated.
        if (store == null) {
            tvTakeLongRentStore.setText("该城市暂无门店");
            tvReturnLongRentStore.setText("该城市暂无门店");
            takeStore = null;
            returnStore = null;
        } else {
            takeStore = store;
            tvTakeLongRentStore.setText(takeStore.getStoreName());
            returnStore = store;
            tvReturnLongRentStore.setText(returnStore.getStoreName());
            resetTimeByStore();
        }
        updateSubmitState();
    }

    @Override
    public void displayDailyPrice(LongRentDailyPriceBean bean) {
        // Shows the price panel, with the short-rental fee note only for 29 days or fewer. Type 2
        // stores show the 0–29 and 30–89 day tiers, and all other stores show the 90–179, 180–359
        // and 360+ tiers. Values are shown as received with 元 appended.
        linearUserMoney.setVisibility(View.VISIBLE);
        if (rentDays <= 29) {
            tvAbortShortFee.setVisibility(View.VISIBLE);
        } else {
            tvAbortShortFee.setVisibility(View.GONE);
        }
        if (takeStore != null && takeStore.getStoreType() == 2) {
            linearDayMoneyForOneMonth.setVisibility(View.VISIBLE);
            linearDayMoneyForThreeMonth.setVisibility(View.VISIBLE);
            linearDayMoneyForSixMonth.setVisibility(View.GONE);
            linearDayMoneyForTwelveMonth.setVisibility(View.GONE);
            linearDayMoneyForMoreYear.setVisibility(View.GONE);
        } else {
            linearDayMoneyForOneMonth.setVisibility(View.GONE);
            linearDayMoneyForThreeMonth.setVisibility(View.GONE);
            linearDayMoneyForSixMonth.setVisibility(View.VISIBLE);
            linearDayMoneyForTwelveMonth.setVisibility(View.VISIBLE);
            linearDayMoneyForMoreYear.setVisibility(View.VISIBLE);
        }
        tvLongRentDayMoney.setText(bean.getDaysAvg() + "元");
        tvDayMoneyForOneMonth.setText(bean.getDays0to29() + "元");
        tvDayMoneyForThreeMonth.setText(bean.getDays30to89() + "元");
        tvDayMoneyForSixMonth.setText(bean.getDays90to179() + "元");
        tvDayMoneyForTwelveMonth.setText(bean.getDays180to359() + "元");
        tvDayMoneyForMoreYear.setText(bean.getDays360() + "元");
    }

    @Override
    public void displayRentMessage(String title, String message) {
        // Passes the pickup store's type, whereas the type-1 path in onSelectTimeClick passes the
        // return store's type. Both stores must be set.
        startActivityForResult(SelectTimeFromCalendarActivity
                .createFullIntent(takeStore.getStoreTradeStartTime(),
                        takeStore.getStoreTradeEndTime(),
                        returnStore.getStoreTradeStartTime(),
                        returnStore.getStoreTradeEndTime(),
                        title, message,
                        takeStore.getStoreType(), takeStore.getStoreDelayTime()), REQUEST_TAKE_TIME);
    }

    @Override
    public void displayPaymentCycleTypes(LongRentPaymentCycleTypeBean types, HashMap<String, Object> map) {
        // Opens the order screen with the payment options and the received map wrapped in
        // MyMapBean.
        startActivity(SubmitLongRentOrderActivity.createIntent(types, new MyMapBean(map)));
    }

    public static void setPendingHost(LongOrShortHostBean pendingHost) {
        // The value waits in the static field until the next onResume of an instance.
        LongOrShortRentFragment.pendingHost = pendingHost;
    }
}
