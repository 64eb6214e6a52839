/*
 * LottieAnimationView that switches to software rendering on API 24 and below and leaves the
 * default render mode elsewhere. It adds a setter that loads an animation by asset file name.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

public class SafeLottieAnimationView extends LottieAnimationView {
  public SafeLottieAnimationView(Context context) {
    super(context);
    init();
  }

  public SafeLottieAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void setLottieFileName(String lottieFileName) {
    // Delegates to Lottie's setAnimation(String), which loads the named file from the app's
    // assets.
    setAnimation(lottieFileName);
  }

  private void init() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
      setRenderMode(RenderMode.SOFTWARE);
    }
  }
}
