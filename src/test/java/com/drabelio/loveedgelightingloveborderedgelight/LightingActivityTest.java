/*
 * Draws the lighting screen into a bitmap and reads single pixels: the chosen colour must fill the
 * corners and the middle must stay transparent. The first test stores a colour and a top radius in
 * the launcher's preferences and opens the screen with a click, as a user would. The second builds
 * the rounded corner layout from a context alone and sets it up by hand.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.drabelio.lockscreen.NTYOPGEA_RoundedCornerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas drawing produce real pixels that getPixel can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightingActivityTest {

    @Test
    public void cornersShowTheChosenColourAndTheMiddleStaysClear() {
        NTYOPGEA_AppLauncher launcher = Robolectric.buildActivity(NTYOPGEA_AppLauncher.class).setup().get();
        // The package name is both the preferences file name and the prefix of each key.
        String key = launcher.getPackageName();
        launcher.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                .putInt(key + ".color.2", Color.GREEN).putInt(key + ".radiustop", 120).commit();
        launcher.findViewById(R.id.magiclock).performClick();

        NTYOPGEA_LightingActivity lighting = Robolectric.buildActivity(NTYOPGEA_LightingActivity.class,
                AppLauncherTest.nextStarted(launcher)).setup().get();
        View content = lighting.findViewById(android.R.id.content);
        // A new ARGB_8888 bitmap starts with every pixel zero, so anything the view does not paint
        // reads as Color.TRANSPARENT.
        Bitmap frame = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(frame));

        int right = frame.getWidth() - 1;
        int bottom = frame.getHeight() - 1;
        // Take the radius of 120 as pixels. Then (10, 10) is about 156 from the curve's centre at
        // (120, 120), outside the circle, so it is coloured. (40, 40) is about 113 from that
        // centre, inside the circle, so it stays clear.
        for (int[] corner : new int[][]{{0, 0}, {right, 0}, {0, bottom}, {right, bottom}, {10, 10}}) {
            assertEquals(Color.GREEN, frame.getPixel(corner[0], corner[1]));
        }
        assertEquals(Color.TRANSPARENT, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, frame.getPixel(frame.getWidth() / 2, 0));
        assertEquals(Color.TRANSPARENT, frame.getPixel(40, 40));
    }

    @Test
    public void layoutMadeFromAContextAloneDrawsItsCorners() {
        NTYOPGEA_LightingActivity lighting = Robolectric.buildActivity(NTYOPGEA_LightingActivity.class).setup().get();
        NTYOPGEA_RoundedCornerLayout layout = new NTYOPGEA_RoundedCornerLayout(lighting);
        layout.setColor(Color.RED);
        layout.setOpacity(255);
        layout.setCornerRadius(20);
        lighting.setContentView(layout);
        // Runs the pending layout pass. Without it the content view can still measure zero, and
        // createBitmap rejects a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        View content = lighting.findViewById(android.R.id.content);
        Bitmap frame = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(frame));

        assertEquals(Color.RED, frame.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }
}
