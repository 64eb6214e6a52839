/*
 * Gives typed access to the views of the layout_home_collection_item layout and binds one
 * CollectionItem to them. Instances come from inflate or bind, which hand that layout id to
 * ViewDataBinding and cast what it returns. The concrete subclass passes the looked-up views to
 * the constructor and rewrites them from mCollection whenever a rebind runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.CollectionItem;

public abstract class CollectionItemBinding extends ViewDataBinding {
  public final ConstraintLayout collectionLayout;

  public final ConstraintLayout courseCardLayout;

  public final Group newTagGroup;

  public final Guideline guideLine;

  public final ImageView backgroundMask;

  public final ImageView coverView;

  public final TaurusTextView classCountText;

  public final TaurusTextView nameText;

  public final TaurusTextView newTagText;

  public final TaurusTextView newTagDot;

  public final TaurusTextView tipText;

  public final TaurusTextView releaseText;

  public final View courseBackground;

  /**
   * The collection read during each rebind. It is null until setCollection is called, and the
   * subclass then shows null, false or zero defaults.
   */
  protected CollectionItem mCollection;

  /**
   * Several arguments share a type, such as the six text views and the two image views. Passing
   * them in the wrong order would still compile but silently bind content to the wrong view.
   */
  protected CollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout collectionLayout, ConstraintLayout courseCardLayout, Group newTagGroup,
      Guideline guideLine, ImageView backgroundMask, ImageView coverView,
      TaurusTextView classCountText, TaurusTextView nameText, TaurusTextView newTagText,
      TaurusTextView newTagDot, TaurusTextView tipText, TaurusTextView releaseText,
      View courseBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionLayout = collectionLayout;
    this.courseCardLayout = courseCardLayout;
    this.newTagGroup = newTagGroup;
    this.guideLine = guideLine;
    this.backgroundMask = backgroundMask;
    this.coverView = coverView;
    this.classCountText = classCountText;
    this.nameText = nameText;
    this.newTagText = newTagText;
    this.newTagDot = newTagDot;
    this.tipText = tipText;
    this.releaseText = releaseText;
    this.courseBackground = courseBackground;
  }

  /**
   * The concrete version stores the item, sets the collection dirty bit and requests a rebind. The
   * views update afterwards, not during this call.
   */
  public abstract void setCollection(CollectionItem collection);

  public CollectionItem getCollection() {
    return mCollection;
  }

  public static CollectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the returned view itself.
    return (CollectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_collection_item, root, attachToRoot, component);
  }

  public static CollectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and never attaches, so no parent layout parameters reach the root
    // view.
    return (CollectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_collection_item, null, false, component);
  }

  public static CollectionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemBinding bind(View view, Object component) {
    // Binds to a view that was already inflated from this layout rather than creating a new one.
    return (CollectionItemBinding)bind(component, view, R.layout.layout_home_collection_item);
  }
}
