/*
 * Declares typed handles for a section-group layout made of a constraint Group and six text views,
 * together with static entry points that inflate or bind that layout. Every inflate and bind
 * overload ends in the library's inflateInternal or bind with the same layout resource. The
 * library then constructs the concrete binding registered for that layout, and the cast returns it
 * as this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class SectionGroupViewBinding extends ViewDataBinding {
  @NonNull
  public final Group controlLayout;

  @NonNull
  public final TaurusTextView loveMusicText;

  @NonNull
  public final TaurusTextView controlText;

  @NonNull
  public final TaurusTextView thirdText;

  @NonNull
  public final TaurusTextView inviteView;

  @NonNull
  public final TaurusTextView loveYogaText;

  @NonNull
  public final TaurusTextView sixthText;

  /**
   * Stores views the subclass has already located; the fields are final, so a binding keeps the
   * same view objects for its whole life.
   */
  protected SectionGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group controlLayout, TaurusTextView loveMusicText, TaurusTextView controlText, TaurusTextView thirdText,
      TaurusTextView inviteView, TaurusTextView loveYogaText, TaurusTextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.loveMusicText = loveMusicText;
    this.controlText = controlText;
    this.thirdText = thirdText;
    this.inviteView = inviteView;
    this.loveYogaText = loveYogaText;
    this.sixthText = sixthText;
  }

  @NonNull
  public static SectionGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource must be the one whose views match the handles above, since the result is
    // typed as this binding.
    return ViewDataBinding.<SectionGroupViewBinding>inflateInternal(inflater, R.layout.layout_section_group_view, root, attachToRoot, component);
  }

  @NonNull
  public static SectionGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated views stay detached and receive no layout
    // parameters from a parent.
    return ViewDataBinding.<SectionGroupViewBinding>inflateInternal(inflater, R.layout.layout_section_group_view, null, false, component);
  }

  public static SectionGroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the library using this layout's resource id and casts the
    // result to this type.
    return (SectionGroupViewBinding)bind(component, view, R.layout.layout_section_group_view);
  }
}
