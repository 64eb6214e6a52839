/*
 * Exposes the travel mode screen's overlay, loading view and ExoPlayer styled player view, and
 * builds the binding from the travel mode layout either by inflation or by binding an existing
 * view. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil's default component. A protected field holds a TravelWorkoutViewModel, which the
 * subclass's setViewModel writes and getViewModel reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.video.travel.TravelWorkoutViewModel;
import com.sysato.taurus.widget.VideoLoadingView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class TravelModeActivityBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can use only View methods on it.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final VideoLoadingView loadingView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Stays null until a view model is set.
   */
  protected TravelWorkoutViewModel mViewModel;

  /**
   * Stores the three views found in the inflated hierarchy. The subclass decides which array entry
   * goes to which field.
   */
  protected TravelModeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, VideoLoadingView loadingView, StyledPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.loadingView = loadingView;
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable TravelWorkoutViewModel viewModel);

  @Nullable
  public TravelWorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If root is passed with attachToRoot false, the layout's root element still gets layout
   * parameters from root.
   */
  @NonNull
  public static TravelModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TravelModeActivityBinding>inflateInternal(inflater, R.layout.activity_travel_mode, root, attachToRoot, component);
  }

  @NonNull
  public static TravelModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TravelModeActivityBinding>inflateInternal(inflater, R.layout.activity_travel_mode, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from the travel mode layout.
   */
  public static TravelModeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelModeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TravelModeActivityBinding)bind(component, view, R.layout.activity_travel_mode);
  }
}
