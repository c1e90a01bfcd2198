/*
 * Applied with compose(new ResponseTransformer<T>()): subscribeOn moves the request onto the io
 * pool, and observeOn delivers every callback on the main looper.
 */
package com.fendatix.common.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread.
 */
public class ResponseTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
