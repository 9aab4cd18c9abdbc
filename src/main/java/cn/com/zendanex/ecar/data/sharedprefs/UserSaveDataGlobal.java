/*
 * Gives the app static, named access to user and session settings through one shared SaveData.
 * Each typed getter and setter maps to a fixed key constant. The setters drop SaveData's result,
 * so a failed or pre-open write goes unnoticed. The login password and session token pass through
 * Pwd5Utils on the way in and on the way out. Image URLs live in one JSON object stored under the
 * current phone number, so setPhoneNumber decides which image map is read or written.
 */
package cn.com.zendanex.ecar.data.sharedprefs;

import android.content.Context;

import cn.com.zendanex.ecar.utils.Pwd5Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Static access to one preferences file. open() must run first. Before that, reads return their
 * defaults and writes return false.
 */
public class UserSaveDataGlobal {

    /**
     * Each constant is the stored key name (sBannerUrl, for example, stores under "sBanner"), so
     * changing a value leaves old data under the old name. The prefix matches the accessor used
     * here: i for setInt, s for setString, b for setBoolean.
     */
    public final static String iApplyNode = "iApplyNode";  //最新申请节点
    public final static String iWhetherStorefront = "iWhetherStorefront";  //是否门店
    public final static String sBrcode = "sBrcode";
    public final static String sBrname = "sBrname";
    public final static String sCityCode = "sCityCode";
    public final static String sBannerUrl = "sBanner";  //Banner地址
    public final static String sLoginPwd = "sLoginPwd";//登录密码
    public final static String bRememberPwd = "bRememberPwd"; //记住密码
    public final static String iFirstUse = "iFirstUse";  //第一次使用
    public final static String sSqbh = "sSqbh";  //借款人历史审批申请编号
    public final static String sUserName = "sUserName";  //用户名
    public final static String sName = "sName";  //姓名
    public final static String sPhoneNumber = "sPhoneNumber";  //绑定手机号
    public final static String sDeviceId = "sDeviceId";//设备ID
    public final static String sSessionToken = "sSessionToken";  //session
    public final static String bLoginState = "bLoginState";  //登录状态
    public final static String ShapePassword = "ShapePassword";  //手势
    public final static String bUseShapePassword = "bUseShapePassword";//是否使用手势
    public final static String sUserLevel = "sUserLevel";//用户等级
    /**
     * Assigned here and never reassigned, so it is never null. Before open() runs, calls fall
     * through to SaveData's own defaults and false returns.
     */
    private static SaveData saveData = new SaveData();

    public static void setApplyNode(int type) {
        saveData.setInt(iApplyNode, type);
    }

    public static int getApplyNode() {
        // -1 when the key is absent or the file is not open.
        return saveData.getInt(iApplyNode, -1);
    }

    public static void setWhetherStorefront(int type) {
        saveData.setInt(iWhetherStorefront, type);
    }

    public static int getWhetherStorefront() {
        return saveData.getInt(iWhetherStorefront, -1);
    }

    public static void setUserLevel(String type) {
        saveData.setString(sUserLevel, type);
    }

    public static String getUserLevel() {
        return saveData.getString(sUserLevel, "");
    }

    public static void setBrcode(String type) {
        saveData.setString(sBrcode, type);
    }

    public static String getBrcode() {
        return saveData.getString(sBrcode, "");
    }

    public static void setBrname(String type) {
        saveData.setString(sBrname, type);
    }

    public static String getBrname() {
        return saveData.getString(sBrname, "");
    }

    public static void setCityCode(String type) {
        saveData.setString(sCityCode, type);
    }

    public static String getCityCode() {
        return saveData.getString(sCityCode, "");
    }

    public static void setBannerUrl(String type) {
        saveData.setString(sBannerUrl, type);
    }

    public static String getBannerUrl() {
        return saveData.getString(sBannerUrl, "");
    }

    public static void setLoginPwd(String value) {
        // The value passes through Pwd5Utils.save, so read it only with getLoginPwd.
        saveData.setString(sLoginPwd, Pwd5Utils.save(value));
    }

    public static String getLoginPwd() {
        // An absent key still goes through Pwd5Utils.getPwd, with "" as its input.
        return Pwd5Utils.getPwd(saveData.getString(sLoginPwd, ""));
    }

    public static void setRememberPwd(boolean value) {
        saveData.setBoolean(bRememberPwd, value);
    }

    public static boolean getRememberPwd() {
        return saveData.getBoolean(bRememberPwd, false);
    }

    public static void setFirstUse(int value) {
        saveData.setInt(iFirstUse, value);
    }

    public static int getFirstUse() {
        // Defaults to 0 here, unlike the -1 used by the other int getters.
        return saveData.getInt(iFirstUse, 0);
    }

