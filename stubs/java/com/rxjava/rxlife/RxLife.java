/*
 * Stand-in for RxLife (the library is not served): toMain(owner) converts an Observable,
 * through Observable.to, into an ObservableLife that delivers on the main thread and is disposed when the owner's
 * lifecycle reaches ON_DESTROY.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
