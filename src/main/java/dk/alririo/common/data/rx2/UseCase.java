/*
 * Base for stream tasks: subclasses supply an Observable, and each execute call builds a fresh
 * one, subscribes on the io scheduler and observes on the Android main thread.
 */
package dk.alririo.common.data.rx2;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class UseCase<Result> {

    protected static final String TASK_TAG = "RxTask";

    protected UseCase() {

    }

    protected abstract Observable<Result> buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(DisposableObserver<Result> subscriber) {
        Log.d(TASK_TAG, "Executing: " + this.getClass().getSimpleName());
        // A new Observable is requested on every call rather than cached, unlike SingleUseCase.
        this.buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Emissions are dropped and errors go to RxJava's global error handler; the caller disposes
     * the returned handle.
     */
    public Disposable execute() {
        Log.d(TASK_TAG, "Executing: " + this.getClass().getSimpleName());
        return this.buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
