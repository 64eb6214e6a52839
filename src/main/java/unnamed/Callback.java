/*
 * Reports the result of an operation: onSuccess with a value of type V, or onFailure with the
 * Throwable.
 */
package unnamed;

public interface Callback<V> {

    void onSuccess(V value);

    void onFailure(Throwable e);
}
