/*
 * Opens a course's family practice from a course object passed as an intent extra, then closes
 * itself. initData reads the extra and hands it to FamilyPracticeLauncher. The activity finishes
 * at once when no course arrives, or else when the launcher's completion callback runs. A
 * connection observer lives from initData to onDestroy and closes the launcher's family dialog
 * when the connection drops.
 */
package com.sysato.taurus.ui.flutter.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import unnamed.DeepLinkBinding
import unnamed.FamilyPracticeLauncher

/**
 * Description: flutter点击家庭课程
 */
class FlutterStartFamilyDeepLinkActivity : BaseActivity<DeepLinkBinding, BaseViewModel>() {

    /**
     * Lazy, so the launcher is built only on first use and is given this activity.
     */
    private val courseModel: FamilyPracticeLauncher by lazy {
        FamilyPracticeLauncher(this)
    }

    companion object {

        /**
         * Passing a null info is allowed and makes the new activity finish immediately.
         */
        fun startFamily(context: Context, info: NewCourseDetailInfo?) {
            val intent = Intent(context, FlutterStartFamilyDeepLinkActivity::class.java)
            intent.putExtra("KeyExtras", info)
            context.startActivity(intent)
        }

    }

    override fun initData() {
        super.initData()
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        // The safe cast turns a missing or differently typed extra into null instead of throwing.
        val startFamilyPracticeInfo: NewCourseDetailInfo? =
            intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        checkAndStartFamily(startFamilyPracticeInfo)
    }

    private fun checkAndStartFamily(startFamilyPracticeInfo: NewCourseDetailInfo?) {
        if (startFamilyPracticeInfo != null) {
            // isFree is left null; finish runs only from the completion callback, so the activity
            // stays open while practice starts.
            courseModel.startFamilyPractice(
                viewModel = viewModel,
                courseInfo = startFamilyPracticeInfo,
                isFree = null,
            ) {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flutter_native_deep_link
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        super.initStatusBarColor()
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer stops the shared holder from keeping this destroyed activity.
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }

    private val mConnectObserver = ConnectStatusObserver { status: ConnectStatus ->
        if (isDestroyed || isFinishing) return@ConnectStatusObserver
        when (status) {
            ConnectStatus.NO_CONNECT -> {
                courseModel.closeFamilyDialog()
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
