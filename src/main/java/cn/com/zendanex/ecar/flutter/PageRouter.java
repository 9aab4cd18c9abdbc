/*
 * Turns a URL string into a screen launch: the query part is dropped, the remaining path is looked
 * up in a fixed table, and a match starts a FlutterBoost container Activity with a new engine
 * showing the mapped page name and the given arguments. The two shorter overloads fill in an empty
 * argument map and request code 0.
 */
package cn.com.zendanex.ecar.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路由
 */
public class PageRouter {
    //配置直接打开的flutter容器页面
    public static final String FLUTTER_LAUNCH_PAGE = "app://flutter/LaunchPage";
    public static final String FLUTTER_LOGIN_PAGE = "app://flutter/LoginPage";
    public static final String FLUTTER_LOGIN_ACCOUNT_PAGE = "app://flutter/LoginAccountPage";
    public static final String NATIVE_PAGE_URL = "app://native/";


    public static final Map<String, String> pageName = new HashMap<String, String>() {
        {
            put(PageRouter.FLUTTER_LAUNCH_PAGE, "LaunchPage");
            put(PageRouter.FLUTTER_LOGIN_PAGE, "LoginPage");
            put(PageRouter.FLUTTER_LOGIN_ACCOUNT_PAGE, "LoginAccountPage");

            put(PageRouter.NATIVE_PAGE_URL.substring(0, PageRouter.NATIVE_PAGE_URL.length() - 1), NATIVE_PAGE_URL.substring(6));
        }
    };


    public static boolean openPageByUrl(Context context, String url) {
        return openPageByUrl(context, url, new HashMap(), 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map arguments) {
        return openPageByUrl(context, url, arguments, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map arguments, int requestCode) {
        String pageUrl = url.split("\\?")[0];
        Log.i("openPageByUrl",pageUrl);
        try {
            if (pageName.containsKey(pageUrl)) {
                Intent intent = BoostFlutterActivity.withNewEngine()
                        .url(pageName.get(pageUrl))
                        .params(arguments)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
                        .build(context);
                // Only an Activity can start for a result, so any other Context starts the Intent
                // plainly and requestCode is not used.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
                return true;
            } else if (url.startsWith(NATIVE_PAGE_URL)) {
                return true;
            }

        } catch (Throwable t) {
            return false;
        }
        return false;
    }
}
