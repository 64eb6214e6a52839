/*
 * Reads and writes key-value pairs in the default MMKV store: primitives and strings directly, and
 * other objects as JSON produced by JsonParser. Writes go through the overloaded cacheToLocal
 * methods and reads through typed getters, which fall back to a default or to null when a key is
 * absent. All methods share the single static store.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

public class CacheUtils {

    /**
     * 是否展示图片分析
     */
    public static String showImgAnalysisKey = "key_show_img_analysis";


    /**
     * Created when the class is first loaded, so MMKV must already be initialized before any
     * member of this class is touched; MMKV.defaultMMKV fails otherwise.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();


    /**
     * get the local class cache
     * @param key
     * @param clzz
     * @param <T>
     * @return
     */
    public static <T> T getLocalCacheData(String key, Class<T> clzz) {
        String mmkvSting = mmkv.decodeString(key);
        if (mmkvSting != null && !TextUtils.isEmpty(mmkvSting)) {
            // An absent or empty entry gives null. Otherwise the stored JSON goes through
            // JsonParser.fromJson, which also returns null when the text does not parse into clzz.
            return JsonParser.getParser().fromJson(mmkvSting, clzz);
        } else {
            return null;
        }
    }

    /**
     * get double
     * @param key
     * @param defValue
     * @return
     */
    public static double getLocalCacheDouble(String key, double defValue) {
        // containsKey is checked first so that an absent key returns defValue rather than
        // decodeDouble's own default.
        if (!mmkv.containsKey(key)) {
            return defValue;
        }
        return mmkv.decodeDouble(key);
    }

    public static String getLocalCacheString(String key) {
        return mmkv.decodeString(key);
    }

    public static int getLocalCacheInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    public static boolean getLocalCacheBoolean(String key, boolean defValue) {
        return  mmkv.decodeBool(key, defValue);
    }

    public static float getLocalCacheFloat(String key, float defValue) {
        return mmkv.decodeFloat(key,defValue);
    }


    public static void cacheToLocal(String key, Object value, Type type) {
        // Serializes with the given Type so generic collections keep their element types. If
        // toJson fails it returns null, and that null is what gets encoded.
        String host = JsonParser.getParser().toJson(value, type);
        mmkv.encode(key, host);
    }

    public static void cacheToLocal(String key, String value) {
        mmkv.encode(key, value);
    }

    public static void cacheToLocal(String key, Boolean cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    public static void cacheToLocal(String key, Integer cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    public static void cacheToLocal(String key, Double cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    public static void cacheToLocal(String key, Float cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    /**
     * MMKV stores no type with a value, so each key must be read with the getter that matches the
     * overload that wrote it, for example getLocalCacheFloat after a float write.
     */
    public static void cacheToLocal(String key, float cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    public static void cacheToLocal(String key, int cacheContent) {
        mmkv.encode(key, cacheContent);
    }

    public static void cacheToLocal(String key, double cacheContent) {
        mmkv.encode(key, cacheContent);
    }
    public static void cacheToLocal(String key, boolean cacheContent) {
        mmkv.encode(key, cacheContent);
    }
}
