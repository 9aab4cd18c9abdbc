/*
 * Registers itself as the handler of the "flutter.api" channel when attached to an engine; every
 * other lifecycle callback and the call handler have empty bodies.
 */
package cn.com.zendanex.ecar.flutter.channels;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class BaseMethodChannel implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private MethodChannel channel;

    private static String CHANNEL_NAME= "flutter.api";
    /**
     * The channel passed in is replaced as soon as onAttachedToEngine runs, so it only matters
     * before attachment.
     */
    public BaseMethodChannel(MethodChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // Uses its own name "flutter.api" rather than Channels.METHOD_CHANNEL_API
        // ("MethodChannelApi"), so it does not share a channel with ApiMethodChannel.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {

    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
    }


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    }


    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {

    }



}
