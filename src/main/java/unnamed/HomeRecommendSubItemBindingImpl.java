/*
 * Binds one HomeIndex to the recommend sub-item's image and two text views. setHomeIndex and
 * invalidateAll record dirty bits under the instance lock and request a rebind; executeBindings
 * later takes a snapshot of those bits, clears them, reads the HomeIndex once and pushes its
 * overview image, name and course prompt to the views. Any set bit repaints all three views
 * together.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public class HomeRecommendSubItemBindingImpl extends HomeRecommendSubItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression: slot 4 is the guideline and slot 5 the bottom
        // line, out of six slots that mapBindings fills, with 0 to 3 being root, image, name and
        // prompt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView imageView;
    // dirty bits: 0x1 homeIndex changed, 0x2 full rebind requested
    private long mDirtyFlags = -1L;

    public HomeRecommendSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeRecommendSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only views that carry expressions are cleared here; the id-mapped guideline and bottom
        // line keep their tags.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.promptText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with 0x2, so the first pass repaints the views
        // even if setHomeIndex is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.homeIndex == variableId) {
            setHomeIndex((HomeIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeIndex(HomeIndex HomeIndex) {
        this.homeIndex = HomeIndex;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit; a second set before the pass runs is merged
            // into one repaint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeIndex);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String name = null;
        java.lang.String imageUrl = null;
        java.lang.StringBuilder prompt = null;
        int imgUrlPlaceHolderId = 0;

        synchronized(this) {
            // Copying and clearing under one lock means a setHomeIndex racing with this pass sets
            // its bit again and is painted next time, not lost.
            dirtyFlags = mDirtyFlags;
            // Remove pending changes
                mDirtyFlags = 0x0L;
        }
        HomeIndex HomeIndex = homeIndex;

        // With no HomeIndex the locals stay null and 0, so the views get null text, a null image
        // Url and placeholder 0.
        if (((dirtyFlags & 0x3L) != 0) && (HomeIndex != null)) {


                // read HomeIndex.overview()
                imageUrl = HomeIndex.overview();
                // read HomeIndex.name
                name = HomeIndex.getName();
                // read HomeIndex.coursePrompt()
                prompt = HomeIndex.coursePrompt();
                if (HomeIndex != null) {
                    // read HomeIndex.recommendErrorPlaceHolder()
                    imgUrlPlaceHolderId = HomeIndex.recommendErrorPlaceHolder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgUrl(imageView, imageUrl, 0, imgUrlPlaceHolderId, 0.0f, false, (ImageView.ScaleType) null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptText, prompt);
        }
    }
}
