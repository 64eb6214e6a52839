/* Stand-in for FlutterBoost's com.idlefish.flutterboost.FlutterBoostDelegate (not served by the registry): only the members this app calls. */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
