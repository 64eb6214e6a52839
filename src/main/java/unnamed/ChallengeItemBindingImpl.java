/*
 * Fills a challenge card's views from one HomeIndex. setHomeIndex and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the index and its training overview, derives texts and visibility values, and then
 * writes them all to the views. A null index or overview leaves every derived value at its null,
 * false or zero default, so the card still renders, with zero counts. The constructor maps the
 * inflated layout into a 16-slot array and hands those views to the superclass before the first
 * full invalidation.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public class ChallengeItemBindingImpl extends ChallengeItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts views that have ids but no bound expression into the fixed slots 11 to 15 of the
   * mapBindings array. Slots 0 to 10 hold the root and the views that executeBindings writes to.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_challenge_view, 11);
    sViewsWithIds.put(R.id.tv_winner_tip, 12);
    sViewsWithIds.put(R.id.v_winner_bg, 13);
    sViewsWithIds.put(R.id.v_champion, 14);
    sViewsWithIds.put(R.id.guide_line, 15);
  }

  // 0x1: homeIndex changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final ImageView backgroundImage;

  private final TaurusTextView durationText;

  private final TaurusTextView nameText;

  private final Group championGroup;
  public ChallengeItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Asks for 16 slots, which is one more than the highest index used below (15).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ChallengeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // returns false. The casts must follow the superclass parameter order: slot 11 is the card
    // view, slot 15 the guideline, and slots 7 and 6 are the participated and empty-champion
    // texts.
    super(bindingComponent, root, 0
        , (com.sysato.taurus_common.widget.PressAnimCardView) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
        , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[13]
        );
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.championIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundImage = (ImageView) bindings[1];
    this.backgroundImage.setTag(null);
    this.durationText = (TaurusTextView) bindings[2];
    this.durationText.setTag(null);
    this.nameText = (TaurusTextView) bindings[3];
    this.nameText.setTag(null);
    this.championGroup = (Group) bindings[8];
    this.championGroup.setTag(null);
    this.participatedText.setTag(null);
    this.emptyChampionText.setTag(null);
    this.championResultView.setTag(null);
    this.trainingTip.setTag(null);
    this.trainedIndicator.setTag(null);
    // Stores this binding on the root view so that bind on that view can find it again.
    // invalidateAll then forces the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops any pending 0x1 bit. The 0x2 bit alone still passes
      // the 0x3 mask in executeBindings, so every view is rewritten.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means that setHomeIndex or invalidateAll has run since executeBindings last
      // cleared the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows the value was not taken. A non-HomeIndex
    // value for this id throws ClassCastException at the cast.
    if (BR.homeIndex == variableId) {
      setHomeIndex((com.sysato.taurus_main.datasource.entity.HomeIndex) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeIndex(HomeIndex HomeIndex) {
    // The field is written before the flag is set. If this runs while executeBindings is working,
    // the flag set after its clear marks another pass, so the newer index is shown next.
    this.mHomeIndex = HomeIndex;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.homeIndex);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags inside the lock, so setters that run concurrently start a fresh
    // dirty set. The rest of the pass works on the snapshot without holding the lock.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so the whole pass uses a single index even if setHomeIndex runs meanwhile.
    HomeIndex homeIndex = mHomeIndex;
    HomeIndex.TrainingOverview trainingOverview = null;
    SpannableStringBuilder homeIndexTrainingTipJavaLangStringFormatStringHomeIndexTrainingTip = null;
    java.lang.String homeIndexOverviewJavaLangString = null;
    java.lang.String homeIndexJavaLangStringFormatStringHomeIndexTrainerCount = null;
    java.lang.String stringValueOfHomeIndexChampionResult = null;
    java.lang.String homeIndexGetDurationEnFormatDurationLongHomeIndexPeriod = null;
    int homeIndexTrained = 0;
    int championGroupVISIBLECh = 0;
    java.lang.String homeIndexName = null;
    long homeIndexPeriod = 0;
    long homeIndexTrainerCount = 0;
    long homeIndexChampionUserId = 0;
    boolean homeIndexTrainedBoolean0 = false;
    long homeIndexChampionResult = 0;
    java.lang.String format = null;
    int homeIndexTrained0int0int = 0;
    int championGroupChampionUserIdLong0 = 0;
    java.lang.String homeIndexChampionUserIcon = null;
    int emptyChampionTextVISIBILITYG = 0;

    // Both dirty bits lead to the same full recomputation. There is no update of single views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (homeIndex != null) {
        homeIndexPeriod = homeIndex.getPeriod();
        trainingOverview = homeIndex.getTrainingOverview();
        homeIndexTrainingTipJavaLangStringFormatStringHomeIndexTrainingTip = homeIndex.trainingTip();
        homeIndexOverviewJavaLangString = homeIndex.overview();
        homeIndexName = homeIndex.getName();
      }
      // Runs even when the index is null, passing the default period of 0.
      homeIndexGetDurationEnFormatDurationLongHomeIndexPeriod = FormatUtils.getDurationWithBlank(homeIndexPeriod);

      if (trainingOverview != null) {
        homeIndexChampionUserIcon = trainingOverview.getChampionUserIcon();
        homeIndexChampionUserId = trainingOverview.getChampionUserId();
        homeIndexChampionResult = trainingOverview.getChampionResult();
        homeIndexTrainerCount = trainingOverview.getTrainerCount();
        homeIndexTrainedBoolean0 = trainingOverview.getTrained();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (homeIndexTrainedBoolean0) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // 0 and 8 are View.VISIBLE and View.GONE. The trained indicator shows only when the overview
      // reports trained, so a missing overview hides it.
      homeIndexTrained0int0int = ((homeIndexTrainedBoolean0) ? (0) : (8));
      // Any champion id above zero counts as having a champion. With id 42 the champion group
      // shows and emptyChampionText is hidden. With 0 (also the value when the overview is
      // missing) or a negative id, the reverse happens.
      championGroupChampionUserIdLong0 = ((homeIndexChampionUserId > 0L) ? (0x1) : (0x0));
      // With no overview, the result stays 0 and the champion result view shows "0", not an empty
      // text.
      stringValueOfHomeIndexChampionResult = String.valueOf(homeIndexChampionResult);
      homeIndexJavaLangStringFormatStringHomeIndexTrainerCount = FormatUtils.formatNumber(homeIndexTrainerCount);
      if ((dirtyFlags & 0x3L) != 0) {
        if(championGroupChampionUserIdLong0!=0) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if((championGroupChampionUserIdLong0)!=0) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }

      homeIndexTrained = homeIndexTrained0int0int;
      // These two values are always opposite, so exactly one of the champion group and the
      // empty-champion text is visible.
      championGroupVISIBLECh = ((championGroupChampionUserIdLong0 != 0) ? (0) : (8));
      emptyChampionTextVISIBILITYG = ((championGroupChampionUserIdLong0 != 0) ? (8) : (0));
      // The people_participated format is looked up from the participated text's own resources on
      // every pass. It then receives the count already formatted by FormatUtils.formatNumber.
      Resources composed = participatedText.getResources();
      format = composed.getString(R.string.people_participated);
      homeIndexJavaLangStringFormatStringHomeIndexTrainerCount = String.format(format, homeIndexJavaLangStringFormatStringHomeIndexTrainerCount);
    }


    if ((dirtyFlags & 0x3L) != 0) {
      // Both image requests are made even when their URLs are null. The background passes a
      // placeholder resource, while the champion icon passes 0 there.
      ImageLoader.showImgUrl(this.championIcon, homeIndexChampionUserIcon, 0, 0, 0f, true, (android.widget.ImageView.ScaleType)null);
      ImageLoader.showImgUrl(this.backgroundImage, homeIndexOverviewJavaLangString, 0, com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder, 0f, false, (android.widget.ImageView.ScaleType)null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, homeIndexGetDurationEnFormatDurationLongHomeIndexPeriod);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeIndexName);
      this.championGroup.setVisibility(championGroupVISIBLECh);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participatedText, homeIndexJavaLangStringFormatStringHomeIndexTrainerCount);
      this.emptyChampionText.setVisibility(emptyChampionTextVISIBILITYG);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.championResultView, stringValueOfHomeIndexChampionResult);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingTip, homeIndexTrainingTipJavaLangStringFormatStringHomeIndexTrainingTip);
      this.trainedIndicator.setVisibility(homeIndexTrained);
    }
  }

}
