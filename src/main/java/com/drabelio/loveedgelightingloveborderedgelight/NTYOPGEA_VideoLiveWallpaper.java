/*
 * Runs a live wallpaper whose engine plays one video on the wallpaper surface. The video's URI is
 * read from preferences named after this class. onSurfaceCreated starts the player and
 * onSurfaceDestroyed releases it. Visibility changes pause it, resume it, or rebuild it when the
 * stored URI has changed. Audio and looping come from a second preferences file and are applied on
 * each start. The player is also published in NTYOPGEA_Util.media_player, and is cleared from
 * there only while it is still this engine's player.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that plays the video chosen on NTYOPGEA_VideoLiveWallpaperSettings.
 */
public class NTYOPGEA_VideoLiveWallpaper extends WallpaperService {

    /** Name of the preferences file that keeps the chosen video's URI. */
    public static final String wallpaperClassName = NTYOPGEA_VideoLiveWallpaper.class.getName();

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private MediaPlayer mediaPlayer;
        /**
         * The URI the current player was built from; each show compares it with storedUri() to
         * spot a newly chosen video. It is null when nothing was stored.
         */
        private String playingUri;
        private SurfaceHolder surfaceHolder;
        private NTYOPGEA_WallpaperObserver observer;

        /**
         * Calling start on a completed MediaPlayer plays it again from the beginning, so setting
         * this listener is what makes the video loop.
         */
        private final MediaPlayer.OnCompletionListener restart = new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }
        };

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // The observer is registered on all of Settings.System, descendants included, and is
            // unregistered in onDestroy.
            observer = new NTYOPGEA_WallpaperObserver(this, this, new Handler(), NTYOPGEA_VideoLiveWallpaper.this);
            getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }

        @Override
        public void onDestroy() {
            getContentResolver().unregisterContentObserver(observer);
            releasePlayer();
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
            startPlayer();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player draws into this holder, so it is released before the surface goes.
            // Clearing the holder keeps onVisibilityChanged from building a player with no
            // surface.
            releasePlayer();
            surfaceHolder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Another video may have been chosen while the wallpaper was hidden.
                if (surfaceHolder != null && !TextUtils.equals(storedUri(), playingUri)) {
                    startPlayer();
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if (mediaPlayer != null && mediaPlayer.isPlaying()
                    && !playbackSettings().getBoolean("offscreen", false)) {
                mediaPlayer.pause();
            }
        }

        /** Applies the settings screen's audio and loop choices to the playing video. */
        void applyPlaybackSettings() {
            // Returns early when there is no player yet; startPlayer calls this again once a
            // player is prepared.
            if (mediaPlayer == null) {
                return;
            }
            SharedPreferences settings = playbackSettings();
            // Audio is either on at volume 1.0 or muted at 0.0; both flags default to on when they
            // were never stored.
            float volume = settings.getBoolean("playaudio", true) ? 1.0F : 0.0F;
            mediaPlayer.setVolume(volume, volume);
            // Passing null removes the completion listener, so the video stops at its end instead
            // of restarting.
            mediaPlayer.setOnCompletionListener(settings.getBoolean("loopvideo", true) ? restart : null);
        }

        private SharedPreferences playbackSettings() {
            // Mode 0 is the same as MODE_PRIVATE.
            return getSharedPreferences("abc", 0);
        }

        private String storedUri() {
            return getSharedPreferences(wallpaperClassName, MODE_PRIVATE).getString(getString(R.string.uri), null);
        }

        private void startPlayer() {
            // Any previous player is released first, so each engine holds at most one player.
            releasePlayer();
            playingUri = storedUri();
            // With no stored URI nothing plays, and mediaPlayer stays null after the release
            // above.
            if (playingUri == null) {
                return;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(getApplicationContext(), Uri.parse(playingUri));
                // A wallpaper's holder refuses setKeepScreenOn, which the wrapper swallows.
                player.setDisplay(new NTYOPGEA_SurfaceHolderWrapper(surfaceHolder));
                // The synchronous prepare blocks until the source is ready. An IOException
                // releases the new player and leaves the engine without one.
                player.prepare();
            } catch (IOException e) {
                player.release();
                return;
            }
            // The player is stored only after prepare succeeds, so mediaPlayer never holds an
            // unprepared player.
            mediaPlayer = player;
            NTYOPGEA_Util.media_player = player;
            applyPlaybackSettings();
            player.start();
        }

        private void releasePlayer() {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.release();
            // The shared reference is cleared only while it points at this engine's player, so
            // releasing one engine does not drop a player that another engine published.
            if (NTYOPGEA_Util.media_player == mediaPlayer) {
                NTYOPGEA_Util.media_player = null;
            }
            mediaPlayer = null;
        }
    }
}
