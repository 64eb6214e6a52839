/*
 * Declares the binding for the item_benefit layout: three public views (ivBottom, ivContent,
 * tvExp) and a nullable BenefitListInfo variable. The implementation hands the already-mapped
 * views to the protected constructor, which stores them in final fields. The static inflate and
 * bind overloads all go through ViewDataBinding with R.layout.item_benefit and cast the result to
 * this type.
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
import com.sysato.taurus_common.datasource.entity.BenefitListInfo;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemBenefitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TaurusTextView tvExp;

  /**
   * Holds the last value given to setBenefit. It is null until set, and getBenefit returns it
   * unchanged.
   */
  protected BenefitListInfo benefit;

  /**
   * The views arrive already mapped from the layout. They are final, so they cannot be replaced
   * after construction.
   */
  protected ItemBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottom, ImageView ivContent, TaurusTextView tvExp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.ivContent = ivContent;
    this.tvExp = tvExp;
  }

  public abstract void setBenefit(@Nullable BenefitListInfo benefit);

  @Nullable
  public BenefitListInfo getBenefit() {
    return benefit;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the view is not added to
    // it.
    return (ItemBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from the XML root are not applied.
    return (ItemBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_benefit, null, false, component);
  }

  public static ItemBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only yields this type for a view that was inflated from item_benefit.
    return (ItemBenefitBinding)bind(component, view, R.layout.item_benefit);
  }
}
