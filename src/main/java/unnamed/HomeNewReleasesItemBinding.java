/*
 * Exposes the views of the new-releases item layout as typed fields and holds one HomeIndex
 * variable. Instances come from inflating that layout or from attaching to a view already inflated
 * from it. Every factory ends in ViewDataBinding and passes the default component when none is
 * given, so the concrete subclass finds the views and binds them. Callers supply data through
 * setHomeIndex, and the subclass then schedules the refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public abstract class HomeNewReleasesItemBinding extends ViewDataBinding {
  public final SafeLottieAnimationView animationView;

  public final FrameLayout flAnimation;

  public final Group group;

  public final Guideline guideLine;

  public final LinearLayout labelOne;

  public final LinearLayout labelTwo;

  public final LinearLayout labelThree;

  public final TaurusTextView newTagText;

  public final TaurusTextView newTagDot;

  public final TaurusTextView coursePromptText;

  public final TaurusTextView releaseDateText;

  public final View trainedBadge;

  /**
   * Written by setHomeIndex in the subclass and returned unchanged by getHomeIndex; it stays null
   * until the first call.
   */
  protected HomeIndex mHomeIndex;

  /**
   * Receives views the subclass has already looked up, so each field is fixed for the life of the
   * binding; _localFieldCount is the number of observable fields the subclass tracks for change
   * callbacks.
   */
  protected HomeNewReleasesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, FrameLayout flAnimation, Group group,
      Guideline guideLine, LinearLayout labelOne, LinearLayout labelTwo, LinearLayout labelThree,
      TaurusTextView newTagText, TaurusTextView newTagDot, TaurusTextView coursePromptText,
      TaurusTextView releaseDateText, View trainedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.flAnimation = flAnimation;
    this.group = group;
    this.guideLine = guideLine;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.newTagText = newTagText;
    this.newTagDot = newTagDot;
    this.coursePromptText = coursePromptText;
    this.releaseDateText = releaseDateText;
    this.trainedBadge = trainedBadge;
  }

  public abstract void setHomeIndex(HomeIndex homeIndex);

  public HomeIndex getHomeIndex() {
    return mHomeIndex;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params and the caller adds the view.
   */
  public static HomeNewReleasesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewReleasesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeNewReleasesItemBinding>inflateInternal(inflater, R.layout.layout_home_new_releases_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a container.
   */
  public static HomeNewReleasesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewReleasesItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeNewReleasesItemBinding>inflateInternal(inflater, R.layout.layout_home_new_releases_item, null, false, component);
  }

  /**
   * The view must come from this same layout, since the result is cast to this type.
   */
  public static HomeNewReleasesItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewReleasesItemBinding bind(View view, Object component) {
    return (HomeNewReleasesItemBinding)bind(component, view, R.layout.layout_home_new_releases_item);
  }
}
