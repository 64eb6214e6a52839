/*
 * Backs the score section of a workout result. It takes the grade text, the top-percentage label
 * and the async-PK rank visibility from the grade and the result, and fills an observable rank
 * list from the room result's rank entries. Its inner adapter binds each rank row, then sets the
 * rank number, highlights the current user's row and wires a like toggle. A tap sends the like
 * request and changes the local like state only on success. It then redraws every row and
 * broadcasts the new like status.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.WorkoutGrade
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_common.dialog.TaurusSheetDialog
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BindingCommand
import unnamed.LoginAwareSubscriber
import unnamed.inVisible
import unnamed.visible
import java.io.Serializable
import kotlin.math.max

class ResultSysatoScore(
    val context: Context,
    val workoutGrade: WorkoutGrade,
    val workoutResult: WorkoutResult,
) : Serializable {

    /**
     * Falls back to 0L when the record or its content id is missing, and is sent with every like
     * request below.
     */
    val contentId: Long = workoutResult.workoutRecord?.contentId ?: 0L
    fun asyncPkRankVisible(): Int = if (workoutResult.isAsyncPk()) View.VISIBLE else View.GONE // 异步pk才会有用
    /**
     * For async PK the grade text is the room result string, which is null when there is no room
     * result.
     */
    fun userGrade(): String? = if (workoutResult.isAsyncPk()) roomResult?.result else workoutGrade.userGradeDesc()
    val topPercentageString: String
        get() = if (workoutResult.isAsyncPk()) "" else workoutGrade.topPercentage?.let {
            // Values above 51 give an empty label; otherwise toInt truncates the value before it
            // is formatted into the top-percent string.
            if (it > 51)"" else AppContextHolder.getContext().getString(R.string.common_top_1d_percent, it.toInt())
        } ?: "" // 异步pk或超过51%时不显示
    val onAiClickCommand = BindingCommand<Any>{
        val dialog = TaurusSheetDialog(context).withTitle(R.string.course_summary_ai_tip)
        val view = View.inflate(context, R.layout.layout_ai_level_that_view, null)
        dialog.withContentView(view)
            .show()
    }

    val dataList = ObservableArrayList<RankItem>()
    /**
     * Each RankItem is bound to the layout's item variable, and RankAdapter reads the same
     * dataList by position.
     */
    val itemBinding = ItemBinding.of<RankItem>(BR.item, R.layout.item_workout_result_rank_info)

    val adapter: BindingRecyclerViewAdapter<*> = RankAdapter()

    val roomResult = workoutResult.roomResult

    /**
     * Must stay below the roomResult initializer, because initializers run in textual order and
     * moving this block up would read null and leave the list empty; null rank entries are
     * skipped.
     */
    init {
        roomResult?.rankInfo?.forEach {
            it ?: return@forEach
            dataList.add(RankItem(it))
        }
    }

    /**
     * Inner so it can read the outer dataList, roomResult and contentId; the superclass binding
     * runs first, and the rank text and background are then set over it.
     */
    inner class RankAdapter : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val item = dataList[position]
            // A DRAW result shows 1 on every row; otherwise row 0 shows 1, row 1 shows 2 and so
            // on.
            holder.itemView.findViewById<TextView>(R.id.tv_rank).text = if (roomResult?.result == "DRAW") "1" else (position + 1).toString()
            // Only the current user's row gets the gradient, using the bottom-rounded variant when
            // it sits at position 1.
            holder.itemView.setBackgroundResource(if (item.isSelf) {
                if (position == 1) {
                    R.drawable.bg_636ee1_fb7c65_bottom_radius
                } else {
                    R.drawable.bg_636ee1_fb7c65
                }
            } else {
                R.drawable.bg_00ffffff
            })
            val llLike = holder.itemView.findViewById<ConstraintLayout>(R.id.ll_like)
            // Set on every bind, replacing the earlier listener, so the click acts on this bind's
            // item and views.
            llLike.setOnClickListener(SafeClickListener({
                val vLike = holder.itemView.findViewById<View>(R.id.v_like)
                val likeAnim = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
                // While the Lottie animation runs the static v_like view is hidden; when it ends
                // v_like returns and the animation view is hidden again.
                likeAnim?.removeAllAnimatorListeners()
                likeAnim?.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        holder.itemView.findViewById<View>(R.id.v_like).inVisible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        holder.itemView.findViewById<View>(R.id.v_like).visible()
                        holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).inVisible()
                    }
                })
                val rankInfo = item.rankInfo
                // Sends the state before the toggle; the local fields change only in onSuccess, so
                // a failed request leaves the row as it was.
                TaurusRepository.getInstance().submitLike(rankInfo.workoutRecordId, rankInfo.isLiked, contentId, rankInfo.accountId, object: LoginAwareSubscriber<Void>() {
                    override fun onSuccess(t: Void?) {
                        super.onSuccess(t)
                        if (rankInfo.isLiked) {
                            rankInfo.isLiked = false
                            // Clamped so a count of 0 stays 0 rather than going negative.
                            rankInfo.likeCount = max(rankInfo.likeCount - 1, 0)
                            vLike?.visible()
                        } else {
                            rankInfo.isLiked = true
                            rankInfo.likeCount = rankInfo.likeCount + 1
                            likeAnim?.visible()
                            likeAnim?.playAnimation()
                        }
                        // Rebinds all rows so the like icon and count reflect the new values.
                        notifyDataSetChanged()
                        // Publishes the updated like state, keyed by record id and account id, to
                        // any observer of SYNC_LIKE_STATUS.
                        LiveEventBus.get<MutableMap<String, Any?>>("SYNC_LIKE_STATUS").post(mutableMapOf("trainingRecordId" to rankInfo.workoutRecordId,
                            "accountId" to rankInfo.accountId, "isLiked" to rankInfo.isLiked, "likeCount" to rankInfo.likeCount))
                    }
                })
            }))
        }
    }
}
