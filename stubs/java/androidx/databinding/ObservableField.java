/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry). */
package androidx.databinding;

import java.io.Serializable;

/** A value holder that notifies its listeners when set to a different object. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
