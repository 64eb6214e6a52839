/*
 * Schedules server-supplied dialogs for a page one at a time, alongside other app dialogs.
 * preGetWNDialog clears both queues and fetches DialogData, which is split into a system queue and
 * a normal queue. System entries always drain first, and normal entries wait until the system
 * queue is empty. Each shown WnDialog gets this object as its listener, so onDismiss clears
 * currentDialog and pulls the next entry. Before showing, an entry is checked against the tracked
 * CommonDialog list, isShowingVirgoUpdate and courseEvaluationDialog; a blocked entry stays queued
 * until a dismissal retries it.
 */
package com.sysato.taurus_common.dialog.wndialog.manager

import android.app.Activity
import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_base.base.wndialog.WnDialogHookListener
import com.sysato.taurus_base.base.wndialog.WnDialogManager as WnDialogHookManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.wndialog.DialogHolder
import com.sysato.taurus_common.dialog.wndialog.Priority
import com.sysato.taurus_common.dialog.wndialog.WnDialog
import com.sysato.taurus_common.dialog.wndialog.style.MedalRewardDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.LoginAwareSubscriber

object WnDialogManager: WnDialogHookListener,
    WnDialogListener {

    var pageNameStr: String? = null

    /**
     * 记录当前展示的维纳弹窗
     */
    private var currentDialog: WnDialog? = null

    /**
     * 维纳弹窗 系统类弹窗
     */
    private var systemDialogQueue: MutableList<DialogHolder> = ArrayList()

    /**
     * 维纳弹窗弹窗
     */
    private var normalDialogQueue: MutableList<DialogHolder> = ArrayList()

    /**
     * 记录当前展示的太初弹窗
     */
    private val mShowTaurusDialogs by lazy {
        // A dialogParam.dialogPriority on an entry here blocks queued entries of equal or lower
        // level; entries change only through showTaurusDialog and dismissTaurusDialog.
        mutableListOf<CommonDialog>()
    }

    /**
     * 系统类优先级
     */
    private var systemPriority =
        Priority.createPriority(Priority.TYPE_SYSTEM, Priority.LEVEL_TRIGGER_150)

    /**
     * 点亮课评弹窗优先级
     */
    private var triggerPriority =
        Priority.createPriority(Priority.TYPE_TRIGGER_OTHER, Priority.LEVEL_TRIGGER_1000)

    /**
     * While true, every normal entry is blocked, and system entries at or below systemPriority are
     * blocked; dismissUpdateDialog retries the system queue.
     */
    var isShowingVirgoUpdate = false

    /**
     * While non-null, it blocks normal entries at or below triggerPriority.
     */
    var courseEvaluationDialog: BottomSheetDialogFragment? = null

    init {
        // Registers this object with WnDialogHookManager so preGetWNDialog can be called through
        // the hook listener.
        WnDialogHookManager.mDialogHookListener = this
    }

    /**
     * 展示太初的弹框
     */
    fun showTaurusDialog(dialog: CommonDialog) {
        // Adding does not hide the current WnDialog; it only blocks later entries.
        mShowTaurusDialogs.add(dialog)
    }

    /**
     * 隐藏太初的弹框，并继续展示排队中的系统类弹窗
     */
    fun dismissTaurusDialog(dialog: CommonDialog) {
        if (mShowTaurusDialogs.contains(dialog)) {
            mShowTaurusDialogs.remove(dialog)
        }
        // Only the system queue is retried here; normal entries wait for the next WnDialog
        // dismissal.
        if (systemDialogQueue.isNotEmpty()) {
            showSystemTypeDialog(systemDialogQueue)
        }
    }

    /**
     * 继续展示排队中的系统类弹窗
     */
    fun dismissUpdateDialog() {
        if (systemDialogQueue.isNotEmpty()) {
            showSystemTypeDialog(systemDialogQueue)
        }
    }

    /**
     * 展示点亮课评弹窗(需要自己处理弹出)
     * 返回是否可以展示
     */
    fun showCourseEvaluationDialog(dialog: BottomSheetDialogFragment): Boolean {
        // With no current dialog the Elvis yields false, so canShow is true; it is false only when
        // the current dialog ranks above triggerPriority.
        val canShow = !(currentDialog?.isLevelHigher(triggerPriority) ?: false)
        if (canShow) {
            courseEvaluationDialog = dialog
        }
        return canShow
    }

    fun dismissCourseEvaluationDialog() {
        courseEvaluationDialog = null
    }

    private fun clearData() {
        systemDialogQueue.clear()
        normalDialogQueue.clear()
    }

    override fun preGetWNDialog(pageName: String, pageCode: String, pageNameStr: String?) {
        // Clearing first drops entries still queued from the previous page; currentDialog is kept.
        clearData()
        getDialogDataByCode(pageName, pageCode)
        WnDialogManager.pageNameStr = pageNameStr
    }

    fun getPageHookData() {
        // Only onSuccess is overridden, and the result goes to WnDialogHookManager.initPageMaps.
        CommonRepository.getHookData(object : LoginAwareSubscriber<List<HookBean>?>() {
            override fun onSuccess(info: List<HookBean>?) {
                WnDialogHookManager.initPageMaps(info)
            }
        })
    }

    private fun getDialogDataByCode(pageName: String, pageCode: String) {
        CommonRepository.getDialogByCode(
            pageCode,
            pageName,
            object : LoginAwareSubscriber<List<DialogData>?>() {
                override fun onSuccess(info: List<DialogData>?) {
                    // A null or empty result leaves both queues empty and shows nothing.
                    if (!info.isNullOrEmpty()) {
                        for (datum in info) {
                            val holder = DialogHolder(datum)
                            if (holder.isSystemTypeDialog()) {
                                systemDialogQueue.add(holder)
                            } else {
                                normalDialogQueue.add(holder)
                            }
                        }
                        // Normal entries are tried only when no system entry arrived.
                        if (systemDialogQueue.isNotEmpty()) {
                            showSystemTypeDialog(systemDialogQueue)
                        } else {
                            showWNDialog(normalDialogQueue)
                        }
                    }
                }
            })
    }

    private fun showSystemTypeDialog(list: MutableList<DialogHolder>) {
        // Only the head is tried, so callers check that the list is not empty; a blocked head
        // keeps later entries waiting behind it.
        val holder = list[0]
        showSystemTypeDialog(holder, list)
    }

    private fun showSystemTypeDialog(holder: DialogHolder, list: MutableList<DialogHolder>) {
        // Unlike the normal path, currentDialog is neither compared nor dismissed here.
        if (canSystemDialogShow(holder)) {
            val wnDialog = holder.getWNDialog()
            wnDialog?.let {
                setDialogListener(it)
                it.show()
                currentDialog = it
                // The entry is removed only once shown, so a blocked entry is retried on a later
                // dismissal.
                if (list.contains(holder)) {
                    list.remove(holder)
                }
            }
        }
    }

    private fun showWNDialog(list: MutableList<DialogHolder>) {
        // Any pending system entry suppresses normal entries entirely.
        if (systemDialogQueue.size > 0) {
            return
        }
        if (currentDialog != null) {
            // The head replaces a showing dialog only if it ranks strictly higher; at equal level
            // it waits until that dialog is dismissed.
            if (list.isNotEmpty() && list[0].isLevelHigher(currentDialog!!.mPriority)) {
                // The casts require the dialog's context to be an Activity; a dialog whose
                // Activity is destroyed or finishing is forgotten instead of dismissed.
                if ((currentDialog!!.context as Activity).isDestroyed  ||  (currentDialog!!.context as Activity).isFinishing) {
                    currentDialog = null;
                } else {
                    currentDialog?.dismiss()
                }
                val holder = list[0]
                showWNDialog(holder, list)
            }
        } else {
            if (list.isNotEmpty()) {
                val holder = list[0]
                showWNDialog(holder, list)
            }
        }
    }

    private fun showWNDialog(holder: DialogHolder, list: MutableList<DialogHolder>) {
        if (canNormalDialogShow(holder)) {
            // A normal entry that passes the check closes the course evaluation sheet first, even
            // if its wnDialog turns out null.
            courseEvaluationDialog?.dismissAllowingStateLoss()
            val wnDialog = holder.getWNDialog()
            wnDialog?.let {
                // The size is read before removal, so with three queued the head sees true and
                // with one it sees false.
                holder.dialogData.localDataHasNextDialog = list.size > 1
                setDialogListener(it)
                it.show()
                currentDialog = it
                if (list.contains(holder)) {
                    list.remove(holder)
                }
            }
        }
    }

    private fun canSystemDialogShow(holder: DialogHolder): Boolean {
        var canShow = true

        for (shownDialog in mShowTaurusDialogs) {
            val dialogPriority = shownDialog.dialogParam.dialogPriority
            // A tracked CommonDialog with a null dialogPriority never blocks.
            if (dialogPriority?.isLevelHigherOrEqual(holder.mPriority) == true) {
                canShow = false
            }
        }
        // Only system entries at or below systemPriority are blocked, so higher ones still show
        // during the update.
        if (isShowingVirgoUpdate && systemPriority.isLevelHigherOrEqual(holder.mPriority)) {
            canShow = false
        }
        return canShow
    }

    private fun canNormalDialogShow(holder: DialogHolder): Boolean {
        var canShow = true

        // Entries at or below triggerPriority are blocked while the course evaluation sheet is
        // set.
        if (courseEvaluationDialog != null && triggerPriority.isLevelHigherOrEqual(holder.mPriority)) {
            canShow = false
        }
        for (shownDialog in mShowTaurusDialogs) {
            val dialogPriority = shownDialog.dialogParam.dialogPriority
            if (dialogPriority?.isLevelHigherOrEqual(holder.mPriority) == true) {
                canShow = false
            }
        }
        if (isShowingVirgoUpdate) {
            canShow = false
        }
        return canShow
    }

    private fun setDialogListener(wnDialog: WnDialog) {
        wnDialog.wnDialogListener = this
    }

    override fun onShow(wnDialog: WnDialog) {
        // Dialogs that handle their own callback skip the server report.
        if (wnDialog.isHandleCallBack()) {
            return
        }
        dialogCallBack(wnDialog)
    }

    override fun onDismiss(wnDialog: WnDialog, dismissAction: String) {
        // This is cleared first so the next entry is checked as if nothing were showing.
        currentDialog = null
        // A MedalRewardDialog delays the next entry by 200 ms on the UI thread, while other
        // dialogs continue at once.
        val delayDismissed = wnDialog is MedalRewardDialog
        // Detaching the listener stops this dialog from reaching the manager again.
        wnDialog.wnDialogListener = null
        if (delayDismissed) {
            CoroutinesUtils.runOnUiThreadDelay(null, 200L) {
                dismissShowNext(dismissAction)
            }
        } else {
            dismissShowNext(dismissAction)
        }
    }

    private fun dismissShowNext(dismissAction: String?) {
        if (systemDialogQueue.size > 0) {
            showSystemTypeDialog(systemDialogQueue)
        } else {
            // This action drops every remaining normal entry, but the system queue is checked
            // before it and is never cleared here.
            if ("ACTION_CLEAR_ALL_NORMAL_DIALOG" == dismissAction) {
                normalDialogQueue.clear()
            } else if (normalDialogQueue.isNotEmpty()) {
                showWNDialog(normalDialogQueue)
            }
        }
    }

    private fun dialogCallBack(wnDialog: WnDialog) {
        // The shown dialog's id is reported, and the response is ignored.
        val id = wnDialog.dialogData.id
        CommonRepository.dialogCallBack(id, object : LoginAwareSubscriber<Void?>() {})
    }
}
