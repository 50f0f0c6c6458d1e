/*
 * Base for one-shot background tasks: a subclass implements executeTask, which is wrapped in a
 * Single that runs on the io scheduler and delivers its result on the Android main thread. The
 * Single is built once in the constructor and reused by every execute call, so each subscription
 * runs executeTask again.
 */
package dk.alririo.common.data.rx2;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class SingleUseCase<Result> {

    protected static final String TASK_TAG = "RxTask";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    Single<Result> singleToExecute;

    protected SingleUseCase() {
        // An overridable method is called from the constructor, so subclass fields are not yet set
        // here; executeTask itself waits until subscription.
        singleToExecute = buildUseCaseSingle();
    }

    protected abstract Result executeTask() throws Exception;

    protected Single<Result> buildUseCaseSingle() {
        singleToExecute = Single.fromCallable(this::executeTask);
        return singleToExecute;
    }

    @SuppressWarnings("unchecked")
    public void execute(DisposableSingleObserver<Result> singleSubscriber) {
        Log.d(TASK_TAG, "Executing: " + this.getClass().getSimpleName());
        singleToExecute.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleSubscriber);
    }

    /**
     * Subscribes with no callbacks and hands back the Disposable; an error goes to RxJava's global
     * error handler.
     */
    public Disposable execute() {
        Log.d(TASK_TAG, "Executing: " + this.getClass().getSimpleName());
        return singleToExecute.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public Single<Result> getSingleToExecute() {
        return singleToExecute;
    }
}
