/*
 * Shows a share popup whose buttons turn a caller-supplied bitmap into a Facebook post, an
 * Instagram share, a system share chooser, or an album save. Every button first asks for
 * write-storage permission, and getBitmap is called only after permission is granted. The optional
 * loading, tracking and dismiss callbacks are set through chained setters. The host activity must
 * forward onActivityResult and call onDestroy. onDestroy cancels pending permission and save
 * subscriptions and drops the callbacks.
 */
package com.sysato.taurus.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.sysato.taurus.R
import com.sysato.taurus.ui.workout.share.dialog.WorkoutShareDialog
import com.sysato.taurus.ui.workout.share.facebook.FbShareHelper
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import unnamed.AlbumUtils
import unnamed.ImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class ShareHelper(val activity: FragmentActivity) {

    /**
     * Created on the first Facebook click and reused afterwards, so onActivityResult and onDestroy
     * reach it only after that click.
     */
    var fbShareHelper: FbShareHelper? = null

    var showDialogFun : (() -> Unit)? = null
    var dismissDialogFun : (() -> Unit)? = null
    var onShareDialogDismissFun : (() -> Unit)? = null
    var trackFun : ((String) -> Unit)? = null
    /**
     * Holds the permission and save subscriptions so onDestroy can cancel them together; RxJava
     * disposes anything added after the composite itself is disposed.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * When true, the save-success toast is posted 200 ms later instead of at once.
     */
    var delayShowToast : Boolean = false

    /**
     * Each setter uses apply, so it returns this helper and calls can be chained.
     */
    fun setLoadingDialog(showDialogFun : () -> Unit, dismissDialogFun : () -> Unit) = apply {
        this.showDialogFun = showDialogFun
        this.dismissDialogFun = dismissDialogFun
    }

    fun setTracker(trackFun : ((String) -> Unit)? = null) = apply {
        this.trackFun = trackFun
    }

    fun setOnShareDialogDismiss(onShareDialogDismiss : (() -> Unit)? = null) = apply {
        this.onShareDialogDismissFun = onShareDialogDismiss
    }

    fun setDelayShowToast(boolean: Boolean) = apply {
        this.delayShowToast = boolean
    }

    /**
     * getBitmap runs again on every click, so each share uses a freshly produced image; a null
     * result ends in a failure toast.
     */
    fun showShareDialog(getBitmap : () -> Bitmap?) {
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Runs on every dismissal; because the popup is destroyed on dismiss, each
                    // call builds a new one.
                    onShareDialogDismissFun?.invoke()
                }
            })
            .asCustom(WorkoutShareDialog(activity, object : WorkoutShareDialog.OnBtnClickListener{
                override fun onBtnClick(type: String) {
                    // Each branch starts its action and then yields an event name. Tracking
                    // happens on the click, before the permission answer arrives, so a later
                    // denial is still tracked; unknown types yield null and nothing is tracked.
                    val track = when(type){
                        "type_fb" -> {
                            onFbClick()
                            "click_facebook_button"
                        }
                        "type_ins" -> {
                            onInsClick()
                            "click_instagram_button"
                        }
                        "type_more" -> {
                            onMoreClick()
                            "click_more_option_button"
                        }
                        "type_save" -> {
                            // The bitmap is fetched inside the permission callback, so nothing is
                            // rendered if the permission is denied.
                            requestPermissions { startSaveAlbum(getBitmap()) }
                            "click_save_image_button"
                        }
                        else -> null
                    }
                    track?.let {
                        trackFun?.invoke(it)
                    }
                }

                private fun onMoreClick() {
                    // The loading dialog is dismissed as soon as startActivity returns, not when
                    // the other app finishes sharing.
                    requestPermissions {
                        showDialog()
                        val bitmap = getBitmap()
                        if (bitmap == null){
                            ToastUtils.showToast(R.string.share_img_fail)
                        }else{
                            shareMore(bitmap)
                        }
                        dismissDialog()
                    }
                }

                private fun onFbClick() {
                    requestPermissions {
                        showDialog()
                        getBitmap()?.let {
                            if (fbShareHelper == null){
                                fbShareHelper = FbShareHelper(activity)
                            }
                            fbShareHelper?.performPublish(FbShareHelper.PendingAction.POST_PHOTO, it)
                        } ?: ToastUtils.showToast(R.string.share_img_fail)
                        dismissDialog()
                    }
                }

                private fun onInsClick() {
                    requestPermissions {
                        showDialog()
                        val bitmap = getBitmap()
                        if (bitmap == null){
                            ToastUtils.showToast(R.string.share_img_fail)
                        }else{
                            shareIns(bitmap)
                        }
                        dismissDialog()
                    }
                }
            }))
            .show()
    }

    /**
     * The callback gets true only when the permission is granted; on denial the action is skipped
     * and a toast is shown.
     */
    private fun requestPermissions(action: () -> Unit) {
        val allPermission = RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    action.invoke()
                } else {
                    ToastUtils.showToast(R.string.requst_permison_write_storage_fail)
                }
            }
        // If the activity is destroyed while the request is pending, disposing the composite drops
        // the answer.
        compositeDisposable.add(allPermission)
    }

    private fun startSaveAlbum(bitmap : Bitmap?) {
        // The loading dialog is dismissed in both the success branch and the error branch, so it
        // cannot stay open.
        showDialog()
        val save = Observable.create<String> {
            if (bitmap == null) {
                it.onError(NullPointerException())
            } else {
                val path = AlbumUtils.saveToFile(activity, bitmap)
                // TextUtils.isEmpty also covers a null path, so a failed write and a null bitmap
                // both reach the save-fail toast.
                if (!TextUtils.isEmpty(path)) {
                    it.onNext(path!!)
                    it.onComplete()
                } else {
                    it.onError(NullPointerException())
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (delayShowToast){
                    CoroutinesUtils.runOnUiThreadDelay(null, 200L) {
                        ToastUtils.showToast(R.string.save_img_success)
                    }
                }else{
                    ToastUtils.showToast(R.string.save_img_success)
                }
                dismissDialog()
            }, {
                ToastUtils.showToast(R.string.save_img_fail)
                dismissDialog()
            })

        compositeDisposable.add(save)
    }

    fun shareIns(bitmap: Bitmap){
        val uri = getShareFile(bitmap)
        if (uri == null) {
            ToastUtils.showToast(R.string.save_img_fail)
        }else{
            val share = Intent("com.instagram.share.ADD_TO_FEED")
            share.setDataAndType(uri, "image/*")
            share.putExtra(Intent.EXTRA_STREAM, uri)
            // The flag grants read access to the Activity that receives this intent;
            // grantSharePermission also grants it to every matching package.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.setPackage("com.instagram.android")
            grantSharePermission(share, uri)
            activity.startActivity(share)
        }
    }

    private fun shareMore(bitmap: Bitmap){
        val uri = getShareFile(bitmap)
        if (uri == null) {
            ToastUtils.showToast(R.string.save_img_fail)
        }else{
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Grants go to the inner intent's resolvers because the user chooses the target only
            // after the chooser opens.
            grantSharePermission(intent, uri)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)))
        }
    }

    /**
     * A null file gives a null Uri, which callers report with the save-fail toast.
     */
    private fun getShareFile(bitmap: Bitmap) : Uri?{
        val shareFile = ImageUtils.createFile(activity)
        shareFile ?: return null
        ImageUtils.saveBitmap(bitmap, shareFile)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, "com.sysato.taurus.international.fileprovider", shareFile)
        } else Uri.fromFile(shareFile)
    }

    private fun grantSharePermission(intent: Intent, uri: Uri){
        // MATCH_DEFAULT_ONLY limits the list to activities with CATEGORY_DEFAULT, the same ones
        // startActivity can resolve.
        val resInfoList = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }


    fun showDialog(){
        showDialogFun?.invoke()
    }

    fun dismissDialog(){
        dismissDialogFun?.invoke()
    }

    /**
     * Before the first Facebook click fbShareHelper is null, so the call does nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        fbShareHelper?.onActivityResult(requestCode, resultCode, data)
    }

    fun onDestroy(){
        if (!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
        fbShareHelper?.onDestroy()
        // Clearing the callbacks makes any later showDialog, dismissDialog or tracking call a
        // no-op.
        showDialogFun = null
        dismissDialogFun = null
        onShareDialogDismissFun = null
        trackFun = null
    }
}
