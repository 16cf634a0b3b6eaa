/*
 * Runs a task body as a FutureTask on a chosen executor. Optional result, error, cancel and
 * finally callbacks are invoked from FutureTask.done on whichever thread completes or cancels it.
 * Callers build a task with supply or run, set onError or onFinally, and call subscribe last,
 * since subscribe starts execution and returns a RunningTask handle. The body can poll a
 * CancelChecker to stop early after cancel. Once the callbacks have run, dispose clears the
 * handlers and runs the finally handler, then mFinished is set; await spins on mFinished.
 */
package jp.co.telvitia.tool.common;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * 並列実行の抽象化クラス
 * 使い方
 * <pre>
 *     public void doSomething() {
 *         RunningTask&lt;String&gt; running = ObservableTask.supply(checker -&gt; {
 *             // 別スレッドで実行する処理を書く。
 *             ...
 *             return "TaskResult";
 *         })
 *         .onError(e -&gt; {
 *             // 例外発生時
 *         })
 *         .onFinally(() -&gt; {
 *             // いずれかのスレッドで実行される
 *         })
 *         .subscribe(executor, result -&gt; {
 *             // 実行後の後始末を書く。
 *             ...
 *         });
 *
 *         // 同期取得するときは await() を呼び出す
 *         String result = running.await();
 *     }
 * </pre>
 */
public final class ObservableTask<T> {
    private final FunctionWithException<CancelChecker, T> mTask;

    /**
     * Set by subscribe; cancel and dispose null it so a result is not delivered after cancellation
     * or completion.
     */
    private Consumer<? super T> mConsumer;

    private Consumer<? super Throwable> mErrorHandler;
    private Consumer<? super CancellationException> mCancelHandler;
    private Runnable mFinallyHandler;

    private FutureTask<T> mFuture;
    /**
     * Written by the completing thread and polled by an awaiting thread; volatile so the spin in
     * await sees the write.
     */
    private volatile boolean mFinished;
    /**
     * Read by the CancelChecker on the worker thread while cancel writes it from another thread.
     */
    private volatile boolean mCanceled;

    private static Executor sSerialExecutor;
    private static Executor sDefaultExecutor;
    private static boolean sExecutorCreated;

    private T mResult;

    /**
     * Placeholder result returned by run-style tasks that produce no value.
     */
    public static final Object sDummy = new Object();

    private ObservableTask(FunctionWithException<CancelChecker, T> task) {
        this.mTask = task;
    }

    public static class CancelChecker {
        /**
         * If the task has been collected, the checker treats it as cancelled.
         */
        private final WeakReference<ObservableTask<?>> mTask;

        private CancelChecker(ObservableTask<?> task) {
            this.mTask = new WeakReference<>(task);
        }

        /**
         * The body calls this at convenient points; the thrown InterruptedException propagates out
         * of the body and ends it.
         */
        public void interruptIfCancelled() throws InterruptedException {
            ObservableTask<?> task = mTask.get();
            if (task == null || task.mCanceled) {
                throw new InterruptedException();
            }
        }
    }

    /**
     * Returns null if never subscribed, and also when the body failed or was cancelled, because
     * get exceptions are swallowed; otherwise it waits for the result and then for the callbacks
     * to finish.
     */
    private T await() {
        T result = null;
        FutureTask<T> future = mFuture;
        if (future != null) {
            if (future.isDone()) {
                try {
                    result = future.get();
                } catch (Exception ignored) {
                }
            } else {
                try {
                    result = future.get();
                } catch (Exception ignored) {
                }
            }

            try {
                // Waits until done has run the callbacks and dispose, so the finally handler has
                // executed before await returns; an interrupt ends the wait early.
                while (!mFinished) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException ignored) {
            }
        }
        return result;
    }

    /**
     * 非同期で別スレッドで実行する処理を、ラムダ式で記述します。
     * <p>
     * 「T」は、この処理で得られる演算結果の型です。
     */
    public static <T> ObservableTask<T> supply(FunctionWithException<CancelChecker, T> task) {
        return new ObservableTask<>(task);
    }

    public static ObservableTask<Object> run(ConsumerWithException<CancelChecker> task) {
        // Adapts a body with no result to supply by returning sDummy.
        return ObservableTask.supply(c -> {
            task.accept(c);
            return sDummy;
        });
    }

    public static <T> ObservableTask<T> supply(Supplier<T> task) {
        // The Supplier ignores the cancel checker.
        return ObservableTask.supply(c -> task.get());
    }

    /**
     * 別スレッドで実行する処理を、ラムダ式で記述します。
     */
    public static ObservableTask<Object> run(RunnableWithException task) {
        return ObservableTask.supply(c -> runAndReturnDummy(task));
    }

    public static Object runAndReturnDummy(RunnableWithException task) {
        task.run();
        return sDummy;
    }

    /**
     * Created lazily under the class lock so there is one instance; tasks on it run one at a time
     * in submission order.
     */
    public static synchronized Executor getSerialExecutor() {
        if (sSerialExecutor == null) {
            sSerialExecutor = Executors.newSingleThreadExecutor();
        }
        return sSerialExecutor;
    }

    private static synchronized Executor getDefaultExecutor() {
        if (sDefaultExecutor == null) {
            sDefaultExecutor = Executors.newCachedThreadPool();
            sExecutorCreated = true;
        }
        return sDefaultExecutor;
    }

