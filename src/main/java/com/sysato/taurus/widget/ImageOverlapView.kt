/*
 * Builds a row of round, bordered avatar images inside a FrameLayout, one ImageView per URL,
 * loaded through Glide with a default user icon as placeholder and error image. Later children
 * draw over earlier ones, so each avatar overlaps the one before it. Neither method removes
 * existing children, so every call adds to what is already shown.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.TokenGlideUrl

class ImageOverlapView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private val borderWidth = ScreenUtils.dp2px(context, 1)
    private val overlapOffset = ScreenUtils.dp2px(context, 22)

    @JvmOverloads
    fun addAvatar(avatars: List<String>, size: Int = ScreenUtils.dp2px(context, 32)) {
        for (i in avatars.indices) {
            val imageView = ImageView(context)
            // Padding of borderWidth leaves a ring of the shape_image_borders background visible
            // around the cropped image.
            imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            imageView.setBackgroundResource(R.drawable.shape_image_borders)
            val layoutParams = LayoutParams(size, size)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            // Each avatar after the first shifts a further 22dp to the right, so it overlaps
            // the one before it.
            if (i > 0) layoutParams.leftMargin = overlapOffset * i
            Glide.with(imageView)
                .load(TokenGlideUrl(avatars[i]))
                .error(R.mipmap.icon_training_default_user)
                .placeholder(R.mipmap.icon_training_default_user)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
            addView(imageView, layoutParams)
        }
    }

    /**
     * JvmOverloads gives Java callers versions without size and addNum; size defaults to 32dp and
     * addNum to 5.
     */
    @JvmOverloads
    fun addAvatarMultiple(avatars: List<String>, size: Int = ScreenUtils.dp2px(context, 32), addNum: Int = 5) {
        for (i in avatars.indices) {
            val imageView = ImageView(context)
            imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            imageView.setBackgroundResource(R.drawable.shape_image_borders)
            val layoutParams = LayoutParams(size, size)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            // Each index shifts by 70% of size, leaving 30% overlap: with size 96px the step is
            // 67px, so index 2 starts at 134px.
            if (i > 0) layoutParams.leftMargin = (size * 0.7f).toInt() * i
            Glide.with(imageView)
                .load(TokenGlideUrl(avatars[i]))
                .error(R.mipmap.icon_training_default_user)
                .placeholder(R.mipmap.icon_training_default_user)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
            addView(imageView, layoutParams)
            // Cover the last shown avatar with a "more" mask and stop
            if( avatars.size >= addNum && i == addNum - 1 ) {
                val morePoint = FrameLayout(context)
                morePoint.background = ContextCompat.getDrawable(morePoint.context, R.drawable.shape_circle_mask)
                morePoint.foreground = ContextCompat.getDrawable(morePoint.context, R.mipmap.icon_content_16_more_white)
                // Reusing the avatar's layoutParams places the mask exactly over it.
                addView(morePoint,layoutParams)
                return
            }
        }
    }
}
