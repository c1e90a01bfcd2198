/*
 * Handles the coin reward for an order through CarShareApi2. applyOrderAction asks getCoinActivity
 * for the order's status, with ReceiveStatusSubscriber handling the reply, and submitParams claims
 * the reward through receiveCoin, with ReceiveCompleteSubscriber handling that reply.
 * showRedPacketDialog opens a bottom-styled dialog whose button is wired to
 * HomeNavigateClickListener together with this presenter and the dialog. The service is looked up
 * in onViewAttached, so requests must follow view attachment.
 */
package com.fendatix.changan.instant;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.ToggleView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class RedPacketPresenter  extends RxBasePresenter<ToggleView> {
    private CarShareApi2 orderService;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }


    public void applyOrderAction(long orderId, int orderType) {
        getView().showModalLoading();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        mSubscriptions.add(orderService.getCoinActivity(params)
                .compose(new ResponseTransformer())
                .subscribe(new ReceiveStatusSubscriber(this, getView())));
    }

    /**
     * Params are sent as given, with no token added, unlike applyOrderAction.
     */
    public void submitParams(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(orderService.receiveCoin(params)
                .compose(new ResponseTransformer())
                .subscribe(new ReceiveCompleteSubscriber(this, getView())));
    }

    final void showRedPacketDialog() {
        // The dialog window uses the view's context, while the layout is inflated from
        // GlobalContext without a parent and then set as the dialog's content.
        final Dialog dialog = new Dialog(getView().getViewContext(), R.style.DialogStyleBottom);
        View layout = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_receive_red_packets_success, null);
        Button btnAgree = (Button) layout.findViewById(R.id.btnAgree);
        btnAgree.setOnClickListener(new HomeNavigateClickListener(this,dialog));
        dialog.setContentView(layout);
        dialog.show();
    }

}
