/*
 * Hosts a camera screen that takes a photo or picks one from the album, shows it in a preview with
 * workout figures overlaid, and returns a shareable Uri to the caller. One binding holds two
 * layouts: takeCameraLayout has the live camera and cameraPreviewLayout has the still image, and
 * only one of their content views is visible at a time. A captured frame is saved to a file and
 * passed to PictureUtils.crop. The cropped image or the album image then goes to handlePic, which
 * stores mDisplayBitmap and switches to the preview. Sharing writes mDisplayBitmap to a new file
 * on an IO scheduler and finishes with RESULT_OK, while a switch toggles the mirror data overlay
 * on both layouts and notifies ScreenRecordController.
 */
package com.sysato.taurus.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.VirgoScreenState
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.utils.ImageUtils as PictureUtils
import com.sysato.taurus.widget.CustomSwitchButton
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.LogUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.ActivityCameraTakeContainerBinding
import unnamed.DataCallback
import unnamed.ImageUtils
import io.reactivex.schedulers.Schedulers
import unnamed.PhotoPicker
import unnamed.ScreenRecordController
import unnamed.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.gone
import unnamed.visible

class CameraTakeContainerActivity :
    BaseActivity<ActivityCameraTakeContainerBinding, CameraViewModel>(), CustomAdapt {

    /**
     * Image shown in the preview. Only handlePic sets it, and the share path reads it; if it is
     * null there, the share ends with an error.
     */
    private var mDisplayBitmap: Bitmap? = null
    /**
     * Pending save-and-share task. It is disposed before a new share starts and in onDestroy, so a
     * finished Activity gets no callback.
     */
    private var mSaveFileDisposable: Disposable? = null
    /**
     * Null until initData reads the extra. True starts with the overlay hidden and the switch
     * OPEN; false puts the screen in take-photo mode with the switch UNCHECKED and hidden.
     */
    private var mIsShowMirrorData: Boolean? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_camera_take_container
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_0F0D0C), 0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    /**
     * With isTakePhotoMode, the switch is set UNCHECKED and hidden along with its icon, and the
     * overlay stays visible on both layouts. Otherwise the icon is made fully opaque and the
     * switch set to CLOSE, and no visibility changes.
     */
    private fun displaySwitchIcon(isTakePhotoMode: Boolean = false) {
        if (isTakePhotoMode) {
            binding.takeCameraLayout.mirrorDataSwitch.currentState = CustomSwitchButton.State.UNCHECKED
            binding.takeCameraLayout.mirrorDataIcon.visibility = View.GONE
            binding.takeCameraLayout.mirrorDataSwitch.visibility = View.GONE
            binding.takeCameraLayout.mirrorDataLayout.visibility = View.VISIBLE
            binding.cameraPreviewLayout.mirrorDataLayout.visibility = View.VISIBLE
        } else {
            binding.takeCameraLayout.mirrorDataIcon.setAlpha(1f)
            binding.takeCameraLayout.mirrorDataSwitch.currentState = CustomSwitchButton.State.CLOSE
        }
    }

    /**
     * Sets the switch and both overlays together so they stay in step. With CLOSE the overlay is
     * shown on both layouts, and ivPr appears only when workoutGrade.newRecord is true. With OPEN
     * the overlays and both ivPr badges are hidden.
     */
    private fun hideMirrorData(isClosed: Boolean = true) {
        if (isClosed) {
            binding.takeCameraLayout.mirrorDataSwitch.currentState = CustomSwitchButton.State.CLOSE
            binding.takeCameraLayout.mirrorDataLayout.visibility = View.VISIBLE
            binding.cameraPreviewLayout.mirrorDataLayout.visibility = View.VISIBLE
            binding.takeCameraLayout.ivPr.visibility =
                if (workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
            binding.cameraPreviewLayout.ivPr.visibility =
                if (workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
        } else {
            binding.takeCameraLayout.mirrorDataSwitch.currentState = CustomSwitchButton.State.OPEN
            binding.takeCameraLayout.mirrorDataLayout.visibility = View.GONE
            binding.cameraPreviewLayout.mirrorDataLayout.visibility = View.GONE
            binding.takeCameraLayout.ivPr.gone()
            binding.cameraPreviewLayout.ivPr.gone()
        }
    }

    /**
     * Only an explicit false gives "on"; true, and null before initData has run, give "off".
     */
    private fun getScreenOffStatus(): String {
        return if (mIsShowMirrorData != null && !mIsShowMirrorData!!) "on" else "off"
    }

    /**
     * Needs the serialized WorkoutResult under "KeyExtras". If it is absent, the whole run block
     * is skipped and the Activity finishes at once. A missing mirror extra reads as false.
     */
    override fun initData() {
        workoutResult = intent?.getSerializableExtra("KeyExtras") as WorkoutResult?
        mIsShowMirrorData = intent?.getBooleanExtra(EXTRA_IS_SHOW_MIRROR_DATA, false)
        // The guide appears only when the caller asked for mirror data and the user has not yet
        // confirmed it through btnGuideConfirm. Its sample switch is shown OPEN and disabled, so
        // it cannot be toggled.
        if (mIsShowMirrorData == true && UserPrefs.isShowTakePhotoGuide()) {
            binding.takeCameraLayout.guideGroup.visible()
            binding.takeCameraLayout.guideSwitch.currentState = CustomSwitchButton.State.OPEN
            binding.takeCameraLayout.guideSwitch.setEnable(false)
        } else {
            binding.takeCameraLayout.guideGroup.gone()
        }
        // courseTypeWhen gets five lambdas. All but the third fill both layouts with the calories
        // label and calDesc; the third shows the reps label, totalData() and the record badge
        // instead.
        workoutResult?.run {
            courseTypeWhen(
                {
                    binding.takeCameraLayout.tvDataLabel.setText(R.string.calories)
                    binding.cameraPreviewLayout.tvDataLabel.setText(R.string.calories)
                    binding.takeCameraLayout.tvDataValue.text = calDesc
                    binding.cameraPreviewLayout.tvDataValue.text = calDesc
                },
                {
                    binding.takeCameraLayout.tvDataLabel.setText(R.string.calories)
                    binding.cameraPreviewLayout.tvDataLabel.setText(R.string.calories)
                    binding.takeCameraLayout.tvDataValue.text = calDesc
                    binding.cameraPreviewLayout.tvDataValue.text = calDesc
                },
                {
                    binding.takeCameraLayout.tvDataLabel.text = getString(R.string.workout_result_detail_reps)
                    binding.cameraPreviewLayout.tvDataLabel.text = getString(R.string.workout_result_detail_reps)
                    binding.takeCameraLayout.tvDataValue.text = totalData()
                    binding.cameraPreviewLayout.tvDataValue.text = totalData()
                    binding.takeCameraLayout.ivPr.visibility =
                        if (workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
                    binding.cameraPreviewLayout.ivPr.visibility =
                        if (workoutResult?.workoutGrade?.newRecord == true) View.VISIBLE else View.GONE
                },
                {
                    binding.takeCameraLayout.tvDataLabel.setText(R.string.calories)
                    binding.cameraPreviewLayout.tvDataLabel.setText(R.string.calories)
                    binding.takeCameraLayout.tvDataValue.text = calDesc
                    binding.cameraPreviewLayout.tvDataValue.text = calDesc
                },
                {
                    binding.takeCameraLayout.tvDataLabel.setText(R.string.calories)
                    binding.cameraPreviewLayout.tvDataLabel.setText(R.string.calories)
                    binding.takeCameraLayout.tvDataValue.text = calDesc
                    binding.cameraPreviewLayout.tvDataValue.text = calDesc
                }
            )
            // The view model gets the result after the labels are filled. The switch state is then
            // chosen from the mirror extra, and a null extra leaves the switch as laid out.
            viewModel.initData(this)
            mIsShowMirrorData?.run {
                if (this) {
                    displaySwitchIcon()
                    hideMirrorData(false)
                } else {
                    displaySwitchIcon(true)
                }
            }
        } ?: finish()
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

    /**
     * The page name follows which content is visible, so it changes once handlePic swaps to the
     * preview.
     */
    override fun pageName(): String {
        return if (binding.takeCameraLayout.takeCameraContent?.visibility == View.VISIBLE) "sharing_camera" else "sharing_photo_preview"
    }


    override fun initViewObservable() {
        // The callback given to openCamera in onResume and reTakePhoto sends each capture to
        // onTakePhotoSuccess.
        binding.takeCameraLayout.btnTakePhoto.setOnClickListener(SafeClickListener {
            binding.takeCameraLayout.cameraView.takePhoto()
        })
        binding.takeCameraLayout.btnAlbum.setOnClickListener(SafeClickListener {
            // Cleared while the picker is open so that onResume does not reopen the camera
            // meanwhile. Success, error and dismiss each set it back to true.
            mTakePhotoMode = false
            PhotoPicker.getInstance().getPictureLegacy(this, object : PhotoPicker.PhotoCallback {
                override fun onSuccess(compressedImageFile: File?, toDelete: Boolean) {
                    mTakePhotoMode = true
                    if (compressedImageFile == null) {
                        ToastUtils.showToast(R.string.handle_image_fail)
                    } else {
                        val originalBitmap: Bitmap
                        // The album image is passed with cropped false and goes straight to the
                        // preview, skipping the crop step.
                        originalBitmap = BitmapFactory.decodeFile(compressedImageFile.path)
                        handlePic(originalBitmap, false)
                    }
                }

                override fun onError(status: Int) {
                    mTakePhotoMode = true
                    ToastUtils.showToast(status)
                }

                override fun dismiss() {
                    mTakePhotoMode = true
                }
            }, false, 319, 349, true)

        })
        // Before finishing, calls hideOrShowRecord(true), as the share path also does on success.
        binding.takeCameraLayout.btnClose.setOnClickListener(SafeClickListener {
            ScreenRecordController.hideOrShowRecord(true)
            finish()
        })
        binding.takeCameraLayout.mirrorDataSwitch.setSwitchCallback(object : CustomSwitchButton.SwitchCallback {
            override fun onSwitchCallback(isChecked: Boolean) {
                openCloseMirrorData(isChecked)
            }
        })
        binding.cameraPreviewLayout.btnRetake.setOnClickListener(SafeClickListener {
            reTakePhoto()
        })
        // The save runs on the IO scheduler and its callbacks on the main thread. startTime feeds
        // only the elapsed-time log.
        binding.cameraPreviewLayout.btnShare.setOnClickListener(SafeClickListener {
            val startTime = System.currentTimeMillis()
            showDialog()
            // Any earlier save still running is disposed, so only one result can reach setResult.
            disposeSaveFile()
            mSaveFileDisposable = Observable.create<Uri> {
                mDisplayBitmap?.run {
                    val file = ImageUtils.createFile(this@CameraTakeContainerActivity)
                    if (file == null) {
                        it.onError(Throwable("file is null"))
                    } else {
                        ImageUtils.saveBitmap(this, file)
                        val mUri =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(file)
                            else FileProvider.getUriForFile(
                                this@CameraTakeContainerActivity,
                                "com.sysato.taurus.international.fileprovider",
                                file
                            )
                        if (mUri != null) {
                            it.onNext(mUri)
                            it.onComplete()
                        } else {
                            it.onError(Throwable("mUri is null"))
                        }
                    }
                } ?: run {
                    it.onError(Throwable("mDisplayBitmap is null"))
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                val endTime = System.currentTimeMillis()
                LogUtils.e("${endTime - startTime}")
                dismissDialog()
                val intent = Intent()
                // The caller gets the Uri under "KeyExtras", and under "KeyExtrasMsg" a flag that
                // is true when the preview overlay is hidden.
                intent.putExtra("KeyExtras", it)
                intent.putExtra(
                    "KeyExtrasMsg",
                    binding.cameraPreviewLayout.mirrorDataLayout.visibility == View.GONE
                )
                setResult(Activity.RESULT_OK, intent)
                ScreenRecordController.hideOrShowRecord(true)
                finish()
            }, {
                ToastUtils.showToast(R.string.take_photo_error)
                finish()
            })
        })
        // Replaces the switch's click listener. The click is forwarded to the switch's onClick
        // only while a device is connected; otherwise the state stays put, with a toast unless the
        // switch is UNCHECKED, as it is in take-photo mode.
        binding.takeCameraLayout.mirrorDataSwitch.setOnClickListener {
            if (DeviceConnectHelper.getInstance().isConnected) {
                binding.takeCameraLayout.mirrorDataSwitch.onClick(it)
            } else {
                if (binding.takeCameraLayout.mirrorDataSwitch.currentState != CustomSwitchButton.State.UNCHECKED)
                    ToastUtils.showToast(R.string.can_not_change_virgo_data)
            }
        }
        binding.takeCameraLayout.btnSwitchCamera.setOnClickListener(SafeClickListener {
            binding.takeCameraLayout.cameraView.switchCamera()
        })
        binding.takeCameraLayout.btnGuideConfirm.setOnClickListener(SafeClickListener {
            // Saving false keeps the guide hidden on later visits, because initData checks this
            // flag.
            UserPrefs.saveIsShowTakePhotoGuide(false)
            binding.takeCameraLayout.guideGroup.gone()
        })
    }

    /**
     * Sets both toast guards back to true so the next open and close replies can toast again. The
     * old camera session is disposed before the camera content is shown and reopened with the same
     * capture callback that onResume uses.
     */
    private fun reTakePhoto() {
        mOpenVirgoData = true
        mCloseVirgoData = true
        binding.takeCameraLayout.cameraView.dispose()
        binding.cameraPreviewLayout.previewContent?.visibility = View.GONE
        binding.takeCameraLayout.takeCameraContent?.visibility = View.VISIBLE
        binding.takeCameraLayout.cameraView.openCamera(this, object : TakePhotoCallback {
            override fun onTakeSuccess(data: Bitmap) {
                onTakePhotoSuccess(data)
            }
        })
        // buriedPointStop returns Unit, so run just calls buriedPointExposure, which restarts
        // pageResumeTime.
        buriedPointStop().run {
            buriedPointExposure()
        }
    }

    /**
     * One-shot guards: each confirmation toast shows at most once until reTakePhoto sets both back
     * to true.
     */
    private var mCloseVirgoData = true
    private var mOpenVirgoData = true
    /**
     * Updates the overlay on both layouts, then calls hideOrShowRecord with !isOpen: opening sends
     * false and closing sends true. The reply callbacks check that the Activity is still present
     * before toasting.
     */
    private fun openCloseMirrorData(isOpen: Boolean) {
        if (isOpen) {
            binding.takeCameraLayout.mirrorDataLayout.visibility = View.VISIBLE
            binding.cameraPreviewLayout.mirrorDataLayout.visibility = View.VISIBLE
        } else {
            binding.takeCameraLayout.mirrorDataLayout.visibility = View.GONE
            binding.cameraPreviewLayout.mirrorDataLayout.visibility = View.GONE
        }
        ScreenRecordController
            .hideOrShowRecord(!isOpen, object : DataCallback {
                override fun onError(requestId: String, errMsg: String) {
                    if (ActivityUtils.isNotNull(this@CameraTakeContainerActivity)) {
                        ToastUtils.showToast(R.string.can_not_change_virgo_data)
                    }
                }

                override fun onSucc(res: BaseRes?) {
                    // A successful reply whose content parses to a VirgoScreenState picks the
                    // toast by its on flag. If the content parses to null, the requested isOpen
                    // picks the toast instead.
                    res?.let { res ->
                        val closed = isOpen
                        if (ActivityUtils.isNotNull(this@CameraTakeContainerActivity) && res.isSucc) {
                            var screenState =
                                Gson().fromJson(res.content, VirgoScreenState::class.java)
                            screenState?.let { data ->
                                if (data.on) {
                                    if (mOpenVirgoData) {
                                        mOpenVirgoData = false
                                        ToastUtils.showToast(R.string.open_virgo_data)
                                    }
                                } else {
                                    if (mCloseVirgoData) {
                                        mCloseVirgoData = false
                                        ToastUtils.showToast(R.string.close_virgo_data)
                                    }
                                }
                            } ?: run { if (closed) {
                                if (mCloseVirgoData) {
                                    mCloseVirgoData = false
                                    ToastUtils.showToast(R.string.close_virgo_data)
                                }
                            } else {
                                if (mOpenVirgoData) {
                                    mOpenVirgoData = false
                                    ToastUtils.showToast(R.string.open_virgo_data)
                                }
                            } }
                        }
                    }
                }
            })
    }

    /**
     * Uri returned by PictureUtils.crop. onActivityResult uses it when the result Intent carries
     * no data Uri.
     */
    private var cropUri: Uri?=null
    /**
     * Set from the launch Intent in initData; every ivPr check reads its workoutGrade.newRecord.
     */
    private var workoutResult: WorkoutResult? = null
    /**
     * Reopens the camera only while the camera content is visible and no album pick is in
     * progress. onPause releases the camera, so each resume starts a fresh session.
     */
    override fun onResume() {
        super.onResume()
        if (binding.takeCameraLayout.takeCameraContent?.visibility == View.VISIBLE && mTakePhotoMode) {
            binding.takeCameraLayout.cameraView.openCamera(this, object : TakePhotoCallback {
                override fun onTakeSuccess(data: Bitmap) {
                    onTakePhotoSuccess(data)
                }
            })
        }
        buriedPointExposure()
    }

    /**
     * Returns early for a null or already disposed task, so calling it twice does no harm.
     */
    private fun disposeSaveFile() {
        if (mSaveFileDisposable == null || mSaveFileDisposable!!.isDisposed) {
            return
        }
        mSaveFileDisposable?.dispose()
    }

    /**
     * Each failure shows a toast and returns early, leaving the camera screen in place.
     */
    private fun onTakePhotoSuccess(data: Bitmap) {
        // Save the captured photo to a file and open the crop screen for it
        val resultFile = ImageUtils.createFile(this)
        if (resultFile == null) {
            ToastUtils.showToast("file is null")
            return
        }
        ImageUtils.saveBitmap(data, resultFile)
        // Same API 24 split as the share path, with the same FileProvider authority.
        val mUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(resultFile) else
            FileProvider.getUriForFile(
                this,
                "com.sysato.taurus.international.fileprovider",
                resultFile
            )
        if (mUri == null) {
            ToastUtils.showToast("uri is null")
            return
        }
        // Stored so that onActivityResult can still find the crop output when the returned Intent
        // has no data Uri.
        cropUri=PictureUtils.crop(this,mUri,true,375,410)
    }
    /**
     * True while onResume may open the camera; the album button clears it while the picker is
     * open.
     */
    var mTakePhotoMode = true
    /**
     * Exposure start time from elapsedRealtime, which wall-clock changes do not affect.
     */
    private var pageResumeTime = 0L

    private fun buriedPointExposure() {
        pageResumeTime = SystemClock.elapsedRealtime()
    }

    private fun buriedPointStop() {
    }

    /**
     * Shared last step of the capture and album paths. It keeps the bitmap for sharing, sets the
     * preview button texts, swaps the visible content, and releases the camera so it is not held
     * while the preview is shown.
     */
    internal fun handlePic(
        originalBitmap: Bitmap,
        cropped: Boolean
    ) {
        mDisplayBitmap = originalBitmap
        binding.cameraPreviewLayout.ivPhoto.setImageBitmap(originalBitmap)
        binding.cameraPreviewLayout.btnRetake.text = getString(R.string.re_take_photo)
        binding.cameraPreviewLayout.btnShare.text = getString(R.string.share)
        binding.cameraPreviewLayout.previewContent?.visibility = View.VISIBLE
        binding.takeCameraLayout.takeCameraContent?.visibility = View.GONE
        binding.takeCameraLayout.cameraView.releaseCamera()
        buriedPointStop().run {
            buriedPointExposure()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result with request code 34323. The image is compressed through
        // PictureUtils and decoded before handlePic receives it with cropped true; a null Uri or
        // null compressed file leaves the camera screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 34323) {
            val uri = data?.data ?: cropUri
            uri?.let { mUri ->
                val resultFile = PictureUtils.compressImage(this, mUri)
                resultFile?.apply {
                    val originalBitmap = BitmapFactory.decodeFile(path)
                    handlePic(originalBitmap, true)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        buriedPointStop()
    }

    /**
     * Sets the switch to CLOSE and shows the overlay before the default back handling. Unlike
     * btnClose, it does not call ScreenRecordController.
     */
    override fun onBackPressed() {
        hideMirrorData(true)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on every pause frees the camera while the Activity is not in front; onResume
        // reopens it when the camera content is showing.
        binding.takeCameraLayout.cameraView.releaseCamera()
    }

    override fun onDestroy() {
        // Frees the camera and any pending save before super.onDestroy. The PhotoPicker
        // singleton's callback, which refers to this Activity, is reset afterwards.
        binding.takeCameraLayout.cameraView.dispose()
        disposeSaveFile()
        super.onDestroy()
        PhotoPicker.getInstance().resetCallback()
    }

    /**
     * 此方法返回值为true 将会适配宽度 false 则反之
     *
     * @return true/false
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }


    /**
     * 此处返回的值为设计稿总高度 单位dp
     *
     * @return 高度
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    companion object {
        const val EXTRA_IS_SHOW_MIRROR_DATA = "is_show_mirror_data"
        /**
         * Launches through the fragment so the result returns to that fragment with requestCode.
         * The extra keys match the ones initData reads back.
         */
        fun startForResult(fragment: Fragment, context: Context,
                           workoutResult: WorkoutResult,
                           isShowMirrorData:Boolean,
                           requestCode:Int) {
            val intent = Intent(context, CameraTakeContainerActivity::class.java).apply {
                putExtra("KeyExtras", workoutResult)
                putExtra(EXTRA_IS_SHOW_MIRROR_DATA, isShowMirrorData)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
