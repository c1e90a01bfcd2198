/*
 * Receives the result of AddressFavRepository's favorite-address call and logs each result as a
 * warning via its toString, while completion and errors are ignored.
 */
package com.fendatix.changan.database;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.log.AppLogger;

import rx.Observer;

final class FavoriteResultSubscriber implements Observer<CommonResultBean> {
    @Override
    public void onCompleted() {
        //Empty
    }

    @Override
    public void onError(Throwable e) {
        //Empty
    }

    @Override
    public void onNext(CommonResultBean result) {
        AppLogger.logWarning(result.toString());
    }
}
