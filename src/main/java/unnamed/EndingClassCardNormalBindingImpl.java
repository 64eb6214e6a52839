/*
 * Keeps the normal ending card in step with its SimpleEndingEntity through a bit set of dirty
 * flags. Bits 0x1, 0x2 and 0x4 mark changes in the head, normal-card and footer bindings, 0x8 a
 * new entity, and 0x10 a full invalidation. executeBindings takes and clears the bits; when 0x8 or
 * 0x10 is set it binds the entity's click command to the round container and gives the same entity
 * to all three nested bindings, then always executes those bindings in head, normal-card, footer
 * order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class EndingClassCardNormalBindingImpl extends EndingClassCardNormalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set until the constructor's invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1L;

  static {
    // Six slots for mapBindings. The three included layouts are children of the view in slot 1
    // (rootLayout) and fill slots 2, 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
      new String[] {"item_workout_ending_class_card_part_head", "item_workout_ending_class_card_part_normal_card", "item_workout_ending_class_card_part_footer"},
      new int[] {2, 3, 4},
      new int[] {R.layout.item_workout_ending_class_card_part_head, R.layout.item_workout_ending_class_card_part_normal_card, R.layout.item_workout_ending_class_card_part_footer});
    sViewsWithIds = new SparseIntArray();
    // Only the line view is found by id, in slot 5; slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.view_line, 5);
  }

  public EndingClassCardNormalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EndingClassCardNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, which onFieldChange maps as 0 head, 1 normal
    // card and 2 footer.
    super(bindingComponent, root, 3
        , (RoundFrameLayout) bindings[0]
        , (ItemEndingClassCardFooterBinding) bindings[4]
        , (ItemEndingClassCardHeadBinding) bindings[2]
        , (ItemEndingClassCardNormalBinding) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[5]
        );
    // Clears the mapping tags left on the two tagged views.
    this.roundLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside the 0x18 mask, so the first pass reapplies the entity.
      mDirtyFlags = 0x10L;
    }
    headBinding.invalidateAll();
    normalCardBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while this binding or any of the three nested bindings has unapplied changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headBinding.hasPendingBindings()) {
      return true;
    }
    if (normalCardBinding.hasPendingBindings()) {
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
    // Only variable id 44 is handled, the same id reported by the setter; other ids return false
    // without side effects.
    if (44 == variableId) {
      setEndingClassCardNormal((SimpleEndingEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEndingClassCardNormal(@Nullable SimpleEndingEntity EndingClassCardNormal) {
    // Storing again with the same entity still forces a rebind, because nothing is compared.
    this.mEndingClassCardNormal = EndingClassCardNormal;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headBinding.setLifecycleOwner(lifecycleOwner);
    normalCardBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true marks the change as handled for the base class; other local field ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemWorkoutEndingClassCardPartHead((ItemEndingClassCardHeadBinding) object, fieldId);
      case 1 :
        return onChangeItemWorkoutEndingClassCardPartNormalCard((ItemEndingClassCardNormalBinding) object, fieldId);
      case 2 :
        return onChangeItemFooterNormal((ItemEndingClassCardFooterBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemWorkoutEndingClassCardPartHead(ItemEndingClassCardHeadBinding ItemWorkoutEndingClassCardPartHead, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The nested-part bits 0x1, 0x2 and 0x4 lie outside 0x18, so they never cause the entity
          // to be reread.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemWorkoutEndingClassCardPartNormalCard(ItemEndingClassCardNormalBinding ItemWorkoutEndingClassCardPartNormalCard, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemFooterNormal(ItemEndingClassCardFooterBinding ItemFooterNormal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so changes made during this pass are kept for the
    // next.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SimpleEndingEntity endingClassCardNormal = mEndingClassCardNormal;
    BindingCommand onCardClickBindCommand = null;

    // 0x18 is 0x8 (new entity) or 0x10 (full invalidation). Flags 0x8 give 0x8 & 0x18 = 8, so the
    // entity is applied; flags 0x4 give 0, so it is skipped.
    if ((dirtyFlags & 0x18L) != 0) {
      onCardClickBindCommand = endingClassCardNormal != null ? endingClassCardNormal.getOnCardClickBindCommand() : null;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      ClickCommandAdapter.onClickCommand(this.roundLayout, onCardClickBindCommand, false);
      // All three parts get the same entity object, so they stay consistent after one setter call.
      this.footerBinding.setEndingClassCard(endingClassCardNormal);
      this.headBinding.setEndingClassCard(endingClassCardNormal);
      this.normalCardBinding.setEndingClassCardNormal(endingClassCardNormal);
    }
    // Executes the nested bindings after their variables are assigned, so they render the new
    // entity in this pass.
    executeBindingsOn(headBinding);
    executeBindingsOn(normalCardBinding);
    executeBindingsOn(footerBinding);
  }
}
