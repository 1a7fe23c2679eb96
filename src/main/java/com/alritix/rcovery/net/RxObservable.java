/*
 * Wraps an Observable so the request subscribes on RxJava's io scheduler and its emissions arrive
 * on the Android main thread, where views may be updated.
 */
package com.alritix.rcovery.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一线程切换：请求在 io 线程，结果回到主线程
 */
public class RxObservable {

    public static <E> Observable<E> create(Observable<E> observable, String tag) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
