/*
 * Replaces an upstream error with an error Observable that carries the ResponseThrowable which
 * ExceptionHandle.handleException builds from it.
 */
package com.altalia.contractor.public_store.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ApiThrowableExceptionFunc<T>
        implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable e) throws Exception {
        return Observable.error(ExceptionHandle.handleException(e));
    }
}
