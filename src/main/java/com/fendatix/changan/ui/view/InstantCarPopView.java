/*
 * Shows the pop-up panel for a map marker selected on the instant rental screen: a horizontally
 * paging list of cars together with the marker's name, address, distance and action buttons, or
 * instead a no-car panel with a remind countdown. The host calls setMarkerInfo with the marker and
 * its own location, then updateCarList for the first page and appendCarList for each later page.
 * The load-more footer's state (1 when another page exists, 0 otherwise) gates the load-more
 * callback that the scroll listener and setOnLoadMore fire. The rent and compensation buttons act
 * on the first fully visible car, and the reverse-geocode lookup and the remind countdown each
 * keep one Rx subscription that is dropped before a new one starts.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.adapter.InstantCarAdapter;
import com.fendatix.changan.ui.adapter.LoadMoreFooter;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.StringUtils;

import routing.deeplink.api.core.DeepLinkRouter;

import rx.Observable;
import rx.Subscription;

import java.util.List;

/**
 * 即时租车 popview
 */
public class InstantCarPopView extends LinearLayout {
    /**
     * setMarkerInfo compares marker.getMarkerType() against these values to decide whether the
     * park-detail image shows, whether an address lookup runs and which no-car hint appears.
     */
    public static final String CITY_MARKER = "MARKER_CITY";//城市
    public static final String AREA_MARKER = "MARKER_AREA";//区域
    public static final String CAR_MARKER = "MARKER_CAR";//车
    public static final String RELAY_CAR_MARKER = "MARKER_RELAY_CAR";//接力车
    public static final String OUTLETS_SOCIETY_MARKER = "MARKER_OUTLETS_SOCIETY";//社会站点
    public static final String OUTLETS_UNIT_MARKER = "MARKER_OUTLETS_UNIT";//单位站点
    /**
     * ButterKnife.bind in initView fills these fields; they are null again only after the binder's
     * unbind.
     */
    @Bind(R.id.linearForLimitRunCar)
    LinearLayout linearForLimitRunCar;
    @Bind(R.id.tvSomeNeedPayMessageTxt)
    TextView tvSomeNeedPayMessageTxt;
    @Bind(R.id.tvAddrDistance)
    TextView mTxtAddrDistance;
    @Bind(R.id.tvOutLetsName)
    TextView mTxtAddrName;
    @Bind(R.id.tvOutLetsAddress)
    TextView mTxtAddrDetail;
    @Bind(R.id.imgGoParkImageDetail)
    ImageView imgGoParkImageDetail;
    @Bind(R.id.id_rl_pre_order)
    LinearLayout mRlPreOrder;
    @Bind(R.id.id_txt_pre_order)
    TextView mTxtPreOrder;
    @Bind(R.id.linearOutLetRedPacketCompensation)
    LinearLayout linearOutLetRedPacketCompensation;
    @Bind(R.id.tvOutLetRedPacketCompensation)
    TextView tvOutLetRedPacketCompensation;
    /**
     * The indicators are used only through setEnabled, so the plain View type is enough.
     */
    @Bind(R.id.img_indicator_left)
    View imgIndicatorLeft;
    @Bind(R.id.img_indicator_right)
    View imgIndicatorRight;
    @Bind(R.id.btnInstantRent)
    Button btnInstantRent;
    @Bind(R.id.linearForCarMessage)
    LinearLayout linearForCarMessage;
    @Bind(R.id.id_ll_no_cars)
    LinearLayout mLlNoCars;
    @Bind(R.id.tvNoCarListTxt)
    TextView tvNoCarListTxt;
    @Bind(R.id.imgNoCarListImg)
    ImageView imgNoCarListImg;
    @Bind(R.id.linearNoCarRemind)
    LinearLayout linearNoCarRemind;
    @Bind(R.id.tvLeftRemindTime)
    TextView tvLeftRemindTime;
    @Bind(R.id.tvNoCarForTip)
    TextView tvNoCarForTip;
    @Bind(R.id.btnInstantRemind)
    Button btnInstantRemind;
    @Bind(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the running remind countdown; cancelRemindCountdown unsubscribes it and
     * startRemindCountdown replaces it.
     */
    private Subscription countdownSubscription;
    InstantCarAdapter carAdapter;
    /**
     * The footer's state is set to 1 or 0 from hasNext in updateCarList and appendCarList, and
     * load-more is skipped whenever the state is 2.
     */
    LoadMoreFooter loadMoreHelper;
    /**
     * Replaced on each reverseGeocode call after the previous lookup is unsubscribed.
     */
    private Subscription geocodeSubscription;
    private OnConfirmListener confirmListener;
    private OnItemClickListener2 itemClickListener;
    private LoadMoreFooter.OnLoadMoreListener2 loadMoreListener;
    OnNoCarRemindListener noCarRemindListener;
    private Context mContext;

    /**
     * All constructors chain to the three-argument one, so inflation and binding have always
     * happened before any setter can be called.
     */
    public InstantCarPopView(Context context) {
        this(context, null);
        mContext = context;
    }

    public InstantCarPopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public InstantCarPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view before binding, because the binder's required
        // lookups search this view's children.
        inflate(context, R.layout.layout_car_info_pop, this);
        ButterKnife.bind(this);

        //创建水平布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // The adapter starts with no list; cars arrive only through replaceAll in updateCarList
        // and addAll in appendCarList.
        carAdapter = new InstantCarAdapter(context, null, R.layout.item_let_car_info);
        mRecyclerView.setAdapter(carAdapter);
        // The snap helper lets one card settle fully in view, which the rent and compensation
        // handlers rely on when they call findFirstCompletelyVisibleItemPosition.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);

        //为recycler view初始化加载更多组件
        loadMoreHelper = new LoadMoreFooter(context, mRecyclerView);
        carAdapter.addFooterView(loadMoreHelper.getFooterView());
        mRecyclerView.addOnScrollListener(new InstantCarScrollListener(this));
        // A second scroll listener asks for the next page once a swipe comes to rest at the end of
        // the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollHorizontally(1) checks the forward direction; false means the last
                // item, the footer, is already reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(1)) {
                    LoadMoreFooter.OnLoadMoreListener2 listener = loadMoreListener;
                    // This applies the same gate that setOnLoadMore's posted check uses: a
                    // listener, a footer that can load more, and a state other than 2.
                    if (listener != null && loadMoreHelper.canLoadMore() && loadMoreHelper.getState() != 2) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 设置车辆租赁补偿信息
     *
     * @param item 当前车辆信息
     */
    final void setCompensationData(InstantCarDetailBean item) {
        // With a null item (an empty list in updateCarList) the compensation row's visibility is
        // left as it already was.
        if (item == null) return;
        if (item.isParkingCompensation()) {
            linearOutLetRedPacketCompensation.setVisibility(VISIBLE);
            //根据车辆数据设置有停车费和优惠券补偿显示及文字信息
            StyleText styleText = new StyleText();
            // This builds "estimated parking fee X yuan, compensation coupon Y yuan" with only the
            // two amounts coloured #F7941C. For example, a fee of 15 and a coupon of 10 give
            // 预估停车费15元，补偿优惠券10元 with 15 and 10 in orange.
            styleText.append("预估停车费")
                    .append(item.getEstimateParkingFee(), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                    .append("元，补偿优惠券")
                    .append(item.getCompensationCoupon(), new ForegroundColorSpan(Color.parseColor("#F7941C")))
                    .append("元");
            tvOutLetRedPacketCompensation.setText(styleText);
        } else {
            linearOutLetRedPacketCompensation.setVisibility(GONE);
        }
    }

    /**
     * 车辆点击确认事件
     *
     * @param listener .
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 一页内容点击事件
     *
     * @param listener .
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * 列表滑到底部加载更多
     *
     * @param listener .
     */
    public void setOnLoadMore(final LoadMoreFooter.OnLoadMoreListener2 listener) {
        // The listener is kept for the scroll listener, which checks again whenever the list
        // settles at its end. The check also runs later, once per call, on the footer's queue.
        // onLoadMore fires only with a listener, a footer that can load more and a state other
        // than 2.
        this.loadMoreListener = listener;
        loadMoreHelper.post(() -> {
            if (listener != null && loadMoreHelper.canLoadMore() && loadMoreHelper.getState() != 2) {
                listener.onLoadMore();
            }
        });
    }

    /**
     * 开启催车
     *
     * @param listener .
     */
    public void setOnNoCarRemindListener(OnNoCarRemindListener listener) {
        this.noCarRemindListener = listener;
    }

    /**
     * 催车重置
     */
    final void resetRemindView() {
        // Restores the idle remind state: the countdown text is hidden, and the tip and button go
        // back to their default strings. This runs when the remind time has passed.
        tvLeftRemindTime.setVisibility(GONE);
        tvNoCarForTip.setText(mContext.getResources().getString(R.string.car_out_let_no_car_txt));
        btnInstantRemind.setText(mContext.getResources().getString(R.string.car_out_let_setting_remind));
    }

    /**
     * Replaces the whole list with a new first page, using only the first car to fill the
     * compensation row, the restriction row and the address. data must be non-null; a null or
     * empty list leads to the no-car remind panel.
     */
    public void updateCarList(InstantCarBaseListBean data, boolean hasNext) {
        List<InstantCarDetailBean> carList = data.getList();
        InstantCarDetailBean item = null;
        if (carList != null && carList.size() > 0) {
            item = carList.get(0);
        }
        setCompensationData(item);
        // The list is reset to position 0, so there is nothing to the left. The right indicator is
        // enabled only with at least two cars, for example three cars enable it and one car does
        // not.
        imgIndicatorLeft.setEnabled(false);
        imgIndicatorRight.setEnabled(carList != null && carList.size() > 1);
        // Scrolling to 0 keeps the card in view matched with item 0, whose compensation data was
        // just shown.
        mRecyclerView.scrollToPosition(0);
        carAdapter.replaceAll(carList);
        loadMoreHelper.setState(hasNext ? 1 : 0);
        if (CollectionUtils.isEmpty(carList)) {
            showNoCarRemind(data);
        } else {
            InstantCarDetailBean instantCarDetailBean = carList.get(0);
            String limitMessage = instantCarDetailBean.getLimitMessage();
            String limitUrl = instantCarDetailBean.getLimitUrl();
            // The restriction row shows only when both the message and the URL are non-empty.
            // Tapping it opens a web page titled 限号规则 at that URL.
            if (!TextUtils.isEmpty(limitMessage) && !TextUtils.isEmpty(limitUrl)) {
                linearForLimitRunCar.setVisibility(VISIBLE);
                tvSomeNeedPayMessageTxt.setText(limitMessage);
                linearForLimitRunCar.setOnClickListener(v -> getContext().startActivity(BaseWebActivity.newContentIntent("限号规则", limitUrl, "")));
            } else {
                linearForLimitRunCar.setVisibility(GONE);
            }
            mTxtAddrName.setText(instantCarDetailBean.getName());
            // An empty space value keeps the address already shown, whether it was set by
            // setMarkerInfo or by a reverse-geocode lookup.
            if (!TextUtils.isEmpty(instantCarDetailBean.getSpace())) {
                mTxtAddrDetail.setText(instantCarDetailBean.getSpace());
            }
            showCarMessage();
        }
    }

    /**
     * Appending only adds cars and updates the footer state. The indicators, the compensation row
     * and the visible panel are left untouched, and data must be non-null.
     */
    public void appendCarList(InstantCarBaseListBean data, boolean hasNext) {
        carAdapter.addAll(data.getList());
        loadMoreHelper.setState(hasNext ? 1 : 0);
    }

    /**
     * 进入 可预约和立即租车
     */
    private void showCarMessage() {
        mLlNoCars.setVisibility(GONE);
        linearNoCarRemind.setVisibility(GONE);
        linearForCarMessage.setVisibility(VISIBLE);
    }

    /**
     * 显示无车提示
     *
     * @param status 0：暂无车辆 1：社会站点 2：单位站点
     */
    private void showNoCarHint(int status) {
        // A status other than 0, 1 or 2 leaves the text and image as they were but still switches
        // to the no-car panel.
        if (status == 0) {
            tvNoCarListTxt.setText("该网点暂无车辆可租");
            imgNoCarListImg.setImageResource(R.mipmap.icon_car_gray);
        } else if (status == 1) {
            tvNoCarListTxt.setText("即将上线，敬请期待！");
            imgNoCarListImg.setImageResource(R.mipmap.icon_car_society);
        } else if (status == 2) {
            tvNoCarListTxt.setText("即将上线，敬请期待！");
            imgNoCarListImg.setImageResource(R.mipmap.icon_car_unit);
        }
        mLlNoCars.setVisibility(VISIBLE);
        linearNoCarRemind.setVisibility(GONE);
        linearForCarMessage.setVisibility(GONE);
    }

    /**
     * 停车场或者网点,没有车辆可设置
     *
     * @param data 没有车的data 信息
     */
    private void showNoCarRemind(InstantCarBaseListBean data) {
        // remindExpire is compared with the current time in milliseconds. For example, an expiry
        // 90000 ms ahead starts a countdown of 90 seconds, while a past expiry resets the view.
        if (data.getRemindExpire() - System.currentTimeMillis() <= 0) {
            resetRemindView();
        } else {
            startRemindCountdown(data.getRemindExpire());
        }

        // The click listener is rebuilt on every call, so it always carries the latest data.
        btnInstantRemind.setOnClickListener(new InstantCarRemindClickListener(this, data));
        linearNoCarRemind.setVisibility(VISIBLE);
        mLlNoCars.setVisibility(GONE);
        linearForCarMessage.setVisibility(GONE);
    }

    /**
     * 倒计时
     *
     * @param endTime .
     */
    private void startRemindCountdown(long endTime) {
        // The remaining time is truncated to whole seconds. With 1500 ms left the countdown runs
        // for 1 second; with 900 ms left the result is 0 and the view resets.
        int interval = (int) ((endTime - System.currentTimeMillis()) / 1000);

        if (interval <= 0) {
            resetRemindView();
            return;
        }

        // Any earlier countdown is cancelled first so that only one timer updates these views.
        cancelRemindCountdown();
        //显示催车倒计时文本
        tvLeftRemindTime.setVisibility(VISIBLE);
        // The tip and button switch to the active-remind wording before the timer starts.
        tvNoCarForTip.setText(mContext.getResources().getString(R.string.car_out_let_no_car_will_remind_sms));
        btnInstantRemind.setText(mContext.getResources().getString(R.string.car_out_let_close_remind));
        //开始倒计时
        countdownSubscription = CountdownTimer.countdown(interval)
                .doOnSubscribe(new InstantCarEmptyAction(this))
                .a(new InstantCarCountdownSubscriber(this));
    }

    /**
     * 逆地址解析
     *
     * @param point 地址信息
     */
    private void reverseGeocode(LatLonPoint point) {
        // The query searches within 200 of the point; AMap's RegeocodeQuery radius is given in
        // metres.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        // Dropping the previous lookup stops a slower, older result from overwriting the address
        // of the marker now shown.
        RxHelper.unsubscribeIfNotNull(geocodeSubscription);
        geocodeSubscription = Observable.just(query)
                .map(q -> {
                    try {
                        return new GeocodeSearch(getContext()).getFromLocation(query);
                    } catch (AMapException e) {
                        // The checked AMapException is wrapped so that it travels as an Rx error.
                        // With the empty error action, a failed lookup leaves the address text
                        // unchanged.
                        throw new RuntimeException(e);
                    }
                })
                .compose(new ResponseTransformer<RegeocodeAddress>())
                .subscribe(regeocodeAddress -> {
                    mTxtAddrDetail.setText(regeocodeAddress.getFormatAddress());
                }, rx.functions.Actions.empty());
    }

    /**
     * 设置maker信息
     *
     * @param marker      数据
     * @param currentLocations 定位
     */
    public void setMarkerInfo(final InstantCarMarkerBean marker, LatLng currentLocations) {
        // The name and address are shown first, then the distance and navigation. Next the
        // type-specific visibility is set, and then either the online hint (with an early return)
        // or the rent, compensation and pre-order wiring.
        mTxtAddrName.setText(marker.getName());
        mTxtAddrDetail.setText(marker.getSpace());
        LatLng locations = new LatLng(marker.getLat(), marker.getLon());
        // This is the straight-line distance in metres, rounded before formatting, so 1234.6
        // becomes 1235.
        float distanceDirect = AMapUtils.calculateLineDistance(currentLocations, locations);
        mTxtAddrDistance.setText(StringUtils.calculateDistance(Math.round(distanceDirect)));
        // Tapping the distance offers navigation from the given location to the marker.
        mTxtAddrDistance.setOnClickListener(v -> MapAppNavigator.showBottomSheet(getContext(), currentLocations, locations));
        String markerType = marker.getMarkerType();
        // For car markers the address set above is later replaced by the reverse-geocoded one.
        // Relay cars hide the park-detail image, and every other type shows it.
        if (CAR_MARKER.equals(markerType)) {
            //逆地址解析
            reverseGeocode(new LatLonPoint(marker.getLat(), marker.getLon()));
            imgGoParkImageDetail.setVisibility(VISIBLE);
        } else if (RELAY_CAR_MARKER.equals(markerType)) {
            imgGoParkImageDetail.setVisibility(GONE);
        } else {
            imgGoParkImageDetail.setVisibility(VISIBLE);
        }
        imgGoParkImageDetail.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, marker);
        });
        // When isOnline is 1, the pre-order row is hidden and society or unit outlets get the
        // coming-soon hint. The method then returns before any rent or compensation listener is
        // set.
        if (marker.getIsOnline() == 1) {
            mRlPreOrder.setVisibility(GONE);
            if (OUTLETS_SOCIETY_MARKER.equals(markerType)) {
                showNoCarHint(1);
            } else if (OUTLETS_UNIT_MARKER.equals(markerType)) {
                showNoCarHint(2);
            }
            return;
        }

