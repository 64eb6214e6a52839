/*
 * Binds one HomeBanner to the what's-new card: its image, main title, subtitle and tag.
 * setHomeBanner and invalidateAll mark dirty bits under the instance lock and request a rebind;
 * executeBindings snapshots and clears the bits, reads the banner once and writes all four views
 * whenever any bit was set. The error placeholder is a fixed resource here rather than a value
 * read from the banner.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeBanner;

public class HomeWhatIsNewItemBindingImpl extends HomeWhatIsNewItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has an id but no expression and lands in slot 5 of the six mapBindings
        // fills; slots 0 to 4 hold root, tag, subtitle, image and main title.
        sViewsWithIds.put(R.id.cv_new_view, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView imageView;
    private final com.sysato.taurus_common.widget.TaurusTextView mainTitleText;
    // dirty bits: 0x1 homeBanner changed, 0x2 full rebind requested
    private long mDirtyFlags = -1L;

    public HomeWhatIsNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeWhatIsNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.PressAnimCardView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.mainTitleText = (com.sysato.taurus_common.widget.TaurusTextView) bindings[4];
        this.mainTitleText.setTag(null);
        // The card view, found only by id, keeps its tag; only views with expressions are cleared.
        this.subTitleText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with 0x2 so the first pass paints the views even if no
        // banner is ever set.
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
        // Any other id is reported as not set by returning false.
        if (BR.homeBanner == variableId) {
            setHomeBanner((HomeBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeBanner(HomeBanner HomeBanner) {
        this.homeBanner = HomeBanner;
        synchronized(this) {
            // OR rather than assignment keeps a pending full-rebind bit; several sets before the
            // pass merge into one repaint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeBanner);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String subTitle = null;
        java.lang.String tag = null;
        java.lang.String mainTitle = null;
        java.lang.String imageUrl = null;
        int imgUrlPlaceHolderId = 0;

        synchronized(this) {
            // Taking and clearing the bits under the same lock lets a concurrent setHomeBanner
            // re-mark itself for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            // Remove pending changes
                mDirtyFlags = 0x0L;
        }
        HomeBanner HomeBanner = homeBanner;

        if ((dirtyFlags & 0x3L) != 0) {
                // placeholder is set even when there is no banner
                imgUrlPlaceHolderId = com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder;
            // A null banner leaves all four strings null, so the texts are set to null and the
            // image gets a null Url with the placeholder.
            if (HomeBanner != null) {
                // read HomeBanner.subTitle
                subTitle = HomeBanner.getSubTitle();
                // read HomeBanner.tag
                tag = HomeBanner.getTag();
                // read HomeBanner.mainTitle
                mainTitle = HomeBanner.getMainTitle();
                // read HomeBanner.imageUrl
                imageUrl = HomeBanner.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgUrl(imageView, imageUrl, 0, imgUrlPlaceHolderId, 0.0f, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitleText, mainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tag);
        }
    }
}
