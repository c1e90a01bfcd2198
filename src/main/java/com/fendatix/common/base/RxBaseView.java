/*
 * Contract between presenters and the screens they drive; RxBaseFragment answers both context
 * getters with null while it is detached.
 */
package com.fendatix.common.base;

/**
 * A screen a presenter drives: it shows and closes the modal loading dialog and gives the activity
 * it lives in.
 */
public interface RxBaseView {
    void showModalLoading();

    void closeModalLoading();

    RxBaseActivity getRxContext();

    BaseActivity getViewContext();
}
