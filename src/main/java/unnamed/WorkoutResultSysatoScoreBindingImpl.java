/*
 * Implements the score item binding. It finds the layout's views, records which inputs changed as
 * bits in mDirtyFlags, and on each rebind copies values from the score model into the views.
 * Setting the model marks flag 0x2 and schedules a rebind. A change in the model's observable data
 * list arrives through onFieldChange and marks only flag 0x1, so only the list adapter is
 * refreshed. invalidateAll sets flag 0x4, which forces every group of updates, including the
 * one-time item animator reset.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.ResultSysatoScore;

public class WorkoutResultSysatoScoreBindingImpl extends WorkoutResultSysatoScoreBinding  {

    /**
     * The layout includes no other layouts, so there is nothing to bind as a child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and put in slots 8 to
        // 10. The bound views take slots 0 to 7 from the tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_record, 8);
        sViewsWithIds.put(R.id.ll_workout_level, 9);
        sViewsWithIds.put(R.id.view_bottom_gap, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no id field on the base class, so only this class updates them: the
     * star widget, the clickable image and the rank RecyclerView, held alongside the root
     * ConstraintLayout.
     */
    @NonNull
    private final com.sysato.taurus.widget.StarWidget mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public WorkoutResultSysatoScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 11 slots, one for each numbered view
        // of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WorkoutResultSysatoScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the single observable list, registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // Clearing each tag removes the marker the layout used to locate the view, which leaves
        // the tag free for other code.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.sysato.taurus.widget.StarWidget) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.sysatoNumberView.setTag(null);
        this.topPercentageText.setTag(null);
        this.userGradeText.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // The first bind is only scheduled here, so the views show model values after
        // executeBindings runs, not when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setResultSysatoScore((ResultSysatoScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultSysatoScore(@Nullable ResultSysatoScore ResultSysatoScore) {
        // The model is stored before the flag is set, so the scheduled pass reads the new
        // instance. Null is accepted.
        this.mResultSysatoScore = ResultSysatoScore;
        // The lock guards mDirtyFlags because executeBindings reads and clears it under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the model changed, before the views
        // themselves are updated.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultSysatoScoreDataList((androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.workout.result.entity.RankItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultSysatoScoreDataList(androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.workout.result.entity.RankItem> ResultSysatoScoreDataList, int fieldId) {
        // List change callbacks arrive with fieldId 0, so any add, remove or replace sets 0x1 and
        // makes the pass refresh the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives during this pass
        // sets fresh flags and is bound by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topPercentageStringJavaLangString = null;
        int userGradeIntValue = 0;
        com.sysato.taurus.entity.WorkoutGrade.RankInfo workoutGradeUserCurrentRank = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.workout.result.entity.RankItem> resultSysatoScoreDataList = null;
        com.sysato.taurus.ui.workout.result.entity.ResultSysatoScore resultSysatoScore = mResultSysatoScore;
        java.lang.String userGradeStringJavaLangString = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter resultSysatoScoreAdapter = null;
        int workoutGradeNewRecordViewVISIBLEViewGONE = 0;
        com.sysato.taurus.entity.WorkoutGrade workoutGrade = null;
        int resultSysatoScoreAsyncPkRankVisibleInt = 0;
        java.lang.Boolean workoutGradeNewRecord = null;
        boolean workoutGradeNewRecordSafeUnbox = false;
        java.lang.String workoutGradeUserCurrentRankScoreViewINT = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding resultSysatoScoreItemBinding = null;
        BindingCommand onAiClickClickAiCommand = null;

        // Mask 0x7 covers the list (0x1), the model (0x2) and a full invalidate (0x4). All of
        // these need the list, adapter and item binding read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (resultSysatoScore != null) {
                    // read resultSysatoScore.dataList
                    resultSysatoScoreDataList = resultSysatoScore.getDataList();
                    // read resultSysatoScore.adapter
                    resultSysatoScoreAdapter = resultSysatoScore.getAdapter();
                    // read resultSysatoScore.itemBinding
                    resultSysatoScoreItemBinding = resultSysatoScore.getItemBinding();
                }
                // Moves the list listener from the previous list to this one, or drops it when the
                // model or its list is null, so changes to a replaced list no longer trigger
                // rebinds.
                updateRegistration(0, resultSysatoScoreDataList);


                // Texts, visibilities, the click command and the grade are read only for a model
                // change or a full invalidate. A list-only change (0x1 & 0x6 == 0) skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (resultSysatoScore != null) {
                            // read resultSysatoScore.topPercentageString
                            topPercentageStringJavaLangString = resultSysatoScore.getTopPercentageString();
                            // read resultSysatoScore.onAiClickCommand
                            onAiClickClickAiCommand = resultSysatoScore.getOnAiClickCommand();
                            // read resultSysatoScore.workoutGrade
                            workoutGrade = resultSysatoScore.getWorkoutGrade();
                            // read resultSysatoScore.userGrade()
                            userGradeStringJavaLangString = resultSysatoScore.userGrade();
                            // read resultSysatoScore.asyncPkRankVisible
                            resultSysatoScoreAsyncPkRankVisibleInt = resultSysatoScore.asyncPkRankVisible();
                        }


                        // With a null grade, the grade values keep their defaults: star count 0,
                        // newRecord null and no score text.
                        if (workoutGrade != null) {
                            // read workoutGrade.newRecord
                            workoutGradeNewRecord = workoutGrade.getNewRecord();
                            // read workoutGrade.userCurrentRank
                            workoutGradeUserCurrentRank = workoutGrade.getUserCurrentRank();
                            // read workoutGrade.userGradeToInt()
                            userGradeIntValue = workoutGrade.userGradeToInt();
                        }
                        // read ViewDataBinding.safeUnbox(workoutGrade.newRecord)
                        workoutGradeNewRecordSafeUnbox = ViewDataBinding.safeUnbox(workoutGradeNewRecord);


                        if((dirtyFlags & 0x6L) != 0) {
                            if(workoutGradeNewRecordSafeUnbox) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        // The score text stays null when the grade has no current rank, and that
                        // null is what the number view receives.
                        if (workoutGradeUserCurrentRank != null) {
                            // read workoutGrade.userCurrentRank.scoreDisplay
                            workoutGradeUserCurrentRankScoreViewINT = workoutGradeUserCurrentRank.getScoreDisplay();
                        }
                        // read workoutGrade.newRecord ? View.VISIBLE : View.GONE
                        workoutGradeNewRecordViewVISIBLEViewGONE = ((workoutGradeNewRecordSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
            // Example with a null model: the record image becomes GONE because safeUnbox(null) is
            // false, and the star count is 0. The rank list gets visibility 0, which is
            // View.VISIBLE, because the int default is used unchanged.
            if ((dirtyFlags & 0x6L) != 0) {

                this.imageView.setVisibility(workoutGradeNewRecordViewVISIBLEViewGONE);
                com.sysato.taurus.widget.WidgetBindings.setStarWidgetCount(this.mboundView5, userGradeIntValue);
                ClickCommandAdapter.onClickCommand(this.mboundView6, onAiClickClickAiCommand, false);
                this.mboundView7.setVisibility(resultSysatoScoreAsyncPkRankVisibleInt);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sysatoNumberView, workoutGradeUserCurrentRankScoreViewINT);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPercentageText, topPercentageStringJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userGradeText, userGradeStringJavaLangString);
            }
            // Only a full invalidate, such as the one from the constructor, clears the list's item
            // animator. Model and list changes leave it alone.
            if ((dirtyFlags & 0x4L) != 0) {

                com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.mboundView7, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
            }
            // Runs on any of the three flags, so the list follows both a new model and edits to
            // the current list. It uses the model's own adapter and item binding.
            if ((dirtyFlags & 0x7L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, resultSysatoScoreItemBinding, resultSysatoScoreDataList, resultSysatoScoreAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultSysatoScore.dataList
        flag 1 (0x2L): resultSysatoScore
        flag 2 (0x4L): null
        flag 3 (0x8L): workoutGrade.newRecord ? View.VISIBLE : View.GONE
        flag 4 (0x10L): workoutGrade.newRecord ? View.VISIBLE : View.GONE
    flag mapping end*/
}
