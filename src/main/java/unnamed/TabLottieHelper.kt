/*
 * Builds a LottieDrawable for a bottom-navigation tab icon by loading the animation's asset
 * synchronously and attaching the drawable to the navigation view.
 */
package unnamed

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.sysato.taurus_main.home.tab.TabLottieAnimation
import com.google.android.material.bottomnavigation.BottomNavigationView

// BottomNavigationView中使用lottie的适配
class TabLottieHelper {
    companion object {
        fun getLottieDrawable(animation: TabLottieAnimation, bottomNavigationView: BottomNavigationView): LottieDrawable {
            val lottieDrawable = LottieDrawable()
            // Parses the asset on the calling thread.
            LottieCompositionFactory.fromAssetSync(bottomNavigationView.context.applicationContext, animation.value).run {
                with(lottieDrawable) {
                    // Setting the navigation view as the callback lets it redraw while the
                    // drawable animates.
                    setCallback(bottomNavigationView)
                    setComposition(value)
                }
            }
            return lottieDrawable
        }
    }
}
