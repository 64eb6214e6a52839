/*
 * Starts a background Glide load of an image URL so the image is cached ahead of use, and hands
 * the decoded Drawable to a callback. preload() has no visible target, so the anonymous
 * RequestListener is the only way a result gets back to the caller.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object GlidePreloader {

    fun preload(context: Context, url :String, cb : (Drawable?) -> Unit) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    // The callback receives null on failure, so callers learn when a
                    // load fails; returning true marks the event as handled.
                    cb(null)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    //加载成功
                    cb(resource)
                    return true
                }
            })
            .preload()
    }
}
