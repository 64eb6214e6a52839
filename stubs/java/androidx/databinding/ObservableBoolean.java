/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry). */
package androidx.databinding;

import java.io.Serializable;

/** A boolean holder that notifies its listeners when its value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
