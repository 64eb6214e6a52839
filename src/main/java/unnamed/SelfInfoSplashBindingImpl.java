/*
 * Fills the user's own card from the bound entity's self rank info and workout grade. setData or
 * setVariable(23) stores the entity and sets bit 0x1, invalidateAll sets 0x2, and either one
 * schedules executeBindings. That pass snapshots and clears the flags under the lock, reads grade,
 * rank info and the new-record flag from the entity with null fallbacks, computes visibility and
 * star count, and writes every bound view in one block. The score text and unit are each written
 * to two views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.RankInfo;
import com.sysato.taurus.entity.WorkoutGrade;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus.widget.WidgetBindings;

public class SelfInfoSplashBindingImpl extends SelfInfoSplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unbound views sit at slots 10 and 11, after the bound slots 1 to 9, so the array has 12
        // entries.
        sViewsWithIds.put(R.id.view_self_bg, 10);
        sViewsWithIds.put(R.id.ll_score_copy, 11);
    }
    /**
     * Slots 4 and 5 have no superclass field, so they are kept here to receive the score and unit.
     */
    private final com.sysato.taurus_base.widget.SysatoNumberView selfScoreView;
    private final com.sysato.taurus_common.widget.TaurusTextView selfScoreUnitText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SelfInfoSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SelfInfoSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter order; for example slot 8 is passed as
        // selfCronIcon and slot 1 as familyBadge.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (android.view.View) bindings[10]
            , (com.sysato.taurus.widget.StarWidget) bindings[9]
            );
        this.rootView.setTag(null);
        this.selfCronIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.familyBadge.setTag(null);
        this.selfScoreView = (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4];
        this.selfScoreView.setTag(null);
        this.selfScoreUnitText = (com.sysato.taurus_common.widget.TaurusTextView) bindings[5];
        this.selfScoreUnitText.setTag(null);
        this.nicknameText.setTag(null);
        this.scoreView.setTag(null);
        this.scoreUnitText.setTag(null);
        this.starWidget.setTag(null);
        setRootTag(root);
        // The first pass uses bit 0x2, so values are applied even without data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted; other ids return false.
        if (23 == variableId) {
            setData((AsyncPkEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(AsyncPkEndingEntity Data) {
        // Stored before the dirty bit so a pass started by the bit reads it.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 23 listeners, then schedules the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AsyncPkEndingEntity data = this.data;
        // 0x1: data was set, 0x2: full rebind requested
        long dataDirty = dirtyFlags & 0x3L;
        // Starts at 0, which is View.VISIBLE, and is changed only when isNewRecord is false.
        int newRecordVisibility = 0;
        int selfCronVisible;
        String scoreUnit;
        String nickname;
        int starSize;
        String scoreStr;
        String avatarUrl;
        if (dataDirty != 0) {
            WorkoutGrade workoutGrade;
            RankInfo selfRankInfo;
            // A null entity leaves grade and rank info null and the visibility value at 0.
            if (data != null) {
                workoutGrade = data.getWorkoutGrade();
                selfCronVisible = data.selfCronVisible();
                selfRankInfo = data.getSelfRankInfo();
            }
            else {
                selfCronVisible = 0;
                workoutGrade = null;
                selfRankInfo = null;
            }
            // Stays null when there is no workout grade.
            Boolean newRecord = workoutGrade != null ? workoutGrade.getNewRecord() : null;
            String grade;
            if (selfRankInfo != null) {
                scoreStr = selfRankInfo.scoreStr();
                scoreUnit = selfRankInfo.scoreUnit();
                nickname = selfRankInfo.getNickname();
                avatarUrl = selfRankInfo.getAvatarUrl();
                grade = selfRankInfo.getGrade();
            }
            else {
                grade = null;
                scoreStr = null;
                scoreUnit = null;
                nickname = null;
                avatarUrl = null;
            }
            // safeUnbox turns a null Boolean into false, so missing grade info counts as no new
            // record and gives GONE below.
            boolean isNewRecord = ViewDataBinding.safeUnbox(newRecord);
            if (dataDirty != 0) {
                dirtyFlags |= isNewRecord ? 0x8L : 0x4L;
            }
            // Star count from the entity's grade mapping; 0 with no entity, and a null grade is
            // passed when rank info is missing.
            starSize = data != null ? data.getStarSize(grade) : 0;
            if (!isNewRecord) {
                newRecordVisibility = View.GONE;
            }
        }
        else {
            selfCronVisible = 0;
            starSize = 0;
            scoreStr = null;
            scoreUnit = null;
            nickname = null;
            avatarUrl = null;
        }
        // Equals the dataDirty test, so views are written only on passes that computed fresh
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.selfCronIcon.setVisibility(newRecordVisibility);
            this.avatarImage.setVisibility(selfCronVisible);
            ImageLoader.showImgUrl(this.familyBadge, avatarUrl, R.mipmap.ic_user_default, 0, 0f, true, (ImageView.ScaleType) null);
            // Score and unit go to both the slot 4 and 5 views and the superclass score views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfScoreView, scoreStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfScoreUnitText, scoreUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, scoreStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreUnitText, scoreUnit);
            // starSize is 0 when the entity is missing.
            WidgetBindings.setStarWidgetCount(this.starWidget, starSize);
        }
    }
}
