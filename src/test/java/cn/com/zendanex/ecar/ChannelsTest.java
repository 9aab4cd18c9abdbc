/*
 * Robolectric tests that drive the Flutter channels and the page router from the Java side.
 * DartCall plays the Dart caller through the FlutterEngine singleton, so these tests rely on the
 * channel plugins being registered on that engine. Tests that expect a page start or a toast first
 * build a BoostFlutterActivity container and then inspect it through its shadow.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.com.zendanex.ecar.flutter.PageRouter;
import cn.com.zendanex.ecar.flutter.channels.Channels;

import com.cpcn.faceid.LivenessActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * The activity after a configuration change; keeps the request code it starts for.
     */
    public static class RotatedActivity extends Activity {
        /**
         * Overriding startActivityForResult records the code without starting anything, so the
         * test can tell which activity the channel used after reattachment.
         */
        int requestCode;

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            this.requestCode = requestCode;
        }
    }

    /**
     * Builds a container through its full lifecycle; passing a router-started intent lets a test
     * read the page url and the params that intent carried.
     */
    private static BoostFlutterActivity container(Intent intent) {
        return Robolectric.buildActivity(BoostFlutterActivity.class, intent).setup().get();
    }

    /**
     * Arguments in the shape the security channel reads: the text under data and the key under
     * key.
     */
    private static Map<String, Object> args(String data, String key) {
        Map<String, Object> args = new HashMap<>();
        args.put("data", data);
        args.put("key", key);
        return args;
    }

    @Test
    public void pageRouterOpensKnownPagesWithParams() {
        BoostFlutterActivity from = container(new Intent());
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        // The query part of the url does not become part of the page name: the opened container
        // reports LoginPage with the explicit params map, and request code 7 reaches
        // startActivityForResult.
        assertTrue(PageRouter.openPageByUrl(from, PageRouter.FLUTTER_LOGIN_PAGE + "?from=test", params, 7));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        BoostFlutterActivity login = container(started.intent);
        assertEquals("LoginPage", login.getContainerUrl());
        assertEquals(params, login.getContainerUrlParams());

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PageRouter.openPageByUrl(app, PageRouter.FLUTTER_LOGIN_ACCOUNT_PAGE));
        assertEquals("LoginAccountPage", container(shadowOf(app).getNextStartedActivity()).getContainerUrl());

        assertTrue(PageRouter.openPageByUrl(app, "app://native/home"));
        assertFalse(PageRouter.openPageByUrl(app, "app://flutter/NoSuchPage"));
    }

    @Test
    public void securityChannelEncryptsAndDecrypts() throws Exception {
        String key = "0123456789abcdef";
        // AES with a 16-character key must round-trip non-ASCII text.
        Object aes = DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "aesEncrypt", args("贷款 data", key)).value;
        assertEquals("贷款 data", DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "aesDecrypt", args((String) aes, key)).value);

        // A fresh 1024-bit pair is Base64-encoded from getEncoded, which gives X.509 bytes for the
        // public key and PKCS#8 bytes for the private key, so the channel must accept those
        // encodings.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        Object rsa = DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "rsaEncrypt", args("ckey", publicKey)).value;
        assertEquals("ckey", DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "rsaDecrypt", args((String) rsa, privateKey)).value);
    }

    @Test
    public void securityChannelFailuresReplyNullOrNotImplemented() {
        // A decryption failure still replies, with a null value rather than an error, while an
        // unknown method name replies notImplemented.
        DartCall badKey = DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "aesDecrypt", args("AAAA", "short"));
        assertTrue(badKey.replied);
        assertNull(badKey.value);
        assertNull(DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "rsaEncrypt", args("x", "not a key")).value);
        assertTrue(DartCall.invoke(Channels.METHOD_CHANNEL_SECURITY, "md5", args("x", "y")).notImplemented);
    }

    @Test
    public void faceChannelStartsLivenessForRequestCode300() {
        BoostFlutterActivity page = container(new Intent());
        // The face call returns "ANDROID" to Dart at once and starts the liveness activity from
        // the current container with request code 300.
        assertEquals("ANDROID", DartCall.invoke(Channels.METHOD_CHANNEL_FACE, Channels.FACE_METHOD, null).value);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(300, started.requestCode);
        assertEquals(LivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("openFace", ShadowToast.getTextOfLatestToast());

        RotatedActivity rotated = Robolectric.buildActivity(RotatedActivity.class).setup().get();
        // After a config-change reattach, the channel must use the activity supplied by the new
        // binding, which receives the same request code 300.
        Channels.faceMethodChannel.onReattachedToActivityForConfigChanges(() -> rotated);
        DartCall.invoke(Channels.METHOD_CHANNEL_FACE, Channels.FACE_METHOD, null);
        assertEquals(300, rotated.requestCode);
    }

    @Test
    public void loginChannelToastsOnToLoginOnly() {
        container(new Intent());
        // toLogin replies success with null and shows the fixed toast text; logout is not handled
        // and replies notImplemented.
        DartCall toLogin = DartCall.invoke("flutter.login", "toLogin", null);
        assertTrue(toLogin.replied);
        assertNull(toLogin.value);
        assertEquals("哈哈，我来着Flutter", ShadowToast.getTextOfLatestToast());
        assertTrue(DartCall.invoke("flutter.login", "logout", null).notImplemented);
    }
}
