/*
 * Wraps one leaderboard entry for a row binding; the entry sits in an ObservableField so
 * CourseRankViewModel can notify the row after changing likes.
 */
package unnamed

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus_base.base.BaseViewModelHolder

class CourseRankItemViewModel(private val courseRankModel: CourseRankViewModel,
                              val challengeRank: ObservableField<ChallengeRank>, val isAttention: Boolean) : BaseViewModelHolder<CourseRankViewModel>(courseRankModel) {

    val cellClickCommand: BindingCommand<*> = BindingCommand<Any> {

    }

}
