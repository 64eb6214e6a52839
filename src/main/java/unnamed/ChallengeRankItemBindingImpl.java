/*
 * Binds one ranking row to a CourseRankItemViewModel: an avatar, a position number or rank tag
 * drawable, a formatted score with its unit, a username, a dim overlay, and a highlight background
 * when the row belongs to the logged-in account. Setters and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes every value to the views in one pass. Bit 0x1 marks a change inside
 * viewModel.challengeRank, 0x2 a new view model and 0x4 a full invalidation; higher bits are set
 * locally during a pass to record which branch each condition took.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus_base.base.data.LoginManager;

public class ChallengeRankItemBindingImpl extends CourseRankBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two ids-only views to binding slots 7 and 8, so mapBindings stores them even though
     * no values are bound to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_rank_viewHolder, 7);
        sViewsWithIds.put(R.id.v_dim, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout dimLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChallengeRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 9-slot array; slot 0 is the root
        // ConstraintLayout and slot 6 the dim layout, and the rest go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChallengeRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves registration slot 0 for the observed challengeRank
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been collected.
        this.rankIcon.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.dimLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.dimLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; without it the row would stay empty until a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, because 0x4 alone already satisfies
                // every 0x7 check in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 is the only variable this layout accepts; any other id returns false so the
            // caller can tell nothing was set. An object of another type throws ClassCastException
            // from the cast.
            if (1 == variableId) {
                setViewModel((CourseRankItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseRankItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 1 before requesting the rebind, so observers of the
        // binding see the new view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot registered with updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChallengeRank((androidx.databinding.ObservableField<com.sysato.taurus.entity.ChallengeRank>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChallengeRank(androidx.databinding.ObservableField<com.sysato.taurus.entity.ChallengeRank> ViewModelChallengeRank, int fieldId) {
        // ObservableField reports a change of its value with field id 0; other ids are ignored and
        // return false, so they schedule no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChallengeRankScoreUnit = null;
        java.lang.String viewModelChallengeRankUsername = null;
        java.lang.String viewModelChallengeRankAvatar = null;
        boolean viewModelChallengeRankIsCourse = false;
        boolean viewModelIsAttention = false;
        boolean viewModelIsNotAttention = false;
        int viewModelChallengeRankIsDimVisibility = 0;
        int itemLayoutBackgroundColor = 0;
        ChallengeRank viewModelChallengeRank = null;

        CourseRankItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<ChallengeRank> viewModelChallengeRank1 = null;
                java.lang.String viewModelChallengeRankAccountId = null;
                boolean viewModelChallengeRankIsDim = false;

                if (viewModel != null) {
                    // read viewModel.challengeRank
                    viewModelChallengeRank1 = viewModel.getChallengeRank();
                    // read viewModel.attention
                    viewModelIsAttention = viewModel.isAttention();
                }
                // Re-points the slot-0 listener at the current view model's field and drops the
                // old one, so a replaced view model no longer triggers rebinds of this row; a null
                // field just unregisters.
                updateRegistration(0, viewModelChallengeRank1);

                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsAttention) {
                            // These bits only record whether attention was true (0x400) or false
                            // (0x200); the 0x200 bit is read later to decide whether the rank tag
                            // is fetched.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (viewModelChallengeRank1 != null) {
                    // read viewModel.challengeRank.get()
                    viewModelChallengeRank = viewModelChallengeRank1.get();
                }
                // viewModelIsNotAttention is the plain negation; with attention false it sets
                // 0x1000, which also opens the rank tag block below.
                if (!viewModelIsAttention) {
                    viewModelIsNotAttention = true;
                } else {
                    viewModelIsNotAttention = false;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsNotAttention) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // With no ChallengeRank every text stays null and isDim and isCourse stay false,
                // so the row shows an empty, undimmed state.
                if (viewModelChallengeRank != null) {
                    // read viewModel.challengeRank.scoreUnit
                    viewModelChallengeRankScoreUnit = viewModelChallengeRank.scoreUnit;
                    // read viewModel.challengeRank.accountId
                    viewModelChallengeRankAccountId = viewModelChallengeRank.accountId;
                    // read viewModel.challengeRank.username
                    viewModelChallengeRankUsername = viewModelChallengeRank.username;
                    // read viewModel.challengeRank.avatar
                    viewModelChallengeRankAvatar = viewModelChallengeRank.avatar;
                    // read viewModel.challengeRank.isDim
                    viewModelChallengeRankIsDim = viewModelChallengeRank.isDim;
                    // read viewModel.challengeRank.course
                    viewModelChallengeRankIsCourse = viewModelChallengeRank.isCourse();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelChallengeRankIsDim) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    // Course rows take the thousands-formatted score (0x10) and others the plain
                    // decimal string (0x8); exactly one of the two bits is set here.
                    if (viewModelChallengeRankIsCourse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read LoginManager.getInstance().getAccountId()
                boolean viewModelChallengeRankIsCurrentAccount = LoginManager.getInstance().getAccountId().equals(viewModelChallengeRankAccountId);

                if (viewModelChallengeRankIsDim) {
                    viewModelChallengeRankIsDimVisibility = android.view.View.VISIBLE;
                } else {
                    viewModelChallengeRankIsDimVisibility = android.view.View.GONE;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelChallengeRankIsCurrentAccount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (viewModelChallengeRankIsCurrentAccount) {
                        // The current account's row gets color_EEEEEE as its background; every
                        // other row gets color_FFFFFF.
                        itemLayoutBackgroundColor = getColorFromResource(itemLayout, R.color.color_EEEEEE);
                }
                else {
                        itemLayoutBackgroundColor = getColorFromResource(itemLayout, R.color.color_FFFFFF);
                }
        }

        java.lang.String viewModelChallengeRankScoreToString = null;
        java.lang.String viewModelChallengeRankScoreThousands = null;
        // Runs whenever one of the course bits is set. The score defaults to 0 when there is no
        // ChallengeRank, so a non-course row without data shows "0".
        if ((dirtyFlags & 0x18L) != 0) {
                long viewModelChallengeRankScore = 0;
                if (viewModelChallengeRank != null) {
                    // read viewModel.challengeRank.score
                    viewModelChallengeRankScore = viewModelChallengeRank.score;
                }
                if((dirtyFlags & 0x8L) != 0) {
                    // read String.valueOf(viewModel.challengeRank.score)
                    viewModelChallengeRankScoreToString = java.lang.String.valueOf(viewModelChallengeRankScore);
                }
                if((dirtyFlags & 0x10L) != 0) {
                    // read FormatUtils.getThousandsFormat(viewModel.challengeRank.score)
                    viewModelChallengeRankScoreThousands = FormatUtils.getThousandsFormat(viewModelChallengeRankScore);
                }
        }

        Drawable viewModelChallengeRankRankTag = null;
        boolean showPositionText = false;
        // Entered only when attention is false, since only then are 0x200 and 0x1000 set; with
        // attention true the tag stays null.
        if ((dirtyFlags & 0x1200L) != 0) {
                if (viewModelChallengeRank != null) {
                    // read viewModel.challengeRank.getRankTag()
                    viewModelChallengeRankRankTag = viewModelChallengeRank.getRankTag();
                }
                // Example: with attention false and getRankTag() returning null, the position
                // number must be shown as text instead; with a non-null tag the text stays hidden.
                showPositionText = (dirtyFlags & 0x200L) != 0 && viewModelChallengeRankRankTag == null;
        }

        java.lang.String viewModelChallengeRankScoreText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: score 12345 on a course row uses FormatUtils.getThousandsFormat(12345); on
            // any other row it becomes "12345".
            if (viewModelChallengeRankIsCourse) {
                    viewModelChallengeRankScoreText = viewModelChallengeRankScoreThousands;
            }
            else {
                    viewModelChallengeRankScoreText = viewModelChallengeRankScoreToString;
            }
            // the position is shown as text wherever no rank tag drawable is shown
            if (viewModelIsAttention) {
                    showPositionText = true;
            }
            // With attention true the rank tag is dropped, so titleText gets no background
            // drawable and shows only the position text.
            if (!viewModelIsNotAttention) {
                    viewModelChallengeRankRankTag = null;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (showPositionText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            viewModelChallengeRankRankTag = null;
            showPositionText = false;
        }

        java.lang.String viewModelChallengeRankPositionText = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // read String.valueOf(viewModel.challengeRank.position)
            viewModelChallengeRankPositionText = java.lang.String.valueOf(viewModelChallengeRank != null ? viewModelChallengeRank.position : 0);
        }
        // Position text and rank tag are mutually exclusive: whenever showPositionText is false
        // the text is cleared, so an earlier value never lingers next to a tag drawable.
        if ((dirtyFlags & 0x7L) == 0 || !showPositionText) {
            viewModelChallengeRankPositionText = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // The avatar URL, which may be null, is passed to ImageLoader.showImgUrl for
                // rankIcon.
                ImageLoader.showImgUrl(this.rankIcon, viewModelChallengeRankAvatar, 0, 0, 0f, true, (ImageView.ScaleType) null);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLayoutBackgroundColor));
                // isDim true shows the dim layout; otherwise it is GONE and takes no space.
                this.dimLayout.setVisibility(viewModelChallengeRankIsDimVisibility);
                // titleText carries both the rank tag as its background and the position as its
                // text; the rules above leave at most one of them set.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, viewModelChallengeRankRankTag);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelChallengeRankPositionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelChallengeRankScoreUnit);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelChallengeRankScoreText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelChallengeRankUsername);
        }
    }
}
