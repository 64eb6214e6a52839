/*
 * Shows one training movement from a MovementViewModel: its cover image, its name and a formatted
 * pre-duration. The binding observes viewModel.movements, an ObservableField, as local field 0.
 * Replacing the model sets bit 0x2 and a change of the field's value sets bit 0x1, and either one
 * makes executeBindings re-read the movement and update all three views. Each pass registers the
 * observer again on the current movements field, so the listener follows a new model's field. A
 * null model, a null field or an empty field gives a null text and a null image URL, and the
 * duration is formatted from 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemCourseDetailActionBindingImpl extends ItemCourseDetailActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final ImageView ivCover;

  @NonNull
  private final TaurusTextView tvName;

  static {
    sIncludes = null;
    // Slots 4 to 7 are id-only views. Slots 1 to 3 (cover, name and duration) have bound values
    // and are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_action_item_img, 4);
    sViewsWithIds.put(R.id.ll_rest_line, 5);
    sViewsWithIds.put(R.id.tv_action_item_reset_duration, 6);
    sViewsWithIds.put(R.id.view_holder, 7);
  }

  public ItemCourseDetailActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The layout has eight slots in total: the root, three bound views and four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCourseDetailActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed field, which is used for viewModel.movements. Slot 3 is passed
    // up as tvDuration, which also receives bound text.
    super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivCover = (ImageView) bindings[1];
    this.ivCover.setTag(null);
    this.tvName = (TaurusTextView) bindings[2];
    this.tvName.setTag(null);
    // tvDuration's tag is cleared here because the parent, not this class, holds that field.
    this.tvDuration.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {

      // The single 0x4 bit passes the 0x7 test in executeBindings, so the first pass does the full
      // read.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 sets the model. Any other id returns false.
    if (1 == variableId) {
      setViewModel((MovementViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MovementViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 marks a model swap, which is part of the 0x7 mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the registration made in executeBindings by updateRegistration(0, ...).
        // Any other local id is ignored.
        return onChangeViewModelMovements((androidx.databinding.ObservableField<com.sysato.taurus.entity.TrainingMovements>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMovements(androidx.databinding.ObservableField<com.sysato.taurus.entity.TrainingMovements> ViewModelMovements, int fieldId) {
    // A fieldId of 0 means the observable's value changed as a whole. This sets 0x1 and returns
    // true, which tells the base class the change affects the bindings.
    if (fieldId == 0) {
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
    String viewModelMovementCoverPicture = null;
    String viewModelMovementName = null;
    com.sysato.taurus.entity.TrainingMovements viewModelMovementsGet = null;
    long viewModelMovementPreDuration = 0;
    String viewModelMovementDurationUtilsFormatToHourMinForPlayViewModelMovementPreDuration = null;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MovementViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<com.sysato.taurus.entity.TrainingMovements> viewModelMovements = null;

    // Any of the three bits triggers the read, so a model swap, a field change and invalidateAll
    // all recompute the same values.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.movements
        viewModelMovements = viewModel.movement;
      }
      // This is called even with null, so a missing model removes the listener from the previous
      // movements field instead of leaving it observed.
      updateRegistration(0, viewModelMovements);

      if (viewModelMovements != null) {
        // read viewModel.movements.get()
        viewModelMovementsGet = viewModelMovements.get();
      }


      if (viewModelMovementsGet != null) {
        // read viewModel.movements.get().preDuration
        viewModelMovementPreDuration = viewModelMovementsGet.getPreDuration();
        // read viewModel.movements.get().coverPicture
        viewModelMovementCoverPicture = viewModelMovementsGet.getCoverPicture();
        // read viewModel.movements.get().name
        viewModelMovementName = viewModelMovementsGet.getName();
      }

      // The formatting runs even when there is no movement, so the duration text comes from
      // formatting 0 and is not null.
      viewModelMovementDurationUtilsFormatToHourMinForPlayViewModelMovementPreDuration = TimeUtils.formatToHourMinForPlay(viewModelMovementPreDuration);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: a movement with a cover URL, a name and a preDuration passes that URL to the
      // loader and sets both texts. After movements is set to null, the next pass sends a null URL
      // and a null name.
      ImageLoader.showImgUrl(this.ivCover, viewModelMovementCoverPicture, 0, 0, 0, false, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelMovementName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelMovementDurationUtilsFormatToHourMinForPlayViewModelMovementPreDuration);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.movements
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
