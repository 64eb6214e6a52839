/*
 * Opens Flutter pages for FlutterBoost by building a cached-engine intent for a container activity
 * and starting it from FlutterBoost's current activity. The caller's arguments are merged with any
 * preset arguments that FlutterBridge's router map holds for the page name. The merged arguments
 * then choose the container type, the animation extra, the request code and the transition. Native
 * route pushes do nothing.
 */
package unnamed

import com.sysato.taurus.intl.flutter.FlutterBridge
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity
import com.sysato.taurus.intl.flutter.activity.TransparentFlutterContainerActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

open class FlutterRouter : FlutterBoostDelegate {
  override fun pushNativeRoute(settings: FlutterBoostRouteOptions?) {

  }

  override fun pushFlutterRoute(settings: FlutterBoostRouteOptions?) {
    if (settings != null) {
      if (FlutterBridge.routerMap.containsKey(settings.pageName())) {
        val argument = FlutterBridge.routerMap[settings.pageName()]
        if (argument != null) {
          // putAll replaces existing keys, so a preset entry overrides a caller argument with the
          // same key.
          settings.arguments().putAll(argument)
        }
      }

      // Only the presence of the transparent_bg key matters, not its value.
      val activityType =
        if (settings.arguments()?.containsKey("transparent_bg")!!) {
          TransparentFlutterContainerActivity::class.java
        } else {
          FlutterContainerActivity::class.java
        }

      // destroyEngineWithActivity(false) keeps the shared cached engine alive after this container
      // finishes.
      val intent = FlutterBoostActivity.CachedEngineIntentBuilder(activityType)
        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).destroyEngineWithActivity(false)
        .uniqueId(settings.uniqueId()).url(settings.pageName())
        .urlParams(settings.arguments())
        .build(FlutterBoost.instance().currentActivity())
      if (settings.arguments()?.containsKey("animation")!!) {
        intent.putExtra("animation", settings.arguments()["animation"].toString())
      }
      // The request code comes from the _requestCode_ argument when it is present as an Int, and
      // is 999 otherwise.
      FlutterBoost.instance().currentActivity().startActivityForResult(intent,
        settings.arguments()["_requestCode_"] as Int? ?: 999)
      // Passing zero for both animation resources removes the open transition for transparent
      // pages.
      if (settings.arguments()?.containsKey("transparent_bg")!!) {
        FlutterBoost.instance().currentActivity().overridePendingTransition(0, 0)
      }
    }
  }

  companion object
}
