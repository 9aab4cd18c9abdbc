/*
 * Builds the version-check request: the inherited envelope gets the plain body {"flag":"1"},
 * encrypted with the session token and stored under "body".
 */
package cn.com.zendanex.ecar.net.request;

import org.json.JSONObject;

public class CheckVersionInfoRequest extends BaseRequest {

    private static String BODY = "body";

    public CheckVersionInfoRequest() {
        try {
            JSONObject bodyJson = getBody();
            bodyJson.put("flag", "1");//固定传“1”
            put(BODY, encrypt(bodyJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
