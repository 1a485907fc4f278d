/*
 * Hands a wallpaper engine a holder like the one it gets from the system. It records the type set
 * on it, throws on setKeepScreenOn and does nothing or returns empty values for most other calls.
 * Drawing only becomes readable through getSurface: when BitmapSurface is registered as
 * Robolectric's shadow for Surface, each locked hardware canvas paints into the shared frame and
 * each post is counted.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A wallpaper's surface holder as the system hands it to an engine: it refuses setKeepScreenOn.
 * Its Surface draws into {@link BitmapSurface#frame}.
 */
class TestSurfaceHolder implements SurfaceHolder {

    final Surface surface = new Surface();
    /**
     * Stays -1 until setType is called, so a test can tell whether the engine set a type at all.
     */
    int type = -1;

    /** Under Robolectric a real surface draws nothing readable, so frames go into a Bitmap. */
    @Implements(Surface.class)
    public static class BitmapSurface {
        /**
         * Static, so every Surface shares it. It must hold a mutable bitmap before a canvas is
         * locked.
         */
        static Bitmap frame;
        /**
         * Never reset here. A test reads it as the number of frames posted.
         */
        static int posted;

        @Implementation
        protected Canvas lockHardwareCanvas() {
            return new Canvas(frame);
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            posted++;
        }
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        throw new UnsupportedOperationException("Wallpapers do not support keep screen on");
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect();
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }
}
