/*
 * Runs AES and RSA encryption and decryption for Dart on the security channel through the
 * AESSecurity and RSASecurity classes. Each call passes a "data" string and a "key" string; the
 * chosen method replaces the data with its output and sends that back as the reply. Failures never
 * reach Dart as errors: they are printed and answered with null, so callers must treat a null
 * reply as failure.
 */
package cn.com.zendanex.ecar.flutter.channels;

import android.app.Activity;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.cmbc.mbank.security.RSASecurity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SecurityMethodChannel implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private MethodChannel channel;
    /**
     * Set on activity attach and reattach and cleared on detach from the Activity; none of the
     * calls handled below depend on it.
     */
    private Activity mContext;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Channels.METHOD_CHANNEL_SECURITY);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mContext = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        mContext = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        mContext = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Both arguments are read before the method is checked, so they are simply ignored for
        // "getChannel"; a missing argument yields null, which is handed to the security classes as
        // is.
        String source = call.argument("data");
        String key = call.argument("key");
        String method = call.method;
        switch (method) {
            case "getChannel":
                result.success("ANDROID");
                break;
            case "aesDecrypt":
                try {
                    source = AESSecurity.decrypt(source, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    source = null;
                }
                result.success(source);
                break;
            case "aesEncrypt":
                try {
                    source = AESSecurity.encrypt(source, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    source = null;
                }
                result.success(source);
                break;
            case "rsaDecrypt":
                try {
                    source = RSASecurity.decrypt(source, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    source = null;
                }
                result.success(source);
                break;
            case "rsaEncrypt":
                try {
                    source = RSASecurity.encrypt(source, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    source = null;
                }
                result.success(source);
                break;
            default:
                // Unknown names, including the other method names listed in Channels, get
                // notImplemented.
                result.notImplemented();
        }
    }
}
