/*
 * Stand-in for the Flutter engine, which cannot run here: the members this app calls.
 */
package io.flutter.embedding.engine.plugins.activity;

/**
 * A plugin told which activity holds the engine's Flutter view.
 */
public interface ActivityAware {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
