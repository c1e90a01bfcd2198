/*
 * An Rx Action0 whose call does nothing, for places that require an action but want no work done.
 */
package com.fendatix.changan.ui.activity.usermoney;

import rx.functions.Action0;

final class EmptyAction implements Action0 {
    EmptyAction() {
    }

    @Override
    public void call() {
    }
}
