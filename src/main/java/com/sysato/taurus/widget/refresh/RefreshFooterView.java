/*
 * Wraps an inflated Lottie footer in a FrameLayout. The footer stays hidden and paused until
 * startAnim shows it, and reset hides it again.
 */
package com.sysato.taurus.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;

public class RefreshFooterView extends FrameLayout {

    private View footerView;
    private SafeLottieAnimationView animationView;
    private Context context;

    public RefreshFooterView(Context context) {
        super(context);
        this.context = context;
        init();
    }



    private void init() {
        footerView = View.inflate(context, R.layout.layout_footer_view, null);
        animationView = footerView.findViewById(R.id.anni_footer);
        // The animation is paused on its first frame and set to repeat almost without end before
        // the footer is hidden.
        animationView.pauseAnimation();
        animationView.setRepeatCount(Integer.MAX_VALUE);
        animationView.setProgress(0);
        footerView.setVisibility(GONE);
        addView(footerView);
    }

    public void startAnim() {
        footerView.setVisibility(VISIBLE);
        // resumeAnimation continues from wherever reset paused it; it does not restart at frame
        // zero.
        animationView.resumeAnimation();
    }

    public void reset() {
        footerView.setVisibility(GONE);
        animationView.pauseAnimation();
    }

    public View getView() {
        return RefreshFooterView.this;
    }
}
