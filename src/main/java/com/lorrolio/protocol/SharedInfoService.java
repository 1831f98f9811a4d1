/*
 * One process-wide instance, made on first request from the application context, wraps a private
 * preferences file that every caller shares.
 */
package com.lorrolio.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the consent flag in the app's SharedPreferences, so it survives a restart; false until set.
 */
public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private static SharedInfoService instance;
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("hg_shared_info", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the context given on any later
     * call is not used.
     */
    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService(context);
        }
        return instance;
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply() writes to disk in the background, but getIsAgreeProtocol() returns the new value
        // at once.
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
