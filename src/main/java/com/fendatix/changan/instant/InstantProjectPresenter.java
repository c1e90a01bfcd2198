/*
 * Loads the list of project types for a ProjectTypeView and hands the reply to
 * ProjectTypeSubscriber. carApi is set in onViewAttached, so loadProjectTypes must be called after
 * a view is attached.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.ProjectTypeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantProjectPresenter extends RxBasePresenter<ProjectTypeView> {

    private CarShareApi2 carApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * The request carries only the user token. isLoadMore does not change the request; it only
     * reaches the subscriber, which uses it to decide how the list is shown.
     */
    public void loadProjectTypes(boolean isLoadMore) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(carApi.getProjectList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ProjectTypeSubscriber(this, getView(), isLoadMore))
        );
    }
}
