package cn.com.zendanex.ecar.base;

import android.app.Application;
import android.content.Context;

import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.flutter.channels.Channels;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Application: keeps the application context, opens the user data file and registers
 * the channel plugins with the Flutter engine.
 */
public class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UserSaveDataGlobal.open(this, "ecar_user_data");

        FlutterEngine engine = FlutterEngine.getInstance();
        engine.addPlugin(Channels.loginMethodChannel);
        engine.addPlugin(Channels.apiMethodChannel);
        engine.addPlugin(Channels.securityMethodChannel);
        engine.addPlugin(Channels.faceMethodChannel);
    }
}
