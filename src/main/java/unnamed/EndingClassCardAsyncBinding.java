/*
 * Declares the abstract data-binding class for the item_workout_ending_class_card_async layout. It
 * holds final references to seven views of that layout and one data object of type c. Every static
 * inflate and bind overload resolves to that one layout resource and casts the result to this
 * type, and the short overloads pass DataBindingUtil's default component. The concrete subclass
 * supplies setData and the rebinding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class EndingClassCardAsyncBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final FrameLayout footerNormal;
    public final ConstraintLayout cardLayout;
    public final TaurusTextView contentName;
    public final TaurusTextView titleText;
    public final RoundFrameLayout roundLayout;
    public final ImageView resultImage;

    /**
     * Holds the last object passed to setData. Only the subclass writes it, and getData returns it
     * as is, which is null before any call.
     */
    protected com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity data;

    /**
     * Parameters arrive in a different order from the field declarations (roundLayout first,
     * arrowImage third), so a subclass must pass its views in exactly this order.
     */
    protected EndingClassCardAsyncBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundFrameLayout roundLayout, FrameLayout footerNormal, ImageView arrowImage, ImageView resultImage, ConstraintLayout cardLayout, TaurusTextView contentName, TaurusTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.footerNormal = footerNormal;
        this.cardLayout = cardLayout;
        this.contentName = contentName;
        this.titleText = titleText;
        this.roundLayout = roundLayout;
        this.resultImage = resultImage;
    }

    public abstract void setData(com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity data);

    public com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity getData() {
        return data;
    }

    public static EndingClassCardAsyncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndingClassCardAsyncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EndingClassCardAsyncBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_async,
                        root, attachToRoot, component);
    }

    public static EndingClassCardAsyncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndingClassCardAsyncBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (EndingClassCardAsyncBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_async, null, false, component);
    }

    public static EndingClassCardAsyncBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndingClassCardAsyncBinding bind(View view, Object component) {
        // Binds a view that is already inflated; the cast assumes that view came from this same
        // layout.
        return (EndingClassCardAsyncBinding)bind(component, view, R.layout.item_workout_ending_class_card_async);
    }
}
