/*
 * Stand-in for the Flutter engine, which cannot run here: the members this app calls.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {

    Activity getActivity();
}
