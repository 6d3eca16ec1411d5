/*
 * Relays Reactive Streams signals to a downstream Subscriber while also acting as that
 * Subscriber's Subscription and as a Disposable. The object itself, being an AtomicReference,
 * holds one extra resource, and upstream holds the Subscription. cancel and dispose release both,
 * while completion or error releases only the resource before forwarding the signal. request needs
 * onSubscribe to have run first so that upstream is set.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards signals to a downstream {@link Subscriber} and lets the upstream
 * {@link Subscription} be cancelled together with an attached {@link Disposable},
 * which can be replaced via {@link #replaceResource(Disposable)}.
 *
 * @param <T> the content value type
 */
public final class ForwardingSubscriber<T> extends AtomicReference<Disposable>
    implements FlowableSubscriber<T>, Disposable, Subscription {

    private static final long serialVersionUID = -8612022020200669122L;

    public final Subscriber<? super T> downstream;

    public final AtomicReference<Subscription> upstream;

    public ForwardingSubscriber(Subscriber<? super T> downstream) {
        this.upstream = new AtomicReference<Subscription>();
        this.downstream = downstream;
    }

    /**
     * DisposableHelper.set disposes any previous resource, and disposes the new one at once if
     * this object is already disposed.
     */
    public void replaceResource(Disposable newResource) {
        DisposableHelper.set(this, newResource);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first Subscription is accepted. Downstream receives this object, so its request
        // and cancel calls pass through here.
        if (SubscriptionHelper.setOnce(upstream, s)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the upstream state; the resource slot is not consulted.
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.dispose(this);
        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            upstream.get().request(n);
        }
    }
}
