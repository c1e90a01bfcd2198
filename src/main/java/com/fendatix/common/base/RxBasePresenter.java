/*
 * Ties the lifetime of a presenter's Rx work to the view it is attached to.
 */
package com.fendatix.common.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter whose requests are added to mSubscriptions, all of which end when the view detaches.
 */
public class RxBasePresenter<V extends RxBaseView> extends BasePresenter<V> {

    public CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        // Uses clear rather than unsubscribe, so the same composite still accepts new
        // subscriptions if a view attaches again.
        mSubscriptions.clear();
        super.detachView();
    }
}
