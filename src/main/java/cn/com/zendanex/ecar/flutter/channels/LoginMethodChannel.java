/*
 * Answers "toLogin" calls on the "flutter.login" channel by showing a toast and writing a log
 * line; every other method is reported as not implemented. The handler is registered on engine
 * attach and removed on detach, while the Activity used for the toast comes from the attach and
 * reattach callbacks.
 */
package cn.com.zendanex.ecar.flutter.channels;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class LoginMethodChannel implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    /**
     * Static, so every instance shares it and the most recently attached Activity is used by all
     * of them; nothing in this class clears it.
     */
    private static Activity mActivity;

    private static String CHANNEL_NAME= "flutter.login";
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mActivity = binding.getActivity();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
                switch (method) {
            // Shows a toast and writes a log line, then answers Dart with a null result.
            case "toLogin":
                // Uses the shared Activity, which is still null if no instance has been attached
                // to an Activity yet.
                Toast.makeText(mActivity, "哈哈，我来着Flutter", Toast.LENGTH_LONG).show();
                Log.d("===========", "Hey,Android");
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        mActivity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {

    }



}
