/*
 * Builds the request envelope as a JSONObject. It holds three fixed routing fields, a head with
 * the stored device ID, and a body that is the plain JSON body turned into a URL-encoded,
 * AES-encrypted string. The constructors differ only in what goes into the plain body: the stored
 * phone number and user ID, an apply number, a page index and size, or caller-supplied parameters.
 * Encryption uses the session token read from shared preferences at the moment encrypt runs.
 * Subclasses start from the no-argument constructor, add to the plain body and put the encrypted
 * result under "body" themselves.
 */
package cn.com.zendanex.ecar.net.request;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.utils.LogUtil;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest extends JSONObject {

    /**
     * The plain body before encryption; the envelope's "body" entry holds only its ciphertext, so
     * later changes here reach the envelope only once encrypt is called and its result is put
     * again.
     */
    private JSONObject body = new JSONObject();

    /**
     * Key names used inside the plain body.
     */
    private static String PHONENUM = "phoneNum";
    private static String USERNAME = "userId";
    private static String DEVICEID = "deviceId";
    private static String ASQBH = "applyNo";
    private static String PAGEINDEX = "page";
    private static String PAGESIZE = "pageSize";

    /**
     *
     * 获取R2请求
     *
     */

    public BaseRequest() {
        // Writes only the fixed fields and the head, with no "body" entry, so subclasses add their
        // own; nothing is encrypted here, so only JSONException can arise.
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(boolean isPost) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            // With isPost false the plain body stays empty, so the encrypted form of "{}" is sent.
            if (isPost) {
                body.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
                body.put(USERNAME, UserSaveDataGlobal.getUserName());
            }
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's map is changed: the phone number and user ID are written into it, replacing any
     * entries of the same name. A null map throws inside the try, leaving the request without a
     * body.
     */
    public BaseRequest(Map<String, String> params, boolean isPost) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            if (isPost) {
                params.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
                params.put(USERNAME, UserSaveDataGlobal.getUserName());
            }
            // Every map value goes into the body as a string.
            for(Map.Entry<String,String> entry : params.entrySet()){
                body.put(entry.getKey(), entry.getValue());
            }

            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(String asqbh) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            body.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            body.put(USERNAME, UserSaveDataGlobal.getUserName());
            // The apply number is sent under the key "applyNo".
            body.put(ASQBH, asqbh);
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(Map<String, String> params, String asqbh) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            params.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            params.put(USERNAME, UserSaveDataGlobal.getUserName());
            // asqbh replaces any "applyNo" already present in params.
            params.put(ASQBH, asqbh);
            for(Map.Entry<String,String> entry : params.entrySet()){
                body.put(entry.getKey(), entry.getValue());
            }
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(Map<String, String> params, int pageindex, String pagesize) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            params.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            params.put(USERNAME, UserSaveDataGlobal.getUserName());
            // Page index and size travel as strings, so 2 and "10" give "page":"2" and
            // "pageSize":"10".
            params.put(PAGEINDEX, String.valueOf(pageindex));
            params.put(PAGESIZE, pagesize);
            for(Map.Entry<String,String> entry : params.entrySet()){
                body.put(entry.getKey(), entry.getValue());
            }
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(Map<String, String> params, int pageindex) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            params.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            params.put(USERNAME, UserSaveDataGlobal.getUserName());
            params.put(PAGEINDEX, String.valueOf(pageindex));
            // The page size is fixed at "20" here.
            params.put(PAGESIZE, "20");
            for(Map.Entry<String,String> entry : params.entrySet()){
                body.put(entry.getKey(), entry.getValue());
            }
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(int index) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            body.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            body.put(USERNAME, UserSaveDataGlobal.getUserName());
            body.put(PAGEINDEX, String.valueOf(index));
            // Same fixed size of "20" as the map-based overload, but without extra parameters.
            body.put(PAGESIZE, "20");
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseRequest(int index, String pageSize) {
        try {
            super.put("_cn", "IFSP01");
            super.put("_tn", "1EE5C59F0A1700100057306C855BFBB0");
            super.put("_si", "TRA003010104");
            JSONObject headJson = new JSONObject();
            headJson.put(DEVICEID, UserSaveDataGlobal.getDeviceId());
            super.put("head", headJson);

            body.put(PHONENUM, UserSaveDataGlobal.getPhoneNumber());
            body.put(USERNAME, UserSaveDataGlobal.getUserName());
            body.put(PAGEINDEX, String.valueOf(index));
            body.put(PAGESIZE, pageSize);
            super.put("body", encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live object, so a subclass can add fields to it and encrypt again.
     */
    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    /**
     *
     * 加密
     *
     */

    public String encrypt(String jsonstr) throws Exception {
        // the plain body may hold credentials, so only its length is logged
        LogUtil.d("reqBodyJson length=" + jsonstr.length());
        // URL-encoding comes before encryption, so {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D and
        // that text is what gets encrypted.
        String reqBody = URLEncoder.encode(jsonstr, "UTF-8");
        // The session token is read on each call, so a request uses whatever token is stored when
        // it is built.
        return AESSecurity.encrypt(reqBody, UserSaveDataGlobal.getSessionToken());
    }
}
