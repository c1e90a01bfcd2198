/*
 * Because detachView only clears the reference, work that finishes after the view has gone must
 * check isViewAttached, since getView then returns null.
 */
package com.fendatix.common.base;

/**
 * Presenter that holds its view between attachView and detachView.
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    /**
     * Called once the view is set; subclasses create their services here.
     */
    protected void onViewAttached() {
    }

    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
