package com.drabelio.loveedgelightingloveborderedgelight;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Content observer that tells one video engine to react whenever the observed content changes.
 */
class NTYOPGEA_WallpaperObserver extends ContentObserver {
	final NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentcc;
	final NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentbb;
	final NTYOPGEA_VideoLiveWallpaper videocontent1;

	public NTYOPGEA_WallpaperObserver(NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentcc, NTYOPGEA_VideoLiveWallpaper.VideoEngine videocontentbb, Handler handler, NTYOPGEA_VideoLiveWallpaper videocontent1) {
		super(handler);
		this.videocontentcc = videocontentcc;
		this.videocontentbb = videocontentbb;
		this.videocontent1 = videocontent1;
	}

	@Override
	public void onChange(boolean z) {
		// Only videocontentbb is told; videocontentcc and the wallpaper are held but not used
		// here.
		super.onChange(z);
		videocontentbb.methodClass();
	}
}
