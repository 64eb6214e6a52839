/*
 * Shows a fading loading overlay with a Lottie animation and an optional message supplied by a
 * LoadingDelegate. show() asks the delegate whether it may appear now; if not, it appears after
 * one second anyway. With keepMessage, the message is refreshed from the delegate every second
 * while the overlay is visible. hide() cancels both pending tasks, then fades out or hides at
 * once.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.taurus.R;

public class VideoLoadingView extends ConstraintLayout {
    private boolean keepMessage = false;

    private boolean firstRun = true;

    private LoadingDelegate delegate;

    private final LottieAnimationView animationView;
    private final TextView messageView;

    /**
     * Reschedules itself every 1000 ms, but only while the view is visible and has a delegate;
     * removing itself before posting keeps at most one copy queued.
     */
    private final Runnable messageUpdater = new Runnable() {
        @Override
        public void run() {
            if (delegate != null && getVisibility() == View.VISIBLE) {
                messageView.setText(delegate.getMessage());
                removeCallbacks(this);
                postDelayed(this, 1000);
            }
        }
    };

    public VideoLoadingView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);

        inflate(context, layoutId, this);

        animationView = findViewById(R.id.animation_view);
        messageView = findViewById(R.id.tv_message);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_loading);
    }

    public interface LoadingDelegate {
        boolean canShow();

        String getMessage();
    }

    public LoadingDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(LoadingDelegate delegate) {
        this.delegate = delegate;
    }

    public void show() {
        show(false);
    }

    public void show(boolean keepMessage) {
        this.keepMessage = keepMessage;
        // An overlay that is fading out ends its fade now, so it can be shown again below.
        Animation current = getAnimation();
        if (getVisibility() == View.VISIBLE && current != null && current.getFillAfter()) {
            clearAnimation();
        }
        // An overlay that is already visible is not restarted; only the keepMessage flag changes.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        removeCallbacks(showRunnable);
        if (getDelegate() == null || getDelegate().canShow()) {
            doShow();
        } else {
            // The delayed task calls doShow directly, so the overlay appears after one second
            // without asking canShow again.
            postDelayed(showRunnable, 1000);
        }
    }

    private void doShow() {
        setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(800);
        startAnimation(alphaAnimation);

        animationView.playAnimation();
        if (keepMessage && delegate != null && getVisibility() == View.VISIBLE) {
            // The first keepMessage show starts the repeating updater after 2000 ms; later shows
            // set the current message at once and keep refreshing it.
            if (firstRun) {
                firstRun = false;
                postDelayed(messageUpdater, 2000);
            } else {
                messageUpdater.run();
            }
        }
    }

    private final Runnable showRunnable = () -> doShow();

    public void hide() {
        hide(true);
    }

    public void hide(boolean animated) {
        removeCallbacks(messageUpdater);
        removeCallbacks(showRunnable);

        // When already hidden, a non-animated hide still clears any animation left attached, such
        // as a finished fade held by setFillAfter.
        if (getVisibility() != View.VISIBLE) {
            if (!animated) {
                clearAnimation();
            }
            return;
        }

        if (animated) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            // fillAfter keeps the view transparent after the 500 ms fade until onAnimationEnd sets
            // it INVISIBLE.
            alphaAnimation.setFillAfter(true);
            startAnimation(alphaAnimation);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.INVISIBLE);
                    animationView.pauseAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            setVisibility(View.INVISIBLE);
            animationView.pauseAnimation();
        }
    }
}
