/*
 * A row of overlapping circular avatars. Each one is loaded by ImageLoader into a padded, bordered
 * ImageView and offset further to the right than the one before it. Because later children draw on
 * top, each avatar partly covers the previous one. When the list reaches maxCount, a mask with a
 * "more" icon is laid over the last avatar shown. addAvatar only appends, so callers clear the row
 * with removeAllAvatar before loading a new list.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import unnamed.ImageLoader

class ImageOverlapView : FrameLayout {

    /**
     * One dp of padding lets the border background show around the image as a ring.
     */
    private val edgePadding = ScreenUtils.dp2px(context, 1)

    private var avatarSize = 0


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageOverlapView,
            defStyleAttr,
            -1
        )
        // The diameter of each avatar comes from iov_wh and defaults to 16dp.
        avatarSize =
            typedArray.getDimensionPixelSize(R.styleable.ImageOverlapView_iov_wh,
                ScreenUtils.dp2px(context, 16))
        typedArray.recycle()
    }

    /**
     * avatarSize 头像大小（px）
     * edgePadding 头像白色边线宽度px
     * separationMarginTag 错叠间距px
     * maxCount 头像个数
     */
    @JvmOverloads
    fun addAvatar(
        avatars: List<String>, separationMarginTag: Int = ScreenUtils.dp2px(context, 12),
        maxCount: Int = 5,
    ) {
        // Caps the loop at maxCount, so for 8 URLs and a maxCount of 5 only the first five are
        // added.
        val addCount = if (avatars.size > maxCount) maxCount else avatars.size
        for (i in 0 until addCount) {
            val circleImage = ImageView(context)
            circleImage.setPadding(edgePadding, edgePadding, edgePadding, edgePadding)
            circleImage.setBackgroundResource(R.drawable.common_shape_image_borders)
            val layoutParams = LayoutParams(avatarSize, avatarSize)
            layoutParams.gravity = Gravity.CENTER_VERTICAL

            if (i > 0) {
                // The offset grows with the index: using the default 12dp step, the third avatar
                // (i=2) starts 24dp from the left.
                layoutParams.leftMargin = separationMarginTag * i
            }
            ImageLoader.loadCircle(circleImage, avatars[i], R.mipmap.ic_user_default,
                R.mipmap.ic_user_default)
            addView(circleImage, layoutParams)

            // Reached only when the list holds at least maxCount entries, including exactly
            // maxCount, in which case the mask covers the last avatar even though none are hidden.
            if (i == maxCount - 1) {
                val mask = FrameLayout(context).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.shape_circle_mask)
                    foreground = ContextCompat.getDrawable(context, R.mipmap.icon_content_16_more_white)
                }
                // Reuses the same layout params, so the mask sits exactly over the last avatar.
                addView(mask, layoutParams)
                break
            }
        }
    }

    fun removeAllAvatar() {
        removeAllViews()
    }
}
