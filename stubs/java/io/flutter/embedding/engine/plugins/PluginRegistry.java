/* Stand-in for the Flutter embedding's io.flutter.embedding.engine.plugins.PluginRegistry (not served by the registry).
 * add() attaches a plugin to the engine at once; the stand-in containers attach the engine to the activity in front. */
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private Activity activity;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(bindingOf(activity));
        }
    }

    /** Stand-in: the container in front (activity, or the host of a Flutter fragment) takes the engine. */
    public void attachToActivity(Activity next) {
        if (next == activity) return;
        if (activity != null) detachFromActivity(activity);
        activity = next;
        for (FlutterPlugin p : plugins) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onAttachedToActivity(bindingOf(next));
        }
    }

    public void detachFromActivity(Activity gone) {
        if (gone != activity) return;
        activity = null;
        for (FlutterPlugin p : plugins) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onDetachedFromActivity();
        }
    }

    private static ActivityPluginBinding bindingOf(Activity activity) {
        return () -> activity;
    }
}
