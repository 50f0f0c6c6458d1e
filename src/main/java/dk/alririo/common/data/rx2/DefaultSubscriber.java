/*
 * Observable observer whose item and completion callbacks do nothing; errors are logged at error
 * level, with a fixed fallback text when the throwable has no message.
 */
package dk.alririo.common.data.rx2;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public class DefaultSubscriber<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (null != e.getMessage()) {
            Log.e(DefaultSubscriber.class.getSimpleName(), e.getMessage());
        } else {
            // The tag here is the runtime subclass name, unlike the branch above.
            Log.e(this.getClass().getName(), " something wrong happened and we have no message");
        }
    }

    @Override
    public void onComplete() {

    }
}
