/*
 * Exposes the ten views of the photo and display-name layout as typed final fields: title bar,
 * progress row, avatar area, name editor, tips and next button. It also provides static factories
 * that inflate the layout or attach to a view already inflated from it. All factories go through
 * ViewDataBinding, which creates the concrete subclass; the subclass finds the views and calls the
 * protected constructor. The current DisplayNameViewModel is kept in mViewModel. Subclasses
 * implement setViewModel, and getViewModel only reads the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_login.R;

public abstract class PhotoDisplayNameBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton btnNext;
    @NonNull
    public final EditText editName;
    /**
     * Typed only as View, so callers need a cast to use anything beyond plain View methods. The
     * same holds for layoutUserAvatar.
     */
    @NonNull
    public final View imgChange;
    @NonNull
    public final ImageView imgUserAvatar;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final View layoutUserAvatar;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final TaurusTitleBar titleBar;
    @NonNull
    public final TaurusTextView tvEditNameTip;
    @NonNull
    public final TaurusTextView tvPictureUploadTips;
    /**
     * Stays null until setViewModel runs.
     */
    @Bindable
    protected DisplayNameViewModel mViewModel;

    /**
     * Two parameters are TaurusTextView and two are plain View, so the subclass must pass views in
     * exactly this order. Otherwise the fields silently point at the wrong widgets.
     */
    protected PhotoDisplayNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaurusButton btnNext, EditText editName, View imgChange, ImageView imgUserAvatar,
            RelativeLayout layoutAvatar, View layoutUserAvatar, LinearLayout llProgress,
            TaurusTitleBar titleBar, TaurusTextView tvEditNameTip,
            TaurusTextView tvPictureUploadTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.editName = editName;
        this.imgChange = imgChange;
        this.imgUserAvatar = imgUserAvatar;
        this.layoutAvatar = layoutAvatar;
        this.layoutUserAvatar = layoutUserAvatar;
        this.llProgress = llProgress;
        this.titleBar = titleBar;
        this.tvEditNameTip = tvEditNameTip;
        this.tvPictureUploadTips = tvPictureUploadTips;
    }

    public abstract void setViewModel(@Nullable DisplayNameViewModel viewModel);

    @Nullable
    public DisplayNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PhotoDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new hierarchy becomes a child of
        // root, but the returned binding still wraps the layout's own root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal for activity_photo_displayname to this abstract
        // type.
        return (PhotoDisplayNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_displayname, root, attachToRoot, component);
    }

    @NonNull
    public static PhotoDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // window or container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PhotoDisplayNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_displayname, null, false, component);
    }

    public static PhotoDisplayNameBinding bind(@NonNull View view) {
        // Expects a view that came from activity_photo_displayname. The result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoDisplayNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's resource id.
        return (PhotoDisplayNameBinding) bind(component, view, R.layout.activity_photo_displayname);
    }
}
