/*
 * Loads a violation's detail and books or cancels a driver licence appointment for it, all through
 * one violation API client set in onViewAttached. Each call shows modal loading, sends the user
 * token with its own fields and passes the reply to its own subscriber. A successful booking
 * reloads the detail through loadViolation with the same id. A successful cancel sets RESULT_OK
 * and closes the screen.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.ViolationView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ViolationPresenter extends RxBasePresenter<ViolationView> {
    private CarViolationApi violationApi;

    public void loadViolation(String violationId) {
        getView().showModalLoading();
        HashMap<String, Object> formParameterParams = new HashMap<>();
        formParameterParams.put("access_token", GlobalContext.getInstance().getUserToken());
        // The request key is violatId, and it must match what the endpoint expects, whatever the
        // Java name is.
        formParameterParams.put("violatId", violationId);

        mSubscriptions.add(violationApi.getViolationDetail(formParameterParams)
                .compose(new ResponseTransformer<>())
                .subscribe(new ViolationSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        violationApi = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }

    /**
     * date is sent as applyTime without parsing, so the caller must give it in the form the server
     * expects.
     */
    public void applyAppointment(String date, String carNo, String violationId) {
        getView().showModalLoading();
        HashMap<String, Object> formParameterParams = new HashMap<>();
        formParameterParams.put("access_token", GlobalContext.getInstance().getUserToken());
        formParameterParams.put("applyTime", date);
        formParameterParams.put("carNo", carNo);
        // violationId goes into the request and also to the subscriber, which reloads that same
        // violation after a success.
        formParameterParams.put("violatId", violationId);

        mSubscriptions.add(violationApi.applyDriverLicense(formParameterParams)
                .compose(new ResponseTransformer<>())
                .subscribe(new AppointmentSubscriber(this, getView(), violationId)));
    }

    /**
     * Cancelling sends driLicId rather than the violation id, so no reload follows;
     * CancelAppointmentSubscriber closes the screen instead.
     */
    public void cancelAppointment(int driLicId) {
        getView().showModalLoading();
        HashMap<String, Object> formParameterParams = new HashMap<>();
        formParameterParams.put("access_token", GlobalContext.getInstance().getUserToken());
        formParameterParams.put("driLicId", driLicId);

        mSubscriptions.add(violationApi.cancelDriverLicense(formParameterParams)
                .compose(new ResponseTransformer<>())
                .subscribe(new CancelAppointmentSubscriber(this, getView())));
    }
}
