package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * In-app events: each is posted under a code; subscribers take the events of one code and type.
 * Codes: 1 switch the main tab (Integer index), 2 login required (String message), 5 login or
 * subject changed (Boolean).
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(int code, Object value) {
        bus.onNext(new Object[]{code, value});
    }

    public <T> Observable<T> toObservable(int code, Class<T> type) {
        return bus.filter(event -> (Integer) event[0] == code && type.isInstance(event[1]))
                .map(event -> type.cast(event[1]));
    }

    /** An event that carries its own code (the question-bank screens' EventMsg). */
    public void post(Object event) {
        bus.onNext(new Object[]{0, event});
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return toObservable(0, type);
    }

    /** The WeChat Pay answer (BaseResp) of a payment. */
    public static final int WX_PAY = 4102;
}
