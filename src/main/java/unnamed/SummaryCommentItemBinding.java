/*
 * Declares typed handles for a comment item showing an avatar, a level image, a like animation
 * inside a like layout, a like background, a like count, and a username inside its own layout. It
 * also holds the bound CourseComment. The subclass implements setCourseComment to store the
 * comment in mCourseComment and schedule a rebind, and getCourseComment reads it back. Static
 * inflate and bind factories route through the library with this item's layout resource and return
 * the concrete binding it builds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class SummaryCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SafeLottieAnimationView likeAnimation;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final View likeBackground;

  @NonNull
  public final TaurusTextView likeCountText;

  @NonNull
  public final TaurusTextView usernameText;

  /**
   * Written only by the subclass setter. A null value means no comment is bound, and the views are
   * then bound with empty defaults.
   */
  protected CourseComment mCourseComment;

  /**
   * The parameter order is not the field declaration order, for example levelImage comes before
   * likeAnimation here. Callers must match this signature, not the field list.
   */
  protected SummaryCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView levelImage, SafeLottieAnimationView likeAnimation,
      ConstraintLayout likeLayout, LinearLayout usernameLayout, TaurusTextView likeCountText,
      TaurusTextView usernameText, View likeBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.likeAnimation = likeAnimation;
    this.likeLayout = likeLayout;
    this.usernameLayout = usernameLayout;
    this.likeCountText = likeCountText;
    this.usernameText = usernameText;
    this.likeBackground = likeBackground;
  }

  /**
   * Implementations store the comment and request a rebind; null is allowed.
   */
  public abstract void setCourseComment(@Nullable CourseComment courseComment);

  @Nullable
  public CourseComment getCourseComment() {
    // Returns whatever was last passed to setCourseComment, or null before the first call.
    return mCourseComment;
  }

  @NonNull
  public static SummaryCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; item adapters commonly
    // inflate this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads with a component end in inflateInternal with this layout resource.
    return ViewDataBinding.<SummaryCommentItemBinding>inflateInternal(inflater, R.layout.layout_summary_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item's root gets no layout parameters until it is attached
    // somewhere.
    return ViewDataBinding.<SummaryCommentItemBinding>inflateInternal(inflater, R.layout.layout_summary_comment_item, null, false, component);
  }

  public static SummaryCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of an already inflated item view and casts it to this type.
    return (SummaryCommentItemBinding)bind(component, view, R.layout.layout_summary_comment_item);
  }
}
