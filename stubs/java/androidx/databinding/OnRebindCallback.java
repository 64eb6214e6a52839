/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry):
 * used by BindingCollectionAdapter. */
package androidx.databinding;

/** Told before and after a binding evaluates; onPreBind returning false cancels that pass. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
