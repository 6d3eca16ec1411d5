package unnamed;

public final class ObservableMaterialize<T> extends UpstreamOperator<T, EventNotification<T>>{
    public ObservableMaterialize(EventSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(EventObserver<? super EventNotification<T>> t) {
        source.subscribe(new MaterializeObserver<T>(t));
    }

    public static final class MaterializeObserver<T> implements EventObserver<T>, CancellableResource {

        public final EventObserver<? super EventNotification<T>> downstream;

        public CancellableResource upstream;

        public MaterializeObserver(EventObserver<? super EventNotification<T>> downstream) {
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
        public void onSubscribe(CancellableResource d) {
            // A second subscription is rejected. upstream is assigned before downstream sees this
            // observer, so dispose() works from inside the downstream's onSubscribe.
            if (DisposableUtil.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(EventNotification.createOnNext(t));
        }

        @Override
        public void onError(Throwable t) {
            // The error is delivered as an ordinary item followed by completion, so the downstream
            // never receives onError.
            EventNotification<T> n = EventNotification.createOnError(t);
            downstream.onNext(n);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            // Completion also becomes an item, and it is followed by the real completion.
            EventNotification<T> n = EventNotification.createOnComplete();
            downstream.onNext(n);
            downstream.onComplete();
        }
    }
}
