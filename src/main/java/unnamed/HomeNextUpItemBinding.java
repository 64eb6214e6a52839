/*
 * Exposes the next-up item layout's label, tag, prompt and membership-button views, plus a
 * ViewStubProxy for the offline stub, and holds one NextUpContent variable. The static factories
 * inflate layout_home_next_up_item or attach to a view already inflated from it, using the default
 * component when none is given. The concrete subclass fills the views once setNextUpContent is
 * called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.NextUpContent;

public abstract class HomeNextUpItemBinding extends ViewDataBinding {
  public final Guideline guideLine;

  public final TaurusTextView labelText;

  public final TaurusTextView courseTagText;

  public final TaurusTextView coursePromptText;

  public final TaurusTextView membershipButton;

  /**
   * Wraps a ViewStub, so the offline view exists only after the stub is inflated; until then the
   * proxy holds no binding.
   */
  public final ViewStubProxy offlineStub;

  /**
   * Written by setNextUpContent in the subclass and returned by getNextUpContent; it is null until
   * first set.
   */
  protected NextUpContent mNextUpContent;

  protected HomeNextUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, TaurusTextView labelText, TaurusTextView courseTagText,
      TaurusTextView coursePromptText, TaurusTextView membershipButton, ViewStubProxy offlineStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.labelText = labelText;
    this.courseTagText = courseTagText;
    this.coursePromptText = coursePromptText;
    this.membershipButton = membershipButton;
    this.offlineStub = offlineStub;
  }

  public abstract void setNextUpContent(NextUpContent nextUpContent);

  public NextUpContent getNextUpContent() {
    return mNextUpContent;
  }

  public static HomeNextUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNextUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeNextUpItemBinding>inflateInternal(inflater, R.layout.layout_home_next_up_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  public static HomeNextUpItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNextUpItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeNextUpItemBinding>inflateInternal(inflater, R.layout.layout_home_next_up_item, null, false, component);
  }

  /**
   * The view must come from this same layout, since the result is cast to this type.
   */
  public static HomeNextUpItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNextUpItemBinding bind(View view, Object component) {
    return (HomeNextUpItemBinding)bind(component, view, R.layout.layout_home_next_up_item);
  }
}
