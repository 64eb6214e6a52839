/*
 * Handles image saving and sharing requests for Flutter's FlutterShare module. save decodes the
 * received bytes into a Bitmap and writes it to a file on an IO thread. It then passes the result
 * to SaveImageObserver on the main thread, which shows a toast and answers Flutter with 0 on
 * success or errorCode on failure. shareBitmap stores the bytes and extra parameters on
 * FlutterShareActivity before starting it, and replies 0 once that screen is dismissed.
 */
package com.sysato.taurus.ui.flutter.channel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.flutter.plugin.bridge.ResponseCallback
import com.sysato.taurus.R
import com.sysato.taurus.ui.flutter.activity.FlutterShareActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.AppContextHolder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ScreenShotUtil

/**
 * Flutter 分享相关的原生方法
 */
@BridgeModule("FlutterShare")
class FlutterShareChannel {

    /**
     * SaveImageObserver reads this through its channel reference to send it to Flutter, which is
     * why it is internal rather than private.
     */
    internal val errorCode = 1  //返回给Flutter的错误码
    private val fallbackCode = 2

    /**
     * @param platform 分享平台
     * @param images  图片
     */
    @BridgeMethod("share")
    fun share(platform: String, images: ByteArray, call: ResponseCallback<Any>) {
        call.onError(errorCode,"")
    }

    /**
     * @param images  图片
     */
    @BridgeMethod("save")
    fun save(images: ByteArray, dataCallback: ResponseCallback<Any>) {
        Observable.create<String> { emitter ->
            val path: String = ScreenShotUtil.saveToFile(AppContextHolder.getContext(), getBitmapWithByteArray(images))
            // An empty path is treated as a failed save and turned into an error, so the
            // observer's onError branch sends the reply to Flutter.
            if (!TextUtils.isEmpty(path)) {
                emitter.onNext(path)
                emitter.onComplete()
            } else {
                emitter.onError(NullPointerException())
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(SaveImageObserver(dataCallback, this))
    }

    private fun getBitmapWithByteArray(images: ByteArray) :Bitmap{
        return BitmapFactory.decodeByteArray(images, 0, images.size)
    }


    /**
     * @param images  图片
     * @param ext 其他参数
     */
    @BridgeMethod("shareBitmap", mainThread = false)
    fun shareBitmap(context: Context, pageName: String, images: ByteArray, ext: Map<String, Any>?, dataCallback: ResponseCallback<Any>) {
        // The setters must run before start so the activity has the images, dismiss callback and
        // ext when it opens; the reply to Flutter waits until dismissal.
        FlutterShareActivity.images = images
        FlutterShareActivity.onDismiss = {
            dataCallback.onResponse(0)
        }
        FlutterShareActivity.ext = ext
        FlutterShareActivity.start(context)
    }

    @BridgeMethod("shareCardMessage")
    fun shareCardMessage(platform: String, image: String, title: String, des: String, linkUrl: String, call: ResponseCallback<Any>) {

    }

    class SaveImageObserver(private val dataCallback: ResponseCallback<Any>, private val channel: FlutterShareChannel) : Observer<String> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(s: String) {
            ToastUtils.showToast(R.string.save_succ)
            dataCallback.onResponse(0)
        }

        override fun onError(e: Throwable) {
            ToastUtils.showToast(R.string.save_img_fail)
            dataCallback.onError(channel.errorCode, e.message)
        }

        override fun onComplete() {

        }
    }

}
