/*
 * Exposes the video player screen's two image views and ExoPlayer player view, and creates the
 * binding from the video player layout by inflation or by binding an existing view. All overloads
 * resolve to that one layout resource. The overloads without a component use DataBindingUtil's
 * default. Any BaseViewModel can be stored in the protected field, which the subclass's
 * setViewModel writes and getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView replayImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final PlayerView videoView;

  /**
   * Stays null until setViewModel is called.
   */
  protected BaseViewModel mViewModel;

  /**
   * Stores the views found in the inflated hierarchy. The subclass chooses which array entry fills
   * each field.
   */
  protected VideoPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView replayImage, ImageView closeImage, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replayImage = replayImage;
    this.closeImage = closeImage;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root
   * supplies only layout parameters.
   */
  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerActivityBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking forms. It inflates with no parent.
   */
  @NonNull
  @Deprecated
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerActivityBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  /**
   * Binds to a view already inflated from the video player layout.
   */
  public static VideoPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoPlayerActivityBinding)bind(component, view, R.layout.activity_video_player);
  }
}
