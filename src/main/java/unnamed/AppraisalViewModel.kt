/*
 * Loads evaluation label groups for a workout record, sorts their labels by star level with
 * earlier selections pre-checked, and reads the selected keys back when the appraisal is
 * submitted. getLabelData must run first. Its response fills evaluationLabels, then initLabel
 * rebuilds labelsByStarLevel, and chooseLevelLabels publishes the list for one level through
 * labelListEvent. The UI toggles isSelect on those same CourseLabelInfo objects, and
 * appraisalContentLabel and appraisalImpactLabel later read them from the map for the level held
 * in starLevel.
 */
package unnamed

import android.app.Application
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.CourseLabelInfo
import com.sysato.taurus.entity.EvaluationLabel
import com.sysato.taurus_base.base.BaseViewModel

class AppraisalViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Keyed by each EvaluationLabel's star level string; several groups with the same level merge
     * into one list.
     */
    private val labelsByStarLevel = mutableMapOf<String, MutableList<CourseLabelInfo>>()
    private var evaluationLabels = mutableListOf<EvaluationLabel>()
    /**
     * Level whose labels are shown and read back; set by getLabelData and chooseLevelLabels.
     */
    private var starLevel = "lowStar"

    /**
     * submitEvaluation treats a missing value as not modifying.
     */
    val isModifyEvent = SingleLiveEvent<Boolean>()
    val workoutStarEvent = SingleLiveEvent<AppraisalContent?>()
    val labelListEvent = SingleLiveEvent<MutableList<CourseLabelInfo>>()

    /**
     * 初始化评价列表
     * appraisalContent 评价数据
     * starLevel 评价等级
     */
    fun getLabelData(appraisalContent: AppraisalContent, starLevel: String) {
        this.starLevel = starLevel
        isModifyEvent.value = appraisalContent.isModify
        TaurusRepository.getInstance().getAppraiseLabels(appraisalContent.workoutRecordId,
            object : LoginAwareSubscriber<List<EvaluationLabel>>() {
                override fun onSuccess(result: List<EvaluationLabel>?) {
                    super.onSuccess(result)
                    // A null result leaves the map and shown list untouched; otherwise labels are
                    // rebuilt for the starLevel argument of this call, even if chooseLevelLabels
                    // switched levels while the request was pending.
                    result?.let { it ->
                        evaluationLabels.clear()
                        for (items in it) {
                            evaluationLabels.add(items)
                        }
                        //初始化标签
                        initLabel(starLevel, appraisalContent.appraiseLabels, appraisalContent.otherImpacts)
                    }
                }
            })
    }

    /**
     * 初始化标签
     */
    fun initLabel(
        starLevel: String,
        appraiseLabels: List<String>? = null,
        otherImpacts: List<String>? = null
    ) {
        labelsByStarLevel.clear()
        for (label in evaluationLabels) {
            label.starLevel?.let {
                if (labelsByStarLevel[it] == null) {
                    labelsByStarLevel[it] = mutableListOf()
                }

                label.labels?.let { itlabels ->
                    for (labels in itlabels) {
                        labels.let {
                            // A label starts selected when its key is in either earlier list,
                            // whatever its group; e.g. key "A" with appraiseLabels ["A"] is
                            // checked.
                            val checked = appraiseLabels?.contains(it.key) == true
                                    || otherImpacts?.contains(it.key) == true
                            labelsByStarLevel[label.starLevel]!!.add(
                                CourseLabelInfo(
                                    it.key,
                                    it.value,
                                    label.labelGroup, checked
                                )
                            )
                        }
                    }
                }
            }
        }

        chooseLevelLabels(starLevel)
    }

    /**
     * 切换标签分档
     */
    fun chooseLevelLabels(starLevel: String) {
        this.starLevel = starLevel
        // For a level absent from the map the UI gets a fresh empty list that is not stored, so
        // both read-back methods return empty for it.
        val labels = labelsByStarLevel[starLevel]
        labelListEvent.value = labels ?: mutableListOf()
    }

    /**提交课程评价
     * @param starLevel 综合评分
     * @param workoutRecordId 打卡记录id
     * @param beforeScore 是否是锻炼前评分
     * @param weightChange 体重变化值
     */
    fun submitEvaluation(
        workoutRecordId: Long?,
        starLevel: Int,
        remark: String? = null,
        appraiseLabels: ArrayList<String>? = null,
        otherImpacts: ArrayList<String>? = null,
        weightChange: Int? = null,
        photoUrl: String? = null,
        beforeScore: Int? = null
    ) {
        TaurusRepository.getInstance().courseAppraise(
            workoutRecordId,
            starLevel,
            remark,
            appraiseLabels,
            otherImpacts,
            photoUrl,
            isModifyEvent.value ?: false,
            object : LoginAwareSubscriber<Void?>() {
                override fun onSuccess(result: Void?) {
                    super.onSuccess(result)
                    // On success the submitted values are echoed back so observers can show the
                    // saved appraisal.
                    workoutStarEvent.value = AppraisalContent(
                        appraiseLabels = appraiseLabels,
                        otherImpacts = otherImpacts,
                        intensityLabel = remark,
                        comment = photoUrl,
                        workoutStar = starLevel
                    )
                }

                override fun onError(code: String?, message: String?) {
                    // An error emits null only when a remark or a label list was sent; a failed
                    // star-only submission emits nothing.
                    if (remark != null || appraiseLabels != null || otherImpacts != null) {
                        workoutStarEvent.value = null
                    }
                }
            })
    }

    //列出已选中的评价标签（不含其他影响）
    fun appraisalContentLabel(): ArrayList<String> {
        val options = ArrayList<String>()
        val labels = labelsByStarLevel[starLevel] ?: return ArrayList()
        for (info in labels) {
            // OTHER_IMPACT entries are left to appraisalImpactLabel, and an entry with a null key
            // is skipped by continue rather than added.
            if (info.isSelect && info.group != "OTHER_IMPACT") {
                options.add(info.key ?: continue)
            }
        }
        return options
    }

    //列出已选中的其他影响标签
    fun appraisalImpactLabel(): ArrayList<String> {
        val options = ArrayList<String>()
        val labels = labelsByStarLevel[starLevel] ?: return ArrayList()
        for (info in labels) {
            // Mirror of appraisalContentLabel; e.g. selected "A" in another group and "B" in
            // OTHER_IMPACT give ["B"] here and ["A"] there.
            if (info.isSelect && info.group == "OTHER_IMPACT") {
                options.add(info.key ?: continue)
            }
        }
        return options
    }
}
