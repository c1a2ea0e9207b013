package function;

import io.reactivex.functions.Function;

/**
 * A conversion step of a chat stream (RxJava's Function).
 */
public interface Mapper<T, R> extends Function<T, R> {
}
