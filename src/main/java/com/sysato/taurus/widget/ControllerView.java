/*
 * Draws a square, circular remote control and turns touches on it into PlayControllerCallback
 * calls. Four quarter-ring sectors surround a central disc and act as buttons: top raises volume,
 * right goes to the next phase, bottom lowers volume, left goes to the previous phase, and the
 * disc plays or pauses. Every size is a fraction of the measured width, fixed once in onLayout,
 * and the sector paths and their hit-test Regions are built lazily on the first draw and then
 * cached. Nothing draws until updateControllerStatus sets ready, and the int status fields decide
 * each button's alpha and whether a touch on it counts.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.LearnInfo;
import com.sysato.taurus_base.utils.ScreenUtils;

public class ControllerView extends ViewGroup {

    /**
     * Values stored in touchedArea for the pressed button; -1 means nothing is pressed, and
     * ACTION_DOWN is only handled while it is -1.
     */
    private static final int AREA_ADD_VOLUME = 0;
    private static final int AREA_NEXT_PHASE = AREA_ADD_VOLUME + 1;
    private static final int AREA_REDUCE_VOLUME = AREA_NEXT_PHASE + 1;
    private static final int AREA_UP_PHASE = AREA_REDUCE_VOLUME + 1;
    private static final int AREA_PLAY_PAUSE = AREA_UP_PHASE + 1;
    private int touchedArea = -1;
    private int playPauseStatus = 1;//0：播放；1：暂停；2：loading
    private int progressStatus = 0;//0：正常；1：灰色；2：隐藏
    private int nextPhaseStatus = 0;//0：正常；1：禁用
    private int upPhaseStatus = 0;//0：正常；1：禁用
    private int addVolumeStatus = 0;//0：正常；1：禁用
    private int reduceVolumeStatus = 0;//0: 正常，1：禁用
    private int outArcStatus = 0;//0：显示；1：隐藏；
    private int lottieStatus = 1;//0：正常; 1：隐藏
    private float progress;
    private float progressInset;
    private float strokeInset;
    private float arcGap;
    private float progressStrokeWidth;
    private float iconSize;
    private float iconMargin;
    private float spacing;
    private float ringWidth;
    private float circleDiameter;
    private Paint strokePaint;
    private Paint progressPaint;
    private Paint highlightPaint;
    private Paint bitmapPaint;
    private Matrix transformMatrix;
    private ResetTouchRunnable resetTouchRunnable;

    private Bitmap playPauseBitmap;
    private Bitmap pauseBitmap;
    private Bitmap addVolumeBitmap;
    private Bitmap reduceVolumeBitmap;
    private Bitmap arrowRightBitmap;
    private Bitmap arrowLeftBitmap;

    private Region addVolumeRegion;
    private Region playPauseRegion;
    private Region reduceVolumeRegion;
    private Region nextPhaseRegion;
    private Region upPhaseRegion;
    private Region boundsRegion;

    /**
     * Written by drawIconPaths for each button in turn; actionFinishDraw requests an immediate
     * redraw only when it is false.
     */
    private boolean highlighted;
    /**
     * Guards initWidths so the proportional sizes are computed from the first measured width only.
     */
    private boolean widthsInitialized;
    private float blurRadius;
    private float highlightStrokeWidth;

    private Path addVolumePath;
    private Path reduceVolumePath;
    private Path playPausePath;
    private Path upPhasePath;
    private Path outerCirclePath;
    private Path nextPhasePath;
    private Path playPauseHighlightPath;

    private LearnInfo learnInfo;


    /**
     * Set only by updateControllerStatus; until then dispatchDraw draws nothing, not even the
     * child spinner.
     */
    private boolean ready;


    /**
     * Receives button actions from checkOutArea and loading changes from setCurrentControllerType
     * and updateControllerStatus; onLoadingStatus gets true only for controller type 7.
     */
    public interface PlayControllerCallback {
        void onAddVolume();

        void onNextPhase();

        void onReduceVolume();

        void onUpPhase();

        void onPlay();

        void onPause();

        void onLoadingStatus(boolean loading);
    }

    private PlayControllerCallback playControllerCallback;

    public void setPlayControllerCallback(PlayControllerCallback playControllerCallback) {
        this.playControllerCallback = playControllerCallback;
    }

    public ControllerView(Context context) {
        super(context);
        initPaints(context);
        initViews(context);
        initBitmap();
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        initViews(context);
        initBitmap();
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        initViews(context);
        initBitmap();
    }


    /**
     * Adds the indeterminate spinner as child 0, which onLayout centres in an iconSize square. It
     * starts GONE because lottieStatus starts at 1, and drawIconBitmaps syncs its visibility on
     * every draw.
     */
    private void initViews(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.progress_white_circle_shape);
        progressBar.setIndeterminateDrawable(drawable);
        if (lottieStatus == 1) {
            progressBar.setVisibility(GONE);
        }
        addView(progressBar);
    }


    /**
     * strokePaint draws the background ring 2dp wide. highlightPaint starts as a black fill at
     * alpha 51 (20%), the same state resetHighLightPaint restores. bitmapPaint filters bitmaps
     * because the icons are scaled into rects.
     */
    private void initPaints(Context context) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(ScreenUtils.dp2px(context, 2));
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.color_0D0D11));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));


        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setDither(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.color_000000));
        highlightPaint.setAlpha(51);

        transformMatrix = new Matrix();

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * In learn mode only the phase buttons are restricted. Otherwise the last controller type is
     * reapplied through updateControllerStatus, which also marks the view ready and notifies
     * onLoadingStatus.
     */
    public void setLearnInfo(LearnInfo learnInfo) {
        this.learnInfo = learnInfo;
        if (isLearnModel()) {
            updateLearnView();
        } else {
            updateControllerStatus(currentControllerType);
        }
    }

    private boolean isLearnModel() {
        return learnInfo != null && learnInfo.getLearning();
    }

    /**
     * Previous phase is always disabled in learn mode; next phase is disabled only when the learn
     * index is 1 and enabled for any other index.
     */
    private void updateLearnView() {
        upPhaseStatus = 1;

        if (learnInfo.getIndex() == 1) {
            nextPhaseStatus = 1;
        } else {
            nextPhaseStatus = 0;
        }
        postInvalidate();
    }

    /**
     * Puts highlightPaint back to a plain black fill at alpha 51 with no shader, because
     * drawIconPaths changes its colour and alpha for the centre disc before the sectors are
     * highlighted.
     */
    private void resetHighLightPaint() {
        highlightPaint.setShader(null);
        highlightPaint.setStrokeWidth(0);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        highlightPaint.setAlpha(51);
    }


    /**
     * Decoded once per instance; recycleBitmaps frees them on detach.
     */
    private void initBitmap() {
        playPauseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_play_pause);
        pauseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_pause);
        addVolumeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_add_white);
        arrowRightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_arrow_right_white);
        reduceVolumeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_sub_white);
        arrowLeftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_controller_arrow_left_white);
    }

    /**
     * Forces a square from the width spec's size, so the height spec never sets this view's
     * height. Children get the original specs but are placed by onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //宽高相等
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(mWidth, mWidth);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Returning before super.dispatchDraw also keeps the spinner child hidden until a
        // controller type is applied.
        if (!ready) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float bitmapRadius = iconSize / 2.0f;
        float radius = circleDiameter / 2.0f;
        float centerX = width / 2f;
        float centerY = height / 2f;
        // Order matters: the ring goes first, then the highlights, then the icons on top, and
        // children (the spinner) last so it covers the centre.
        drawBackBg(canvas, width, height, centerX, centerY);
        drawIconPaths(canvas, width, height, centerX, centerY, radius);
        // Passes bitmapRadius for both radius arguments, so the centre icon is drawn in the same
        // iconSize square as the side icons rather than at circleDiameter.
        drawIconBitmaps(canvas, width, height, centerX, centerY, bitmapRadius, bitmapRadius);
        super.dispatchDraw(canvas);
    }

    private void drawIconBitmaps(Canvas canvas, int width, int height, float centerX, float centerY, float bitmapRadius, float radius) {
        // Spinner visibility follows lottieStatus here: 0 shows it, 1 hides it, and other values
        // leave it unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof ProgressBar) {
                if (lottieStatus == 0) {
                    view.setVisibility(VISIBLE);
                } else if (lottieStatus == 1) {
                    view.setVisibility(GONE);
                }
            }
        }
        //中间
        if (playPauseStatus == 0 && lottieStatus == 1) {
            bitmapPaint.setAlpha(255);
            RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawBitmap(playPauseBitmap, null, rectF, bitmapPaint);
        } else if (playPauseStatus == 1 && lottieStatus == 1) {
            bitmapPaint.setAlpha(255);
            RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawBitmap(pauseBitmap, null, rectF, bitmapPaint);
        } else if (playPauseStatus == 2 && lottieStatus == 1) {
            //loading
            bitmapPaint.setAlpha(18);
            RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawBitmap(pauseBitmap, null, rectF, bitmapPaint);
        }

        //上面
        if (addVolumeStatus == 0) {
            bitmapPaint.setAlpha(255);
        } else if (addVolumeStatus == 1) {
            bitmapPaint.setAlpha(26);
        }

        // Side icons sit iconMargin in from their edge and are centred on the other axis; with a
        // 1000 px width the top icon spans y 187.2 to 272.7.
        RectF addVolumeRect = new RectF(centerX - bitmapRadius, iconMargin, centerX + bitmapRadius, iconMargin + iconSize);
        canvas.drawBitmap(addVolumeBitmap, null, addVolumeRect, bitmapPaint);


        //右边
        if (nextPhaseStatus == 0) {
            bitmapPaint.setAlpha(255);
        } else if (nextPhaseStatus == 1) {
            bitmapPaint.setAlpha(26);
        }
        RectF nextPhaseRect = new RectF(width - iconMargin - iconSize, centerY - iconSize / 2, width - iconMargin, centerY + iconSize / 2);
        canvas.drawBitmap(arrowRightBitmap, null, nextPhaseRect, bitmapPaint);

        //下面
        if (reduceVolumeStatus == 0) {
            bitmapPaint.setAlpha(255);
        } else if (reduceVolumeStatus == 1) {
            bitmapPaint.setAlpha(26);
        }

        RectF reduceVolumeRect = new RectF(centerX - bitmapRadius, height - iconMargin - iconSize, centerX + bitmapRadius, height - iconMargin);
        canvas.drawBitmap(reduceVolumeBitmap, null, reduceVolumeRect, bitmapPaint);

        //左边
        if (upPhaseStatus == 0) {
            bitmapPaint.setAlpha(255);
        } else if (upPhaseStatus == 1) {
            bitmapPaint.setAlpha(26);
        }

        RectF upPhaseRect = new RectF(iconMargin, centerY - bitmapRadius, iconMargin + iconSize, centerY + bitmapRadius);
        canvas.drawBitmap(arrowLeftBitmap, null, upPhaseRect, bitmapPaint);
    }

    private void drawBackBg(Canvas canvas, int width, int height, float centerX, float centerY) {
        //背景
        if (outArcStatus == 0) {
            float mRadius = centerX;
            canvas.drawCircle(centerX, centerY, mRadius - strokeInset, strokePaint);
        }
    }

    private void setPlayCircleHighLightPaint(int width, int height) {
        highlightPaint.setStrokeWidth(0);
        highlightPaint.setAlpha(255);
        highlightPaint.setStyle(Paint.Style.FILL);
        Shader shader = new LinearGradient(width * 0.45187166f,
                height * 0.36631015f,
                width * 0.5508021f,
                height * 0.6363636f,
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.color_000000),
                        ContextCompat.getColor(getContext(), R.color.color_232930),
                }, new float[]{0, 1},
                Shader.TileMode.CLAMP);
        highlightPaint.setShader(shader);
    }

    private void setPlayOutCircleHighLightPaint(int width, int height) {
        highlightPaint.setStrokeWidth(highlightStrokeWidth);
        highlightPaint.setAlpha(255);
        highlightPaint.setStyle(Paint.Style.STROKE);
        Shader shader = new LinearGradient(width * 0.45187166f,
                height * 0.36631015f,
                width * 0.5508021f,
                height * 0.6363636f,
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.color_10141A),
                        ContextCompat.getColor(getContext(), R.color.color_232930),
                }, new float[]{0, 1},
                Shader.TileMode.CLAMP);
        highlightPaint.setShader(shader);
    }

    private void drawIconPaths(Canvas canvas, int width, int height, float centerX, float centerY, float radius) {
        // All regions clip against the view bounds seen on the first draw. Paths and regions are
        // built once, so they keep the size seen then.
        if (boundsRegion == null) {
            boundsRegion = new Region(0, 0, width, height);
        }

        float maxRadius = radius;
        //中间
        if (playPausePath == null) {
            playPausePath = new Path();
            playPausePath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
            playPausePath.close();

            playPauseRegion = new Region();
            playPauseRegion.setPath(playPausePath, boundsRegion);
        }

        if (outerCirclePath == null) {
            outerCirclePath = new Path();
            outerCirclePath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
            outerCirclePath.close();
        }

        if (playPauseHighlightPath == null) {
            playPauseHighlightPath = new Path();
            playPauseHighlightPath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
            playPauseHighlightPath.close();
        }


        // A pressed centre uses a dark colour at alpha 61. Otherwise the disc is filled with its
        // normal colour, at alpha 51 (20%) while loading and fully opaque in every other status.
        if (touchedArea == AREA_PLAY_PAUSE) {
            highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_07080B));
            highlightPaint.setAlpha(61);
            canvas.drawPath(playPauseHighlightPath, highlightPaint);
            highlighted = true;
        } else {
            highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1F212B));
            if (playPauseStatus == 2) {
                //loading状态下的高亮区域是20%
                highlightPaint.setAlpha(51);
            } else {
                highlightPaint.setAlpha(255);
            }
            canvas.drawPath(playPauseHighlightPath, highlightPaint);
            highlighted = false;
        }

        //上方
        float sideRadius = centerX - maxRadius / 2 - arcGap;
        // Builds the top sector: the inner arc runs from 225° through 90° (the top, since y grows
        // downward), then the rect grows by sideRadius and arcTo runs the outer arc backward from
        // -45° to 225°. close joins the ends into an annular wedge.
        if (addVolumePath == null) {
            addVolumePath = new Path();
            RectF rectF = new RectF(centerX - maxRadius, centerY - maxRadius, centerX + maxRadius, centerY + maxRadius);
            addVolumePath.addArc(rectF, 225, 90);
            rectF.inset(-sideRadius, -sideRadius);
            addVolumePath.arcTo(rectF, -45, -90);
            addVolumePath.close();

            addVolumeRegion = new Region();
            addVolumeRegion.setPath(addVolumePath, boundsRegion);
        }
        // Only the pressed sector is filled, using the reset black paint; the other sectors draw
        // nothing here, so their look comes from the icons alone.
        if (touchedArea == AREA_ADD_VOLUME) {
            resetHighLightPaint();
            canvas.drawPath(addVolumePath, highlightPaint);
            highlighted = true;
        } else {
            highlighted = false;
        }

        //右侧
        if (nextPhasePath == null) {
            transformMatrix.reset();
            nextPhasePath = new Path(addVolumePath);
            transformMatrix.postRotate(90, centerX, centerY);
            nextPhasePath.transform(transformMatrix);

            nextPhaseRegion = new Region();
            nextPhaseRegion.setPath(nextPhasePath, boundsRegion);
        }
        if (touchedArea == AREA_NEXT_PHASE) {
            resetHighLightPaint();
            canvas.drawPath(nextPhasePath, highlightPaint);
            highlighted = true;
        } else {
            highlighted = false;
        }

        //下方
        if (reduceVolumePath == null) {
            transformMatrix.reset();
            reduceVolumePath = new Path(addVolumePath);
            transformMatrix.postRotate(180, centerX, centerY);
            reduceVolumePath.transform(transformMatrix);
            reduceVolumeRegion = new Region();
            reduceVolumeRegion.setPath(reduceVolumePath, boundsRegion);
        }
        if (touchedArea == AREA_REDUCE_VOLUME) {
            resetHighLightPaint();
            canvas.drawPath(reduceVolumePath, highlightPaint);
            highlighted = true;
        } else {
            highlighted = false;
        }

        //左侧
        if (upPhasePath == null) {
            transformMatrix.reset();
            upPhasePath = new Path(addVolumePath);
            transformMatrix.postRotate(270, centerX, centerY);
            upPhasePath.transform(transformMatrix);

            upPhaseRegion = new Region();
            upPhaseRegion.setPath(upPhasePath, boundsRegion);
        }
        if (touchedArea == AREA_UP_PHASE) {
            resetHighLightPaint();
            canvas.drawPath(upPhasePath, highlightPaint);
            highlighted = true;
        } else {
            highlighted = false;
        }
    }


    /**
     * Always returns true so the view receives the whole gesture. A new ACTION_DOWN is ignored
     * while a previous press still waits for ResetTouchRunnable. ACTION_UP acts only if the down
     * hit an enabled area, and ACTION_CANCEL always runs the finish path.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchedArea == -1) {
                    checkTouchArea(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedArea != -1) {
                    actionFinishDraw(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                actionFinishDraw(event);
                break;
        }
        return true;
    }

    /**
     * Dispatches the callback for where the finger lifted, then schedules ResetTouchRunnable to
     * clear touchedArea and redraw. Any earlier pending reset is removed first, and if post fails
     * the reset runs at once.
     */
    private void actionFinishDraw(MotionEvent event) {
        if (!highlighted) {
            postInvalidate();
        }
        if (resetTouchRunnable == null) {
            resetTouchRunnable = new ResetTouchRunnable();
        }
        removeCallbacks(resetTouchRunnable);
        if (event.getAction() != MotionEvent.ACTION_CANCEL) {
            checkOutArea(event);
        }
        if (!postDelayed(resetTouchRunnable, ViewConfiguration.getPressedStateDuration())) {
            resetTouchRunnable.run();
        }
    }


    /**
     * Chooses the callback by the lift position, not by touchedArea, checking top, right, bottom,
     * left, then centre. Volume callbacks fire whatever their status, phase callbacks only when
     * the status is 0, and the centre calls onPlay for status 0 and onPause for status 1, only
     * while the spinner is hidden.
     */
    private void checkOutArea(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (addVolumeRegion != null && addVolumeRegion.contains(x, y)) {
            //上方
            if (playControllerCallback != null) {
                playControllerCallback.onAddVolume();
            }
        } else if (nextPhaseRegion != null && nextPhaseRegion.contains(x, y)) {
            //右侧
            if (playControllerCallback != null && nextPhaseStatus == 0) {
                playControllerCallback.onNextPhase();
            }
        } else if (reduceVolumeRegion != null && reduceVolumeRegion.contains(x, y)) {
            //下方
            if (playControllerCallback != null) {
                playControllerCallback.onReduceVolume();
            }
        } else if (upPhaseRegion != null && upPhaseRegion.contains(x, y)) {
            //左侧
            if (playControllerCallback != null && upPhaseStatus == 0) {
                playControllerCallback.onUpPhase();
            }
        } else if (playPauseRegion != null && playPauseRegion.contains(x, y)) {
            //中间
            if (playControllerCallback != null) {
                if (lottieStatus == 1) {
                    if (playPauseStatus == 0) {
                        playControllerCallback.onPlay();
                    } else if (playPauseStatus == 1) {
                        playControllerCallback.onPause();
                    }
                }
            }
        }
    }

    /**
     * Marks the touched area only if that button is enabled; the centre also needs a non-loading
     * status and the spinner hidden. Any other case, including a point outside all regions or
     * regions not yet built, sets -1. It redraws either way to show or clear the highlight.
     */
    private void checkTouchArea(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (addVolumeRegion != null && addVolumeRegion.contains(x, y) && addVolumeStatus == 0) {
            touchedArea = AREA_ADD_VOLUME;
        } else if (nextPhaseRegion != null && nextPhaseRegion.contains(x, y) && nextPhaseStatus == 0) {
            touchedArea = AREA_NEXT_PHASE;
        } else if (reduceVolumeRegion != null && reduceVolumeRegion.contains(x, y) && reduceVolumeStatus == 0) {
            touchedArea = AREA_REDUCE_VOLUME;
        } else if (upPhaseRegion != null && upPhaseRegion.contains(x, y) && upPhaseStatus == 0) {
            touchedArea = AREA_UP_PHASE;
        } else if (playPauseRegion != null && playPauseRegion.contains(x, y) && playPauseStatus != 2 && lottieStatus == 1) {
            touchedArea = AREA_PLAY_PAUSE;
        } else {
            touchedArea = -1;
        }
        postInvalidate();
    }


    private void drawProgress(Canvas canvas, int width, int height, float centerX, float centerY) {
        //进度[0° - 360°]
        if (progressStatus == 2) {
            return;
        }

        progressPaint.setShader(null);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        float sweep = progress * 360.0f;
        if (sweep > 360) {
            sweep = 360;
        }
        if (progressStatus == 0) {
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);
            progressPaint.setMaskFilter(blurMaskFilter);
            if (progressPaint.getShader() == null) {
                Shader shader = new LinearGradient(progressInset + strokeInset, progressInset + strokeInset, width - progressInset - strokeInset, progressInset + strokeInset, new int[]{
                        ContextCompat.getColor(getContext(), R.color.color_B04248),
                        ContextCompat.getColor(getContext(), R.color.color_3150CA)
                }, new float[]{0, 1}, Shader.TileMode.CLAMP);

                progressPaint.setShader(shader);
            }
            canvas.drawArc(progressInset + strokeInset, progressInset + strokeInset, width - progressInset - strokeInset, height - progressInset - strokeInset, -90, sweep, false, progressPaint);
        } else if (progressStatus == 1) {
            progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_464E59));
        }

        progressPaint.setMaskFilter(null);
        canvas.drawArc(progressInset + strokeInset, progressInset + strokeInset, width - progressInset - strokeInset, height - progressInset - strokeInset, -90, sweep, false, progressPaint);

    }


    /**
     * Cancels a pending reset, drops the callback so no action reaches it after detach, and
     * recycles the bitmaps decoded in the constructor.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (resetTouchRunnable != null) {
            removeCallbacks(resetTouchRunnable);
        }
        playControllerCallback = null;
        recycleBitmaps();
    }

    /**
     * Runs once, from the first onLayout, so every size scales with the first measured width. With
     * width 1000, circleDiameter is 320.9, iconSize 85.6, iconMargin 187.2, strokeInset 112.3 and
     * arcGap 200.5.
     */
    private void initWidths() {
        if (!widthsInitialized) {
            widthsInitialized = true;
            float viewWidth = getMeasuredWidth();
            ringWidth = 0.026737968f * viewWidth;
            strokeInset = 0.112299465f * viewWidth;
            arcGap = 0.20053476f * viewWidth;
            progressInset = 0.0020053475f * viewWidth;
            iconMargin = 0.18716578f * viewWidth;
            iconSize = 0.0855615f * viewWidth;
            progressStrokeWidth = 0.004010695f * viewWidth;
            spacing = 0.04812834f * viewWidth;
            circleDiameter = 0.32085562f * viewWidth;
            blurRadius = 0.07486631f * viewWidth;
            highlightStrokeWidth = 0.0053475937f * viewWidth;
            progressPaint.setStrokeWidth(progressStrokeWidth);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        initWidths();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (i == 0) {
                int left = (int) (getMeasuredWidth() / 2 - iconSize / 2);
                int top = (int) (getMeasuredHeight() / 2 - iconSize / 2);
                int right = (int) (getMeasuredWidth() / 2 + iconSize / 2);
                int bottom = (int) (getMeasuredHeight() / 2 + iconSize / 2);
                view.layout(left, top, right, bottom);
            }
        }
    }

    /**
     * Skips null or already recycled bitmaps, so a second call has no effect.
     */
    private void recycleBitmaps() {
        if (playPauseBitmap != null && !playPauseBitmap.isRecycled()) {
            playPauseBitmap.recycle();
        }

        if (pauseBitmap != null && !pauseBitmap.isRecycled()) {
            pauseBitmap.recycle();
        }

        if (addVolumeBitmap != null && !addVolumeBitmap.isRecycled()) {
            addVolumeBitmap.recycle();
        }

        if (reduceVolumeBitmap != null && !reduceVolumeBitmap.isRecycled()) {
            reduceVolumeBitmap.recycle();
        }

        if (arrowRightBitmap != null && !arrowRightBitmap.isRecycled()) {
            arrowRightBitmap.recycle();
        }

        if (arrowLeftBitmap != null && !arrowLeftBitmap.isRecycled()) {
            arrowLeftBitmap.recycle();
        }
    }


    /**
     * These setters store the value without asking for a redraw; the change shows on the next
     * draw, e.g. after updateControllerStatus or a touch.
     */
    public void setLottieStatus(int lottieStatus) {
        this.lottieStatus = lottieStatus;
    }

    public void setOutArcStatus(int outArcStatus) {
        this.outArcStatus = outArcStatus;
    }

    public void setPlayPauseStatus(int status) {
        playPauseStatus = status;
    }


    /**
     * Holds the last type passed to updateControllerStatus or setCurrentControllerType;
     * setLearnInfo reapplies it when learn mode is off.
     */
    private int currentControllerType = 1;

    /**
     * Only records the type and reports loading for type 7; unlike updateControllerStatus it
     * changes no button state and does not redraw.
     */
    public void setCurrentControllerType(int controllerType) {
        this.currentControllerType = controllerType;
        if (playControllerCallback != null) {
            playControllerCallback.onLoadingStatus(controllerType == 7);
        }
    }

    public int getCurrentControllerType() {
        return currentControllerType;
    }

    public int getPlayPauseStatus() {
        return playPauseStatus;
    }

    public void setProgress(float progress) {
        if (progress > 1f || progress < 0f) {
            return;
        }
        this.progress = progress;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }


    /**
     * Ignored in learn mode so the restrictions from updateLearnView stay in place.
     */
    public void setNextPhaseStatus(int nextPhaseStatus) {
        if (isLearnModel()) {
            return;
        }
        this.nextPhaseStatus = nextPhaseStatus;
    }

    public void setUpPhaseStatus(int upPhaseStatus) {
        if (isLearnModel()) {
            return;
        }
        this.upPhaseStatus = upPhaseStatus;
    }


    /**
     * Applies a preset of button states per type. Types 0, 2-6 and 8 disable the phase buttons,
     * show the centre as loading and hide the spinner. Type 7 disables the phase buttons and shows
     * the spinner, leaving the other statuses as they were. Any other type enables everything with
     * the centre paused. It then reports loading, marks the view ready, lets learn mode override
     * the phase buttons, and redraws.
     */
    public void updateControllerStatus(int sportType) {
        currentControllerType = sportType;
        switch (sportType) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                nextPhaseStatus = 1;
                upPhaseStatus = 1;
                playPauseStatus = 2;
                addVolumeStatus = 0;
                reduceVolumeStatus = 0;
                lottieStatus = 1;
                break;
            case 7:
                upPhaseStatus = 1;
                nextPhaseStatus = 1;
                //这儿是个loading状态
                lottieStatus = 0;
                break;
            default:
                nextPhaseStatus = 0;
                upPhaseStatus = 0;
                playPauseStatus = 1;
                addVolumeStatus = 0;
                reduceVolumeStatus = 0;
                lottieStatus = 1;
                break;
        }

        if (playControllerCallback != null) {
            playControllerCallback.onLoadingStatus(sportType == 7);
        }
        ready = true;
        if (isLearnModel()) {
            updateLearnView();
        }
        postInvalidate();
    }

    /**
     * Ends the pressed state: clearing touchedArea removes the highlight and lets a new
     * ACTION_DOWN be accepted.
     */
    private final class ResetTouchRunnable implements Runnable {

        @Override
        public void run() {
            touchedArea = -1;
            postInvalidate();
        }
    }

}
