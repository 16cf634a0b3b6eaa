package jp.co.telvitia.tool.common;

/**
 * Task body for ObservableTask.supply; a thrown exception reaches the error handler unwrapped.
 */
public interface FunctionWithException<T, R> {
    R apply(T t) throws Exception;
}
