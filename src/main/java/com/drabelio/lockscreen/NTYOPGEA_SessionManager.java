package com.drabelio.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's session flags in its SharedPreferences.
 */
public class NTYOPGEA_SessionManager {

    private static final String PREF_NAME = "NTYOPGEA_Session";
    private static final String KEY_AUTO_START = "autostart";

    private final SharedPreferences pref;

    public NTYOPGEA_SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the auto-start prompt has already been handled on this install. */
    public boolean getAutoStart() {
        // Reads false when the key was never written, so a fresh install counts as not yet
        // handled.
        return pref.getBoolean(KEY_AUTO_START, false);
    }

    public void setAutoStart(boolean autoStart) {
        // apply writes to disk later, but getAutoStart sees the new value at once.
        pref.edit().putBoolean(KEY_AUTO_START, autoStart).apply();
    }
}
