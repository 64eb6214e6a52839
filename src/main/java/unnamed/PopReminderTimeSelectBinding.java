/*
 * Declares typed handles for a reminder-time selection popup: seven check boxes, seven constraint
 * option layouts, an icon, a sliding view, a content layout inside a nested scroll view, a confirm
 * button, ten text views and a divider. The binding declares no variables, so it has no setters or
 * getters and its only state is these final view references. Static inflate and bind factories
 * send this popup's layout resource to the library, which builds the concrete binding for the
 * layout; the result is returned as this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SlidingConflictView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class PopReminderTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final ConstraintLayout optionLayout1;

  @NonNull
  public final ConstraintLayout optionLayout2;

  @NonNull
  public final ConstraintLayout optionLayout3;

  @NonNull
  public final ConstraintLayout optionLayout4;

  @NonNull
  public final ConstraintLayout optionLayout5;

  @NonNull
  public final ConstraintLayout optionLayout6;

  @NonNull
  public final ConstraintLayout optionLayout7;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SlidingConflictView scrollConflictView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TaurusButton confirmButton;

  @NonNull
  public final TaurusTextView textView1;

  @NonNull
  public final TaurusTextView textView2;

  @NonNull
  public final TaurusTextView textView3;

  @NonNull
  public final TaurusTextView textView4;

  @NonNull
  public final TaurusTextView textView5;

  @NonNull
  public final TaurusTextView textView6;

  @NonNull
  public final TaurusTextView textView7;

  @NonNull
  public final TaurusTextView textView8;

  @NonNull
  public final TaurusTextView textView9;

  @NonNull
  public final TaurusTextView textView10;

  @NonNull
  public final View dividerView;

  /**
   * Takes all thirty views already located by the subclass, in the parameter order shown. Callers
   * building this binding must follow that order exactly, since adjacent parameters share types
   * and a swap would still compile.
   */
  protected PopReminderTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
      CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, ConstraintLayout optionLayout1,
      ConstraintLayout optionLayout2, ConstraintLayout optionLayout3,
      ConstraintLayout optionLayout4, ConstraintLayout optionLayout5,
      ConstraintLayout optionLayout6, ConstraintLayout optionLayout7, ImageView iconImage,
      SlidingConflictView scrollConflictView, LinearLayout contentLayout, NestedScrollView scrollView,
      TaurusButton confirmButton, TaurusTextView textView1, TaurusTextView textView2,
      TaurusTextView textView3, TaurusTextView textView4, TaurusTextView textView5,
      TaurusTextView textView6, TaurusTextView textView7, TaurusTextView textView8,
      TaurusTextView textView9, TaurusTextView textView10, View dividerView) {
    // Hands _localFieldCount to the library, which sizes its tracking of observable fields from
    // it. The superclass must be initialized before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and never changes afterwards. Code holding the
    // binding can keep references to these views for as long as the binding lives.
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    // The option layouts are stored independently of the check boxes. Any link between an option
    // row and its check box comes from the layout, not from this class.
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.optionLayout5 = optionLayout5;
    this.optionLayout6 = optionLayout6;
    this.optionLayout7 = optionLayout7;
    // The remaining single views are stored the same way, so each handle points at exactly one
    // view in the inflated tree.
    this.iconImage = iconImage;
    this.scrollConflictView = scrollConflictView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.dividerView = dividerView;
  }

  @NonNull
  public static PopReminderTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the popup content is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path that takes a component ends here or in the detached variant, both with
    // the same layout resource. Changing the resource requires the layout to still contain all
    // thirty views.
    return ViewDataBinding.<PopReminderTimeSelectBinding>inflateInternal(inflater, R.layout.pop_reminder_time_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopReminderTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing detached content that the caller must place
    // into its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated popup content gets no parent layout
    // parameters.
    return ViewDataBinding.<PopReminderTimeSelectBinding>inflateInternal(inflater, R.layout.pop_reminder_time_select, null, false, component);
  }

  public static PopReminderTimeSelectBinding bind(@NonNull View view) {
    // Supplies the default component before delegating to the bind overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReminderTimeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an existing view with this layout's resource id, then
    // casts it to this type.
    return (PopReminderTimeSelectBinding)bind(component, view, R.layout.pop_reminder_time_select);
  }
}
