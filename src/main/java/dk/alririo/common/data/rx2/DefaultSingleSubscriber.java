/*
 * Single observer that ignores success values and logs errors at error level, tagged by this
 * class's simple name when a message exists, otherwise by the runtime class name.
 */
package dk.alririo.common.data.rx2;

import android.util.Log;

import io.reactivex.observers.DisposableSingleObserver;

public class DefaultSingleSubscriber<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (null != e.getMessage()) {
            Log.e(DefaultSingleSubscriber.class.getSimpleName(), e.getMessage());
        } else {
            Log.e(this.getClass().getName(), " something wrong happened and we have no message");
        }
    }
}
