/*
 * Maps an input to a Guava ListenableFuture; apply may throw checked exceptions instead.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Function whose result is computed asynchronously and delivered as a future.
 */
@FunctionalInterface
public interface FutureFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
