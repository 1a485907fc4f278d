package com.drabelio.loveedgelightingloveborderedgelight;

import android.media.MediaPlayer;

/**
 * Holds the video wallpaper's player, so that the settings screen can change it while it plays.
 */
public class NTYOPGEA_Util {
    /**
     * Set by the video engine once its player is prepared. That engine clears it only while it
     * still holds that engine's own player, and it is null while no video plays.
     */
    public static MediaPlayer media_player;
}
