package com.io.excavating.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.UserInfoBean;

/**
 * Values kept across launches, in one preferences file, by key. Objects are stored as JSON.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "excavating_prefs";
    private static final Gson GSON = new Gson();

    private PrefsUtils() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean3(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * Stores the object as JSON. A String is stored as it is, so putObject(key, "") clears the
     * stored object.
     */
    public static void putObject(String key, Object value) {
        String json;
        if (value == null) {
            json = "";
        } else if (value instanceof String) {
            json = (String) value;
        } else {
            json = GSON.toJson(value);
        }
        prefs().edit().putString(key, json).apply();
    }

    /**
     * The stored user, read back as a UserInfoBean; null when nothing (or "") is stored.
     */
    public static Object getObject(String key) {
        String json = prefs().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, UserInfoBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
