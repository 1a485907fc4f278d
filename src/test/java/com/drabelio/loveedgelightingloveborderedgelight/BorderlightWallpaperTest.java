/*
 * Runs the border wallpaper's engine against a surface backed by a bitmap and reads pixels from
 * the frames it posts. The tests cover border colour and width, the notch outline, background
 * image loading and blur, live colour changes, and the fade from lockscreen size to unlocked size.
 * Settings go into the app's preferences, under keys prefixed with the package name, before or
 * during a run. show() takes an engine through the system's creation order. drawFrame() runs
 * main-looper tasks until one posts a frame, and ShadowSystemClock moves time so animation
 * progress is set exactly.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Instrumenting the app's package lets its System.nanoTime() follow Robolectric's clock.
@Config(shadows = TestSurfaceHolder.BitmapSurface.class,
        instrumentedPackages = "com.drabelio.loveedgelightingloveborderedgelight")
public class BorderlightWallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    /**
     * Each key is the package name plus a suffix such as .color.1 or .bordersize.
     */
    private final String key = context.getPackageName();

    /** Runs the engine as the system does: created on a holder, sized, then shown. */
    private WallpaperService.Engine show(int width, int height) {
        WallpaperService service = Robolectric.setupService(NTYOPGEA_BorderlightWallpaperService.class);
        TestSurfaceHolder holder = new TestSurfaceHolder();
        // The fake surface draws into this static bitmap, so its size must match the size passed
        // to onSurfaceChanged.
        TestSurfaceHolder.BitmapSurface.frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        // Past the border's grow-in after it becomes visible.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1400));
        // The first frame is drawn after the grow-in, so the engine returned has already drawn its
        // full-size border.
        drawFrame();
        return engine;
    }

    private static Bitmap drawFrame() {
        // A looper task that draws nothing leaves the posted count unchanged, so up to five tasks
        // run until the count moves.
        int posted = TestSurfaceHolder.BitmapSurface.posted;
        for (int i = 0; i < 5 && TestSurfaceHolder.BitmapSurface.posted == posted; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Failing here avoids reading pixels from a stale frame.
        assertTrue("no frame was posted", TestSurfaceHolder.BitmapSurface.posted > posted);
        return TestSurfaceHolder.BitmapSurface.frame;
    }

    private void setColors(int color) {
        SharedPreferences.Editor editor = prefs.edit();
        // All four slots get the same colour, so the expected colour holds whichever slot paints a
        // given pixel.
        for (int slot = 1; slot <= 4; slot++) {
            editor.putInt(key + ".color." + slot, color);
        }
        editor.commit();
    }

    /** How many pixels of the left border show on the row in the middle of the screen. */
    private static int borderWidth(Bitmap frame) {
        int x = 0;
        // Steps right from the left edge along the middle row while alpha is above 127, that is,
        // more than half opaque. The first mostly clear pixel gives the width.
        while (Color.alpha(frame.getPixel(x, frame.getHeight() / 2)) > 127) {
            x++;
        }
        return x;
    }

    @Test
    public void engineDrawsTheStoredBorder() {
        setColors(Color.RED);
        // A stored size of 40 shows as about 19 pixels at the left edge on the middle row, give or
        // take one.
        prefs.edit().putInt(key + ".bordersize", 40).commit();
        show(540, 960);
        Bitmap frame = TestSurfaceHolder.BitmapSurface.frame;
        // On a 540-wide frame, x 5 and x 534 fall inside the left and right borders, while the
        // centre at 270 stays transparent.
        assertEquals(Color.RED, frame.getPixel(5, 480));
        assertEquals(Color.RED, frame.getPixel(534, 480));
        assertEquals(Color.TRANSPARENT, frame.getPixel(270, 480));
        assertTrue(Math.abs(borderWidth(frame) - 19) <= 1);
        // The corners outside the rounded outline are filled black.
        assertEquals(Color.BLACK, frame.getPixel(0, 0));
    }

    @Test
    public void notchOutlineFollowsItsSettingAndOrientation() {
        // With the notch enabled, the point 40 pixels down at the top centre lies inside the black
        // notch outline.
        prefs.edit().putBoolean(key + ".enablenotch", true).commit();
        WallpaperService.Engine engine = show(540, 960);
        assertEquals(Color.BLACK, drawFrame().getPixel(270, 40));

        // The setting is read again while running: the next frame shows the change without
        // restarting the engine.
        prefs.edit().putBoolean(key + ".enablenotch", false).commit();
        assertEquals(Color.TRANSPARENT, drawFrame().getPixel(270, 40));

        prefs.edit().putBoolean(key + ".enablenotch", true).commit();
        assertEquals(Color.BLACK, drawFrame().getPixel(270, 40));
        // Hidden while the configuration changes, since a visible engine posts frames without end.
        engine.onVisibilityChanged(false);
        // +land switches the configuration to landscape; the surface bitmap is swapped to 960 by
        // 540 to match the new size.
        RuntimeEnvironment.setQualifiers("+land");
        TestSurfaceHolder.BitmapSurface.frame = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        engine.onSurfaceChanged(new TestSurfaceHolder(), PixelFormat.RGBA_8888, 960, 540);
        engine.onVisibilityChanged(true);
        // As in show(), the clock passes the grow-in before the frame is read.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1400));
        // In landscape the portrait top edge runs down the left side, with no notch.
        Bitmap frame = drawFrame();
        // This point sits 40 pixels in from the left, where the portrait notch point sat from the
        // top, and it stays transparent.
        assertEquals(Color.TRANSPARENT, frame.getPixel(40, 270));
        assertEquals(Color.BLACK, frame.getPixel(0, 0));
    }

    private void saveBackground(int color) throws Exception {
        // The image has the portrait frame's size, so its colour covers the centre point that is
        // checked.
        Bitmap image = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        // The test writes bg.png into the app's files directory, the file the engine shows as the
        // background.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "bg.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void backgroundImageIsShownAndReloadedWhenNew() throws Exception {
        saveBackground(Color.YELLOW);
        // With the image enabled and its unlocked visibility at 100, the centre pixel must equal
        // the image colour exactly.
        prefs.edit().putBoolean(key + ".enableimage", true).putInt(key + ".imagevisibilityunlocked", 100).commit();
        show(540, 960);
        assertEquals(Color.YELLOW, TestSurfaceHolder.BitmapSurface.frame.getPixel(270, 480));

        saveBackground(Color.BLUE);
        prefs.edit().putBoolean(key + ".hasnewimage", true).commit();
        // One frame is drawn and discarded, which gives the engine a frame to load the new file
        // before the colour is checked.
        drawFrame();
        assertEquals(Color.BLUE, drawFrame().getPixel(270, 480));
    }

    @Test
    public void blurredBackgroundStaysTheSameFromFrameToFrame() throws Exception {
        saveBackground(Color.YELLOW);
        prefs.edit().putBoolean(key + ".enableimage", true).putInt(key + ".imagevisibilityunlocked", 100)
                .putInt(key + ".blur", 5).commit();
        show(540, 960);
        int first = TestSurfaceHolder.BitmapSurface.frame.getPixel(270, 480);
        // The same centre pixel over three frames shows that the blur of 5 does not build up frame
        // after frame.
        assertEquals(first, drawFrame().getPixel(270, 480));
        assertEquals(first, drawFrame().getPixel(270, 480));
    }

    @Test
    public void colourChangeReachesTheRunningBorder() {
        setColors(Color.RED);
        show(540, 960);
        // Nothing restarts the engine, so the next frame alone must pick up the new colours.
        setColors(Color.BLUE);
        assertEquals(Color.BLUE, drawFrame().getPixel(5, 480));
    }

    @Test
    public void borderFadesFromLockscreenToUnlockedSize() {
        prefs.edit().putInt(key + ".bordersize", 40).putInt(key + ".bordersizelockscreen", 10).commit();
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Restricted input mode makes the keyguard report locked, so the lockscreen size of 10
        // applies, about 4 pixels wide.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        show(540, 960);
        int locked = borderWidth(TestSurfaceHolder.BitmapSurface.frame);
        assertTrue(Math.abs(locked - 4) <= 1);

        shadowOf(keyguard).setinRestrictedInputMode(false);
        // Unlocking changes nothing until time passes: the first frame after it still shows the
        // locked width.
        assertEquals(locked, borderWidth(drawFrame()));
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        int halfway = borderWidth(drawFrame());
        // 250 ms into the fade the width is about 11, between 4 and 19.
        assertTrue(Math.abs(halfway - 11) <= 1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // After 550 ms in all, the width has reached the full unlocked 19.
        assertTrue(Math.abs(borderWidth(drawFrame()) - 19) <= 1);
    }
}