    /**
     * The handler is read only at completion, so set it before subscribe to be sure the worker
     * sees it.
     */
    public ObservableTask<T> onError(Consumer<? super Throwable> errorHandler) {
        mErrorHandler = errorHandler;
        return this;
    }

    public ObservableTask<T> onFinally(Runnable runnable) {
        mFinallyHandler = runnable;
        return this;
    }

    private void executeOnExecutor(Executor executor) {
        CancelChecker checker = new CancelChecker(this);
        FutureTask<T> future = new FutureTask<T>(() -> mTask.apply(checker)) {
            @Override
            public void done() {
                try {
                    // done runs after completion, so get does not block; it rethrows a
                    // CancellationException or wraps the body's exception in an
                    // ExecutionException.
                    mResult = get();

                    Consumer<? super T> consumer = ObservableTask.this.mConsumer;
                    if (consumer != null) {
                        consumer.accept(mResult);
                    }
                } catch (CancellationException e) {
                    Consumer<? super CancellationException> handler = ObservableTask.this.mCancelHandler;
                    if (handler != null) {
                        handler.accept(e);
                    }
                } catch (Exception e) {
                    Consumer<? super Throwable> handler = ObservableTask.this.mErrorHandler;
                    if (handler == null) {
                        e.printStackTrace();
                    } else {
                        // Unwraps the ExecutionException, so an IOException thrown by the body
                        // reaches the handler as that IOException.
                        handler.accept((e instanceof ExecutionException)
                                && e.getCause() != null ? e.getCause() : e);
                    }
                }
                // mFinished is set in finally, so a throwing finally handler cannot leave await
                // spinning forever.
                try {
                    ObservableTask.this.dispose();
                } finally {
                    mFinished = true;
                }
            }
        };
        // Stored before execute so await and cancel can find the future even if it completes
        // immediately.
        mFuture = future;
        executor.execute(future);
    }

    private void cancel(boolean mayInterruptIfRunning) {
        // Flag first, so the body's next interruptIfCancelled call stops it, and handlers are
        // cleared so done delivers neither result nor error.
        mCanceled = true;
        mConsumer = null;
        mErrorHandler = null;

        FutureTask<T> future = mFuture;
        if (future != null && !future.isDone()) {
            // Cancelling a pending future makes done run at once on this thread with a
            // CancellationException.
            future.cancel(mayInterruptIfRunning);
        }
    }

    private void dispose() {
        mConsumer = null;
        mErrorHandler = null;
        mCancelHandler = null;

        Runnable runnable = mFinallyHandler;
        if (runnable != null) {
            // The finally handler is nulled after running, so a later dispose through RunningTask
            // does not run it a second time.
            runnable.run();
            mFinallyHandler = null;
        }
    }

    /**
     * 指定した Executor で処理を開始し、完了時に結果を consumer へ渡します。
     */
    public RunningTask<T> subscribe(Executor executor, Consumer<? super T> consumer) {
        // Set before execution starts so that done can read it.
        mConsumer = consumer;
        executeOnExecutor(executor);
        return new RunningTask<>(this);
    }

    /**
     * 指定した Executor で処理を開始し、完了時に runnable を実行します。
     */
    public RunningTask<T> subscribe(Executor executor, Runnable runnable) {
        // Wraps the runnable as a consumer that ignores the result.
        return subscribe(executor, (T _null) -> runnable.run());
    }

    public RunningTask<T> subscribe(Executor executor) {
        return subscribe(executor, () -> {
            // NOP
        });
    }

    /**
     * 非同期処理の最後に、何かの後処理を加えます。
     */
    public RunningTask<T> subscribe(Runnable runnable) {
        // Uses the shared cached thread pool, created on first use.
        return subscribe(getDefaultExecutor(), runnable);
    }

    public RunningTask<T> subscribe() {
        return subscribe(getDefaultExecutor());
    }

    /**
     * 既定の Executor で処理を開始します。
     */
    public static RunningTask<Object> execute(ConsumerWithException<CancelChecker> task) {
        return execute(getDefaultExecutor(), task);
    }

    public static RunningTask<Object> execute(RunnableWithException task) {
        return execute(getDefaultExecutor(), task);
    }

    public static RunningTask<Object> execute(Executor executor, RunnableWithException task) {
        return ObservableTask.run(task).subscribe(executor);
    }

    public static RunningTask<Object> execute(Executor executor, ConsumerWithException<CancelChecker> task) {
        return ObservableTask.run(task).subscribe(executor);
    }

    public static class RunningTask<T> {
        /**
         * Weak: once the ObservableTask has been collected, await returns null and cancel and
         * dispose do nothing.
         */
        final WeakReference<ObservableTask<T>> mTask;

        private RunningTask(ObservableTask<T> task) {
            this.mTask = new WeakReference<>(task);
        }

        public T await() {
            T result = null;

            ObservableTask<T> task = mTask.get();
            if (task != null) {
                result = task.await();
            }

            return result;
        }

        public void cancel(boolean mayInterruptIfRunning) {
            ObservableTask<T> task = mTask.get();
            if (task != null) {
                task.cancel(mayInterruptIfRunning);
            }
        }

        public void cancel() {
            // Cancels without interrupting a running body, which then stops only if it polls the
            // checker.
            cancel(false);
        }

        public void dispose() {
            ObservableTask<T> task = mTask.get();
            if (task != null) {
                task.dispose();
            }
        }
    }

}
