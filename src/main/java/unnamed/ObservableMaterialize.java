/*
 * Turns every upstream signal into a Notification item: each value becomes an onNext notification,
 * and an error or completion becomes one last notification item followed by a plain downstream
 * completion. subscribeActual wraps the downstream observer in a MaterializeObserver, which also
 * acts as the downstream's Disposable by forwarding dispose and isDisposed to the upstream
 * Disposable it stored in onSubscribe.
 */
package unnamed;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.AbstractObservableWithUpstream;

public final class ObservableMaterialize<T> extends AbstractObservableWithUpstream<T, Notification<T>>{
    public ObservableMaterialize(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> t) {
        source.subscribe(new MaterializeObserver<T>(t));
    }

    public static final class MaterializeObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super Notification<T>> downstream;

        public Disposable upstream;

        public MaterializeObserver(Observer<? super Notification<T>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate passes only when no upstream is stored yet, so a repeated onSubscribe does
            // not replace the first Disposable or announce itself downstream twice.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(Notification.createOnNext(t));
        }

        @Override
        public void onError(Throwable t) {
            Notification<T> n = Notification.createOnError(t);
            // The error travels as an item, so downstream receives onComplete and never onError.
            downstream.onNext(n);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            Notification<T> n = Notification.createOnComplete();
            downstream.onNext(n);
            downstream.onComplete();
        }
    }
}