    public static void setSqbh(String value) {
        saveData.setString(sSqbh, value);
    }

    public static String getSqbh() {
        return saveData.getString(sSqbh, "");
    }

    public static void setUserName(String value) {
        saveData.setString(sUserName, value);
    }

    public static String getUserName() {
        return saveData.getString(sUserName, "");
    }

    public static void setName(String value) {
        saveData.setString(sName, value);
    }

    public static String getName() {
        return saveData.getString(sName, "");
    }

    public static void setPhoneNumber(String value) {
        saveData.setString(sPhoneNumber, value);
    }

    public static String getPhoneNumber() {
        return saveData.getString(sPhoneNumber, "");
    }

    public static void setDeviceId(String value) {
        saveData.setString(sDeviceId, value);
    }

    public static String getDeviceId() {
        return saveData.getString(sDeviceId, "");
    }

    public static void setSessionToken(String value) {
        // Same Pwd5Utils round trip as the login password, so read it only with getSessionToken.
        saveData.setString(sSessionToken, Pwd5Utils.save(value));
    }

    public static String getSessionToken() {
        return Pwd5Utils.getPwd(saveData.getString(sSessionToken, ""));
    }

    public static boolean getLoginState() {
        return saveData.getBoolean(bLoginState, false);
    }

    public static void setLoginState(boolean value) {
        saveData.setBoolean(bLoginState, value);
    }

    /**
     * 设置图片上传时的网络路径地址
     *
     * @param name
     * @param path
     */
    public static void setImageUrl(String name, String path) {
        // Keyed by the stored phone number, so each phone has its own image map. With no number
        // stored the key is "" and every image call uses that one entry.
        String saveDataKey = UserSaveDataGlobal.getPhoneNumber();
        try {
            // Makes sure the entry exists as an empty JSON object before it is parsed and
            // extended.
            if (!saveData.contains(saveDataKey)) {
                saveData.setString(saveDataKey, "{}");
            }
            // Each call reads the whole object, adds or replaces one name, and writes it back. For
            // example, {"a":"x"} plus (b, y) stores {"a":"x","b":"y"}, and a later call with name
            // a replaces x.
            JSONObject jsonObject = new JSONObject(saveData.getString(saveDataKey, "{}"));
            jsonObject.put(name, path);
            saveData.setString(saveDataKey, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getImageUrl(String name) {
        String saveDataKey = UserSaveDataGlobal.getPhoneNumber();
        try {
            JSONObject jsonObject = new JSONObject(saveData.getString(saveDataKey, "{}"));
            // Gives "" when the name has no entry, the same result as the failure path below.
            return jsonObject.optString(name, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 打开
     *
     * @param context  上下文
     * @param fileName 文件名
     */
    public static void open(Context context, String fileName) {
        saveData.open(context, fileName);
        // Sets the gesture-password flag to true only when the key is missing, so a stored false
        // is never overwritten.
        if (!saveData.contains(bUseShapePassword)) {
            saveData.setBoolean(bUseShapePassword, true);
        }
    }

    /**
     * 获取boolean类型
     *
     * @param key      键
     * @param defValue 默认值
     * @return 如果不存在，则defValue
     */
    public static boolean getBoolean(String key, boolean defValue) {
        // saveData is never null, so this branch always runs and the default comes from SaveData.
        if (saveData != null) {
            return saveData.getBoolean(key, defValue);
        }
        return false;
    }

    /**
     * 设置boolean类型
     *
     * @param key   键
     * @param value 值
     * @return 是否保存成功
     */
    public static boolean putBoolean(String key, boolean value) {
        if (saveData != null) {
            return saveData.setBoolean(key, value);
        }
        return false;
    }

    public static int getInt(String key, int defValue) {
        if (saveData != null) {
            return saveData.getInt(key, defValue);
        }
        return 0;
    }

    public static boolean putInt(String key, int value) {
        if (saveData != null) {
            return saveData.setInt(key, value);
        }
        return false;
    }

    public static String getString(String key, String defString) {
        if (saveData != null) {
            return saveData.getString(key, defString);
        }
        return null;
    }

    public static boolean putString(String key, String value) {
        if (saveData != null) {
            return saveData.setString(key, value);
        }
        return false;
    }

    /**
     * K and T are unchecked, so a wrong type shows up as a ClassCastException wherever the caller
     * uses an entry.
     */
    public static <K, T> Map<K, T> getMap(String key) {
        if (saveData != null) {
            return saveData.getMap(key);
        }
        return null;
    }

    /**
     * Goes through the generic SaveData.setMap, which stores the map as JSON under key. Null or
     * empty maps write nothing.
     */
    public static <K, T> boolean putMap(String key, Map<K, T> hashMap) {
        if (saveData != null) {
            return saveData.setMap(key, hashMap);
        }
        return false;
    }
}
