package jp.co.telvitia.tool.common;

import java.io.FileNotFoundException;

/**
 * Task body for ObservableTask.supply; a thrown FileNotFoundException reaches the error handler
 * unwrapped.
 */
public interface FunctionWithException<T, R> {
    R apply(T t) throws FileNotFoundException;
}
