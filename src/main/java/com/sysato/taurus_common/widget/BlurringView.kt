/*
 * Draws a blurred copy of another view beneath an overlay color, which gives a frosted-glass look.
 * On each draw it renders the target view into a downscaled snapshot bitmap and blurs it with
 * RenderScript's intrinsic blur into a second bitmap. It then paints the blurred bitmap scaled
 * back up at the target's position relative to this view. Bitmaps, the canvas and the allocations
 * are rebuilt only when the target's size or the downsample factor changes. Nothing here
 * invalidates this view when the target changes, so callers must trigger redraws themselves.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View
import com.sysato.taurus_common.R

class BlurringView : View {

    /**
     * Divides the target's size to get the snapshot size. It is 0 until the constructor sets it
     * and is always positive after that, because the setter rejects values of 0 or less.
     */
    private var downSampleFactor: Int = 0
    private var overlayColor: Int = 0
    private var blurredView: View? = null
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    /**
     * Set when the downsample factor changes, which forces the next prepare to rebuild its
     * buffers.
     */
    private var dirty: Boolean = false
    private var snapshotBitmap: Bitmap? = null
    private var blurredBitmap: Bitmap? = null
    private var snapshotCanvas: Canvas? = null

    private var renderScript: RenderScript? = null
    private var blurScript: ScriptIntrinsicBlur? = null
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null
    private var blurRadius: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // RenderScript has to be created before setBlurRadius; otherwise the blur script is null
        // and the radius is silently ignored.
        initializeRenderScript(context)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BlurringView)
        setBlurRadius(ta.getInt(R.styleable.BlurringView_blurRadius, 8))
        setDownSampleFactor(ta.getInt(R.styleable.BlurringView_downSampleFactor, 8))
        setOverlayColor(
            ta.getColor(
                R.styleable.BlurringView_overlayColor,
                this.context.getColor(R.color.color_D9FFFFFF)
            )
        )
        ta.recycle()
    }

    fun setBlurredView(blurredView: View?) {
        this.blurredView = blurredView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val view = blurredView
        if (view != null) {
            // If prepare fails, the blurred image is skipped but the overlay color is still drawn.
            if (prepare()) {
                // Fill the snapshot with the blurred view's background color, or clear it
                if (view.background != null && view.background is ColorDrawable) {
                    snapshotBitmap?.eraseColor((blurredView?.background as ColorDrawable).color)
                } else {
                    snapshotBitmap?.eraseColor(Color.TRANSPARENT)
                }

                // The snapshot canvas is scaled by 1/factor, so the full-size view draws into the
                // small bitmap.
                blurredView?.draw(snapshotCanvas)
                blur()

                canvas.save()
                // Shifts to the target's offset from this view, then scales up by the factor so
                // the small bitmap covers the target again. For example, with a factor of 8 a
                // 136-pixel bitmap spans 1088 pixels.
                canvas.translate(view.x - x, view.y - y)
                canvas.scale(downSampleFactor.toFloat(), downSampleFactor.toFloat())
                blurredBitmap?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
                canvas.restore()
            }
            canvas.drawColor(overlayColor)
        }
    }

    /**
     * Changes the shared blur script at once, but the result only shows after the next redraw.
     */
    fun setBlurRadius(radius: Int) {
        blurRadius = radius
        blurScript?.setRadius(radius.toFloat())
    }

    fun setDownSampleFactor(factor: Int) {
        if (factor <= 0) {
            throw IllegalArgumentException("Downsample factor must be greater than 0.")
        }

        // Setting the same value keeps the existing buffers; a new value marks them dirty so the
        // next prepare rebuilds them.
        if (downSampleFactor != factor) {
            downSampleFactor = factor
            dirty = true
        }
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
    }

    private fun initializeRenderScript(context: Context) {
        renderScript = RenderScript.create(context)
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }

    private fun prepare(): Boolean {
        val view = blurredView
        val width: Int
        val height: Int
        if (view != null) {
            width = view.width
            height = view.height
        } else {
            return false
        }

        // Scaled size, padded up past the next multiple of 4
        var scaledWidth = width / downSampleFactor
        var scaledHeight = height / downSampleFactor
        // For a 1080-pixel width and a factor of 8, 135 becomes 135 - 3 + 4 = 136. An exact
        // multiple such as 132 still grows to 136, so the size is never zero.
        scaledWidth = scaledWidth - scaledWidth % 4 + 4
        scaledHeight = scaledHeight - scaledHeight % 4 + 4

        // Rebuilds only on first use, after a factor change, or when the target is resized;
        // otherwise the existing bitmaps and allocations are reused.
        if (snapshotCanvas == null || dirty || lastWidth != width || lastHeight != height) {
            lastWidth = width
            lastHeight = height
            dirty = false

            // Bitmaps are reallocated only when the padded size differs, so a resize that rounds
            // to the same size keeps them.
            if (blurredBitmap == null || blurredBitmap?.width != scaledWidth || blurredBitmap?.height != scaledHeight) {
                snapshotBitmap =
                    Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                if (snapshotBitmap == null) {
                    return false
                }

                blurredBitmap =
                    Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                if (blurredBitmap == null) {
                    return false
                }
            }

            // The canvas and allocations are recreated even when the bitmaps are kept, which binds
            // them to the current snapshot and factor.
            snapshotCanvas = Canvas(snapshotBitmap!!)
            snapshotCanvas?.scale(1 / downSampleFactor.toFloat(), 1 / downSampleFactor.toFloat())

            inputAllocation = Allocation.createFromBitmap(
                renderScript,
                snapshotBitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            // The output takes the input's type, so its pixels copy straight into the same-sized
            // blurredBitmap.
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation?.type)
        }

        return true
    }

    protected fun blur() {
        // Moves the freshly drawn snapshot into the input allocation, blurs it into the output,
        // and copies the result back. prepare must have run first to create the allocations.
        inputAllocation?.copyFrom(snapshotBitmap)
        blurScript?.setInput(inputAllocation)
        blurScript?.forEach(outputAllocation)
        outputAllocation?.copyTo(blurredBitmap)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (renderScript == null) {
            initializeRenderScript(context)
            setBlurRadius(blurRadius)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderScript?.destroy()
        renderScript = null
        blurScript = null
        snapshotCanvas = null
    }

}
