/*
 * Checks both colour preset grids end to end. Each test opens a grid from the launcher's button,
 * taps one thumbnail, verifies the four colour slots written to the app's preferences, and then
 * inspects the intent that opens the system live-wallpaper picker for the border wallpaper
 * service. A WallpaperManager shadow with an empty clear() lets the flow reach the picker.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ColorPresetTest.ClearOnlyWallpaperManager.class)
public class ColorPresetTest {

    /**
     * Robolectric's own wallpaper manager shadow fails to load on SDK 35 (it names a class of a
     * later SDK), so this one takes its place for the clearWallpaper call made before the picker.
     */
    @Implements(WallpaperManager.class)
    public static class ClearOnlyWallpaperManager {
        @Implementation
        protected void clear() {
        }
    }

    /** Opens the preset screen from the start screen's button, taps a preset and returns the picker intent. */
    private Intent tapPreset(int buttonId, Class<? extends Activity> screen, int position, int[] expectedColors) {
        // Built without an intent, unlike AppLauncherTest's launch(), which is enough for the
        // button clicks used here.
        NTYOPGEA_AppLauncher launcher = Robolectric.buildActivity(NTYOPGEA_AppLauncher.class).setup().get();
        launcher.findViewById(buttonId).performClick();
        // Reuses AppLauncherTest's helper so runtime-permission requests are passed over.
        Intent opened = AppLauncherTest.nextStarted(launcher);
        assertEquals(screen.getName(), opened.getComponent().getClassName());

        Activity presets = Robolectric.buildActivity(screen, opened).setup().get();
        GridView grid = (GridView) ((android.view.ViewGroup) presets.findViewById(android.R.id.content)).getChildAt(0);
        // Both grids are expected to hold 50 presets.
        assertEquals(50, grid.getAdapter().getCount());
        // getView builds a fresh cell for the position; clicking its thumbnail runs the same
        // listener a tap in the grid would.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumbnail1).performClick();

        SharedPreferences prefs = presets.getSharedPreferences(presets.getPackageName(), Context.MODE_PRIVATE);
        for (int slot = 1; slot <= 4; slot++) {
            // A slot that was never written reads as the default 0 and fails the check.
            assertEquals(expectedColors[slot - 1], prefs.getInt(presets.getPackageName() + ".color." + slot, 0));
        }
        // Idling the main looper for 500 ms runs any posts delayed up to then; the picker intent
        // is started after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppLauncherTest.nextStarted(presets);
    }

    @Test
    public void edgePresetIsStoredAndOpensThePicker() {
        // Edge preset 0 stores one blue in the first three slots and black in the fourth.
        int blue = Color.parseColor("#0d9cf5");
        Intent picker = tapPreset(R.id.videoBtn, NTYOPGEA_SettingActivity.class, 0,
                new int[]{blue, blue, blue, Color.BLACK});
        // The intent asks the system to open the live-wallpaper change screen for this app's
        // border service.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        ComponentName wallpaper = picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(NTYOPGEA_BorderlightWallpaperService.class.getName(), wallpaper.getClassName());
    }

    @Test
    public void notchPresetStoresEachSlotsOwnColour() {
        // Notch preset 8 gives each slot its own colour, so any mix-up between slots would show.
        Intent picker = tapPreset(R.id.notch_edge, NTYOPGEA_SettingActivity_notch.class, 8,
                new int[]{Color.parseColor("#ee4345"), Color.parseColor("#c8ae55"),
                        Color.parseColor("#acdb20"), Color.parseColor("#c0c152")});
        ComponentName wallpaper = picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(NTYOPGEA_BorderlightWallpaperService.class.getName(), wallpaper.getClassName());
    }
}
