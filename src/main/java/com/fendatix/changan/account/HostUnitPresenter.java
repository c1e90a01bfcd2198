/*
 * Looks up units for a host area and shows them in a QueryUnitView. loadHostUnits fetches all
 * units of the area, which AreaUnitCallback merges into one list, and searchHostUnits runs a text
 * query that QueryUnitCallback handles. Both build their parameters first and then return without
 * effect if the view is detached, so in that case no loading state or request appears.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.QueryUnitView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 查询单位
 */
public class HostUnitPresenter extends RxBasePresenter<QueryUnitView> {


    private AccountApi hostManager;

    public void loadHostUnits(long areaId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The areaId argument is sent under the key hostId.
        params.put("hostId", areaId);
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(hostManager.getAreasUnitDept(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AreaUnitCallback(this,
                        getView())));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        hostManager = ManagerFactory.getFactory().getManager(AccountApi.class);
    }


    public void searchHostUnits(long areaId, String queryString, int unitId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("hostId", areaId);
        params.put("query", queryString);
        // Zero means no unit filter: searchHostUnits(5, "bank", 0) sends access_token, hostId 5
        // and query bank, while a unitId of 7 also adds unitId 7.
        if (unitId != 0) {
            params.put("unitId", unitId);
        }
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(hostManager.newQuery(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new QueryUnitCallback(this,
                        getView())));
    }
}
