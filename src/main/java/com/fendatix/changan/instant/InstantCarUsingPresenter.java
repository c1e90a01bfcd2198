/*
 * Drives the car-condition step of an instant rental: it asks the car API for the condition page,
 * uploads condition photos grouped by car part, or calls ignoreCarIssuePic with the order details,
 * then can move the user to the next screen. Each request is added to mSubscriptions and answered
 * by a subscriber holding this presenter and its view. carApi is only created in onViewAttached,
 * so no request method may run before the view is attached.
 */
package com.fendatix.changan.instant;

import android.util.SparseArray;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarConditionPicBean;
import com.fendatix.changan.bean.CarConditionPicRequest;
import com.fendatix.changan.ui.activity.instant.InstantCarUsingActivity;
import com.fendatix.changan.view.instant.BooleanResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstantCarUsingPresenter extends RxBasePresenter<BooleanResultView> {

    private CarShareApi2 carApi;
    private RelayApi orderApi;

    /**
     * Sends the user token with the car and order ids to getCarIssueH5; CarConditionSubscriber
     * handles the reply.
     */
    public void queryCarCondition(long carId, long orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("carId", carId);
        map.put("orderId", orderId);
        mSubscriptions.add(carApi.getCarIssueH5(map).compose(new ResponseTransformer()).subscribe(new CarConditionSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderApi = ManagerFactory.getFactory().getManager(RelayApi.class);
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * Each key of images identifies a car part and its value holds that part's image strings; ids
     * are set here, while buildPicRequest adds the token and the picture list before sending.
     */
    public void submitConditionPics(SparseArray<ArrayList<String>> images, long orderId, long carId, int bizType, long objectId) {
        CarConditionPicRequest request = new CarConditionPicRequest();
        request.setOrderId(orderId);
        request.setCarId(carId);
        request.setBizType(bizType);
        request.setObjectId(objectId);
        buildPicRequest(request, images);
        mSubscriptions.add(carApi.submitCarIssuePic(request).compose(new ResponseTransformer()).subscribe(new ToggleResultSubscriber(this, getView())));
    }

    /**
     * Fills request in place and returns the same object; each SparseArray entry becomes one bean
     * with partType fixed at 1, picPart set to the key and picSrc to that key's list. Keys iterate
     * in ascending order, so {5:[a], 2:[b,c]} gives part 2 then part 5; an empty array yields an
     * empty imgs list.
     */
    private CarConditionPicRequest buildPicRequest(CarConditionPicRequest request, SparseArray<ArrayList<String>> images) {
        request.setAccess_token(GlobalContext.getInstance().getUserToken());
        List<CarConditionPicBean> list = new ArrayList<>();
        int len = images.size();
        for (int i = 0; i < len; i++) {
            CarConditionPicBean bean = new CarConditionPicBean();
            bean.setPartType(1);
            int key = images.keyAt(i);
            ArrayList<String> imageList = images.get(key);
            bean.setPicPart(key);
            bean.setPicSrc(imageList);
            list.add(bean);
        }
        request.setImgs(list);
        return request;
    }

    /**
     * Only modeOne and modeSix reopen InstantCarUsingActivity for the same order with that mode;
     * any other bizType just finishes the current screen.
     */
    public void openNextPage(int bizType, long orderId) {
        if (bizType== AppConstants.modeOne) {
            getView().getViewContext().startActivity(InstantCarUsingActivity.newIntent(orderId,AppConstants.modeOne));
        }else if (bizType==AppConstants.modeSix){
            getView().getViewContext().startActivity(InstantCarUsingActivity.newIntent(orderId,AppConstants.modeSix));
        }
        getView().getViewContext().finish();
    }

    /**
     * source is always sent as 1; bizType and orderId are also handed to
     * CarConditionRetrySubscriber so its handler has them when the reply arrives.
     */
    public void checkCondition(long orderId, long carId, int bizType, long objectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("carId", carId);
        map.put("orderId", orderId);
        map.put("bizType", bizType);
        map.put("objectId", objectId);
        map.put("source", 1);
        mSubscriptions.add(carApi.ignoreCarIssuePic(map).compose(new ResponseTransformer()).subscribe(new CarConditionRetrySubscriber(this, getView(),bizType,orderId)));
    }
}
