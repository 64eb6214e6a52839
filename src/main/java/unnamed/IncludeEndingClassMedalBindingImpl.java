/*
 * Shows one EndingClassMedal as an image plus a size label inside a LinearLayout. setMedal stores
 * the medal and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads the medal
 * only when one of those bits is set, then updates the image, the label text and the label's
 * visibility together. With a null medal, the label gets null text and is made invisible, and the
 * image call receives a null URL together with the default icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal;
import com.sysato.taurus_common.widget.TaurusTextView;

public class IncludeEndingClassMedalBindingImpl extends IncludeEndingClassMedalBinding {
  /**
   * This icon is passed to ImageLoader.showImgUrl next to the medal URL.
   */
  private static final int MEDAL_DEFAULT_ICON = R.mipmap.icon_medal_default;
  /**
   * There are no includes and no id-only views. All three views have binding expressions, so
   * mapBindings finds them by their binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView medalImage;

  @NonNull
  private final TaurusTextView medalText;

  public IncludeEndingClassMedalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeEndingClassMedalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The binding has zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.medalImage = (ImageView)bindings[1];
    this.medalImage.setTag(null);
    this.medalText = (TaurusTextView)bindings[2];
    this.medalText.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 36 is accepted, the same id that setMedal passes to notifyPropertyChanged.
    if (36 == variableId) {
      setMedal((EndingClassMedal) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedal(@Nullable EndingClassMedal medal) {
    this.medal = medal;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EndingClassMedal medal = this.medal;
    boolean medalShowSize = false;

    String medalSizeStr = null;
    int visibility = View.VISIBLE;
    String medalUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null medal skips these reads, so the URL and size text stay null and medalShowSize stays
      // false.
      if (medal != null) {

        medalShowSize = medal.showSize();
        medalUrl = medal.getUrl();
        medalSizeStr = medal.sizeStr();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (medalShowSize) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // Example: a null medal, or a medal whose showSize() is false, leaves medalShowSize false.
      // The label then becomes INVISIBLE and still keeps its layout space. When showSize() is true
      // the label stays VISIBLE.
      if (!medalShowSize) {
        visibility = View.INVISIBLE;
      }
    }

    // All three views are written together, so the image, the text and the visibility always come
    // from the same medal snapshot.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoader.showImgUrl(medalImage, medalUrl, 0, MEDAL_DEFAULT_ICON, 0, false, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(medalText, medalSizeStr);
      this.medalText.setVisibility(visibility);
    }
  }

}
