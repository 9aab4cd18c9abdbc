/*
 * Checks the launch path: MainActivity finishes after starting the Flutter container, the
 * container opens on LaunchPage, and the API channel then answers getChannel.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.flutter.channels.Channels;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLaunchPageWhosePluginsAnswer() {
        // Robolectric gives each test fresh preferences and no test code sets this flag, so true
        // has to come from the application itself.
        assertTrue(UserSaveDataGlobal.getBoolean(UserSaveDataGlobal.bUseShapePassword, false));
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent intent = shadowOf(launcher).getNextStartedActivity();

        // Started from the launcher's intent, so its url comes from MainActivity.
        BoostFlutterActivity container = Robolectric.buildActivity(BoostFlutterActivity.class, intent).setup().get();
        assertEquals("LaunchPage", container.getContainerUrl());
        assertEquals("ANDROID", DartCall.invoke(Channels.METHOD_CHANNEL_API, "getChannel", null).value);
    }
}
