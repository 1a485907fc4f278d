/*
 * Draws a live wallpaper made of a rounded screen outline, optionally notched, stroked with a
 * rotating four-colour sweep gradient and masked outside by black, with an optional blurred
 * background image centred inside. Each engine reads its settings from the package-named
 * SharedPreferences in onCreate and keeps its fields current through a change listener.
 * onSurfaceChanged builds the paints, gradient and paths that drawFrame uses, and posts the image
 * load. onVisibilityChanged starts a loop in which drawFrame reposts itself on the engine handler
 * while visible. Keyguard state drives a fade between lockscreen and unlocked values for border
 * width, image brightness and saturation.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import com.drabelio.extra.NTYOPGEA_bcheckedchange;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper service.
 */
public class NTYOPGEA_BorderlightWallpaperService extends WallpaperService {

    /**
     * Blur radius for ScriptIntrinsicBlur, read from the ".blur" preference with default 0. That
     * intrinsic only accepts radii above 0 up to 25, and outside that range setRadius throws, so
     * blurImage returns its input unblurred for the default 0.
     */
    public int blurRadius;

    /**
     * Broadcasts with the package name as the action, which matches the IntentFilter each engine
     * registers in onCreate, carrying SETSILENCE in the "action" extra.
     */
    public static void setVoiceSilence(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.putExtra("action", SETSILENCE);
        context.sendBroadcast(intent);
    }

    /**
     * Same broadcast as setVoiceSilence, but carrying SETNORMAL.
     */
    public static void setVoiceNormal(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.putExtra("action", SETNORMAL);
        context.sendBroadcast(intent);
    }

    /**
     * Each call creates an independent engine with its own handler, receiver and preference
     * listener.
     */
    @Override
    public Engine onCreateEngine() {
        return new BorderlightEngine();
    }

