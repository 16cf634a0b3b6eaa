/*
 * Single-method callback that takes a value and may throw any exception.
 */
package jp.co.telvitia.tool.common;

public interface ConsumerWithException<T> {
    void accept(T t) throws Exception;
}
