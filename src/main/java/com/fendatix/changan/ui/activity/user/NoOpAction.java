/*
 * An Rx Action0 whose call does nothing, for places that need an action but have no work to do.
 */
package com.fendatix.changan.ui.activity.user;

import rx.functions.Action0;

final class NoOpAction implements Action0 {
    @Override
    public void call() {
    }
}
