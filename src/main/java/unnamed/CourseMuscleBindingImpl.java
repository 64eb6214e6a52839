/*
 * Shows one muscle row. The Muscle bean's code picks an image resource through
 * MuscleImageMapper.getImage, which ImageLoader.showImgRes draws into the ImageView, and the
 * bean's value text goes to the text view. setBean stores the bean and sets bit 0x1, and
 * invalidateAll sets 0x2. b() snapshots and clears the bits and, when either is present, reads the
 * bean once and writes both views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class CourseMuscleBindingImpl extends CourseMuscleBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView2;
    private final android.widget.LinearLayout mboundView0;
    private final ImageView mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Every view in the layout is bound, so no id map is needed. Slot 0 is the LinearLayout
        // root, slot 1 the image and slot 2 the text.
        sViewsWithIds = null;
    }

    public CourseMuscleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseMuscleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the bean's variable id, the same id setBean notifies with; other ids return false.
        if (41 == variableId) {
            setBean((com.sysato.taurus.entity.NewCourseDetailInfo.Muscle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.sysato.taurus.entity.NewCourseDetailInfo.Muscle Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 falls in the 0x3 mask, so a new bean rewrites both the image and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanCodeGetImageIntegerGet = 0;
        java.lang.String beanValue = null;
        com.sysato.taurus.entity.NewCourseDetailInfo.Muscle Bean = mBean;
        java.lang.String beanCodeGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, value and code stay null, so the text is cleared and
                // MuscleImageMapper.getImage is called with null.
                if (Bean != null) {
                    // read Bean.value
                    beanValue = Bean.getValue();
                    // read Bean.code
                    beanCodeGet = Bean.getCode();
                }


                // read MuscleImageMapper.getImage(Bean.code)
                beanCodeGetImageIntegerGet = MuscleImageMapper.getImage(beanCodeGet);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and text are written together under the same 0x3 mask, so a new bean never
            // leaves an old picture beside new text.
            ImageLoader.showImgRes(this.mboundView1, beanCodeGetImageIntegerGet, 0, 0, 0.0F, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 as the local field count, so change callbacks never mark the row
        // dirty.
        return false;
    }
}
