package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards signals to a downstream {@link DownstreamSubscriber} and lets the upstream
 * {@link SubscriptionHandle} be cancelled together with an attached {@link CancellableResource},
 * which can be replaced via {@link #replaceResource(CancellableResource)}.
 *
 * @param <T> the content value type
 */
public final class ForwardingSubscriber<T> extends AtomicReference<CancellableResource>
    implements ItemSubscriber<T>, CancellableResource, SubscriptionHandle {

    private static final long serialVersionUID = -8612022020200669122L;

    public final DownstreamSubscriber<? super T> downstream;

    public final AtomicReference<SubscriptionHandle> upstream;

    public ForwardingSubscriber(DownstreamSubscriber<? super T> downstream) {
        this.upstream = new AtomicReference<SubscriptionHandle>();
        this.downstream = downstream;
    }

    public void replaceResource(CancellableResource newResource) {
        DisposableUtil.set(this, newResource);
    }

    @Override
    public void onSubscribe(SubscriptionHandle s) {
        if (SubscriptionUtil.setOnce(upstream, s)) {
            // Downstream gets this object instead of the upstream handle, so its cancel also
            // disposes the attached resource.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionUtil.cancel(upstream);
        DisposableUtil.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the upstream state counts here; disposing the resource alone does not.
        return upstream.get() == SubscriptionUtil.CANCELLED;
    }

    @Override
    public void onComplete() {
        // The resource is released before the terminal signal is passed on.
        DisposableUtil.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        DisposableUtil.dispose(this);
        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void request(long n) {
        if (SubscriptionUtil.validate(n)) {
            // upstream is empty until onSubscribe, so request must come after it.
            upstream.get().request(n);
        }
    }
}
