/*
 * A post-workout sharing screen: the user takes a selfie, sees it under their workout stats, and
 * the host activity can capture the whole view as an image to share. newInstance packs the workout
 * result and the caller flag into the arguments, and initData reads them back and fills the stats
 * labels. A tap on the take-photo or retake control checks camera and storage permissions, then
 * opens the camera screen for a result. onActivityResult loads the returned image, picks which
 * overlays to show and notifies WorkoutShareActivity. getShareBitmap then snapshots the view, and
 * the shared CompositeDisposable holds the permission subscriptions until onDestroy.
 */
package com.sysato.taurus.ui.workout.share.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.camera.CameraTakeContainerActivity
import com.sysato.taurus.ui.workout.share.WorkoutShareActivity
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.widget.SafeClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import unnamed.ImageLoader
import unnamed.ScreenShotUtil
import unnamed.ShareSelfieBinding
import unnamed.TrackParams
import unnamed.WorkoutResultViewModel
import unnamed.gone
import unnamed.visible

/**
 * 分享selfie
 */
class ShareSelfieFragment : BaseLazyFragment<ShareSelfieBinding, WorkoutResultViewModel>() {

    companion object {
        const val EXTRA_WORKOUT_RESULT = "workout_result"
        /**
         * Both values go into the arguments Bundle, so they are still there when the fragment is
         * recreated. initData reads them back under the same keys.
         */
        fun newInstance(workoutResult: WorkoutResult, isFromPlayController: Boolean) = ShareSelfieFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_WORKOUT_RESULT, workoutResult)
                putSerializable("is_from_play_controller", isFromPlayController)
            }
        }
    }

    /**
     * onActivityResult handles only results that come back with this code.
     */
    private val requestCodePicture = 1111
    var workoutResult: WorkoutResult? = null
    val compositeDisposable = CompositeDisposable()
    val shareType: String = "selfie"

    /**
     * Set to true once a photo arrives and never reset in this class.
     */
    var isCompletePicture = false

    var isFromPlayController: Boolean = false

    private var displayMirrorRecord: Boolean? = null
    private var seqNum: String? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_share_selfie
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.takePhotoLayout.setOnClickListener(SafeClickListener {
            takePhoto()
        })
        binding.llRetake.setOnClickListener(SafeClickListener {
            takePhoto()
        })
    }

    override fun initData() {
        super.initData()
        // The non-null cast needs the workout result argument to be present, so this fragment must
        // be created through newInstance.
        workoutResult = arguments?.getSerializable(EXTRA_WORKOUT_RESULT) as WorkoutResult
        // Comparing with true turns missing arguments into false.
        isFromPlayController = arguments?.getBoolean("is_from_play_controller", false) == true
        workoutResult?.apply {
            val showCalories = {
                binding.calTipText.setText(R.string.calories)
                binding.calView.text = calDesc
            }
            // courseTypeWhen takes five branches. Four of them show the calorie label, and only
            // the third shows the reps total and the new-record badge.
            courseTypeWhen({
                showCalories.invoke()
            }, {
                showCalories.invoke()
            }, {
                binding.calTipText.text = getString(R.string.workout_result_detail_reps)
                binding.calView.text = totalData()
                binding.ivPr.visibility =
                    if (this@ShareSelfieFragment.workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
            }, {
                showCalories.invoke()
            }, {
                showCalories.invoke()
            })
            // The view model gets the same result object the labels were filled from.
            viewModel.initData(this)
        }
    }

    private fun takePhoto() {
        val activity = activity
        if (activity != null) {
            // The subscription is added to compositeDisposable, so onDestroy cuts it off if the
            // fragment goes away while the permission prompt is open.
            compositeDisposable.add(
                RxPermissions(activity)
                    .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // requestEachCombined sends one combined result, which is granted only
                            // when both permissions are granted. If workoutResult is null, a
                            // granted result launches nothing.
                            workoutResult?.run {
                                CameraTakeContainerActivity.startForResult(
                                    this@ShareSelfieFragment,
                                    activity,
                                    this,
                                    isFromPlayController,
                                    requestCodePicture
                                )
                            }
                        } else {
                            // Any denial, including one the user has made permanent, opens the
                            // dialog that points to the app settings.
                            showCameraPermissionDialog()
                        }
                    }
            )
        }
    }

    private fun showCameraPermissionDialog() {
        val activity = activity
        if (activity != null && ActivityUtils.isNotNull(activity)) {
            CommonDialog.Builder(activity)
                .setTitle(R.string.camera_permission_apply)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.permission_setting_btn, object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        // The catch only logs the error if the settings screen cannot be opened.
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // A package-scheme URI built from this app's package name opens this
                            // app's own details page in settings.
                            intent.data = Uri.fromParts("package", this@ShareSelfieFragment.activity?.packageName, null)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .show()
        }
    }

    override fun onDestroy() {
        // The check keeps dispose from running twice.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    fun getShareBitmap(): Bitmap? {
        // Returns null unless isListInitialised is true, so callers must allow for a missing
        // bitmap.
        return if (isListInitialised()) {
            // The capture takes in realRoot as it is drawn now, including whichever overlays
            // onActivityResult left visible.
            ScreenShotUtil.getBitmapByView(binding.realRoot)
        } else {
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera screen returns a non-OK code, so the screen stays as it was.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                requestCodePicture -> {
                    isCompletePicture = true
                    // These extra keys must match the ones the camera screen puts into its result
                    // intent. A missing image gives a null Uri.
                    val imageUri: Uri? = data?.getParcelableExtra("KeyExtras")
                    displayMirrorRecord = data?.getBooleanExtra("KeyExtrasMsg", false)
                    seqNum = data?.getStringExtra("keyTag")
                    ImageLoader.loadDefaultUri(binding.image, imageUri)
                    binding.groupTakePhoto.gone()
                    // When the mirror flag is true, the stats group and the badge are hidden. When
                    // it is false or missing, the stats are shown and the badge appears only for a
                    // new record.
                    if (displayMirrorRecord == true) {
                        binding.groupTrainInfo.gone()
                        binding.ivPr.gone()
                    } else {
                        binding.groupTrainInfo.visible()
                        binding.ivPr.visibility =
                            if (workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
                    }

                    binding.ivImageLayer.visible()
                    binding.llRetake.visible()
                    // Only a WorkoutShareActivity host gets its next button enabled and then
                    // clicked automatically. Any other host just sees the updated image.
                    if (context is WorkoutShareActivity) {
                        val shareActivity = context as WorkoutShareActivity
                        shareActivity.setTvNextEnable()
                        shareActivity.callOnClickNext()
                    }
                }
            }
        }
    }

    override fun pageName(): String {
        return "share_class_result"
    }

    /**
     * Tracking always adds the share content type, and adds the common workout parameters only
     * when a result was loaded.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val params = super.pageLogParams()
        params["share_content_type"] = shareType
        workoutResult?.apply {
            params.putAll(TrackParams.getCommonTrackParams(this) as Map<String, String>)
        }
        return params
    }
}
