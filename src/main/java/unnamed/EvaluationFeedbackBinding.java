/*
 * Exposes the score input views of the evaluation feedback layout: an EditText, a RadioGroup with
 * three RadioButtons, a header text and two WarpLinearLayout containers. It also holds the
 * AppraisalViewModel bound as a variable. Instances come from inflate or bind on
 * R.layout.layout_evaluation_feedback, and the model is supplied through setViewModel, which the
 * subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.WarpLinearLayout;

public abstract class EvaluationFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final RadioButton optionFirst;

  @NonNull
  public final RadioButton optionSecond;

  @NonNull
  public final RadioButton optionThird;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TaurusTextView hintText;

  @NonNull
  public final WarpLinearLayout leftContainer;

  @NonNull
  public final WarpLinearLayout rightContainer;

  /**
   * Last model given to setViewModel. It is null until set, and getViewModel returns it unchanged.
   */
  protected AppraisalViewModel mViewModel;

  /**
   * All eight view fields are final and are assigned once here, from views the subclass has
   * located.
   */
  protected EvaluationFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackInput, RadioButton optionFirst, RadioButton optionSecond, RadioButton optionThird,
      RadioGroup optionGroup, TaurusTextView hintText, WarpLinearLayout leftContainer,
      WarpLinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInput = feedbackInput;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionThird = optionThird;
    this.optionGroup = optionGroup;
    this.hintText = hintText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  /**
   * The subclass decides how the model reaches the views; this class only declares the setter.
   */
  public abstract void setViewModel(@Nullable AppraisalViewModel viewModel);

  @Nullable
  public AppraisalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for this layout id.
    return (EvaluationFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_evaluation_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return (EvaluationFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_evaluation_feedback, null, false, component);
  }

  @NonNull
  public static EvaluationFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_evaluation_feedback for the cast to succeed.
    return (EvaluationFeedbackBinding)bind(component, view, R.layout.layout_evaluation_feedback);
  }
}
