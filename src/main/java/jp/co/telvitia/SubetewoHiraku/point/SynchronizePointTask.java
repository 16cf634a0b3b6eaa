/*
 * Adapts SynchronizePointRunner.doSync to ObservableTask's Supplier interface. Both call and get
 * return doSync's boxed Boolean.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import jp.co.telvitia.tool.common.Supplier;

public final class SynchronizePointTask implements Supplier {
    public final SynchronizePointRunner mRunner;

    public SynchronizePointTask(SynchronizePointRunner synchronizePointRunner) {
        this.mRunner = synchronizePointRunner;
    }

    @Override
    public final Object call() {
        return this.mRunner.doSync();
    }

    @Override
    public final Object get() {
        return call();
    }
}
