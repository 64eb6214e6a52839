/*
 * Implements the medal binding with two slots, the LinearLayout root and the medal image. Each
 * pass loads the medal's display image URL into that image. setMedal and invalidateAll set bits in
 * mDirtyFlags (0x1 for a changed medal, 0x2 for a full refresh) and request a rebind.
 * executeBindings snapshots and clears those bits under the lock before loading.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;

public class WorkoutMedalBindingImpl extends WorkoutMedalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need an id lookup; both slots come from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView medalImage;

    public WorkoutMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WorkoutMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Tags on both views are cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalImage = (android.widget.ImageView) bindings[1];
        this.medalImage.setTag(null);
        setRootTag(root);
        // Queues the first pass, so showImgUrl runs once even if no medal is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits collapse into the full-refresh bit,
                // which is handled like a change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled, and other ids return false. A non-null value of the wrong type
        // throws ClassCastException.
        if (36 == variableId) {
            setMedal((com.sysato.taurus.entity.WorkoutMedal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedal(@Nullable com.sysato.taurus.entity.WorkoutMedal Medal) {
        this.medal = Medal;
        synchronized(this) {
            // OR keeps a pending 0x2, giving 0x3 when a medal is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during the pass schedule another pass.
            mDirtyFlags = 0;
        }
        // field/local variables
        com.sysato.taurus.entity.WorkoutMedal medal = this.medal;
        java.lang.String javaLangStringMedalDisplayImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null medal leaves the URL null. That null is still passed to the loader
                // together with the default mipmap resource.
                if (medal != null) {
                    // read medal.displayImageUrl
                    javaLangStringMedalDisplayImageUrl = medal.getDisplayImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL varies between calls; every other argument is a fixed constant.
            ImageLoader.showImgUrl(this.medalImage, javaLangStringMedalDisplayImageUrl, R.mipmap.icon_medal_default, 0, 0.0f, false, (ImageView.ScaleType) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medal
        flag 1 (0x2L): null
    flag mapping end*/
}
