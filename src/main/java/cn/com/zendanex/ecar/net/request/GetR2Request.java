package cn.com.zendanex.ecar.net.request;

import cn.com.cmbc.mbank.security.RSASecurity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetR2Request extends BaseRequest {

    /**
     * The body is RSA-encrypted with the embedded key instead of AES with the session token, and
     * the inherited head is replaced so deviceId is the one given.
     */
    public GetR2Request(String deviceId,String ckey) {
        try {
            JSONObject headJson = new JSONObject();
            headJson.put("deviceId",deviceId);
            super.put("head", headJson);

            JSONObject bodyJson = new JSONObject();
            bodyJson.put("ckey", ckey);
            super.put("body", RSASecurity.encrypt(bodyJson.toString(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCBUn3LfHk3FqxoBqtu52caCnTPTNPUspwwfIYyfXOaxADPmOH2XmcEsr+ieR7QCNsAY9coyGRKPGrmpueBJ6WEbmjAtao4f+9WAqghXV4RbOzsjxB4dILdJvQjNtZ1ku6xxUt9E2yPUNVXzb2geHimY2Z7RheE+nbNak+/erTzwQIDAQAB"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
