/*
 * Checks the member's deposit state. checkDeposit shows a modal loader, sends only the stored user
 * token, and passes the reply to DepositCheckSubscriber, which decides whether the view shows
 * anything. The API manager exists from construction, but checkDeposit still calls getView.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.payment2.InstantDepositionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class DepositPresenter extends RxBasePresenter<InstantDepositionView> {

    private MemberServiceApi depositManager = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    /**
     * 检查押金情况
     */
    public void checkDeposit(){
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(depositManager.getNoThawCase(map)
                .compose(new ResponseTransformer())
                .subscribe(new DepositCheckSubscriber(this, getView())));
    }

}
