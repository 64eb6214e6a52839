/*
 * Runs the screen shown while a course game plays, driven by updates it receives from
 * GamePlayProgressSync. It reads the course info from the intent and registers a progress
 * listener. That listener updates the hint text, opens the result page, or closes the screen. The
 * view model holds the shared state: the screen-on flag, last sync time, first-sync flag, retry
 * count and weak references to the error dialogs, which the observers here check so error dialogs
 * don't stack. Exit and back both open a confirm dialog, volume keys and control buttons go to the
 * view model, and the listener is cleared in onDestroy.
 */
package com.sysato.taurus.ui.course

import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.GamePlayProgressSync
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.dialog.CourseGameSettingDialog
import com.sysato.taurus.ui.course.dialog.SensorExceptionDialog
import com.sysato.taurus.ui.course.viewModel.CourseGameViewModel
import com.sysato.taurus.widget.ControllerView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import unnamed.ActivityCourseGamePlayBinding
import unnamed.FlutterBridge
import unnamed.RouteNavigator
import unnamed.WifiUtils

@Route(path = "/taurus/CourseGamePlayActivity")
class CourseGamePlayActivity :
    BaseActivity<ActivityCourseGamePlayBinding, CourseGameViewModel>() {

    //默认处于loading阶段
    var isPrepare: Boolean = true

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_game_play
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display from sleeping while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Closes any game result page still open before this game starts.
        FlutterBridge.closeGameResultPage()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, ContextCompat.getColor(this, R.color.transparent), null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
        // mIsScreenOn is true only between onResume and onStop, so the view model can tell whether
        // the screen is in front.
        viewModel.mIsScreenOn = true
    }

    override fun onStop() {
        super.onStop()
        viewModel.mIsScreenOn = false
    }

    override fun initData() {
        super.initData()
        val info: NewCourseDetailInfo? =
            intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        // Without course info in the "KeyExtras" extra, the screen closes at once and no listener
        // is registered.
        if (info == null) {
            finish()
            return
        }
        // The info must be stored before initSyncPlayProgress, because the finish branch of the
        // listener reads viewModel.mNewCourseDetailInfo for the result page.
        viewModel.mNewCourseDetailInfo = info
        binding.courseDetail = info
        binding.vControl.updateControllerStatus(7)
        // The hint starts as the prepare text, matching isPrepare starting as true.
        binding.sectionGroup.binding.controlText.text = getString(R.string.game_prepare_hit)
        initSyncPlayProgress()
        viewModel.getVirgoVolume()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.exitButton.setOnClickListener(SafeClickListener { clickExistOrBack() })
        binding.sensorExceptionLayout.setOnClickListener(
            SafeClickListener {
                SensorExceptionDialog(this).show()
            })
        binding.bottomTabView.binding.settingButton.setOnClickListener(SafeClickListener {
            XPopup.Builder(this)
                .offsetY(ScreenUtils.dp2px(this, 100))
                .asCustom(CourseGameSettingDialog(this))
                .show()
        })
        // The error view and reconnect text are always shown or hidden together.
        viewModel.mShowReconnectView.observe(this@CourseGamePlayActivity, Observer {
            if (it) {
                binding.connectErrorView.visibility = View.VISIBLE
                binding.reconnectText.visibility = View.VISIBLE
            } else {
                binding.connectErrorView.visibility = View.GONE
                binding.reconnectText.visibility = View.GONE
            }
        })

        viewModel.mShowNetErrorDialog.observe(this@CourseGamePlayActivity, Observer {
            // dismissDialog runs first. Then no new net error dialog is built while either error
            // dialog is already showing.
            dismissDialog()
            //非法操作弹框
            if (viewModel.checkNetErrorDialogShowing() || viewModel.checkPlayErrorDialogShowing()) {
                return@Observer
            }
            getNetErrorDialog().run {
                //重试前将重试次数归0
                viewModel.mNowRetryTimes = 0
                PageTracker.log("showNetErrorDialog start show")
                // Each emission builds a fresh dialog through getNetErrorDialog, so its title and
                // button reflect the current Wi-Fi state.
                show()
            }
        })
        viewModel.mNotifyUserPlayError.observe(this@CourseGamePlayActivity, Observer {
            //非法操作弹框
            if (viewModel.checkNetErrorDialogShowing() || viewModel.checkPlayErrorDialogShowing()) {
                return@Observer
            }
            showUserPlayErrorDialog()
        })

        binding.vControl.setPlayControllerCallback(object :
            ControllerView.PlayControllerCallback {
            override fun onPlay() {
            }

            override fun onPause() {
            }

            override fun onNextPhase() {
            }

            override fun onUpPhase() {
            }

            override fun onLoadingStatus(isLoading: Boolean) {
            }

            // The on-screen volume buttons also trigger haptic feedback on the control view. The
            // hardware keys in onKeyDown do not.
            override fun onAddVolume() {
                viewModel.addVolume()
                viewModel.hapticFeedback(binding.vControl)
            }

            override fun onReduceVolume() {
                viewModel.reduceVolume()
                viewModel.hapticFeedback(binding.vControl)
            }
        })
    }

    /**
     * The positive-button action of the net error dialog. openWifi is the Wi-Fi state read when
     * the dialog was built, not when the button is pressed.
     */
    class WifiRetryListener(
        private val openWifi: Boolean,
        private val activity: CourseGamePlayActivity
    ) : DialogMenu.DialogClickListener {

        override fun onClick(dialog: CommonDialog) {
            PageTracker.log("initNetErrorDialog waiting")
            dialog.dismiss()
            // With Wi-Fi on, it shows the reconnect views and restarts auto-connect. Otherwise it
            // asks WifiUtils to open Wi-Fi, and the screen stays open.
            if (openWifi) {
                activity.binding.connectErrorView.visibility = View.VISIBLE
                activity.binding.reconnectText.visibility = View.VISIBLE
                activity.viewModel.retryAutoConnect()
            } else {
                WifiUtils.openWifi(activity, 1006)
            }
        }

    }

    private fun initSyncPlayProgress() {
        GamePlayProgressSync.setOnSyncPlayProgress(object : GamePlayProgressSync.SyncProgressListener {
            override fun syncProgress(gameProgress: CourseGamePlayProgress) {
                // The sync time is recorded on every update, whatever state the update carries.
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                // Only the first update switches the controller status and starts the check.
                // Clearing the flag makes later updates skip this block.
                if (viewModel.isFirstSyncFromVirgo) {
                    binding.vControl.updateControllerStatus(8)
                    viewModel.startVirgoCheck()
                    viewModel.isFirstSyncFromVirgo = false
                }
                // isPrepare follows every update, so the exit dialog picks its message from the
                // latest state.
                isPrepare = gameProgress.prepare()
                // States are checked in order: prepare, ongoing, finish, exit. The first match
                // wins. If none match, only the sync time and isPrepare change.
                if (gameProgress.prepare()) {
                    //准备中
                    binding.sectionGroup.binding.controlText.text = getString(R.string.game_prepare_hit)
                } else if (gameProgress.ongoing()) {
                    //进行中
                    binding.sectionGroup.binding.controlText.text = getString(R.string.game_ongoing_hit)
                } else if (gameProgress.finish()) {
                    //完成
                    RouteNavigator.startGameResult(
                        this@CourseGamePlayActivity,
                        viewModel.mNewCourseDetailInfo.contentInfo.contentId,
                        gameProgress.picUrl,
                        viewModel.mNewCourseDetailInfo.contentInfo.name
                    )
                    // The result page is started before this screen finishes, so the user lands on
                    // it rather than the previous screen.
                    finish()
                } else if (gameProgress.exit()) {
                    //退出
                    finish()
                }
            }
        })
    }

    /**
     * Both the exit button and back lead here. Quitting calls stopApp on the view model before
     * finishing. Continuing runs an empty listener and leaves the game running.
     */
    private fun clickExistOrBack() {
        CommonDialog.Builder(this)
            .setTitle(R.string.are_you_sure_to_quit_the_game)
            .setContent(if (isPrepare) R.string.loading_quit_the_game_hit else R.string.quit_the_game_hint)
            .setNegativeButton(R.string.quit_the_game, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    viewModel.stopApp()
                    finish()
                }
            })
            .setPositiveButton(R.string.continue_the_game, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                }
            })
            .show()
    }


    /**
     * Always returns a newly built dialog. If an earlier one is still referenced, it is dismissed
     * and its reference cleared first, so only the newest is tracked in mNetErrorWeakDialog.
     */
    private fun getNetErrorDialog(): CommonDialog {
        var dialog: CommonDialog? = null
        if (viewModel.mNetErrorWeakDialog == null) {
            dialog = initNetErrorDialog()
            viewModel.mNetErrorWeakDialog = WeakReference(dialog)
        } else {
            viewModel.mNetErrorWeakDialog?.get()?.dismiss()
            viewModel.mNetErrorWeakDialog?.clear()
            dialog = initNetErrorDialog()
            viewModel.mNetErrorWeakDialog = WeakReference(dialog)
        }
        return dialog
    }


    /**
     * The play error dialog is reused while its weak reference still holds it. It is shown again
     * if hidden, and left alone if already showing. A new one is built only when no reference
     * exists or it was collected.
     */
    private fun showUserPlayErrorDialog() {
        if (viewModel.mPlayErrorWeakDialog != null && viewModel.mPlayErrorWeakDialog?.get() != null) {
            val dialog = viewModel.mPlayErrorWeakDialog?.get() ?: return
            if (dialog.isShowing) {
                return
            } else {
                dialog.show()
                return
            }
        }

        val dialog = CommonDialog.Builder(this)
            .setTitle(R.string.game_error_exit)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(listener = object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // The dialog's only button closes the game screen.
                    finish()
                }
            })
            .create()
        viewModel.mPlayErrorWeakDialog = WeakReference(dialog)
        dialog.show()
    }

    private fun initNetErrorDialog(): CommonDialog {
        PageTracker.log("initNetErrorDialog show")
        // Wi-Fi state is read once. It picks the title, the positive button text and the branch
        // WifiRetryListener will take.
        val openWifi = WifiUtils.isOpenWifi()
        val builder = CommonDialog.Builder(this)
        if (openWifi) {
            builder.setTitle(R.string.virgo_conenct_error_tips)
        } else {
            builder.setTitle(R.string.open_wifi_tips)
        }
        return builder
            .setNegativeButton(getString(R.string.btn_exit),
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        PageTracker.log("initNetErrorDialog exit")
                        // Exiting from the net error dialog marks the device as disconnected
                        // before the screen closes.
                        DeviceConnectHelper.getInstance().setConnected(false)
                        finish()
                    }
                })
            .setPositiveButton(
                getString(if (openWifi) R.string.keep_waiting else R.string.permission_setting_btn),
                WifiRetryListener(openWifi, this)
            )
            .create()
    }

    override fun onBackPressed() {
        clickExistOrBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops later progress updates from touching this destroyed
        // activity's binding or view model.
        GamePlayProgressSync.setOnSyncPlayProgress(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the volume keys, so they skip the default key handling. All
        // other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.reduceVolume()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
