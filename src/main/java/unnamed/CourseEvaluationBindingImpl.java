/*
 * Implements the evaluation row over a layout that holds a single RadioButton as its root.
 * Variable id 21 is taken as the CourseLabelInfo and kept for getLabelInfo.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CourseEvaluationBindingImpl extends CourseEvaluationBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor's invalidateAll assigns 0x2; hasPendingBindings reports true while
     * any bit is set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no extra view ids, so the array of size 1 holds only the RadioButton root.
        sViewsWithIds = null;
    }

    public CourseEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CourseEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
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
        // 21 is the only accepted id; any other id returns false.
        if (21 == variableId) {
            setLabelInfo((com.sysato.taurus.entity.CourseLabelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelInfo(com.sysato.taurus.entity.CourseLabelInfo LabelInfo) {
        this.mLabelInfo = LabelInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 as the local field count, so change callbacks never report a
        // change.
        return false;
    }
}
