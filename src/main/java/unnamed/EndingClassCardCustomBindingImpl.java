/*
 * Keeps the custom ending card's views in step with its CreatedByEndingEntity by tracking what
 * changed in a bit set. The setter and invalidateAll set bits and request a rebind;
 * executeBindings later takes and clears the bits, reads the entity's created name, workout record
 * content name and click command, and passes them to the views and both nested bindings before
 * executing those bindings. Bits 0x1 and 0x2 mark changes in the footer and custom-card bindings,
 * 0x4 a new entity, and 0x8 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity;
import com.sysato.taurus.widget.NineGridRotationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class EndingClassCardCustomBindingImpl extends EndingClassCardCustomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    // Ten slots for mapBindings. The two included layouts sit under the view in slot 1
    // (rootLayout) and fill slots 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
      new String[] {"item_workout_ending_class_card_part_custom_card", "item_workout_ending_class_card_part_footer"},
      new int[] {4, 5},
      new int[] {R.layout.item_workout_ending_class_card_part_custom_card, R.layout.item_workout_ending_class_card_part_footer});
    // Views looked up by id fill slots 6 to 9; slots 0 to 3 are the views carrying binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_nine_grid_rotation, 6);
    sViewsWithIds.put(R.id.guideline_57, 7);
    sViewsWithIds.put(R.id.guideline_49, 8);
    sViewsWithIds.put(R.id.view_line, 9);
  }

  public EndingClassCardCustomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EndingClassCardCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: field 0 is the footer binding and field 1 the
    // custom-card binding, as onFieldChange expects. The guidelines come from slots 8 and 7
    // because of the id mapping above.
    super(bindingComponent, root, 2
        , (RoundFrameLayout) bindings[0]
        , (Guideline) bindings[8]
        , (Guideline) bindings[7]
        , (ItemEndingClassCardFooterBinding) bindings[5]
        , (ItemEndingClassCardCustomBinding) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TaurusTextView) bindings[2]
        , (TaurusTextView) bindings[3]
        , (View) bindings[9]
        , (NineGridRotationView) bindings[6]
        );
    // Clears the tags that were used to find these views during mapping, so the views no longer
    // carry them.
    this.roundLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.contentNameView.setTag(null);
    this.createdNameView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x8 alone falls inside the 0xc mask in executeBindings, so the
      // entity is reapplied.
      mDirtyFlags = 0x8L;
    }
    // Nested bindings are invalidated too, so they also redraw fully on the next pass.
    customCardBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding has any dirty bit or either nested binding reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (customCardBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 51 is handled, the same id the setter reports through
    // notifyPropertyChanged; any other id returns false and changes nothing.
    if (51 == variableId) {
      setEndingClassCardCustom((CreatedByEndingEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEndingClassCardCustom(@Nullable CreatedByEndingEntity EndingClassCardCustom) {
    // There is no equality check, so setting the same entity again still triggers a rebind.
    this.mEndingClassCardCustom = EndingClassCardCustom;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    customCardBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true marks the change as handled for the base class; unknown field ids are
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeItemFooterNormal((ItemEndingClassCardFooterBinding) object, fieldId);
      case 1 :
        return onChangeItemWorkoutEndingClassCardPartCustomCard((ItemEndingClassCardCustomBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemFooterNormal(ItemEndingClassCardFooterBinding ItemFooterNormal, int fieldId) {
    // Sets 0x1, which is outside the 0xc mask, so the entity is not reread and only the nested
    // bindings execute on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemWorkoutEndingClassCardPartCustomCard(ItemEndingClassCardCustomBinding ItemWorkoutEndingClassCardPartCustomCard, int fieldId) {
    // Sets 0x2 for the custom-card binding; like 0x1, it only keeps bindings pending until the
    // next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a change made during this pass sets new bits
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CreatedByEndingEntity endingClassCardCustom = mEndingClassCardCustom;
    BindingCommand onCardClickBindCommand = null;
    String contentNameWorkoutRecordContentName = null;
    String createdName = null;

    // 0xc covers a new entity (0x4) and full invalidation (0x8). For example, after only the
    // setter the flags are 0x4, and 0x4 & 0xc = 4, so values are read; after only a footer change
    // they are 0x1, and 0x1 & 0xc = 0, so this is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      // A null entity leaves every value null, so the views and nested bindings are cleared.
      createdName = endingClassCardCustom != null ? endingClassCardCustom.getCreatedName() : null;
      WorkoutRecord endingClassCardCustomWorkoutRecord = endingClassCardCustom != null ? endingClassCardCustom.getWorkoutRecord() : null;
      onCardClickBindCommand = endingClassCardCustom != null ? endingClassCardCustom.getOnCardClickBindCommand() : null;
      // The content name stays null when the entity has no workout record.
      if (endingClassCardCustomWorkoutRecord != null) {
        contentNameWorkoutRecordContentName = endingClassCardCustomWorkoutRecord.getContentName();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ClickCommandAdapter.onClickCommand(this.roundLayout, onCardClickBindCommand, false);
      this.footerBinding.setEndingClassCard(endingClassCardCustom);
      this.customCardBinding.setEndingClassCardCustom(endingClassCardCustom);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameView, contentNameWorkoutRecordContentName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdNameView, createdName);
    }
    // Runs after the nested variables are set, so both parts show the new entity in the same pass.
    executeBindingsOn(customCardBinding);
    executeBindingsOn(footerBinding);
  }
}
