/*
 * Launches MainActivity, opens the Flutter container with the intent it started, then calls the
 * API and security channels as Dart would and prints each reply: the page url and an
 * encrypt/decrypt round trip.
 */
package cn.com.zendanex.ecar;

import static org.robolectric.Shadows.shadowOf;

import cn.com.zendanex.ecar.flutter.channels.Channels;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not part of the test run: starts the app under Robolectric and plays the
 * Dart side once.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void run() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built from the launcher's next started intent, so the container shows the page
        // MainActivity asked for.
        BoostFlutterActivity container = Robolectric.buildActivity(BoostFlutterActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        System.out.println("page: " + container.getContainerUrl());

        System.out.println("getChannel: " + DartCall.invoke(Channels.METHOD_CHANNEL_API, "getChannel", null).value);
        Map<String, Object> args = new HashMap<>();
        args.put("key", "0123456789abcdef");
        args.put("data", "hello from Dart");
        Object encrypted = DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "aesEncrypt", args).value;
        System.out.println("aesEncrypt: " + encrypted);
        // The same map is reused with only data replaced by the cipher text, so decrypting with
        // the same 16-character key should print the original text.
        args.put("data", encrypted);
        System.out.println("aesDecrypt: " + DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "aesDecrypt", args).value);
    }
}
