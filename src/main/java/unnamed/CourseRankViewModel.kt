/*
 * Fetches a course's best-score leaderboard and turns it into row view models for a RecyclerView
 * bound through rankItemBinding. initData stores the CommonCourseRankInfo and calls
 * requestRankData. RankRecordCallback writes the returned record onto that same info object and
 * calls refreshData, which rebuilds rankItems via createRankList. courseRankInfoField is the state
 * every step reads, so requestRankData does nothing before initData sets it. syncLikeStatus edits
 * one existing row in place without a new request.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.MembershipHelper
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.CommonCourseRankInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.RankRecordTraining
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CourseRankViewModel(application: Application) : CourseDetailViewModel2(application) {

    companion object {
    }

    val courseRankInfoField: ObservableField<CommonCourseRankInfo> = ObservableField()
    val rankItems: ObservableList<CourseRankItemViewModel> = ObservableArrayList<CourseRankItemViewModel>()
    val rankItemBinding: ItemBinding<CourseRankItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.item_course_rank)
    val rankAdapter: BindingRecyclerViewAdapter<CourseRankItemViewModel> = createAdapter(rankItems)
    var logValue: String? = null
    private var likeAnimation: SafeLottieAnimationView? = null
    private var likeIcon: View? = null
    val currentWeek = ObservableField<String>()

    fun initData(courseRankInfo: CommonCourseRankInfo, rankTime: String) {
        courseRankInfoField.set(courseRankInfo)
        requestRankData(rankTime, false)
    }

    fun requestRankData(rankTime: String = AppPaths.timeRangeKeys[0],
                        attention: Boolean = true,
                        logValue: String = AppPaths.timeRangeValues[0]) {
        this.logValue = logValue
        val courseRankInfo = courseRankInfoField.get() ?: return
        // Before each request the info takes the current course detail's rankData, or null when
        // that detail is absent or not a NewCourseDetailInfo; the response then overwrites it.
        courseRankInfo.rankRecordTraining = (mCourseDetailInfo.get() as? NewCourseDetailInfo)?.rankData
        TaurusRepository.getInstance().getRankRecord(
                courseRankInfo.id,
                rankTime,
                "USER_BEST_SCORE",
                RankRecordCallback(courseRankInfo, this, attention)
        )
    }

    fun syncLikeStatus(account: String) {
        syncLike(rankItems, account)
    }

    /**
     * Only the first row whose entry has this account id is toggled: liked flips and likesCount
     * moves by one, e.g. 4 unliked becomes 5 liked. The animation or icon is shown only when those
     * views are set.
     */
    private fun syncLike(challengeRankInfos: ObservableList<CourseRankItemViewModel>, accountId: String) {
        for (challengeRankItem in challengeRankInfos) {
            val challengeRankInfo = challengeRankItem.challengeRank.get()
            if (challengeRankInfo != null && challengeRankInfo.accountId == accountId) {
                challengeRankInfo.liked = !challengeRankInfo.liked
                if (challengeRankInfo.liked) {
                    challengeRankInfo.likesCount++
                    likeAnimation?.let { it.visible() }
                    likeAnimation?.playAnimation()
                } else {
                    likeIcon?.let { it.visible() }
                    challengeRankInfo.likesCount--
                }
                // Entries are changed in place, so the field must be notified for the bound row to
                // redraw.
                challengeRankItem.challengeRank.notifyChange()
                break
            }
        }
    }

    internal fun refreshData(attention: Boolean) {
        val courseRankInfo = courseRankInfoField.get()
        if (courseRankInfo != null) {
            val rankRecordTraining = courseRankInfo.rankRecordTraining ?: return
            val challengeRankInfos = rankRecordTraining.worldRank
            // While member navigation is shown the rows are not rebuilt; only courseRankInfoField
            // is notified.
            if (!courseRankInfo.isShowMemberNavi) {
                // 榜单人数>3且自己排名>5时，在索引3处插入 ChallengeRank(true)
                if (challengeRankInfos.size > 3) {
                    val position = courseRankInfo.myPosition
                    if (position!! > 5) {
                        // With 10 entries and myPosition 8, a ChallengeRank(true) marker lands at
                        // index 3 and the former fourth entry moves to index 4; the insert changes
                        // worldRank itself.
                        challengeRankInfos.add(3, ChallengeRank(true))
                    }
                }
                createRankList(rankItems, challengeRankInfos, courseRankInfo, false)
            }
        }
        courseRankInfoField.notifyChange()
    }

    private fun createRankList(list: ObservableList<CourseRankItemViewModel>, challengeRanks: List<ChallengeRank>,
                               courseRankInfo: CommonCourseRankInfo, attention: Boolean) {
        // Clearing first makes rankItems mirror challengeRanks exactly, in the same order.
        list.clear()

        for (challengeRank in challengeRanks) {
            list.add(
                    CourseRankItemViewModel(
                            this,
                            ObservableField(challengeRank(challengeRank, courseRankInfo)),
                            attention
                    )
            )
        }
    }

    /**
     * Copies course name, id and score unit onto the entry and returns that same instance. The
     * type becomes "CHALLENGE" for challenge courses and "USER_BEST_SCORE" otherwise.
     */
    private fun challengeRank(challengeRank: ChallengeRank, info: CommonCourseRankInfo): ChallengeRank {
        challengeRank.challengeName = info.name
        challengeRank.challengeId = info.id.toLong()
        challengeRank.scoreUnit = info.scoreUnit
        challengeRank.type = if (info.isChallengeType) "CHALLENGE" else "USER_BEST_SCORE"
        return challengeRank
    }

    private fun createAdapter(list: ObservableList<CourseRankItemViewModel>): RankAdapter {
        return RankAdapter()
    }

    class RankAdapter : BindingRecyclerViewAdapter<CourseRankItemViewModel>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    val memberClickCommand = BindingCommand<Any> {
        // Records the tracking event before starting the membership flow.
        PageTracker.track("click_learn_leaderboard_button")
        MembershipHelper.becomeMember()
    }

    class RankRecordCallback(private val courseRankInfo: CommonCourseRankInfo,
                             private val viewModel: CourseRankViewModel,
                             private val attention: Boolean) : LoginAwareSubscriber<RankRecordTraining>() {
        override fun onSuccess(rankRecordTraining: RankRecordTraining?) {
            super.onSuccess(rankRecordTraining)
            // A null record leaves the current rows as they are.
            rankRecordTraining?.run {
                courseRankInfo.rankRecordTraining = rankRecordTraining
                viewModel.refreshData(attention)
            }
        }

        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
            // After the base handling, errors are shown as a toast with the server message.
            ToastUtils.showToast(message)
        }
    }
}
