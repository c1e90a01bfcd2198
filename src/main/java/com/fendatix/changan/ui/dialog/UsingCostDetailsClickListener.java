/*
 * Fetches a protocol from CarShareApi when clicked, passing the user token and type 5. The result
 * goes to a CommonResultWebSubscriber on the main thread.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

class UsingCostDetailsClickListener implements View.OnClickListener {
  final UsingCostDetailsDialog dialog;

  UsingCostDetailsClickListener(UsingCostDetailsDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // Cancels any earlier request first, so each click leaves at most one protocol request running
    // and stored on the dialog.
    if (dialog.costSubscription != null) {
        dialog.costSubscription.unsubscribe();
    }
    Map param = new HashMap();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("type", 5);
    // The request runs on a new thread and its result is delivered on the main thread; the
    // subscription is stored so the next click can cancel it.
    dialog.costSubscription = ManagerFactory.getFactory().getManager(CarShareApi.class).getProtocol(param)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonResultWebSubscriber(this));
  }
}
