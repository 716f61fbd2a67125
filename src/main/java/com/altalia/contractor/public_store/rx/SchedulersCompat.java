/*
 * Supplies shared transformers that move a request's subscription onto the IO scheduler and delay
 * its items briefly; one of them also delivers results on the Android main thread.
 */
package com.altalia.contractor.public_store.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*
 *  描述：改变网络请求线程的  辅助类
 */
public class SchedulersCompat {
    /**
     * Milliseconds that delay adds to each item and to completion; errors pass through undelayed,
     * because this delay overload does not delay errors.
     */
    public static final int NETWORK_REQUEST_DELAY = 16;

    private static ObservableTransformer ioToUiTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // delay emits on the computation scheduler, so observeOn is what brings events back to
            // the main thread.
            return upstream.delay(NETWORK_REQUEST_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static ObservableTransformer ioTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Without observeOn, delayed items reach downstream on a computation thread, not on
            // IO.
            return upstream.delay(NETWORK_REQUEST_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
        }
    };

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> applyIoToUiSchedulers() {
        // One raw-typed instance is reused for every T, and the unchecked cast holds because the
        // transformer never inspects items.
        return (ObservableTransformer<T, T>) ioToUiTransformer;
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return (ObservableTransformer<T, T>) ioTransformer;
    }
}
