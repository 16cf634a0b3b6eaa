/*
 * No-argument task body for ObservableTask.run and execute.
 */
package jp.co.telvitia.tool.common;

public interface RunnableWithException {
    void run();
}
