/*
 * Opens the liveness screen when Dart calls "openIDFaceSDK" on the face channel. It registers
 * itself as handler on engine attach, keeps the latest Activity from the attach and reattach
 * callbacks, and uses that Activity both to show a short toast naming each lifecycle step and to
 * launch LivenessActivity.
 */
package cn.com.zendanex.ecar.flutter.channels;

import android.app.Activity;

import cn.com.zendanex.ecar.utils.ToastUtils;

import com.cpcn.faceid.LivenessActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handles the face channel; only Channels.FACE_METHOD ("openIDFaceSDK") is answered.
 */
public class FaceMethodChannel implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private MethodChannel channel;
    private Activity mContext;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Channels.METHOD_CHANNEL_FACE);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // mContext is not cleared anywhere in this class, so this toast uses the last Activity
        // seen, or null if none ever attached.
        ToastUtils.showShort(mContext,"onDetachedFromEngine");
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mContext = binding.getActivity();

        ToastUtils.showShort(mContext,"onAttachedToActivity");

    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        ToastUtils.showShort(mContext,"onDetachedFromActivityForConfigChanges");

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        mContext = binding.getActivity();
        ToastUtils.showShort(mContext,"onReattachedToActivityForConfigChanges");

    }

    @Override
    public void onDetachedFromActivity() {
        ToastUtils.showShort(mContext,"onDetachedFromActivity");


    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Shown for every incoming call, before the method name is checked.
        ToastUtils.showShort(mContext,"openFace");

        String method = call.method;
        switch (method) {
            case "openIDFaceSDK":
                // Started with the current Activity as parent; the numeric arguments are passed as
                // given.
                LivenessActivity.startForResultActivity(mContext, 300,0,0);

                // Answers right after launching, so Dart receives "ANDROID" and not the outcome of
                // the liveness check.
                result.success("ANDROID");
                break;
            default:
                result.notImplemented();
        }
    }
}
