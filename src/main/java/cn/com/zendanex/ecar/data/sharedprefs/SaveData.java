/*
 * Wraps one SharedPreferences file that open() selects. Until open() runs, every getter returns
 * its default and every setter returns false without writing. Each setter makes its own editor and
 * calls commit(), so the write is synchronous and the result says whether it succeeded. Ints are
 * kept as decimal strings and maps as Gson JSON strings, so those keys must be read back through
 * getInt and getMap.
 */
package cn.com.zendanex.ecar.data.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.zendanex.ecar.utils.string.StringAction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Application: ecar</p>
 * <p>Description: 保存数据</p>
 */

public class SaveData {

    /**
     * Null until open(). A later open() replaces it and moves every following call to the new
     * file.
     */
    private SharedPreferences sharedPreferences = null;

    /**
     * 打开
     *
     * @param context  上下文
     * @param fileName 文件名
     */
    public void open(Context context, String fileName) {
        // fileName：操作配置文件的文件
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取boolean类型
     *
     * @param key      键
     * @param defValue 默认值
     * @return 如果不存在，则defValue
     */
    public boolean getBoolean(String key, boolean defValue) {
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defValue);
        }
        return defValue;
    }

    /**
     * 设置boolean类型
     *
     * @param key   键
     * @param value 值
     * @return 是否保存成功
     */
    public boolean setBoolean(String key, boolean value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }

    public int getInt(String key, int defValue) {
        if (sharedPreferences != null) {
            // Reads the int as a string, so a key stored with another type makes getString throw
            // ClassCastException. A missing key gives null and then defValue, and so does text
            // that StringAction.isNumber rejects.
            String str = sharedPreferences.getString(key, null);
            if (str == null || !StringAction.isNumber(str)) {
                return defValue;
            }
            return StringAction.toNumber(str);
        }
        return defValue;
    }

    public boolean setInt(String key, int value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Stored as text, for example 7 becomes "7", which getInt parses back.
            String str = String.valueOf(value);
            editor.putString(key, str);
            return editor.commit();
        }
        return false;
    }

    public String getString(String key, String defString) {
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defString);
        }
        return defString;
    }

    public boolean setString(String key, String value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }


    /**
     * A HashMap<String, String> argument resolves to this overload. It stores JSON, as getMap
     * reads it, and leaves other keys in place.
     */
    public boolean setMap(String key, HashMap<String, String> hashMap) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, new Gson().toJson(hashMap));
            return editor.commit();
        }
        return false;
    }

    public <K, T> boolean setMap(String key, Map<K, T> hashMap) {
        // A null or empty map returns false before any editor is made, so the previous value under
        // key stays in place.
        if (hashMap == null || hashMap.isEmpty() || hashMap.size() < 1) {
            return false;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(hashMap);
            editor.putString(key, json);
            return editor.commit();
        }
        return false;
    }

    public <K, T> Map<K, T> getMap(String key) {
        Map<K, T> hashMap = new HashMap<>();
        if (sharedPreferences != null) {
            String json = sharedPreferences.getString(key, null);
            if (json == null) {
                return hashMap;
            }
            Gson gson = new Gson();
            // K and T are erased at run time, so this TypeToken carries no real types. The entries
            // come back as the types Gson picks for untyped JSON (for example, numbers as Double),
            // not as K and T.
            Type type = new TypeToken<Map<K, T>>() {
            }.getType();
            // Malformed JSON makes Gson throw here, instead of the method returning the empty map.
            hashMap = gson.fromJson(json, type);
        }
        return hashMap;
    }

    /**
     * Removes the key whatever type of value it holds, not only strings.
     */
    public boolean clearString(String key) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            return editor.commit();
        }
        return false;
    }

    public boolean contains(String key) {
        if (sharedPreferences != null) {
            return sharedPreferences.contains(key);
        }
        return false;
    }


}
