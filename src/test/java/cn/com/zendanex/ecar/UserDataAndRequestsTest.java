/*
 * Checks UserSaveDataGlobal round trips and the requests built from what it stores. Each request
 * is a JSONObject with fixed envelope fields, a head holding a device id, and a body the tests
 * read back by AES-decrypting with the session token and URL-decoding. The login password and
 * session token are stored encoded: their getters give the plain value back, but getString on
 * their keys does not.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.zendanex.ecar.data.sharedprefs.SaveData;
import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.net.request.BaseRequest;
import cn.com.zendanex.ecar.net.request.CheckVersionInfoRequest;
import cn.com.zendanex.ecar.net.request.GetR2Request;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * UserSaveDataGlobal as the application opens it, and the requests built from what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataAndRequestsTest {

    /**
     * 16 characters, a valid AES key for AESSecurity; it is set as the session token so body() can
     * decrypt with it.
     */
    private static final String SESSION = "ABCDEFGH87654321";

    private static JSONObject body(JSONObject request) throws Exception {
        return new JSONObject(URLDecoder.decode(AESSecurity.decrypt(request.getString("body"), SESSION), "UTF-8"));
    }

    /**
     * Fixed envelope values that every request checked here carries, plus the head's deviceId.
     */
    private static void assertEnvelope(JSONObject request, String deviceId) throws Exception {
        assertEquals("IFSP01", request.getString("_cn"));
        assertEquals("1EE5C59F0A1700100057306C855BFBB0", request.getString("_tn"));
        assertEquals("TRA003010104", request.getString("_si"));
        assertEquals(deviceId, request.getJSONObject("head").getString("deviceId"));
    }

    @Test
    public void requestsCarryEnvelopeAndBodyEncryptedWithSession() throws Exception {
        UserSaveDataGlobal.setSessionToken(SESSION);
        UserSaveDataGlobal.setDeviceId("dev-9");
        UserSaveDataGlobal.setPhoneNumber("13800000000");
        UserSaveDataGlobal.setUserName("u1");

        BaseRequest post = new BaseRequest(true);
        assertEnvelope(post, "dev-9");
        // The whole body string is compared, so it must hold the stored phone number and user name
        // and nothing else.
        assertEquals("{\"phoneNum\":\"13800000000\",\"userId\":\"u1\"}", body(post).toString());

        Map<String, String> params = new HashMap<>();
        params.put("status", "01");
        // The paged constructor merges the given params with phoneNum, the page number and a
        // pageSize of 20, all as strings: page 2 gives "2".
        JSONObject page = body(new BaseRequest(params, 2));
        assertEquals("01", page.getString("status"));
        assertEquals("13800000000", page.getString("phoneNum"));
        assertEquals("2", page.getString("page"));
        assertEquals("20", page.getString("pageSize"));

        CheckVersionInfoRequest version = new CheckVersionInfoRequest();
        assertEnvelope(version, "dev-9");
        assertEquals("{\"flag\":\"1\"}", body(version).toString());

        // GetR2Request takes its device id and key as arguments, so its head shows dev-1 rather
        // than the stored dev-9. Its body is not decrypted here; the test only checks that it
        // decodes from Base64 to 128 bytes.
        GetR2Request r2 = new GetR2Request("dev-1", "ABCDEFGH12345678");
        assertEnvelope(r2, "dev-1");
        assertEquals(128, Base64.getDecoder().decode(r2.getString("body")).length);
    }

    @Test
    public void userDataKeepsValuesAndEncodesSecrets() {
        UserSaveDataGlobal.putString("k", "v");
        assertEquals("v", UserSaveDataGlobal.getString("k", ""));
        UserSaveDataGlobal.setRememberPwd(true);
        assertTrue(UserSaveDataGlobal.getRememberPwd());
        UserSaveDataGlobal.setApplyNode(-3);
        // A negative node is stored and returned as is.
        assertEquals(-3, UserSaveDataGlobal.getApplyNode());
        UserSaveDataGlobal.putString(UserSaveDataGlobal.iFirstUse, "yes");
        // iFirstUse holds text that is not a number, and getFirstUse is expected to give 0 for it.
        assertEquals(0, UserSaveDataGlobal.getFirstUse());

        UserSaveDataGlobal.setLoginPwd("pa55word");
        assertEquals("pa55word", UserSaveDataGlobal.getLoginPwd());
        // The raw stored string differs from the password, so setLoginPwd encodes it and
        // getLoginPwd undoes that.
        assertNotEquals("pa55word", UserSaveDataGlobal.getString(UserSaveDataGlobal.sLoginPwd, ""));
        UserSaveDataGlobal.setSessionToken(SESSION);
        assertEquals(SESSION, UserSaveDataGlobal.getSessionToken());
        assertNotEquals(SESSION, UserSaveDataGlobal.getString(UserSaveDataGlobal.sSessionToken, ""));
    }

    @Test
    public void imageUrlsArePerPhoneNumberAndMapsKeepOtherKeys() {
        UserSaveDataGlobal.setPhoneNumber("13800000001");
        UserSaveDataGlobal.setImageUrl("idFront", "https://img/1.jpg");
        UserSaveDataGlobal.setPhoneNumber("13800000002");
        // Image urls are stored per phone number: another number sees an empty string, and
        // switching back finds the url again.
        assertEquals("", UserSaveDataGlobal.getImageUrl("idFront"));
        UserSaveDataGlobal.setPhoneNumber("13800000001");
        assertEquals("https://img/1.jpg", UserSaveDataGlobal.getImageUrl("idFront"));

        assertTrue(UserSaveDataGlobal.putMap("m", Collections.singletonMap("a", "1")));
        assertEquals(Collections.singletonMap("a", "1"), UserSaveDataGlobal.getMap("m"));
        // putMap is expected to leave other keys untouched: the phone number and the
        // shape-password flag, which is true although this test never sets it.
        assertEquals("13800000001", UserSaveDataGlobal.getPhoneNumber());
        assertTrue(UserSaveDataGlobal.getBoolean(UserSaveDataGlobal.bUseShapePassword, false));

        SaveData saveData = new SaveData();
        // A separate SaveData opened under its own name "maps"; the value with a comma and a space
        // checks that map values survive the round trip.
        saveData.open(RuntimeEnvironment.getApplication(), "maps");
        HashMap<String, String> notes = new HashMap<>();
        notes.put("note", "paid, on time");
        assertTrue(saveData.setMap("notes", notes));
        assertEquals(notes, saveData.getMap("notes"));
    }
}
