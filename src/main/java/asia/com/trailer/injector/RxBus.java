/*
 * post pushes events into one PublishSubject wrapped in SerializedSubject; subscribers see only
 * events posted after they subscribed, with no replay of earlier ones.
 */
package asia.com.trailer.injector;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: a thread-safe subject that events are posted to.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    public RxBus() {
        bus = new SerializedSubject<>(PublishSubject.<Object>create());
    }

    public static RxBus getDefault() {
        // Double-checked locking; volatile keeps other threads from seeing a half-built bus.
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
