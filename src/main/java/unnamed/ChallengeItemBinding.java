/*
 * Exposes the views of the layout_home_challenge_item layout as final fields and binds one
 * HomeIndex to them. Callers get an instance through inflate or bind, which pass that layout id to
 * ViewDataBinding and cast the result. The concrete subclass receives the views through the
 * constructor and refreshes them from mHomeIndex each time a rebind runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.PressAnimCardView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public abstract class ChallengeItemBinding extends ViewDataBinding {
  public final PressAnimCardView challengeView;

  public final Guideline guideLine;

  public final ImageView championIcon;

  public final TaurusTextView participatedText;

  public final TaurusTextView emptyChampionText;

  public final SysatoNumberView championResultView;

  public final TaurusTextView trainingTip;

  public final TaurusTextView winnerTip;

  public final View championView;

  public final View trainedIndicator;

  public final View winnerBackground;

  /**
   * Holds the value that the rebind reads. It stays null until setHomeIndex is first called.
   */
  protected HomeIndex mHomeIndex;

  /**
   * The view arguments go into final fields and are never replaced, so they must be the views
   * found in the inflated layout. _localFieldCount tells the superclass how many observable fields
   * to track.
   */
  protected ChallengeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressAnimCardView challengeView, Guideline guideLine, ImageView championIcon,
      TaurusTextView participatedText, TaurusTextView emptyChampionText,
      SysatoNumberView championResultView, TaurusTextView trainingTip, TaurusTextView winnerTip,
      View championView, View trainedIndicator, View winnerBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeView = challengeView;
    this.guideLine = guideLine;
    this.championIcon = championIcon;
    this.participatedText = participatedText;
    this.emptyChampionText = emptyChampionText;
    this.championResultView = championResultView;
    this.trainingTip = trainingTip;
    this.winnerTip = winnerTip;
    this.championView = championView;
    this.trainedIndicator = trainedIndicator;
    this.winnerBackground = winnerBackground;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change
   * afterwards rather than inside this call.
   */
  public abstract void setHomeIndex(HomeIndex homeIndex);

  public HomeIndex getHomeIndex() {
    return mHomeIndex;
  }

  public static ChallengeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // yet added to it.
    return (ChallengeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_challenge_item, root, attachToRoot, component);
  }

  public static ChallengeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and nothing is attached, so the root view gets no layout parameters from
    // a parent.
    return (ChallengeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_challenge_item, null, false, component);
  }

  public static ChallengeItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeItemBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ChallengeItemBinding)bind(component, view, R.layout.layout_home_challenge_item);
  }
}
