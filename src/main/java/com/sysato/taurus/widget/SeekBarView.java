/*
 * Wraps a SeekBar in an inflated layout and turns its progress into a pixel offset across the
 * cl_slide area, in proportion to progress over max. When type is 0, the fill is a left-cropped
 * slice of a scaled brightness bitmap; any other type shows a fixed volume image instead. The
 * track listener gets every change. The change listener is limited to one call per 300 ms, plus a
 * final call when a drag ends.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysato.taurus.R;

public class SeekBarView extends ConstraintLayout {
    private ProgressChangeListener changeListener;
    private TrackListener trackListener;
    private SeekBar seekBar;
    private Bitmap scaledBitmap;
    private ImageView slideImage;
    /**
     * Holds fromUser from the latest change, so the callback on touch release reports whether the
     * last move came from the user.
     */
    private boolean tracking;
    /**
     * Size of cl_slide, which stays 0 until the posted task in initView runs after layout.
     */
    private int width, height;
    /**
     * elapsedRealtime of the last change passed to the change listener; starting at 0 lets the
     * first change through.
     */
    private long lastUpdateTime = 0;
    /**
     * Both are read from the styled attributes in the constructor and default to 0 when not set.
     */
    private final int type, max;

    public interface ProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public interface TrackListener {
        void onProgressTrack(int trackPosition);
    }

    public void setOnSeekBarChangeListener(ProgressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSeekTrackListener(TrackListener changeListener) {
        this.trackListener = changeListener;
    }

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarView, defStyleAttr, -1);
        type = typedArray.getInt(R.styleable.SeekBarView_sbv_type, 0);
        max = typedArray.getInt(R.styleable.SeekBarView_sbv_max, 0);
        typedArray.recycle();

        initView(inflate(context, R.layout.layout_seekbar_view, this));
        initListener();
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tracking = fromUser;
                long nowTime = SystemClock.elapsedRealtime();
                // Maps progress to pixels: with width 600 and max 100, progress 50 gives 6 × 50 =
                // 300.
                int trackPosition = (int) ((width / (float) max) * progress);

                // The image is cropped only in type 0, and only once zoomImg has produced
                // scaledBitmap.
                if (type == 0 && scaledBitmap != null)
                    slideImage.setImageBitmap(tailorBitmap(trackPosition));

                if (null != trackListener)
                    trackListener.onProgressTrack(trackPosition);

                // Only the change listener is throttled here: the image and the track listener
                // above have already been updated for this change.
                if (nowTime - lastUpdateTime < 300)
                    return;
                lastUpdateTime = nowTime;
                if (null != changeListener)
                    changeListener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Ending a drag always forwards the current progress, bypassing the 300 ms
                // throttle, so the listener gets the final value even if the last move was
                // dropped.
                final int trackPosition = (int) ((width / (float) max) * seekBar.getProgress());
                if (null != trackListener)
                    trackListener.onProgressTrack(trackPosition);

                if (null != changeListener)
                    changeListener.onProgressChanged(seekBar, seekBar.getProgress(), tracking);

            }
        });
    }

    private void initView(View rootView) {
        seekBar = rootView.findViewById(R.id.seek_bar);
        slideImage = rootView.findViewById(R.id.iv_slide);
        final ImageView normalImage = rootView.findViewById(R.id.iv_normal);
        final ConstraintLayout clSlide = rootView.findViewById(R.id.cl_slide);

        seekBar.setMax(max);
        // Starts at the midpoint, e.g. 50 when max is 100.
        seekBar.setProgress(max / 2);
        // Sizes are known only after layout, so the bitmap scaling, the first crop and the first
        // track position run in a posted task. A track listener set right after construction still
        // receives this initial position.
        this.post(()->{
            width = clSlide.getWidth();
            height = clSlide.getHeight();
            if (type == 0) {
                zoomImg(width, height);
                slideImage.setImageBitmap(tailorBitmap((int) ((width / (float) max) * seekBar.getProgress())));
            } else {
                normalImage.setImageResource(R.mipmap.bg_volume_music_seek_bar);
            }
            if (null != trackListener)
                trackListener.onProgressTrack((int) ((width / (float) max) * seekBar.getProgress()));
        });
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * Decodes the brightness image, stretches each axis separately to the given size and keeps the
     * result in scaledBitmap; a 300×40 image sized to 600×80 scales by 2 and 2. The decoded source
     * is recycled afterwards because only the scaled copy is kept.
     */
    public void zoomImg(int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_volume_brightness_progressbar_pre);
        int height = imgBitmap.getHeight();
        int width = imgBitmap.getWidth();

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();

        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        scaledBitmap = Bitmap.createBitmap(imgBitmap, 0, 0, width, height, matrix, true);

        if (imgBitmap != null && !imgBitmap.isRecycled()) {
            imgBitmap.recycle();
        }
    }

    /**
     * Returns the leftmost widthSource pixels of scaledBitmap at full height, rebuilding the
     * scaled image first if it was recycled on detach. A width of 0 becomes 1 because
     * Bitmap.createBitmap rejects zero width. Returns null while no scaled image exists, as in
     * type 1.
     */
    public Bitmap tailorBitmap(int widthSource) {
        if (null != scaledBitmap && scaledBitmap.isRecycled())
            zoomImg(width, height);
        if (null == scaledBitmap || scaledBitmap.isRecycled())
            return null;
        Bitmap cropped = Bitmap.createBitmap(scaledBitmap, 0, 0, widthSource == 0 ? 1 : widthSource, scaledBitmap.getHeight(), null, false);
        return cropped == scaledBitmap ? scaledBitmap.copy(scaledBitmap.getConfig(), false) : cropped;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the scaled image when the view leaves the window; tailorBitmap rebuilds it on its
        // next call.
        if (null == scaledBitmap || scaledBitmap.isRecycled())
            return;
        scaledBitmap.recycle();
    }
}
