/*
 * Stand-in for the Flutter engine, which cannot run here: the members this app calls.
 */
package io.flutter.plugin.common;

/**
 * Carries method calls between Dart and the platform by channel name.
 */
public interface BinaryMessenger {

    /**
     * Makes handler the receiver of the calls on channel.
     */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
