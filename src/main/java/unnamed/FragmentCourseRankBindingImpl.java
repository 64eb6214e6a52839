/*
 * Drives the course rank screen from a CourseRankViewModel. The rank list and its empty marker
 * follow the observed rank items. The participant count text, and the swap between the rank layout
 * and the member navigation row, follow the observed rank info field. A click command is bound to
 * the header. mDirtyFlags uses 0x1 for an info change, 0x2 for an items change, 0x4 for a new view
 * model and 0x8 for a full refresh. b() clears these bits under the lock, recomputes only the
 * groups whose mask matches (0xe items, 0xd info, 0xc click command), then writes each view group
 * under the same mask.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;

public class FragmentCourseRankBindingImpl extends FragmentCourseRankBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids 8 to 16 are views without binding expressions. Slots 0 to 7 are the views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank_tips, 8);
        sViewsWithIds.put(R.id.ll_rank_duartion, 9);
        sViewsWithIds.put(R.id.tv_rank_duartion, 10);
        sViewsWithIds.put(R.id.v_ranking_down, 11);
        sViewsWithIds.put(R.id.img_rank_null, 12);
        sViewsWithIds.put(R.id.tv_rank_null, 13);
        sViewsWithIds.put(R.id.tv_member_navi_tips, 14);
        sViewsWithIds.put(R.id.iov_rank_member, 15);
        sViewsWithIds.put(R.id.tv_rank_member, 16);
    }
    // views
    private final android.widget.LinearLayout llRankContainer;
    private final com.sysato.taurus_common.widget.TaurusTextView tvCourseRankingNumber;
    private final android.widget.LinearLayout llRankEmptyContainer;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentCourseRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, indexes 0 to 16, covering both kinds of view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCourseRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 is the rank info field and 1 is the rank items list,
        // matching the cases in a(int, Object, int). The casts must follow the base constructor's
        // order: slot 1 becomes rootLayout, 4 the rank RecyclerView, 6 the member navigation row
        // and 7 the header.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (com.sysato.taurus_common.widget.ImageOverlapView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        this.llRankHeader.setTag(null);
        this.rlMemberNavi.setTag(null);
        this.llRankContainer = (android.widget.LinearLayout) bindings[0];
        this.llRankContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCourseRankingNumber = (com.sysato.taurus_common.widget.TaurusTextView) bindings[3];
        this.tvCourseRankingNumber.setTag(null);
        this.llRankEmptyContainer = (android.widget.LinearLayout) bindings[5];
        this.llRankEmptyContainer.setTag(null);
        this.rankRecyclerView.setTag(null);
        this.rlRankEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the highest pending bit, so this one value passes every mask in b(). It
                // also triggers the item-animator call, which no other change reaches.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            // A value of another type under id 1 throws ClassCastException from the cast. Other
            // ids return false.
            setViewModel((CourseRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseRankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside masks 0xe, 0xd and 0xc, so a new view model recomputes every group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourseRankInfoField((androidx.databinding.ObservableField<com.sysato.taurus.entity.CommonCourseRankInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelRankItems((androidx.databinding.ObservableList<CourseRankItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourseRankInfoField(androidx.databinding.ObservableField<com.sysato.taurus.entity.CommonCourseRankInfo> ViewModelCourseRankInfoField, int fieldId) {
        // Change id 0 on the info field sets 0x1, which reaches only masks 0xd and 0xf: the count
        // text, the navigation swap and the empty container.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankItems(androidx.databinding.ObservableList<CourseRankItemViewModel> ViewModelRankItems, int fieldId) {
        // An items change sets 0x2, which reaches 0xe and 0xf: the adapter, the empty marker and
        // the empty container, but not the count text or the click command.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass. The bits above 0xf set below exist only in this local copy, and only 0x40
            // among them is tested later.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<CourseRankItemViewModel> viewModelRankItemBinding = null;
        int rankItemsSize = 0;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.CommonCourseRankInfo> ViewModelCourseRankInfoField = null;
        boolean isShowMemberNavi = false;
        androidx.databinding.ObservableList<CourseRankItemViewModel> ViewModelRankItems = null;
        CourseRankViewModel ViewModel = viewModel;
        java.lang.Long courseRankInfoFieldGetParticipantCount = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseRankItemViewModel> rankAdapter = null;
        boolean viewModelRankItemsSizeInt0Int0 = false;
        int llRankEmptyContainerVisibility1 = 0;
        com.sysato.taurus.entity.CommonCourseRankInfo courseRankInfoFieldGet = null;
        int llRankContainerVisibility = 0;
        int isShowMemberNaviInt0 = 0;
        int rlRankEmptyVisibility = 0;
        java.lang.String formatCourseRankInfoFieldGetParticipantCountInt0ResourcesGetString = null;
        BindingCommand<Object> viewModelMemberClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Item values are recomputed only for an items, view model or full refresh change. On
            // an info-only change the size stays 0 here.
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.rankAdapter
                    rankAdapter = ViewModel.getRankAdapter();
                    // read viewModel.rankItems
                    ViewModelRankItems = ViewModel.getRankItems();
                    // read viewModel.rankItemBinding
                    viewModelRankItemBinding = ViewModel.getRankItemBinding();
                }
                updateRegistration(1, ViewModelRankItems);


                if (ViewModelRankItems != null) {
                    // read viewModel.rankItems.size()
                    rankItemsSize = ViewModelRankItems.size();
                }

                // read viewModel.rankItems.size() > 0
                viewModelRankItemsSizeInt0Int0 = rankItemsSize > 0;
                // The flag only records the branch. What matters is the visibility just below: 3
                // items give 0 (View.VISIBLE) for rlRankEmpty, while no items or a null list give
                // 8 (View.GONE).
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRankItemsSizeInt0Int0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModelRankItemsSizeInt0Int0 ? 0 : 8
                rlRankEmptyVisibility = ((viewModelRankItemsSizeInt0Int0) ? (0) : (8));
            }

                // The info field is read on any pass, outside the 0xe and 0xd tests, because the
                // navigation flag taken from it also feeds the empty container under mask 0xf.
                if (ViewModel != null) {
                    // read viewModel.courseRankInfoField
                    ViewModelCourseRankInfoField = ViewModel.getCourseRankInfoField();
                }
            updateRegistration(0, ViewModelCourseRankInfoField);


                if (ViewModelCourseRankInfoField != null) {
                    // read viewModel.courseRankInfoField.get()
                    courseRankInfoFieldGet = ViewModelCourseRankInfoField.get();
                }


            // A missing info object leaves the count null, and that null goes into String.format
            // unchanged.
            if((dirtyFlags & 0xdL) != 0) {

                    if(courseRankInfoFieldGet!=null) {
                        // read viewModel.courseRankInfoField.get().getParticipantCount()
                        courseRankInfoFieldGetParticipantCount = courseRankInfoFieldGet.getParticipantCount();
                    }

                    // read String.format(@string/course_ranking_number, viewModel.courseRankInfoField.get().getParticipantCount())
                    formatCourseRankInfoFieldGetParticipantCountInt0ResourcesGetString = java.lang.String.format(this.tvCourseRankingNumber.getResources().getString(R.string.course_ranking_number), courseRankInfoFieldGetParticipantCount);
            }
                    // Stays false when the field or the info object is missing, which shows the
                    // rank layout and hides the navigation row.
                    if(courseRankInfoFieldGet!=null) {
                        // read viewModel.courseRankInfoField.get().isShowMemberNavi()
                        isShowMemberNavi = courseRankInfoFieldGet.isShowMemberNavi();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(isShowMemberNavi) {
                                dirtyFlags |= 0x20L | 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L | 0x400L;
                        }
                    }
                    // Under any bit, a hidden navigation row sets 0x40, which makes the block
                    // after this one look at the items again.
                    if((dirtyFlags & 0xfL) != 0) {
                        if(isShowMemberNavi) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            // The two visibilities are opposites. With navigation shown, rootLayout gets 8 and
            // rlMemberNavi gets 0; otherwise the reverse.
            if((dirtyFlags & 0xdL) != 0) {

                    // read isShowMemberNavi ? 8 : 0
                    llRankContainerVisibility = ((isShowMemberNavi) ? (8) : (0));
                    // read isShowMemberNavi ? 0 : 8
                    isShowMemberNaviInt0 = ((isShowMemberNavi) ? (0) : (8));
            }
            // The click command is fetched only for a new view model or a full refresh, because no
            // observed field feeds it.
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                    // read viewModel.memberClickCommand
                    viewModelMemberClickCommand = ViewModel.getMemberClickCommand();
            }
        }
        // the rank items only matter for the empty container when the member navigation is hidden
        if ((dirtyFlags & 0x40L) != 0) {

                // On an info-only change the block above skipped the items, so they are read here
                // to get a real count. With a null view model the earlier size is kept.
                if (ViewModel != null) {
                    // read viewModel.rankItems
                    ViewModelRankItems = ViewModel.getRankItems();
                }
                updateRegistration(1, ViewModelRankItems);

                // read viewModel.rankItems.size() > 0
                viewModelRankItemsSizeInt0Int0 = (ViewModelRankItems != null ? ViewModelRankItems.size() : rankItemsSize) > 0;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRankItemsSizeInt0Int0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }

        // For example, navigation hidden with 0 items gives false, so llRankEmptyContainer is
        // shown with 0. Navigation shown, or at least one item, hides it with 8.
        if ((dirtyFlags & 0xfL) != 0) {

                // read isShowMemberNavi ? true : viewModel.rankItems.size() > 0
                boolean showMemberNaviOrHasRankItems = isShowMemberNavi || viewModelRankItemsSizeInt0Int0;
                if(showMemberNaviOrHasRankItems) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read showMemberNaviOrHasRankItems ? 8 : 0
                llRankEmptyContainerVisibility1 = ((showMemberNaviOrHasRankItems) ? (8) : (0));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.llRankEmptyContainer.setVisibility(llRankEmptyContainerVisibility1);
        }
        // Written together because all three values come from the same info object. An items-only
        // change (0x2) leaves them untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlMemberNavi.setVisibility(isShowMemberNaviInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseRankingNumber, formatCourseRankInfoFieldGetParticipantCountInt0ResourcesGetString);
            this.rootLayout.setVisibility(llRankContainerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, that is after invalidateAll, and passes null as the
            // animator.
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.rankRecyclerView, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model, the item binding, list and adapter passed here are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rankRecyclerView, viewModelRankItemBinding, ViewModelRankItems, rankAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.rlRankEmpty.setVisibility(rlRankEmptyVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The command goes to llRankHeader with false as the third argument, and only under
            // mask 0xc, so item or info changes never rebind it.
            ClickCommandAdapter.onClickCommand(this.llRankHeader, viewModelMemberClickCommand, false);
        }
    }
}
