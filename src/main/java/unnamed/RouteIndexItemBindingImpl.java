/*
 * Concrete binding for item_route_index that maps a LinearLayout root and three text views and
 * records changes as bits in mDirtyFlags. setBean and setVariable(41) only mark a bit and request
 * a rebind. executeBindings consumes the mask and copies the bean's title, name and route into the
 * texts. It hides the title view when StringUtils.isEmpty reports the title empty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.test.RouteIndexBean;
import com.sysato.taurus_common.widget.TaurusTextView;

public class RouteIndexItemBindingImpl extends RouteIndexItemBinding  {

    /**
     * Bit 0x1 means the bean changed and 0x2 means a full rebind; the mask is all ones until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TaurusTextView titleView;
    @NonNull
    private final TaurusTextView nameView;
    @NonNull
    private final TaurusTextView routeView;

    public RouteIndexItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four views are collected. Index 1 is titleView, 2 is nameView and 3 is routeView, which
        // differs from the order the constructor assigns them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RouteIndexItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.routeView = (TaurusTextView) bindings[3];
        this.routeView.setTag(null);

        this.titleView = (TaurusTextView) bindings[1];
        this.titleView.setTag(null);

        this.nameView = (TaurusTextView) bindings[2];
        this.nameView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits; 0x2 alone still refreshes everything, because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id setBean reports through notifyPropertyChanged; any other id returns false.
        if (41 == variableId) {
            setBean((RouteIndexBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable RouteIndexBean bean) {

        this.bean = bean;
        synchronized(this) {
            // Kept under the lock so a concurrent executeBindings clearing the mask cannot lose
            // this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together, so a setBean during the bind schedules another pass
            // instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanRoute = null;
        boolean beanTitleIsEmpty = false;
        RouteIndexBean bean = this.bean;
        java.lang.String beanTitle = null;
        int beanTitleIsEmpty1_GONE2_VISIBLEGONE = 0;

        // Either bit refreshes all four view properties. Example: right after construction with no
        // bean, the mask is 0x2, so the texts get null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name, route and title null.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.route
                    beanRoute = bean.getRoute();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }


                // read StringUtils.isEmpty(bean.title)
                beanTitleIsEmpty = com.sysato.utils.StringUtils.isEmpty(beanTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(bean.title) ? View.GONE : View.VISIBLE
                beanTitleIsEmpty1_GONE2_VISIBLEGONE = ((beanTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // GONE when the title is empty, otherwise VISIBLE.
                this.titleView.setVisibility(beanTitleIsEmpty1_GONE2_VISIBLEGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, beanName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeView, beanRoute);
            // The title text is written even when the view has just been hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
        }
    }
}
