/*
 * Implements the scenario-show binding. It maps four views and, whenever the dirty mask is set,
 * copies the view model's background image URL, ctaName and click command onto the background
 * image and the ctaButton. Bit 0x1 marks a new view model and 0x2 the full invalidation from
 * construction; mask 0x3 covers both. No observable fields are registered, so values changed
 * inside the view model reach the views only after setViewModel or invalidateAll sets a bit again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.adv.ScenarioShowViewModel;

public class ScenarioShowBindingImpl extends ScenarioShowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the close button is found by id, into slot 3; slots 1 and 2, the background image and
    // ctaButton, are the views with bound values.
    sViewsWithIds.put(R.id.btn_close, 3);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public ScenarioShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root FrameLayout, 1 the background image, 2 the ctaButton, 3 the close
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScenarioShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has no case to handle.
    super(bindingComponent, root, 0 ,
        (ImageView) bindings[3],
        (TaurusTextView) bindings[2],
        (ImageView) bindings[1]);
          // Tags are reset only on the two bound views and the root; the close button is left as
          // inflated.
          this.ctaButton.setTag(null);
          this.backgroundImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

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
      setViewModel((ScenarioShowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScenarioShowViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // The field is assigned before bit 0x1 is set, so the next pass reads the new view model.
      dirtyFlags |= 0b1;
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
      // This replaces the mask with 0x2, which the 0x3 check in executeBindings still treats as
      // dirty.
      dirtyFlags = 0b10L;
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
    // With no registered fields there is no slot to route, so every notification returns false and
    // requests no rebind.
    return false;
  }

  /**
   * Applies the dirty bindings to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setViewModel during the pass leaves a
      // bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field declarations
    BindingCommand viewModelCtaClickCommand = null;
    java.lang.String viewModelBgImgUrl = null;
    java.lang.String viewModelCtaName = null;

    // local field variables
    ScenarioShowViewModel viewModel = this.viewModel;

    // With a null view model the three values stay null, and the block below still runs, so null
    // text, a null command and a null URL reach the adapters.
    if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
      viewModelBgImgUrl = viewModel.getBgImgUrl();
      viewModelCtaClickCommand = viewModel.getCtaClickCommand();
      viewModelCtaName = viewModel.getCtaName();
    }

    if ((dirtyFlags & 0x3L) != 0L) {
      {
        // Text, click command and image are always applied together whenever either bit is set,
        // even if only one value changed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaButton, viewModelCtaName);
        ClickCommandAdapter.onClickCommand(this.ctaButton, viewModelCtaClickCommand, false);
        ImageLoader.showImgUrl(this.backgroundImage, viewModelBgImgUrl, 0, 0, 0.0F, false, (ImageView.ScaleType) null);
      }
    }
  }
}
