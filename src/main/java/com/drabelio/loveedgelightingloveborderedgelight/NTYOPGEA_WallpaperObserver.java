/*
 * Listens for content change notifications and, on each one, asks the engine to reapply its
 * playback settings. The Handler passed to the constructor determines which thread runs onChange.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.database.ContentObserver;
import android.os.Handler;

class NTYOPGEA_WallpaperObserver extends ContentObserver {
	final NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentcc;
	final NTYOPGEA_VideoLiveWallpaper.VideoEngine engine;
	final NTYOPGEA_VideoLiveWallpaper wallpaper;

	/**
	 * Both engine arguments are stored, but onChange uses only engine.
	 */
	public NTYOPGEA_WallpaperObserver(NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentcc, NTYOPGEA_VideoLiveWallpaper.VideoEngine engine, Handler handler, NTYOPGEA_VideoLiveWallpaper wallpaper) {
		super(handler);
		this.videocontentcc = videocontentcc;
		this.engine = engine;
		this.wallpaper = wallpaper;
	}

	@Override
	public void onChange(boolean selfChange) {
		// Only the engine is told; videocontentcc and the wallpaper are held but not used
		// here.
		super.onChange(selfChange);
		engine.applyPlaybackSettings();
	}
}
