/*
 * Callable variant with get and call; ObservableTask.supply calls get.
 */
package jp.co.telvitia.tool.common;

import java.util.concurrent.Callable;

public interface Supplier<T> extends Callable<T> {
    @Override
    T call();

    T get();
}
