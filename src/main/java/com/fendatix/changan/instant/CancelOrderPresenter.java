/*
 * Sends order-cancellation requests for the CancelReasonView screen. Each public method shows the
 * view's modal loading and builds a parameter map that always carries the user's access_token from
 * GlobalContext. It then calls one remote endpoint, passes the result through ResponseTransformer
 * and subscribes a small subscriber that receives this presenter and the view. Those subscribers
 * call back into the view, for example through onCancelSubmitted or showMoreCancelReasons. Every
 * subscription is added to the inherited mSubscriptions, and every method calls getView() first,
 * so a view must already be attached.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.view.instant.CancelReasonView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderPresenter extends RxBasePresenter<CancelReasonView> {

    /**
     * RelayApi client obtained once in the constructor and used only by loadCancelReasons; the
     * other methods ask ManagerFactory for CarShareApi2 on every call.
     */
    private RelayApi reasonApi;

    public CancelOrderPresenter() {
        super();
        reasonApi = ManagerFactory.getFactory().getManager(RelayApi.class);
    }


    /**
     * Asks for relay cancel reasons for the given order type and arbitrary flag; the response goes
     * to CancelReasonSubscriber.
     */
    public void checkOrderCancel(int orderType, boolean isArbitrary) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>(1);
        map.put("access_token", token);
        map.put("orderType", orderType);
        map.put("arbitrary", isArbitrary);
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).getRelayCancelReasons(map)
                .compose(new ResponseTransformer())
                .subscribe(new CancelReasonSubscriber(this, getView())));
    }

    /**
     * Records a cancellation using the reason held in bean, which must be non-null because its
     * text and code are read. It sends the same keys as cancelOrder but to cancelOrderRecord, and
     * ReasonSubmitSubscriber reports success to the view.
     */
    public void cancelOrderWithReason(CancelReasonBean bean, String description, List<String> imgs, String orderCode, long orderId, int orderType) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("cancelReason", bean.getCancelText());
        map.put("description", description);
        // The image list is sent as one value built by StringUtils.concat with a comma separator,
        // not as a list.
        map.put("images", StringUtils.concat(imgs, ","));
        map.put("orderCode", orderCode);
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("reasonCode", bean.getReasonCode());
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).cancelOrderRecord(map)
                .compose(new ResponseTransformer())
                .subscribe(new ReasonSubmitSubscriber(this, getView())));
    }

    /**
     * Fetches the reasons for one reason type, sending reasonId under the key "type";
     * CancelReasonSubscriber2 hands the list to showMoreCancelReasons.
     */
    public void loadCancelRules(int orderType, int reasonId, boolean isArbitrary) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>(1);
        map.put("access_token", token);
        map.put("orderType", orderType);
        map.put("type", reasonId);
        map.put("arbitrary", isArbitrary);
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).getCancelReasons(map)
                .compose(new ResponseTransformer())
                .subscribe(new CancelReasonSubscriber2(this, getView())));
    }

    /**
     * Unlike the bean-based methods, the caller passes reasons already formatted, and it goes
     * under the plural key "reasonCodes" to cancelCarUse, with reasonText as the cancel reason.
     */
    public void submitReasonCodes(String reasonText, String reasons, String description, List<String> imgs, String orderCode, long orderId, int orderType) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("cancelReason", reasonText);
        map.put("description", description);
        map.put("images", StringUtils.concat(imgs, ","));
        map.put("orderCode", orderCode);
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("reasonCodes", reasons);
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).cancelCarUse(map)
                .compose(new ResponseTransformer())
                .subscribe(new ReasonSubmitResultSubscriber(this, getView())));
    }

    /**
     * Builds the same map as cancelOrderWithReason but posts it to cancelSubscribe;
     * CancelSubmitSubscriber then calls onCancelSubmitted.
     */
    public void cancelOrder(CancelReasonBean bean, String description, List<String> imgs, String orderCode, long orderId, int orderType) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("cancelReason", bean.getCancelText());
        map.put("description", description);
        map.put("images", StringUtils.concat(imgs, ","));
        map.put("orderCode", orderCode);
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("reasonCode", bean.getReasonCode());
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).cancelSubscribe(map)
                .compose(new ResponseTransformer())
                .subscribe(new CancelSubmitSubscriber(this, getView())));
    }

    /**
     * Reads the server flag CANCEL_ORDER_REASON through reasonApi; CancelReasonKeySubscriber
     * passes the returned string to the view's showCancelError.
     */
    public void loadCancelReasons() {
        getView().showModalLoading();
        mSubscriptions.add(reasonApi.getFlagValue("CANCEL_ORDER_REASON")
                .compose(new ResponseTransformer())
                .subscribe(new CancelReasonKeySubscriber(this, getView())));
    }
}
