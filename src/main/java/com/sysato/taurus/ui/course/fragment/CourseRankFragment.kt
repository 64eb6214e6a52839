/*
 * Shows a course's ranking panel on the course detail screen and lets the user switch the ranking
 * time range. Course detail info is wrapped as CommonCourseRankInfo and passed to the view model
 * with a range value, both on first load and on every refresh. The chosen range is held as one
 * index into parallel TaurusConstant arrays, so the label, the view model's currentWeek and later
 * requests stay in step. When member navigation is shown, joined users' avatars are drawn;
 * otherwise a follow-status event triggers a new rank request.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CommonCourseRankInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.challenge.ChoiceCallback
import com.sysato.taurus.ui.challenge.RankRangeDialog
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.CourseRankViewModel
import unnamed.FragmentCourseRankBinding
import unnamed.AppPaths
import unnamed.gone

class CourseRankFragment :
    BaseCourseDetailFragment<FragmentCourseRankBinding, CourseRankViewModel>() {

    /**
     * Index into TaurusConstant.RANK_TIMES and RANK_TIME_VALUES; it survives refresh calls, so the
     * selected range is reused when new course data arrives.
     */
    private var position: Int = DEFAULT_POSITION
    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Builds the fragment with the rank info stored in its arguments under "KeyExtrasData".
         */
        fun newInstance(courseRankInfo: CommonCourseRankInfo): CourseRankFragment {
            val args = Bundle()
            args.putSerializable("KeyExtrasData", courseRankInfo)
            val fragment = CourseRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        updateData(CommonCourseRankInfo(mCourseDetailInfo))

        // A null view model field counts as not showing member navigation.
        val followUrl = viewModel.courseRankInfoField.get()?.isShowMemberNavi ?: false
        if (followUrl) {
            //如果显示成员导航，则更新用户的头像信息
            val joinUserList = mCourseDetailInfo?.joinedUsers
            // With no joined users, both the member label and the avatar row are hidden.
            if (joinUserList == null || joinUserList.isEmpty()) {
                binding.tvRankMember.gone()
                binding.iovRankMember.gone()
            } else {
                binding.iovRankMember.addAvatar(joinUserList.map { it.avatar }
                    .toMutableList(), ScreenUtils.dp2px(AppContextHolder.getContext(), 11), 5)
            }
        }

        binding.llRankInfo.setOnClickListener(SafeClickListener {
            // The arrow stays selected while the range dialog is open and is cleared on both
            // cancel and choice.
            binding.vRankingDown.isSelected = true
            showRankRangeDialog(
                binding.tvRankDuartion,
                AppPaths.timeRangeLabels,
                object : ChoiceCallback {
                    override fun cancel() {
                        binding.vRankingDown.isSelected = false
                    }

                    // index picks the same slot in all three arrays, e.g. index 1 shows
                    // RANK_TIMES[1] and requests RANK_TIME_VALUES[1], logged as
                    // LOG_RANK_TIME_VALUES[1].
                    override fun choice(index: Int) {
                        setCurrentWeek(index)
                        viewModel.requestRankData(
                            AppPaths.timeRangeKeys[index],
                            logValue = AppPaths.timeRangeValues[index]
                        )
                        binding.vRankingDown.isSelected = false
                    }
                })
        })
        // The observer is bound to this fragment's lifecycle.
        LiveEventBus.get(
            "refresh_follow_status",
            String::class.java
        )
            .observe(this) {
                val followUrl = viewModel.courseRankInfoField.get()?.isShowMemberNavi
                // Compared with false, so a null field triggers no request.
                if (followUrl == false) {
                    //如果不显示成员导航，则更新排行榜的数据
                    viewModel.requestRankData(AppPaths.timeRangeKeys[position], false)
                }
            }
    }

    override fun needShow(): Boolean {
        // Hidden unless isOpenRank is exactly true, including when the detail or content info is
        // null.
        return mCourseDetailInfo?.contentInfo?.isOpenRank == true
    }

    /**
     * 锻炼详情数据变更
     */
    override fun refresh(courseDetailInfo: NewCourseDetailInfo?) {
        super.refresh(courseDetailInfo)
        updateData(CommonCourseRankInfo(courseDetailInfo))
    }

    fun updateData(courseRankInfo: CommonCourseRankInfo) {
        setCurrentWeek(position)
        // The request uses the range value that position holds, matching the shown label.
        viewModel.initData(
            courseRankInfo,
            AppPaths.timeRangeKeys[position]
        )
    }

    /**
     * position must be a valid index of RANK_TIMES, or the lookup throws.
     */
    fun setCurrentWeek(position: Int) {
        this.position = position
        val rangeLabel = AppPaths.timeRangeLabels[position]
        binding.tvRankDuartion.text = rangeLabel
        viewModel.currentWeek.set(rangeLabel)
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_rank
    }

    override fun initVariableId(): Int {
        // 数据绑定变量 id
        return BR.viewModel
    }

    private fun showRankRangeDialog(view: View, range: Array<String>, callback: ChoiceCallback) {
        val rankRangeDialog = RankRangeDialog()
        rankRangeDialog.showRankRangeDialog(activity, view, range, callback)
    }
}