        // Relay cars get the relay label, the help icon and an enabled name. Other cars get the
        // rent label, with the help icon and an enabled name when arbitrary is 1, or the
        // no-station icon and a disabled name otherwise.
        if (!marker.isRelayCar()) {
            if (marker.getArbitrary() == 1) {
                btnInstantRent.setText(R.string.car_info_rent_car_txt);
                AppUtils.setCompoundDrawable(getContext(), mTxtAddrName, R.mipmap.icon_help_questions, 3);
                mTxtAddrName.setEnabled(true);
            } else {
                btnInstantRent.setText(getContext().getResources().getString(R.string.car_info_rent_car_txt));
                AppUtils.setCompoundDrawable(getContext(), mTxtAddrName, R.mipmap.icon_no_station, 3);
                mTxtAddrName.setEnabled(false);
            }
        } else {
            btnInstantRent.setText(R.string.car_info_relay_car_txt);
            AppUtils.setCompoundDrawable(getContext(), mTxtAddrName, R.mipmap.icon_help_questions, 3);
            mTxtAddrName.setEnabled(true);
        }
        mTxtAddrName.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, marker);
        });
        btnInstantRent.setOnClickListener(v -> {
            // With no cars loaded, a toast saying no car is available for rent replaces the
            // confirm callback.
            if (carAdapter.getItemCount() == 0) {
                Toast.makeText(v.getContext(), "暂无可租车辆", Toast.LENGTH_SHORT).show();
                return;
            }
            // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully in view, for
            // example mid-swipe; the range check then ignores the tap.
            int index = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
            if (index < 0 || index >= carAdapter.getItemCount()) return;
            InstantCarDetailBean carData = carAdapter.getList().get(index);
            if (confirmListener != null) confirmListener.onConfirm(carData);
        });
        linearOutLetRedPacketCompensation.setOnClickListener(v -> {
            if (carAdapter.getItemCount() == 0) {
                Toast.makeText(v.getContext(), "暂无可查看停车费", Toast.LENGTH_SHORT).show();
                return;
            }
            int index = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
            if (index < 0 || index >= carAdapter.getItemCount()) return;
            InstantCarDetailBean carData = carAdapter.getList().get(index);
            // The compensation detail deep link receives the visible car's pklId and carId as
            // longs.
            Bundle bundle = new Bundle();
            bundle.putLong("pklId", carData.getPklId());
            bundle.putLong("carId", carData.getCarId());
            DeepLinkRouter.build("changan://instant/compensationDetail")
                    .with(bundle)
                    .open(getContext());
        });
        // Only tagged users can see the pre-order row, and only on unit outlets. Both branches
        // return, so the final line below applies only to untagged users.
        if (HomeActivity.isUserTagged()) {
            if (marker.getMarkerType().equals(OUTLETS_UNIT_MARKER) && marker.getIsOnline() != 1) {
                mRlPreOrder.setVisibility(View.VISIBLE);
                mTxtPreOrder.setOnClickListener(pre_v -> {
                    // The two RentalGuard checks run in order, and the tap stops at the first one
                    // that returns false.
                    if (!RentalGuard.checkCanRent(pre_v.getContext())) return;
                    if (!RentalGuard.checkUnfinishedOrder(pre_v.getContext())) return;
                    String parkName;
                    //优先取space.
                    if (!TextUtils.isEmpty(marker.getSpace())) {
                        // The space is preferred as the park name, with the marker name used when
                        // space is empty.
                        parkName = marker.getSpace();
                    } else {
                        parkName = marker.getName();
                    }
                    getContext().startActivity(InstantCarAskForActivity.newIntent(3, marker.getPklId(), parkName));
                });
                return;
            } else {
                mRlPreOrder.setVisibility(View.GONE);
                return;
            }
        }
        // Untagged users never see the pre-order row.
        mRlPreOrder.setVisibility(View.GONE);
    }

    /**
     * 取消催车倒计时
     */
    public void cancelRemindCountdown() {
        // This does nothing when no countdown exists or it has already ended, so repeated calls
        // are harmless.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * 车辆点击事件
     */
    public interface OnConfirmListener {
        /**
         * Receives the car whose card is fully visible when the rent button is tapped.
         */
        void onConfirm(InstantCarDetailBean item);
    }

    /**
     * 每一条车辆点击事件
     */
    public interface OnItemClickListener2 {
        /**
         * Receives the tapped view and the marker from the last setMarkerInfo call, from either
         * the park-detail image or the name.
         */
        void onItemClick(View v, InstantCarMarkerBean marker);
    }

    /**
     * 开启催车
     */
    public interface OnNoCarRemindListener {
        void onNoCarRemind(long remindExpire, boolean opening, String limitSn);
    }


}
