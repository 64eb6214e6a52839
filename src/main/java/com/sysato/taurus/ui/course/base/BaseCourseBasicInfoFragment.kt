/*
 * Fills a stacked avatar row and a tag flow layout from the course detail after the base initData
 * has run. Subclasses only supply the two views. Tags come from the import tags followed by the
 * normal tags. A tag whose code matches one of five preset items reuses that item's color and
 * priority, and any other tag gets the default gray style with priority 999. The tags are sorted
 * by ascending priority and drawn by CourseTagAdapter, which picks the text color from the tag's
 * color resource.
 */
package com.sysato.taurus.ui.course.base

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.ImageOverlapView
import com.sysato.utils.AppContextHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import unnamed.gone

abstract class BaseCourseBasicInfoFragment<V : ViewDataBinding, VM : CourseDetailViewModel2> : BaseCourseDetailFragment<V, VM>() {

    abstract fun getIovCourseContact(): ImageOverlapView

    abstract fun getTflCourseTag(): TagFlowLayout


    /**
     * Both helpers use null-safe reads, so they draw nothing when the base step found no detail or
     * no activity.
     */
    override fun initData() {
        super.initData()
        initAvatars()
        initTag()
    }

    /**
     * These items belong to one fragment instance, and a matching tag overwrites their tagName. If
     * two tags share a preset code, the same object appears twice and both show the later name.
     */
    private val tagLanguage = TagItem("", R.color.color_6797E4, "OTHER_LANGUAGE", 0)
    private val tagAi = TagItem("", R.color.color_E4EAFF, "AI", 1)
    private val tagChallenge = TagItem("", R.color.color_FFAF00, "CHALLENGE", 1)
    private val tagCombination = TagItem("", R.color.color_A0A6BD, "COMBINATION", 1)
    private val tagFamily = TagItem("", R.color.color_EFF0F4, "MULTI_TRAINING", 2)

    private fun initAvatars() {
        mCourseDetailInfo?.joinedUsers?.let {
            // A trainerCount of exactly 5 allows 6 avatars, and any other count, including null,
            // allows 5; each avatar gets an 11dp value.
            val isSingleNum = mCourseDetailInfo?.trainingOverview?.trainerCount?.toInt() == 5
            val maxNum = if (isSingleNum) 6 else 5
            getIovCourseContact().addAvatar(it.map { s -> s.avatar }.toMutableList(), ScreenUtils.dp2px(AppContextHolder.getContext(), 11), maxNum)
        }
    }

    private fun initTag() {
        mCourseDetailInfo?.contentInfo?.apply {
            // The layout is hidden and gets no adapter only when both lists are null or empty.
            if (importTags.isNullOrEmpty() && normalTags.isNullOrEmpty()) {
                getTflCourseTag().gone()
                return
            }
            // This order only decides which preset matches first; the displayed order comes from
            // the sort.
            val tags = listOf(tagLanguage, tagAi, tagFamily, tagChallenge, tagCombination)
            val mInflater = LayoutInflater.from(activity)
            // Known tag codes reuse the predefined item (color and priority); others get the default style
            val tagItems = (importTags.orEmpty() + normalTags.orEmpty()).map { bean ->
                tags.firstOrNull { bean.tagCode == it.tagCode }?.also { it.tagName = bean.tagName }
                    ?: TagItem(bean.tagName, R.color.color_EFF0F4)
            }.sortedWith(TagPriorityComparator())
            // sortedWith is stable, so tags with equal priority keep their import-then-normal
            // order.
            getTflCourseTag().adapter = CourseTagAdapter(tagItems, mInflater)
        }
    }

    /**
     * Default priority 999 places unmatched tags after every preset item, whose priorities are 0
     * to 2.
     */
    class TagItem(var tagName: String, var tagColor: Int, var tagCode: String = "", var tagPriority: Int = 999)

    inner class CourseTagAdapter(
        tagItems: List<TagItem>, private val inflater: LayoutInflater
    ) : TagAdapter<TagItem>(tagItems) {

        override fun getView(parent: FlowLayout?, position: Int, t: TagItem): View {
            val tvTag = inflater.inflate(R.layout.course_text_tag, parent, false)
            // Default-gray tags keep the layout's own background; every other color is applied as
            // a tint.
            if (t.tagColor != R.color.color_EFF0F4) {
                tvTag.backgroundTintList = ColorStateList.valueOf(
                    requireActivity().resources.getColor(t.tagColor)
                )
            }
            (tvTag as TextView).apply {
                // Text color depends on the tag's color resource: gray tags get 777777 text, the
                // E4EAFF (AI) tag gets 636EE1 text, and all others get white text.
                if (t.tagColor == R.color.color_EFF0F4) {
                    setTextColor(resources.getColor(R.color.color_777777))
                } else if (t.tagColor == R.color.color_E4EAFF) {
                    setTextColor(resources.getColor(R.color.color_636EE1))
                } else {
                    setTextColor(resources.getColor(R.color.color_FFFFFF))
                }
                text = t.tagName
            }
            return tvTag
        }
    }

    class TagPriorityComparator : Comparator<TagItem> {
        /**
         * Sorts in ascending order, so language (0) comes before AI, challenge and combination
         * (1), then family (2), then unmatched tags (999).
         */
        override fun compare(o1: TagItem, o2: TagItem) = compareValues(o1.tagPriority, o2.tagPriority)
    }

}
