/*
 * Shares a bitmap as a photo through the Facebook SDK ShareDialog, logging in first when photo
 * content cannot be shown. performPublish stores the bitmap and action, then handlePendingAction
 * either opens the Facebook app and shows the dialog or falls back to LoginManager.logIn. The
 * login callback recomputes canPresentShareDialogWithPhotos and retries the stored action. Results
 * reach the SDK only through onActivityResult, which the owning Activity must forward, and
 * onDestroy unregisters the login callback.
 */
package com.sysato.taurus.ui.workout.share.facebook

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.sysato.taurus.R
import com.sysato.taurus.utils.AppUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.LogUtils

class FbShareHelper(val activity: Activity) {
    val tag = "FbShareHelper"
    /**
     * Shared by the login and share callbacks registered in init, so one onActivityResult forward
     * serves both.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    val shareDialog: ShareDialog
    /**
     * Set in init and refreshed after each successful login. It decides whether
     * handlePendingAction shares or logs in.
     */
    var canPresentShareDialogWithPhotos: Boolean = false

    var bitmap: Bitmap? = null
    /**
     * Holds the action to resume after login. handlePendingAction resets it to NONE before acting.
     */
    var pendingAction = PendingAction.NONE

    val PERMISSION = "publish_actions"

    enum class PendingAction {
        NONE,
        POST_PHOTO
    }

    fun performPublish(action: PendingAction, bitmap: Bitmap) {
        pendingAction = action
        this.bitmap = bitmap
        handlePendingAction()
    }

    fun onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * True only when the current token is active and its permissions contain PERMISSION. A null
     * token or null permission set yields false.
     */
    private fun hasPublishPermission(): Boolean {

        val isCurrentAccessTokenActive = AccessToken.isCurrentAccessTokenActive()

        return if (isCurrentAccessTokenActive) {
            val accessToken = AccessToken.getCurrentAccessToken()
            accessToken?.permissions?.contains(PERMISSION) ?: false
        } else {
            return false
        }

    }

    init {
        shareDialog = ShareDialog(activity)

        LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        LogUtils.d(tag, "fb login success")
                        // Re-read after login, then the stored action is resumed.
                        canPresentShareDialogWithPhotos = ShareDialog.canShow(SharePhotoContent::class.java)
                        handlePendingAction()
                    }

                    override fun onCancel() {
                        LogUtils.d(tag, "fb login cancel")
                    }

                    override fun onError(error: FacebookException) {
                        LogUtils.e(tag, "fb login error ${error.message}")
                    }
                })

        canPresentShareDialogWithPhotos = ShareDialog.canShow(SharePhotoContent::class.java)
        shareDialog.registerCallback(
                callbackManager,
                object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        LogUtils.d(tag, "fb share success")
                        ToastUtils.showToast(R.string.share_img_succeed)
                    }

                    override fun onCancel() {
                        LogUtils.d(tag, "fb share cancel")
                    }

                    override fun onError(error: FacebookException) {
                        LogUtils.d(tag, "fb share error ${error.message}")
                        ToastUtils.showToast(R.string.share_img_fail)
                    }
                }
        )
    }

    /**
     * For example, performPublish(POST_PHOTO, bmp) while canPresentShareDialogWithPhotos is false
     * restores POST_PHOTO and starts login. On login success the flag is re-read and this runs
     * again, sharing bmp if photos can now be shown.
     */
    private fun handlePendingAction() {
        val previouslyPendingAction = pendingAction
        // These actions may re-set pendingAction if they are still pending, but we assume they
        // will succeed.
        pendingAction = PendingAction.NONE

        when (previouslyPendingAction) {
            PendingAction.NONE -> {
            }
            PendingAction.POST_PHOTO -> if (canPresentShareDialogWithPhotos) {
                // With a null bitmap nothing is shared, and pendingAction stays NONE.
                bitmap?.apply {
                    activity.let {
                        AppUtils.startActivity(it, "com.facebook.katana")
                    }

                    val sharePhoto = SharePhoto.Builder().setBitmap(this).build()
                    val content = SharePhotoContent.Builder().addPhoto(sharePhoto).build()
                    shareDialog.show(content)
                }
            } else {
                // Restored so the login success callback can resume the photo share.
                pendingAction = PendingAction.POST_PHOTO
                LoginManager.getInstance().logIn(activity, null)
            }
        }
    }
}
