package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.drabelio.lockscreen.NTYOPGEA_RoundedCornerLayout;

/**
 * Shows the chosen border colour in the screen's rounded corners.
 */
public class NTYOPGEA_LightingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same file and key prefix that NTYOPGEA_SettingActivity.setColorPreference
        // writes to.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Uses slot 2 of the stored preset colours, or #ff7373 before any preset was chosen.
        int color = prefs.getInt(getPackageName() + ".color.2", Color.parseColor("#ff7373"));
        // The layout scales its radius by 6, so the stored pixel radius is divided by 6 here.
        float radius = prefs.getInt(getPackageName() + ".radiustop", 70) / 6f;
        // With the default radius of 70, the layout gets 70 / 6 ≈ 11.67.
        setContentView(new NTYOPGEA_RoundedCornerLayout(this, radius, color, 255));
    }
}
