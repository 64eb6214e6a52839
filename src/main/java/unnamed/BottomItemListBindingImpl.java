/*
 * Binds the bottom item dialog layout to a BottomItemViewModel and feeds the model's item list,
 * item binding and adapter into the RecyclerView. Setting the model, a change to the observed list
 * and invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and reapplies only what they call for. The item list
 * is watched through local field slot 0, which is registered again on every rebind that reads the
 * model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.BR;
import com.sysato.taurus_common.dialog.BottomItemDialog.SelectableItem;
import com.sysato.taurus_common.widget.TaurusTextView;

public class BottomItemListBindingImpl extends DialogBottomItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 are found by view id. Slot 0 is the root, and slot 1, the RecyclerView, is
        // not listed here, so it is located through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.taurus_common.R.id.iv_top, 2);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_cancel, 3);
    }

    private final LinearLayout mRoot;

    private long mDirtyFlags;

    public BottomItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the RecyclerView, 2 the top image and 3 the cancel text.
        // The casts below depend on this index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 1 is the number of observed field slots; only slot 0, the item list, is used.
        super(bindingComponent, root, 1
                , (ImageView) b[2]
                , (RecyclerView) b[1]
                , (TaurusTextView) b[3]
        );
        // invalidateAll a few lines down overwrites this value, so the first pass runs with only
        // the 0x4 bit until a model is set.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) b[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are dropped. 0x4 also makes the
            // next pass reset the item animator.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bottomItemModel == variableId) {
            setBottomItemModel((com.sysato.taurus_common.dialog.BottomItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBottomItemModel(@Nullable com.sysato.taurus_common.dialog.BottomItemViewModel BottomItemModel) {
        this.bottomItemModel = BottomItemModel;
        synchronized (this) {
            // 0x2 marks the model as replaced, and the next pass rereads the adapter, item binding
            // and list from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sysato.taurus_common.BR.bottomItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the model's item list, which is what this
                // cast relies on.
                return onChangeBottomItemModelItemList((ObservableArrayList<SelectableItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomItemModelItemList(ObservableArrayList<SelectableItem> ItemList, int fieldId) {
        // Only the whole-object notification marks the list dirty with 0x1. Any other field id
        // returns false and changes nothing.
        if (fieldId == com.sysato.taurus_common.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter bottomItemModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding bottomItemModelItemBinding = null;
        com.sysato.taurus_common.dialog.BottomItemViewModel bottomItemModel = this.bottomItemModel;
        androidx.databinding.ObservableArrayList<SelectableItem> bottomItemModelItemList = null;

        // 0x7 covers a list change, a model change and a full invalidation. With a null model all
        // three reads stay null, and updateRegistration(0, null) stops observing the previous
        // list.
        if ((dirtyFlags & 0x7L) != 0) {
            if (bottomItemModel != null) {
                // read bottomItemModel.adapter
                bottomItemModelAdapter = bottomItemModel.getAdapter();
                // read bottomItemModel.itemBinding
                bottomItemModelItemBinding = bottomItemModel.getItemBinding();
                // read bottomItemModel.itemList
                bottomItemModelItemList = bottomItemModel.getItemList();
            }
            updateRegistration(0, bottomItemModelItemList);
        }
        // Only a full invalidation reaches this block. For example, setting a model right after
        // construction leaves 0x6, so both blocks run: the animator is cleared and the adapter
        // set. A later list change leaves only 0x1, and just the adapter is reapplied.
        if ((dirtyFlags & 0x4L) != 0) {
                RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null item ids and a null view holder factory leave those to the library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, bottomItemModelItemBinding, bottomItemModelItemList, bottomItemModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
