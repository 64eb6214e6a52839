/*
 * Places the video player layout's views into the binding fields without binding any expressions.
 * No fields are observed, the view model is stored but never read, and each pass only clears the
 * dirty flags so that hasPendingBindings reports false afterwards.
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
import com.sysato.taurus_base.base.BaseViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerActivityBindingImpl extends VideoPlayerActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root RelativeLayout, and these three ids fill indices 1 to 3 of the
    // four-entry bindings array.
    sViewsWithIds.put(R.id.tv_close, 1);
    sViewsWithIds.put(R.id.video_view, 2);
    sViewsWithIds.put(R.id.iv_replay, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  private long mDirtyFlags = -1L;

  public VideoPlayerActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
  }

  private VideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // replayImage takes index 3 (iv_replay), closeImage takes index 1 (tv_close) and videoView takes
    // index 2 (video_view). The local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (ImageView) bindings[1],
        (PlayerView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's binding tag; the views found by id carry none.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit used. It stays set until executeBindings runs.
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
      setViewModel((BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
    // Stores the reference only, with no dirty bit and no rebind, because no view reads it.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass consumes the flags under the lock and has no views to update.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
