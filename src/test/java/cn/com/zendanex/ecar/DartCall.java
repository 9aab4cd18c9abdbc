package cn.com.zendanex.ecar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.function.BooleanSupplier;

/**
 * Plays the Dart side: sends a method call on a channel name through the engine and keeps the
 * reply.
 */
public class DartCall implements MethodChannel.Result {

    public Object value;
    public boolean replied;
    public boolean notImplemented;
    public String errorCode;

    public static DartCall invoke(String channel, String method, Object arguments) {
        DartCall call = new DartCall();
        FlutterEngine.getInstance().invokeMethod(channel, method, arguments, call);
        return call;
    }

    /**
     * Waits for a reply that comes from a background request.
     */
    public DartCall await() {
        runMainLooperUntil(() -> replied);
        return this;
    }

    /**
     * Runs the main looper until done holds, for at most twenty seconds.
     */
    public static void runMainLooperUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void success(Object result) {
        value = result;
        replied = true;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        this.errorCode = errorCode;
        replied = true;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        replied = true;
    }
}
