/*
 * Exercises the app's HTTP calls against a local MockWebServer whose dispatcher computes each
 * reply from the request's path, token header and JSON body. doPost is reached through the API
 * channel as Dart calls it. The key exchange and login go through LoginModel, whose callbacks land
 * in onCallback and are collected by awaitCallback while the main looper runs. The mock uses the
 * app's own UserSaveDataGlobal and AESSecurity. It decrypts login bodies with the session token
 * the preceding getR2 stored, so that test must exchange keys before logging in.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.flutter.channels.Channels;
import cn.com.zendanex.ecar.model.CommModel;
import cn.com.zendanex.ecar.model.LoginModel;
import cn.com.zendanex.ecar.net.request.BaseRequest;
import cn.com.zendanex.ecar.net.request.GetR2Request;
import cn.com.zendanex.ecar.wedgit.CommonLoadingDialog;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend is played by a MockWebServer whose replies are built from each request.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Client key for the key exchange: 16 characters, so a 16-byte AES key in AESSecurity; the
     * mock encrypts the getR2 reply with it.
     */
    private static final String CKEY = "ABCDEFGH12345678";

    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    /**
     * One-slot holder for the last callback value; calledBack says whether it is fresh, since null
     * is itself a possible reply.
     */
    private final Object[] callback = new Object[1];
    private boolean calledBack;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return reply(request.getPath(), request.getHeader("token"), request.getBody().readUtf8());
                } catch (Exception e) {
                    // Any exception while building the reply, such as a missing JSON field or a
                    // failed decryption, becomes a 500.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        activity = Robolectric.buildActivity(BoostFlutterActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse reply(String path, String token, String body) throws Exception {
        // The body is parsed before the path is matched, so a body that is not JSON gets 500 even
        // on an unknown path.
        JSONObject request = new JSONObject(body);
        switch (path) {
            case "/api/echo":
                // Echoes the token header and the parsed params so the test can check exactly what
                // doPost sent.
                return new MockResponse().setBody(new JSONObject().put("token", token).put("params", request).toString());
            case "/getR2":
                // The random is the request's deviceId reversed: "dev12345" gives "54321ved",
                // which is then encrypted with CKEY inside {"random": ...}.
                String random = new StringBuilder(request.getJSONObject("head").getString("deviceId")).reverse().toString();
                String response = AESSecurity.encrypt(new JSONObject().put("random", random).toString(), CKEY);
                return new MockResponse().setBody("{\"reply\":{\"response\":\"" + response + "\"}}");
            case "/slow":
                // The connection is accepted but never answered, so the client runs into its
                // timeout.
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            case "/getR2/unreadable":
                // A response that is not cipher text under CKEY, so the app cannot decrypt it.
                return new MockResponse().setBody("{\"reply\":{\"response\":\"plain text\"}}");
            case "/login":
            case "/login/refused":
                String session = UserSaveDataGlobal.getSessionToken();
                // Reverses the request body's encoding: AES-decrypt with the stored session token,
                // then URL-decode, then parse as JSON.
                JSONObject plain = new JSONObject(URLDecoder.decode(AESSecurity.decrypt(request.getString("body"), session), "UTF-8"));
                String data = new JSONObject().put("data", new JSONObject().put("phoneNum", plain.getString("phoneNum"))).toString();
                // Both login paths reply alike except for retCode: 0 for /login and 1 for
                // /login/refused, whose retMsg the test expects as a toast.
                JSONObject head = new JSONObject().put("retCode", path.equals("/login") ? 0 : 1).put("retMsg", "账号已停用");
                // rspBody is encoded like the request body, URL-encoded then encrypted with the
                // session token, and carries the received phoneNum back under data.
                return new MockResponse().setBody(new JSONObject().put("rspHead", head)
                        .put("rspBody", AESSecurity.encrypt(URLEncoder.encode(data, "UTF-8"), session)).toString());
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private Object awaitCallback() {
        // Runs the main looper until onCallback has fired. The assert catches a return without it,
        // and the flag is cleared so the next wait does not see this value.
        DartCall.runMainLooperUntil(() -> calledBack);
        assertTrue(calledBack);
        calledBack = false;
        return callback[0];
    }

    private void onCallback(Object value) {
        callback[0] = value;
        calledBack = true;
    }

    private static Map<String, Object> doPostArgs(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        Map<String, Object> args = new HashMap<>();
        args.put("url", url);
        args.put("token", "tk-1");
        args.put("params", params);
        return args;
    }

    @Test
    public void doPostRepliesServerTextOrErrorCode() throws Exception {
        Object text = DartCall.invoke(Channels.METHOD_CHANNEL_API, "doPost", doPostArgs(server.url("/api/echo").toString())).await().value;
        JSONObject echo = new JSONObject((String) text);
        assertEquals("tk-1", echo.getString("token"));
        assertEquals("张三", echo.getJSONObject("params").getString("name"));
        // takeRequest returns the oldest recorded request, here the /api/echo call.
        assertEquals("application/json; charset=utf-8", server.takeRequest().getHeader("Content-Type"));

        Object missing = DartCall.invoke(Channels.METHOD_CHANNEL_API, "doPost", doPostArgs(server.url("/missing").toString())).await().value;
        assertEquals(404, new JSONObject((String) missing).getInt("code"));

        Object slow = DartCall.invoke(Channels.METHOD_CHANNEL_API, "doPost", doPostArgs(server.url("/slow").toString())).await().value;
        assertEquals("{\"msg\":\"连接服务器超时，请重试！\",\"code\":999}", slow);

        // A blank url is not a usable address. Unlike the calls above, the reply is read without
        // await(), and code 999 is expected here too.
        DartCall blank = DartCall.invoke(Channels.METHOD_CHANNEL_API, "doPost", doPostArgs(" "));
        assertEquals(999, new JSONObject((String) blank.value).getInt("code"));
    }

    @Test
    public void keyExchangeStoresSessionThenLoginGetsData() {
        LoginModel.getInstance().getR2(activity, "dev12345", CKEY, server.url("/getR2").toString(),
                new GetR2Request("dev12345", CKEY), this::onCallback);
        assertEquals(true, awaitCallback());
        // Expected session token: CKEY's first eight characters followed by the random the mock
        // returned, "ABCDEFGH" + "54321ved".
        assertEquals("ABCDEFGH54321ved", UserSaveDataGlobal.getSessionToken());
        assertEquals("dev12345", UserSaveDataGlobal.getDeviceId());

        // The mock sends this number back from the decrypted login body, so the callback's
        // phoneNum shows that it passed through both encryptions.
        UserSaveDataGlobal.setPhoneNumber("13800000000");
        LoginModel.getInstance().getLoginData(activity, server.url("/login").toString(), new BaseRequest(true), this::onCallback);
        assertEquals("13800000000", ((Map<?, ?>) awaitCallback()).get("phoneNum"));
        // The latest dialog is the loading dialog shown for the login request; it is expected to
        // be dismissed once the reply has arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CommonLoadingDialog);
        assertFalse(loading.isShowing());

        LoginModel.getInstance().getLoginData(activity, server.url("/login/refused").toString(), new BaseRequest(true), this::onCallback);
        // A nonzero retCode yields a null callback, with retMsg shown as a toast.
        assertNull(awaitCallback());
        assertEquals("账号已停用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyExchangeOrLoginFailuresCallBackFalseOrNull() {
        // Each failing case is expected to still call back. getR2 gives false for an undecryptable
        // or a 404 reply, and getLoginData gives null for a 404.
        LoginModel.getInstance().getR2(activity, "dev12345", CKEY, server.url("/getR2/unreadable").toString(),
                new GetR2Request("dev12345", CKEY), this::onCallback);
        assertEquals(false, awaitCallback());
        LoginModel.getInstance().getR2(activity, "dev12345", CKEY, server.url("/missing").toString(),
                new GetR2Request("dev12345", CKEY), this::onCallback);
        assertEquals(false, awaitCallback());
        LoginModel.getInstance().getLoginData(activity, server.url("/missing").toString(), new BaseRequest(true), this::onCallback);
        assertNull(awaitCallback());
    }

    @Test
    public void doPostReachesHostWithUnderscore() throws Exception {
        ProxySelector system = ProxySelector.getDefault();
        // Routes every URI through the mock server as an HTTP proxy, so the host car_api never has
        // to resolve.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHostName(), server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            DartCall.invoke(Channels.METHOD_CHANNEL_API, "doPost", doPostArgs("http://car_api:8080/api/echo")).await();
        } finally {
            // Restores the system selector even if the call throws.
            ProxySelector.setDefault(system);
        }
        // Waits up to 5 seconds; null means no request arrived. Through a proxy the request line
        // holds the absolute url, so the host with its underscore is checked exactly as sent.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST http://car_api:8080/api/echo HTTP/1.1", request == null ? null : request.getRequestLine());
    }

    @Test
    public void commModelMainPrintsBaseAndPath() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out as UTF-8 so main's printed lines can be compared; the original
        // stream is put back in finally.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            CommModel.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Expects exactly two lines, each ended by \n rather than the platform line separator.
        assertEquals("https://baidu.com:80800\n/2013/123.html?id=1\n", printed.toString("UTF-8"));
    }
}
