/* Stand-in for DSBridge (not served by the registry): only the members this app calls. */
package wendu.dsbridge;

/** Answers an asynchronous JavaScript call. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    default void complete() { complete(null); }
}
