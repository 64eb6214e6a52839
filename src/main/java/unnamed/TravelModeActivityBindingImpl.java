/*
 * Maps the travel mode layout's views into the binding fields and does only the minimum dirty-flag
 * bookkeeping. No expressions are bound, so every pass only clears the flags. The view model is
 * kept for callers but never read here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.video.travel.TravelWorkoutViewModel;
import com.sysato.taurus.widget.VideoLoadingView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class TravelModeActivityBindingImpl extends TravelModeActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root ConstraintLayout, and ids 1 to 3 fill the rest of the four-entry
    // bindings array.
    sViewsWithIds.put(R.id.cl_controller, 1);
    sViewsWithIds.put(R.id.styled_player_view, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
  }

  @NonNull
  private final ConstraintLayout controllerLayout;
  private long mDirtyFlags = -1L;

  public TravelModeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
  }

  private TravelModeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // overlayView takes index 1 (cl_controller), loadingView takes index 3 (loading_view), and
    // playerView takes index 2 (styled_player_view), following the id table above.
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (VideoLoadingView) bindings[3],
        (StyledPlayerView) bindings[2]);
    this.controllerLayout = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag; the views found by id have no such tag to clear.
    this.controllerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full refresh is the only bit this binding uses, and it stays set until the next pass.
      mDirtyFlags = 2L;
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
    if (1 == variableId) {
      setViewModel((TravelWorkoutViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TravelWorkoutViewModel viewModel) {
    // Stores the reference only. With no dependent view, there is no dirty bit to set and no
    // rebind to request.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Consumes and clears the flags, so hasPendingBindings reports false after the pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
