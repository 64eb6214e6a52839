/*
 * Implements the home fragment binding. It fills the RecyclerView from the view model's item
 * selector, observable list and adapter, sets the background view's background from an observable
 * device icon, and attaches the view model's connect-device command to that same background view.
 * Four dirty bits decide what is redone: 0x1 the icon field changed, 0x2 the list changed, 0x4 a
 * new view model, 0x8 full invalidation. Each output tests its own mask, so a change in one
 * observable re-runs only the binding that reads it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.HomeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Three views are found by id into slots 3 to 5; slots 1 and 2, the list and the background
    // view, are the ones with bound values.
    sViewsWithIds.put(R.id.nested_scroll_view, 3);
    sViewsWithIds.put(R.id.home_title_view, 4);
    sViewsWithIds.put(R.id.error_retry_view, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 RecyclerView, 2 background view, 3 scroll view, 4 title layout, 5 error
    // retry view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is the device icon ObservableField and slot 1 is the home list.
    super(bindingComponent, root, 2 ,
        (ErrorRetryView) bindings[5],
        (ConstraintLayout) bindings[4],
        (NestedScrollView) bindings[3],
        (RecyclerView) bindings[1],
        (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
          // Tags are reset only on the two bound views and the root; the views found by id are
          // left as inflated.
          this.recyclerView.setTag(null);
          this.backgroundView.setTag(null);

    setRootTag(root);

    // rebind dirty targets
    invalidateAll();
  }

  /**
   * @param variableId id of the variable to be set
   * @param variable new value
   * @return true if the variable is set, false if there is no variable
   *     corresponding to {@code variableId}.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is inside all three masks, 0xd, 0xe and 0xc, so a new view model refreshes every
      // output.
      dirtyFlags |= 0b100;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Marks every binding dirty and requests a re-bind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is also inside every mask, so the pass run at construction binds all three
      // outputs.
      dirtyFlags = 0b1000L;
    }
    requestRebind();
  }

  /**
   * Returns whether any of the variables had a new value set and these new-values require
   * changes to be processed. Also see {@link #invalidateAll}.
   *
   * @return true if any variable was set and has not yet been processed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param localFieldId the local identifier of the field.
   * @param object the reference to the observable field.
   * @param fieldId the identifier of the field.
   * @return true if the binding should be invalidated, false otherwise.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the icon field
        // and 1 is the list.
        return onChangeViewModelDeviceIconField((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 1:
        return onChangeViewModelHomeList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeviceIconField(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceIconField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x1 appears only in mask 0xd, so an icon change redraws the background and leaves
          // the list and the click command alone.
          dirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHomeList(ObservableArrayList<Object> ViewModelHomeList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Example: a list change gives mask 0x2. Then 0x2 & 0xd = 0, 0x2 & 0xe = 2 and 0x2 & 0xc
          // = 0, so only the adapter is rebound.
          dirtyFlags |= 0b10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies the dirty bindings to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared in one locked step, so bits set during this pass are kept
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field declarations
    BindingRecyclerViewAdapter viewModelHomeAdapter = null;
    OnItemBindClass<Object> viewModelHomeBinding = null;
    ObservableArrayList viewModelHomeList = null;
    BindingCommand viewModelConnectDeviceCommand = null;

    // local field variables
    Drawable viewModelDeviceIconField = null;
    HomeViewModel viewModel = this.viewModel;
    ObservableField<Drawable> viewModelDeviceIconField1 = null;

      // 0xf covers all four bits; the inner checks narrow which view model values are read.
      if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

            // The field object itself is fetched again, not just its value, because
            // updateRegistration needs the instance the view model now holds.
            viewModelDeviceIconField1 = (((viewModel) != (null)) ? (viewModel.getDeviceIconField()) : (null));

            // Registration comes before the get, so slot 0 follows a replaced field; a null field
            // leaves the drawable null.
            updateRegistration(0, viewModelDeviceIconField1);

            viewModelDeviceIconField = ((viewModelDeviceIconField1 != null) ? viewModelDeviceIconField1.get() : null);
        }

        if ((dirtyFlags & 0xeL) != 0) {

              if (viewModel != null) {
                viewModelHomeBinding = viewModel.getHomeBinding();
                viewModelHomeList = viewModel.getHomeList();
                viewModelHomeAdapter = viewModel.getHomeAdapter();
              }
        // This runs even when the view model is null, so slot 1 is then registered with a null
        // list.
        updateRegistration(1, viewModelHomeList);

        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc excludes both observable bits, so icon or list notifications never re-read
            // the command.
            viewModelConnectDeviceCommand = ((viewModel) != null) ? viewModel.getConnectDeviceCommand() : null;
        }
      }

    if ((dirtyFlags & 0xeL) != 0L) {
      {
        // BindingCollectionAdapters.toItemBinding wraps the view model's OnItemBindClass into the
        // item binding that setAdapter takes; item ids and the view holder factory stay null.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelHomeBinding), viewModelHomeList, viewModelHomeAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
      }
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      {
        // A null view model or a null field reaches here as a null drawable.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, viewModelDeviceIconField);
      }
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      {
        // The background view gets both the icon and this command, so it is the view that runs the
        // connect-device command when clicked.
        ClickCommandAdapter.onClickCommand(this.backgroundView, viewModelConnectDeviceCommand, false);
      }
    }
  }
}
