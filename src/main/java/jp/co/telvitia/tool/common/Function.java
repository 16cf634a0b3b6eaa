/*
 * Single-method mapping from one value to a result value.
 */
package jp.co.telvitia.tool.common;

public interface Function<T, R> {
    R apply(T t);
}
