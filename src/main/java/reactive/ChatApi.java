package reactive;

import io.reactivex.Observable;

/**
 * The app's name for RxJava's Observable, whose factories (just, timer...) it is called through.
 */
public abstract class ChatApi<T> extends Observable<T> {
}
