/*
 * Presenter for the car pickup and daily-price screen. It loads car, model, parking lot, price,
 * protocol and credit data and places orders using five API managers fetched in onViewAttached.
 * Each method shows a modal loader, builds or extends a parameter map, and adds a specific
 * ApiSubscriber to mSubscriptions. Some queries add access_token only for a logged-in user, while
 * others always add it. handleApprovalResult turns a CarAskBean result into navigation to the
 * approval list or the waiting screen.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.api.ProtocolApi;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.view.instant.DailyPriceView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

public class TakeCarPresenter extends RxBasePresenter<DailyPriceView> {
    /**
     * This is the member service manager used only for the credit score query.
     */
    private MemberServiceApi pointApi;

    public void submitOrderSubType(HashMap<String, Object> params, int subType) {
        getView().showModalLoading();
        // The caller's map is changed in place, so subType stays in it afterwards and a later call
        // overwrites it.
        params.put("subType", subType);
        mSubscriptions.add(carShareApi2.placeImmediateOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new OrderStateAdvancePaySubscriber(this, getView(), subType)));
    }

    public void submitUnitOrder(HashMap<String, Object> params, int subType) {
        getView().showModalLoading();
        // The params are sent as supplied, and CarAskSubscriber handles the reply.
        mSubscriptions.add(carShareApi2.placeUnitImmediateOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CarAskSubscriber(this, getView())));
    }

    private CarShareApi carApi;

    private CarShareApi2 carShareApi2;

    private ProtocolApi orderApi;

    private RentOrderApi mRentOrderApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // All five managers are fetched again on every attach; before the first attach every
        // request method would hit a null field.
        carShareApi2 = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        orderApi = ManagerFactory.getFactory().getManager(ProtocolApi.class);
        mRentOrderApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        pointApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    public void queryCarInfo(long carPkId, long retPkId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // This reads the loggedIn field directly, so guests request car details without a token.
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        // carPkId is sent as carId and retPkId under its own name.
        params.put("carId", carPkId);
        params.put("retPkId", retPkId);
        mSubscriptions.add(carShareApi2.getCarDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCarDetailSubscriber(this, getView())));
    }

    public void queryPriceDetail(HashMap<String, Object> params) {
        getView().showModalLoading();

        // The caller's map goes to getCarModelDayPrices unchanged, and DailyPriceRefreshSubscriber
        // shows the result.
        mSubscriptions.add(mRentOrderApi.getCarModelDayPrices(params)
                .compose(new ResponseTransformer())
                .subscribe(new DailyPriceRefreshSubscriber(this, getView())));
    }

    //查询车型信息
    public void queryCarModelPrice(long carPkId, long retPkId, long modelId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("carId", carPkId);
        params.put("retPkId", retPkId);
        // This uses the same parameters as queryCarInfo plus modelId, sent to getCarModel.
        params.put("modelId", modelId);
        mSubscriptions.add(carShareApi2.getCarModel(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCarDetailBeanSubscriber(this, getView())));
    }

    public void queryPklDetail(long pklId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only the parking lot id is sent, with no token.
        params.put("pklId", pklId);
        mSubscriptions.add(carShareApi2.getTodayTakeFee(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingTakeFeeSubscriber(this, getView())));
    }

    //查询日租价
    public void submitPayType(long pklId, int getPayTypeFlag) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Here the token is added whether or not the user is logged in.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // pklId is sent under the carId key and getPayTypeFlag under payType.
        params.put("carId", pklId);
        params.put("payType", getPayTypeFlag);
        mSubscriptions.add(mRentOrderApi.getCarDayPrices(params)
                .compose(new ResponseTransformer())
                .subscribe(new DailyPriceSubscriber(this, getView())));
    }

    public void submitSubTypeOrder(HashMap<String, Object> params, int getPayTypeFlag) {
        getView().showModalLoading();
        // Like submitOrderSubType, this writes subType into the caller's map. The flag also goes
        // to OrderStateBookingPaySubscriber.
        params.put("subType", getPayTypeFlag);
        mSubscriptions.add(carShareApi2.hasPendingAudit(params)
                .compose(new ResponseTransformer())
                .subscribe(new OrderStateBookingPaySubscriber(this, getView(), getPayTypeFlag)));
    }

    //结果通知
    void handleApprovalResult(BaseResult<CarAskBean> data, int getPayTypeFlag) {
        // A null payload leaves the screen unchanged.
        if (data.getData() == null)
            return;
        if (data.getData().isRatify()) {
            // A ratified result with a nonzero state opens the approval list at position
            // getPayTypeFlag and finishes the screen. State 0 only shows a failure toast.
            if(data.getData().getState() != 0){
                data.getData().getTarget();
                getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntentForPosition(getPayTypeFlag));
                getView().getViewContext().finish();
            }else{
                getView().getViewContext().toastL("订单提交失败");
            }
        } else {
            long orderId = data.getData().getOrderId();
            int subType = data.getData().getOrderType();
            // orderId 0 opens the list (for example, flag 2 gives position 2), and any other id
            // opens the waiting screen with that id and order type. Both paths then finish.
            if (orderId == 0) {
                getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntentForPosition(getPayTypeFlag));
            } else {
                getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(orderId, subType));
            }
            getView().getViewContext().finish();
        }
    }

    public void submitPaymentByMap(HashMap<String, Object> params) {
        getView().showModalLoading();

        // This uses the same endpoint as submitPayType but with a caller-built map, and
        // DailyPriceSubscriber2 shows the result.
        mSubscriptions.add(mRentOrderApi.getCarDayPrices(params)
                .compose(new ResponseTransformer())
                .subscribe(new DailyPriceSubscriber2(this, getView())));
    }

    public void queryPayMode(int getPayTypeFlag) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // This checks isLoggedIn(), where the other queries read the loggedIn field.
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        // The flag is sent as type, and WebPageSubscriber opens the returned title and content.
        params.put("type", getPayTypeFlag);
        mSubscriptions.add(orderApi.getProtocol(params)
                .compose(new ResponseTransformer())
                .subscribe(new WebPageSubscriber(this, getView())));
    }

    public void queryPklInfo(long pklId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pklId", pklId);
        // The full parking lot information is requested by id alone, with no token.
        mSubscriptions.add(carShareApi2.getParkingLotAllMsg(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotDetailViewSubscriber(this, getView())));
    }

    public void queryUserCreditScore() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // Writes a fixed diagnostic message at error level before the request is sent.
        LogUtils.e("getUserInfo", "getCreditScore : https://api.example/carshare/member/creditscore/info?appVersion=android5.5.1");
        mSubscriptions.add(pointApi.getCreditInfo(params)
                .compose(new ResponseTransformer())
                .subscribe(new CreditScoreSubscriber(this, getView())));
    }
}
