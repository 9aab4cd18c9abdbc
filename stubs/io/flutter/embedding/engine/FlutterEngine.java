/*
 * Stand-in for the Flutter engine, which cannot run here. It keeps the plugins and their channel
 * handlers, attaches the Flutter container activity to the ActivityAware plugins, and plays the
 * Dart side: invokeMethod delivers a method call on a channel name, as Dart's invokeMethod does.
 */
package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The one engine of the process.
 */
public class FlutterEngine implements BinaryMessenger {

    private static final FlutterEngine instance = new FlutterEngine();

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Set<FlutterPlugin> plugins = new LinkedHashSet<>();
    private ActivityPluginBinding binding;

    public static FlutterEngine getInstance() {
        return instance;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Attaches plugin to this engine, and to the attached activity when it is ActivityAware.
     */
    public void addPlugin(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(this));
        if (binding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(binding);
        }
    }

    /**
     * Makes activity the one the ActivityAware plugins work with, in place of any earlier one.
     */
    public void attachToActivity(Activity activity) {
        if (binding != null) {
            detachFromActivity(binding.getActivity());
        }
        binding = () -> activity;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    /**
     * Detaches the plugins from activity if it is still the attached one.
     */
    public void detachFromActivity(Activity activity) {
        if (binding == null || binding.getActivity() != activity) {
            return;
        }
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        binding = null;
    }

    /**
     * Sends method with arguments on channel, as Dart would; the handler's reply reaches result.
     * A channel with no handler answers notImplemented.
     */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