    /**
     * Clears the current wallpaper, then 500 ms later opens the system live-wallpaper chooser
     * preset to this service. The no-argument Handler binds to the calling thread's Looper, so the
     * caller must run on a thread that has one.
     */
    public void setToWallPaper(final Context context) {
        try {
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    Intent intent = new Intent(
                            WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(context, NTYOPGEA_BorderlightWallpaperService.class));
                    context.startActivity(intent);

                } catch (ActivityNotFoundException e) {

                }
            }
        }, 500L);
    }


    class VideoVoiceControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which matches neither case.
            int action = intent.getIntExtra("action", -1);

            switch (action) {
                case (SETSILENCE):
                    break;
                case (SETNORMAL):
                    break;
            }
        }
    }

    /**
     * Values carried in the "action" extra between the static senders and
     * VideoVoiceControlReceiver.
     */
    private static final int SETSILENCE = 257;
    private static final int SETNORMAL = 258;

    @SuppressLint("NewApi")
    Bitmap blurImage(Bitmap input) {
        RenderScript rsScript = null;
        try {
            rsScript = RenderScript.create(getApplicationContext());
            Allocation alloc = Allocation.createFromBitmap(rsScript, input);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
            blur.setRadius(blurRadius);
            blur.setInput(alloc);
            System.gc();
            Bitmap result = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
            Allocation outAlloc = Allocation.createFromBitmap(rsScript, result);
            blur.forEach(outAlloc);
            outAlloc.copyTo(result);
            return result;
        } catch (Exception e) {
            return input;
        } finally {
            if (rsScript != null) {
                rsScript.destroy();
            }
        }
    }

    /**
     * Per-surface renderer. Its fields are written both by the preference listener and by surface
     * callbacks, and read on each frame.
     */
    private class BorderlightEngine extends Engine {

        /**
         * Closed screen outline in portrait coordinates. The gradient stroke is drawn along it.
         */
        Path borderPath;
        /**
         * Copy of borderPath with an inverse fill, so filling it paints everything outside the
         * outline.
         */
        Path clipPath;
        Paint fillPaint;
        Paint strokePaint;
        SweepGradient gradient;
        Paint imagePaint;
        /**
         * Rebuilt each drawn frame from the locked and unlocked settings and the fade progress.
         */
        ColorMatrix saturationMatrix;
        ColorMatrix scaleMatrix;
        ColorMatrixColorFilter colorFilter;

        /**
         * Decoded and blurred bg.png, or null when none is loaded.
         */
        Bitmap backgroundImage;

        private BroadcastReceiver mVideoVoiceControlReceiver;
        private SharedPreferences prefs;
        private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
        private SurfaceHolder surfaceHolder;
        /**
         * Always portrait dimensions: in landscape onSurfaceChanged swaps them, and drawFrame
         * rotates the canvas to match.
         */
        private int width, height;
        private boolean landscape;
        private boolean visible;
        /**
         * Set when the engine becomes visible already unlocked. While set, getFadeProgress reports
         * 1 whenever unlocked, skipping the timed fade. Only onVisibilityChanged changes it.
         */
        private boolean unlockAnimating;
        private boolean keyguardLocked;
        /**
         * System.nanoTime stamps of the latest show and the latest observed unlock. unlockTime is
         * 0 when none has been observed since showing.
         */
        private long visibleTime = 0;
        private long unlockTime = 0;
        /**
         * Bound to the thread that constructs the engine. Frames and image loads are both posted
         * here, so a load delays frames until it finishes.
         */
        private Handler handler = new Handler();
        private Runnable frameTask = new FrameRunnable(this);
        private Runnable loadTask = new BackgroundLoader(this);

        /**
         * Visibility and desaturation values are percentages (divided by 100 in drawFrame). Border
         * sizes are stroke widths in pixels.
         */
        float imageVisibilityLocked;
        float imageVisibilityUnlocked;
        float borderSize;
        float borderSizeLockscreen;
        float imageDesaturationLocked;
        float imageDesaturationUnlocked;
        float cycleSpeed;
        int color1, color2, color3, color4;

        private void updateGradient() {
            // Centred on the portrait midpoint with null positions, so the four colours are spaced
            // evenly around the circle. The new shader replaces the one on strokePaint, and
            // drawFrame rotates it through setLocalMatrix.
            gradient = new SweepGradient(width / 2, height / 2, new int[]{color1, color2, color3, color4}, null);
            strokePaint.setShader(gradient);
        }

        void drawFrame(BorderlightEngine dataHolder) {
            // When invisible nothing is drawn or reposted, which ends the frame loop.
            if (dataHolder.visible) {
                updateKeyguardState();
                Canvas canvas = dataHolder.surfaceHolder.getSurface().lockHardwareCanvas();
                int widthCurrent = width;
                int heightCurrent = height;
                float borderSize = 0;

                // Maps portrait (x, y) to (y, width - x): rotating by -90 degrees gives (y, -x),
                // and the translation moves it back on screen. The path can therefore stay in
                // portrait coordinates.
                if (landscape) {
                    Matrix m = new Matrix();
                    m.preRotate(-90);
                    m.postTranslate(0, widthCurrent);
                    canvas.setMatrix(m);
                }

                // Milliseconds since becoming visible, less a 300 ms delay, so t is negative at
                // first. Example: 800 ms after showing, t = 500.
                int t = (int) ((System.nanoTime() - dataHolder.visibleTime - 300_000_000) / 1_000_000); // milliseconds
                int clampedTime = Math.max(Math.min(t, 1000), 0);
                // The clamp holds the grow-in at 0 for the first 300 ms, then the overshoot curve
                // runs over 1 s. Example: t = 500 gives an input of 0.5 and an output of 1.125, so
                // the border is at 112.5% of its width.
                float interp = new OvershootInterpolator().getInterpolation(clampedTime / 1000f);

                // Linear blend by fade progress. Example: lockscreen 10, unlocked 20, progress 0.5
                // gives 15, which is then scaled by interp.
                borderSize = dataHolder.borderSizeLockscreen + (dataHolder.borderSize - dataHolder.borderSizeLockscreen) * dataHolder.getFadeProgress();
                borderSize *= interp;
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // The image is drawn only when one has loaded and the ".enableimage" preference
                // (default false) is on.
                if (dataHolder.backgroundImage != null && prefs.getBoolean(getPackageName() + ".enableimage", false)) {
                    // Centred with no scaling. An image larger than the screen gets negative
                    // offsets and is cropped equally on both sides.
                    int backgroundImageX = (widthCurrent - dataHolder.backgroundImage.getWidth()) / 2;
                    int backgroundImageY = (heightCurrent - dataHolder.backgroundImage.getHeight()) / 2;



                    float invertedSaturation = 1 - dataHolder.imageDesaturationLocked / 100f;
                    float alpha = dataHolder.imageVisibilityLocked / 100f;

                    // setSaturation resets the whole matrix, so the scale concatenated below never
                    // piles up across frames. Saturation 1 keeps colour and 0 is grey. Example:
                    // desaturation 50 gives 0.5.
                    dataHolder.saturationMatrix.setSaturation(invertedSaturation + (1 - dataHolder.imageDesaturationUnlocked / 100f - invertedSaturation) * dataHolder.getFadeProgress());
                    alpha += (dataHolder.imageVisibilityUnlocked / 100f - alpha) * dataHolder.getFadeProgress();
                    // Scales only R, G and B by the visibility fraction and leaves alpha at 1, so
                    // low visibility darkens the image toward black. Example: visibility 50 halves
                    // each channel.
                    dataHolder.scaleMatrix.setScale(alpha, alpha, alpha, 1);
                    // postConcat makes the brightness scale apply after the saturation change.
                    dataHolder.saturationMatrix.postConcat(new ColorMatrix(dataHolder.scaleMatrix));
                    dataHolder.imagePaint.setColorFilter(new ColorMatrixColorFilter(dataHolder.saturationMatrix));


                    canvas.drawBitmap(dataHolder.backgroundImage, backgroundImageX, backgroundImageY, dataHolder.imagePaint);
                }

                // Rotation in degrees from t. Example: cycleSpeed 10 gives a divisor of 11^1.3,
                // about 22.6, so the gradient turns about 44 degrees per second. cycleSpeed 20
                // gives a divisor of 1, one degree per millisecond.
                float angle = (float) (t / Math.pow(21 - dataHolder.cycleSpeed, 1.3)); // time since visible
                Matrix m = new Matrix();
                m.preRotate(angle, widthCurrent / 2, heightCurrent / 2);
                gradient.setLocalMatrix(m);

                // Update border width (includes fade)
                strokePaint.setStrokeWidth(borderSize);
                // Skips the stroke while the width is effectively zero, for example during the 300
                // ms delay when interp is 0.
                if (borderSize > 0.001f) {
                    canvas.drawPath(borderPath, strokePaint);
                }
                // The inverse fill runs after the stroke, so it blacks out the outer half of the
                // centred stroke and the screen corners outside the outline.
                canvas.drawPath(clipPath, fillPaint);

                dataHolder.surfaceHolder.getSurface().unlockCanvasAndPost(canvas);
                // Reposts right after posting, so the frame rate follows how fast the surface
                // accepts canvases.
                handler.post(frameTask);
            }
        }

        private void updateBorderPath() {
            // Preference values are used as pixels. notchwidth is doubled, so that setting is half
            // the notch width.
            float radiusTop = prefs.getInt(getPackageName() + ".radiustop", 70);
            float radiusBottom = prefs.getInt(getPackageName() + ".radiusbottom", 70);
            float notchHeight = prefs.getInt(getPackageName() + ".notchheight", 80);
            float notchWidth = prefs.getInt(getPackageName() + ".notchwidth", 140) * 2;
            float notchRadiusTop = prefs.getInt(getPackageName() + ".notchradiustop", 20);
            float notchRadiusBottom = prefs.getInt(getPackageName() + ".notchradiusbottom", 0);

            // The outline spans -1 to width+1 and -1 to height+1. It starts at x = width+1 and the
            // top edge moves left by 2*radiusTop + divideWidth = width + 2, ending at x = -1. This
            // keeps the stroke's edge just off screen.
            float bandRight = width + 2;
            float bandBottom = height + 2;

            // Straight top length between the two corners, and the gap from each corner to the
            // notch. Example: width 1080, radius 70, notchWidth 280 gives divideWidth 942 and
            // divideStart 331.
            float divideWidth = bandRight - radiusTop - radiusTop;
            float divideStart = (divideWidth - notchWidth) / 2;

            // Fullness 100 makes the factor 0, which puts the bottom notch curves' control points
            // on the corner like the other corners. The default 25 gives 0.75.
            float notchFullness = 1 - prefs.getInt(getPackageName() + ".notchfullnessbottom", 25) / 100f;
            float notchCurveXBottom = notchFullness * notchRadiusBottom;

            borderPath = new Path();
            borderPath.moveTo(bandRight - 1, radiusTop - 1);
            borderPath.rQuadTo(0, -radiusTop, -radiusTop, -radiusTop);
            // The notch is drawn only in portrait and when enabled. Both branches move left by the
            // same total (2*divideStart + notchWidth = divideWidth) and return to the same height,
            // so the rest of the outline is unchanged.
            if (landscape || !prefs.getBoolean(getPackageName() + ".enablenotch", false)) {
                borderPath.rLineTo(-divideWidth, 0);
            } else {
                borderPath.rLineTo(-divideStart + notchRadiusTop, 0);
                borderPath.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
                borderPath.rLineTo(0, notchHeight - notchRadiusTop - notchRadiusBottom);
                borderPath.rQuadTo(-notchCurveXBottom, notchRadiusBottom - notchCurveXBottom, -notchRadiusBottom, notchRadiusBottom);
                borderPath.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
                borderPath.rQuadTo(notchCurveXBottom - notchRadiusBottom, -notchCurveXBottom, -notchRadiusBottom, -notchRadiusBottom);
                borderPath.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
                borderPath.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
                borderPath.rLineTo(-divideStart + notchRadiusTop, 0);
            }
            borderPath.rQuadTo(-radiusTop, 0, -radiusTop, radiusTop);
            borderPath.rLineTo(0, bandBottom - radiusTop - radiusBottom);
            borderPath.rQuadTo(0, radiusBottom, radiusBottom, radiusBottom);
            borderPath.rLineTo(bandRight - radiusBottom - radiusBottom, 0);
            borderPath.rQuadTo(radiusBottom, 0, radiusBottom, -radiusBottom);
            borderPath.rLineTo(0, -bandBottom + radiusBottom + radiusTop);
            borderPath.close();

            // INVERSE_EVEN_ODD fills the region outside the closed outline, which drawFrame paints
            // black.
            clipPath = new Path(borderPath);
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }

        class BackgroundLoader implements Runnable {
            final BorderlightEngine dataHolder;

            BackgroundLoader(BorderlightEngine dataHolder) {
                this.dataHolder = dataHolder;
            }

            @Override
            public final void run() {
                // Runs on the engine handler's thread, so decoding and blurring block frame
                // drawing while they run.
                loadBackground(dataHolder);
            }
        }

        // Load background image if it exists, blurred once by blurRadius from the ".blur"
        // preference; blurImage hands back its input unchanged on any failure.
        void loadBackground(BorderlightEngine dataHolder) {
            Context context = getApplicationContext();
            // Cleared first, so a missing file leaves no image, and drawFrame skips it.
            dataHolder.backgroundImage = null;
            File backgroundFile = new File(context.getFilesDir() + File.separator + "bg.png");
            if (backgroundFile.exists()) {
                dataHolder.backgroundImage = blurImage(BitmapFactory.decodeFile(context.getFilesDir() + File.separator + "bg.png"));
            }
        }

        // Returns value between 0 (locked) and 1 (fully unlocked),
        // taking into account fade-out animation time.
        private float getFadeProgress() {
            if (keyguardLocked) {
                return 0;
            }
            if (unlockAnimating) {
                return 1;
            }

            float targetDuration;

            // Example: an unlock seen within 200 ms of showing fades in over 120 ms. Otherwise a
            // 500 ms fade at 250 ms gives 0.5.
            if (unlockTime - visibleTime < 200_000_000) {
                // Unlocked shortly after becoming visible: use a shorter fade
                targetDuration = 120f;
            } else {
                targetDuration = 500f;
            }

            // The elapsed time is cut to whole milliseconds before dividing, and is capped at 1.
            return Math.min(1f, (float) ((System.nanoTime() - unlockTime) / 1_000_000L) / targetDuration);
        }

        @SuppressLint("WrongConstant")
        private void updateKeyguardState() {
            KeyguardManager km = (KeyguardManager) getApplicationContext()
                    .getSystemService(Context.KEYGUARD_SERVICE);
            if (km.inKeyguardRestrictedInputMode()) {
                keyguardLocked = true;
            } else if (keyguardLocked) {
                keyguardLocked = false;
                unlockTime = System.nanoTime();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public final WallpaperColors onComputeColors() {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_tranperent_bg);
            return WallpaperColors.fromBitmap(bitmap);
        }

        @Override
        public final void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // The filter action is the package name, matching the broadcasts from setVoiceSilence
            // and setVoiceNormal.
            IntentFilter intentFilter = new IntentFilter(getPackageName());
            mVideoVoiceControlReceiver = new VideoVoiceControlReceiver();
            registerReceiver(mVideoVoiceControlReceiver, intentFilter );

            new NTYOPGEA_bcheckedchange();

            this.surfaceHolder = holder;
            // The same package-named file the listener watches. Every key is prefixed with the
            // package name.
            prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

            prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Rebuild background path if one of notch options is changed
                    if (key.equals(getPackageName() + ".enablenotch")
                            || key.equals(getPackageName() + ".radiustop")
                            || key.equals(getPackageName() + ".radiusbottom")
                            || key.equals(getPackageName() + ".notchwidth")
                            || key.equals(getPackageName() + ".notchheight")
                            || key.equals(getPackageName() + ".notchradiustop")
                            || key.equals(getPackageName() + ".notchradiusbottom")
                            || key.equals(getPackageName() + ".notchfullnessbottom")) {
                        synchronized (this) {
                            // The outline is rebuilt from all notch and radius preferences, so
                            // changing any one of them takes effect on the next frame.
                            updateBorderPath();
                        }
                    } else if (key.equals(getPackageName() + ".hasnewimage")) {
                        if (prefs.getBoolean(getPackageName() + ".hasnewimage", false)) {
                            // Resets the flag before reloading. The reset fires this listener
                            // again with false, which the check ignores, so only one load is
                            // queued.
                            prefs.edit().putBoolean(getPackageName() + ".hasnewimage", false).apply();
                            // Removing before posting collapses repeated requests into one pending
                            // load.
                            handler.removeCallbacks(loadTask);
                            handler.post(loadTask);
                        }
                    } else if (key.equals(getPackageName() + ".imagevisibilitylocked")) {
                        imageVisibilityLocked = sharedPreferences.getInt(getPackageName() + ".imagevisibilitylocked", 50);
                    } else if (key.equals(getPackageName() + ".imagevisibilityunlocked")) {
                        imageVisibilityUnlocked = sharedPreferences.getInt(getPackageName() + ".imagevisibilityunlocked", 50);
                    } else if (key.equals(getPackageName() + ".bordersize")) {
                        borderSize = sharedPreferences.getInt(getPackageName() + ".bordersize", 20);
                    } else if (key.equals(getPackageName() + ".bordersizelockscreen")) {
                        borderSizeLockscreen = sharedPreferences.getInt(getPackageName() + ".bordersizelockscreen", 20);
                    } else if (key.equals(getPackageName() + ".imagedesaturationlocked")) {
                        imageDesaturationLocked = sharedPreferences.getInt(getPackageName() + ".imagedesaturationlocked", 50);
                    } else if (key.equals(getPackageName() + ".imagedesaturationunlocked")) {
                        imageDesaturationUnlocked = sharedPreferences.getInt(getPackageName() + ".imagedesaturationunlocked", 50);
                    } else if (key.equals(getPackageName() + ".cyclespeed")) {
                        cycleSpeed = sharedPreferences.getInt(getPackageName() + ".cyclespeed", 10);
                    } else if (key.equals(getPackageName() + ".color.1")) {
                        color1 = sharedPreferences.getInt(getPackageName() + ".color.1", Color.parseColor("#00000000"));
                        // Colour changes need a new SweepGradient, because its colours are fixed
                        // at construction.
                        updateGradient();
                    } else if (key.equals(getPackageName() + ".color.2")) {
                        color2 = sharedPreferences.getInt(getPackageName() + ".color.2", Color.parseColor("#ff7373"));
                        updateGradient();
                    } else if (key.equals(getPackageName() + ".color.3")) {
                        color3 = sharedPreferences.getInt(getPackageName() + ".color.3", Color.parseColor("#4141d8"));
                        updateGradient();
                    } else if (key.equals(getPackageName() + ".color.4")) {
                        color4 = sharedPreferences.getInt(getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
                        updateGradient();
                    } else if (key.equals(getPackageName() + ".blur")) {
                        blurRadius = sharedPreferences.getInt(getPackageName() + ".blur", 0);

                        // The blur is applied only at load time, so a radius change reloads and
                        // reblurs the file.
                        handler.removeCallbacks(loadTask);
                        handler.post(loadTask);
                    }
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
            // Initial values. After this the listener keeps them current.
            imageVisibilityLocked = prefs.getInt(getPackageName() + ".imagevisibilitylocked", 50);
            imageVisibilityUnlocked = prefs.getInt(getPackageName() + ".imagevisibilityunlocked", 50);
            borderSize = prefs.getInt(getPackageName() + ".bordersize", 20);
            borderSizeLockscreen = prefs.getInt(getPackageName() + ".bordersizelockscreen", 20);
            imageDesaturationLocked = prefs.getInt(getPackageName() + ".imagedesaturationlocked", 0);
            imageDesaturationUnlocked = prefs.getInt(getPackageName() + ".imagedesaturationunlocked", 0);
            cycleSpeed = prefs.getInt(getPackageName() + ".cyclespeed", 10);
            color1 = prefs.getInt(getPackageName() + ".color.1", Color.parseColor("#00000000"));
            color2 = prefs.getInt(getPackageName() + ".color.2", Color.parseColor("#ff7373"));
            color3 = prefs.getInt(getPackageName() + ".color.3", Color.parseColor("#4141d8"));
            color4 = prefs.getInt(getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
            blurRadius = prefs.getInt(getPackageName() + ".blur", 0);
        }

        @Override
        public final void onDestroy() {
            // Unregisters both the receiver and the listener, so neither outlives the engine.
            unregisterReceiver(mVideoVoiceControlReceiver);
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int reqWidth, int reqHeight) {
            super.onSurfaceChanged(holder, format, reqWidth, reqHeight);
            // Stores portrait dimensions and a flag, so updateBorderPath and updateGradient always
            // work in portrait space.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.width = reqHeight;
                this.height = reqWidth;
                landscape = true;
            } else {
                this.width = reqWidth;
                this.height = reqHeight;
                landscape = false;
            }

            // All paints and colour matrices are recreated on each surface change, replacing any
            // state left by earlier frames.
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor("#000000"));
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The colour is overridden by the gradient shader set in updateGradient.
            strokePaint.setColor(Color.parseColor("#ff7373"));
            imagePaint = new Paint();
            imagePaint.setColor(Color.parseColor("#4141d8"));
            saturationMatrix = new ColorMatrix();
            scaleMatrix = new ColorMatrix();
            saturationMatrix.postConcat(scaleMatrix);
            colorFilter = new ColorMatrixColorFilter(saturationMatrix);
            imagePaint.setColorFilter(colorFilter);
            // Both depend on the width, height and landscape values just set, so they must run
            // after them.
            updateGradient();
            updateBorderPath();

            // Reloads the image on each surface change as well as on preference triggers.
            handler.post(loadTask);
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            Log.d("BorderlightEngine", "onVisibilityChanged()+");
            this.visible = visible;
            if (visible) {
                // Restarts the 300 ms delay and 1 s grow-in measured by drawFrame.
                visibleTime = System.nanoTime();
                updateKeyguardState();
                // Already unlocked when shown means no unlock fade. Clearing unlockTime drops any
                // older stamp.
                unlockAnimating = !keyguardLocked;
                if (unlockAnimating) {
                    unlockTime = 0;
                }
                handler.post(frameTask);
            } else {
                // Drops any pending frame, so the loop stops immediately.
                handler.removeCallbacks(frameTask);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        class FrameRunnable implements Runnable {
            final BorderlightEngine dataHolder;

            FrameRunnable(BorderlightEngine dataHolder) {
                this.dataHolder = dataHolder;
            }

            @Override
            public final void run() {
                // Draws one frame. drawFrame reposts this runnable while the engine stays visible.
                drawFrame(dataHolder);
            }
        }
    }
}
