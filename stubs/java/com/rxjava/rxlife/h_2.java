/*
 * Stand-in for RxLife (the library is not served): c(owner) converts an Observable, through
 * Observable.to, into an f_2 that delivers on the main thread and is disposed when the owner's
 * lifecycle reaches ON_DESTROY.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class h_2 {
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
