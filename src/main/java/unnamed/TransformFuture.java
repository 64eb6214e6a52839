/*
 * Chains an asynchronous step onto a future. Once inputFuture completes, run applies function to
 * its value, keeps the ListenableFuture that function returns in resultFuture, and copies that
 * future's outcome into this one. run blocks until the input is done, so whoever executes it picks
 * the thread. run always counts down doneLatch on exit, which lets the blocking get methods wait
 * on both stages. cancel forwards to both futures and leaves its interrupt choice in cancelQueue,
 * so run can apply it to a result future created after the cancel.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.core.util.Preconditions;

class TransformFuture<I, O> extends AbstractFuture<O> implements Runnable {

    /**
     * Capacity one: cancel leaves its mayInterruptIfRunning choice here, and run takes it when it
     * finds this future already cancelled after creating the result future, blocking until cancel
     * has put it.
     */
    private final BlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<>(1);
    /**
     * Released in run's finally block whatever the outcome, so get never reads resultFuture before
     * run has assigned it or finished.
     */
    private final CountDownLatch doneLatch = new CountDownLatch(1);
    private AsyncFunction<? super I, ? extends O> function;
    private ListenableFuture<? extends I> inputFuture;
    /**
     * Volatile because run writes it while the get and cancel callers read it on other threads;
     * the completion listener resets it to null once the outcome has been copied.
     */
    volatile ListenableFuture<? extends O> resultFuture;

    TransformFuture(AsyncFunction<? super I, ? extends O> function, ListenableFuture<? extends I> inputFuture) {
        this.function = Preconditions.checkNotNull(function);
        this.inputFuture = Preconditions.checkNotNull(inputFuture);
    }

    public O get() throws InterruptedException, ExecutionException {
        if (!this.isDone()) {
            ListenableFuture<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                // Waiting on the input first makes an input failure or cancellation propagate from
                // here as ExecutionException or CancellationException.
                inputFuture.get();
            }

            // Blocks until run has finished, so resultFuture is either assigned or already cleared
            // when it is read below.
            this.doneLatch.await();
            ListenableFuture<? extends O> resultFuture = this.resultFuture;
            if (resultFuture != null) {
                resultFuture.get();
            }
        }

        // The value comes from this future's own state, set by run or the listener; the waits
        // above only pass on an earlier failure or hold the caller until the value is ready.
        return super.get();
    }

    public O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!this.isDone()) {
            if (unit != TimeUnit.NANOSECONDS) {
                // Working in nanoseconds lets each stage subtract its elapsed time. For example,
                // with a 2 s timeout and an input that takes 0.5 s, 1,500,000,000 ns remain for
                // the latch and the result future.
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            ListenableFuture<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long startNanos = System.nanoTime();
                inputFuture.get(timeout, unit);
                // Math.max stops a negative elapsed reading from enlarging the remaining budget.
                timeout -= Math.max(0L, System.nanoTime() - startNanos);
            }

            long startNanos = System.nanoTime();
            // A false return means run had not finished within the remaining time.
            if (!this.doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }

            timeout -= Math.max(0L, System.nanoTime() - startNanos);
            ListenableFuture<? extends O> resultFuture = this.resultFuture;
            if (resultFuture != null) {
                resultFuture.get(timeout, unit);
            }
        }

        return super.get(timeout, unit);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // Forwarding happens only when super.cancel returns true; otherwise the inner futures are
        // left alone and false is returned.
        if (super.cancel(mayInterruptIfRunning)) {
            // The flag is queued before the inner futures are cancelled, so a run that sees
            // isCancelled is able to take it.
            this.putUninterruptibly(this.cancelQueue, mayInterruptIfRunning);
            this.cancel(this.inputFuture, mayInterruptIfRunning);
            this.cancel(this.resultFuture, mayInterruptIfRunning);
            return true;
        } else {
            return false;
        }
    }

    private void cancel(Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    public void run() {
        final ListenableFuture<? extends O> outputFuture;
        final Boolean value;
        try {
            try {
                Object sourceResult;
                try {
                    // Waits for the input without reacting to interrupts.
                    sourceResult = FutureUtils.getUninterruptibly(inputFuture);
                } catch (CancellationException e) {
                    // A cancelled input cancels this future, without interrupting.
                    this.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // The input's failure cause, not the wrapping ExecutionException, becomes this
                    // future's failure.
                    this.setException(e.getCause());
                    return;
                }

                outputFuture = this.function.apply((I) sourceResult);
                // Published before the cancellation check, so a cancel call running at the same
                // time can also reach the result future.
                this.resultFuture = outputFuture;
                if (!this.isCancelled()) {
                    // With the direct executor the listener runs on the thread that completes
                    // outputFuture, or right here if it is already done.
                    outputFuture.addListener(new Runnable() {
                        public void run() {
                            try {
                                try {
                                    set(FutureUtils.getUninterruptibly(outputFuture));
                                } catch (CancellationException e) {
                                    cancel(false);
                                    return;
                                } catch (ExecutionException e) {
                                    setException(e.getCause());
                                    return;
                                }
                            } finally {
                                resultFuture = null;
                            }

                        }
                    }, CameraXExecutors.directExecutor());
                } else {
                    // This future was cancelled while function ran, so the result future is
                    // cancelled with the mayInterruptIfRunning value that cancel queued.
                    value = this.takeUninterruptibly(this.cancelQueue);
                    outputFuture.cancel(value);
                    this.resultFuture = null;
                }
            } catch (UndeclaredThrowableException e) {
                // Reports the wrapped cause instead of the UndeclaredThrowableException wrapper.
                this.setException(e.getCause());
            } catch (Exception e) {
                this.setException(e);
            } catch (Error e) {
                this.setException(e);
            }
        } finally {
            // Dropping function and inputFuture releases them once run is over, and makes later
            // get calls skip the input wait.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }

    }

    /**
     * Keeps waiting through interrupts, then restores the thread's interrupt status so the caller
     * still sees it.
     */
    private <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;

        E element;
        try {
            while (true) {
                try {
                    element = queue.take();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }

        return element;
    }

    /**
     * Same pattern as takeUninterruptibly: retries put after each interrupt and re-asserts the
     * interrupt at the end.
     */
    private <E> void putUninterruptibly(BlockingQueue<E> queue, E element) {
        boolean interrupted = false;

        try {
            while (true) {
                try {
                    queue.put(element);
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }

    }
}
