package cn.com.zendanex.ecar.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes what is stored for the password and the session token, so that the preferences file
 * does not hold them as they are. getPwd(save(x)) gives x back.
 */
public class Pwd5Utils {
    public static String save(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getPwd(String saved) {
        return new String(Base64.decode(saved, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
