/*
 * Stand-in for the Flutter engine, which cannot run here: the members this app calls.
 */
package io.flutter.plugin.common;

import java.util.Map;

/**
 * A method name with its arguments, as sent by Dart.
 */
public class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The argument under key, or null when there is none or the arguments are not a map.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
