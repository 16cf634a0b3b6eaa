/*
 * Single-method callback that receives a value and returns nothing.
 */
package jp.co.telvitia.tool.common;

public interface Consumer<T> {
    void accept(T t);
}
