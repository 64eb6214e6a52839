/* Stand-in for the Flutter embedding's io.flutter.plugin.platform.PlatformViewRegistry (not served by the registry):
 * keeps the factories by view type, so the stand-in Dart side (FlutterEngineStandIn.createPlatformView) can build views. */
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
