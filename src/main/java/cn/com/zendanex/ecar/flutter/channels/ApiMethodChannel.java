/*
 * Answers Dart calls on the API channel by running HTTP posts natively and passing the body back
 * as a string. onAttachedToEngine registers the handler, the activity callbacks keep the current
 * Activity in mContext, and each "doPost" call hands that Activity, the URL, a JSON body built
 * from the params map and the token to CommModel.postDataByJson. Every outcome, success or
 * failure, is delivered through result.success, so the Dart side tells failures apart by reading
 * the "code" and "msg" fields of the returned JSON.
 */
package cn.com.zendanex.ecar.flutter.channels;

import android.app.Activity;

import cn.com.zendanex.ecar.model.CommModel;
import cn.com.zendanex.ecar.retrofit.RetrofitClient;
import cn.com.zendanex.ecar.utils.LogUtil;
import cn.com.zendanex.ecar.utils.string.StringUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class ApiMethodChannel implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private MethodChannel channel;
    private Activity mContext;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Channels.METHOD_CHANNEL_API);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregistering stops Dart calls from reaching this object once the engine goes away; the
        // channel object itself is kept.
        channel.setMethodCallHandler(null);
        mContext = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // The Activity is kept as the context for posts, replaced on reattach and cleared when the
        // engine detaches.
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

    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        String method = call.method;
        switch (method) {
            case "getChannel":
                // Tells Dart which platform it runs on; the security channel gives the same reply.
                result.success("ANDROID");
                break;
            case "doPost":
                try {
                    String url = call.argument("url");
                    String token = call.argument("token");
                    Map<String, Object> dataParam = call.argument("params");
                    // A blank url is turned into an exception so the outer catch answers with code
                    // 999 and the message text; no request is sent.
                    if (StringUtil.isBlank(url)) {
                        LogUtil.e("请求" + url + "接口为null");
                        throw new Exception("请求" + url + "接口为null");
                    }
                    // A missing params map is sent as an empty JSON object instead of failing the
                    // call.
                    if (dataParam == null) {
                        dataParam = new HashMap<>();
                        LogUtil.e("请求" + url + "接口params为null");
                    }

                    JSONObject jsonObject = new JSONObject(dataParam);
                    // mContext is whatever Activity was attached last, or null if none has
                    // attached yet; it is passed on as is.
                    CommModel.postDataByJson(mContext,url, jsonObject,token, false, new RetrofitClient.ResponseCallBack<String>() {
                        @Override
                        public void onSucceess(String response) {
                            result.success(response);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // Builds the error reply; "code" starts at 200 but every branch below
                            // overwrites it: an HttpException with status 404 gives code 404 with
                            // its message, a timeout gives code 999 with a fixed retry message,
                            // and any other error gives 999 with the error's own message.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("msg", error.getMessage());
                                jsonObject.put("code", 200);
                                if (error instanceof HttpException) {
                                    HttpException httpException = (HttpException) error;
                                    jsonObject.put("code", httpException.code());
                                } else if (error instanceof SocketTimeoutException) {
                                    jsonObject.put("code", 999);
                                    jsonObject.put("msg", "连接服务器超时，请重试！");

                                } else {
                                    jsonObject.put("code", 999);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            result.success(jsonObject.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", 999);
                        jsonObject.put("msg", e.getMessage());
                        result.success(jsonObject.toString());
                    } catch (JSONException ej) {
                        ej.printStackTrace();
                    }
                }
                break;
            default:
                // Any other method name, including ones listed in Channels, gets notImplemented.
                result.notImplemented();
        }
    }
}
