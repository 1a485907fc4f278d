package com.drabelio.loveedgelightingloveborderedgelight;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * SurfaceHolder that forwards every call to the wrapped holder, except setKeepScreenOn, which it
 * ignores.
 */
public class NTYOPGEA_SurfaceHolderWrapper implements SurfaceHolder {
	final String tag = NTYOPGEA_SurfaceHolderWrapper.class.getCanonicalName();

	private SurfaceHolder scholder;

	/**
	 * Deliberately a no-op: callers cannot change the screen-on state through this wrapper.
	 */
	@Override
	public void setKeepScreenOn(boolean screenOn) {

	}

	public NTYOPGEA_SurfaceHolderWrapper(SurfaceHolder holder) {
		scholder = holder;
		// Forces push-buffer type on the wrapped holder as soon as it is wrapped, before any
		// callback is added.
		scholder.setType(SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override 
	public void addCallback(Callback callback) {
		scholder.addCallback(callback);
	}

	@Override 
	public Surface getSurface() {
		return scholder.getSurface();
	}

	@Override 
	public Rect getSurfaceFrame() {
		return scholder.getSurfaceFrame();
	}

	@Override 
	public boolean isCreating() {
		return scholder.isCreating();
	}

	@Override 
	public Canvas lockCanvas() {
		return scholder.lockCanvas();
	}

	@Override 
	public Canvas lockCanvas(Rect rect) {
		return scholder.lockCanvas(rect);
	}

	@Override  
	public void removeCallback(Callback callback) {
		scholder.removeCallback(callback);
	}

	@Override 
	public void setFixedSize(int width, int height) {
		scholder.setFixedSize(width, height);
	}

	@Override 
	public void setFormat(int format) {
		scholder.setFormat(format);
	}

	@Override 
	public void setSizeFromLayout() {
		scholder.setSizeFromLayout();
	}

	@Override 
	public void setType(int type) {
		scholder.setType(type);
	}

	@Override 
	public void unlockCanvasAndPost(Canvas c) {
		scholder.unlockCanvasAndPost(c);
	}
}
