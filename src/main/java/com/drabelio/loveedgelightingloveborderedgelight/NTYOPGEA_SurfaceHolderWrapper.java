/*
 * Wraps another SurfaceHolder and passes each overridden call straight to it, returning its
 * results unchanged. The one exception is setKeepScreenOn, which does nothing. The constructor
 * also sets the push-buffer surface type on the wrapped holder.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public class NTYOPGEA_SurfaceHolderWrapper implements SurfaceHolder {
	final String tag = NTYOPGEA_SurfaceHolderWrapper.class.getCanonicalName();

	/**
	 * The delegate for all forwarded calls; the constructor uses it at once, so a null holder
	 * throws there.
	 */
	private SurfaceHolder holder;

	/**
	 * Left empty, so a keep-screen-on request never reaches the wrapped holder.
	 */
	@Override
	public void setKeepScreenOn(boolean screenOn) {

	}

	public NTYOPGEA_SurfaceHolderWrapper(SurfaceHolder holder) {
		this.holder = holder;
		holder.setType(SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override 
	public void addCallback(Callback callback) {
		holder.addCallback(callback);
	}

	@Override 
	public Surface getSurface() {
		return holder.getSurface();
	}

	@Override 
	public Rect getSurfaceFrame() {
		return holder.getSurfaceFrame();
	}

	@Override 
	public boolean isCreating() {
		return holder.isCreating();
	}

	@Override 
	public Canvas lockCanvas() {
		return holder.lockCanvas();
	}

	@Override 
	public Canvas lockCanvas(Rect rect) {
		return holder.lockCanvas(rect);
	}

	@Override  
	public void removeCallback(Callback callback) {
		holder.removeCallback(callback);
	}

	@Override 
	public void setFixedSize(int width, int height) {
		holder.setFixedSize(width, height);
	}

	@Override 
	public void setFormat(int format) {
		holder.setFormat(format);
	}

	@Override 
	public void setSizeFromLayout() {
		holder.setSizeFromLayout();
	}

	@Override 
	public void setType(int type) {
		holder.setType(type);
	}

	@Override 
	public void unlockCanvasAndPost(Canvas c) {
		holder.unlockCanvasAndPost(c);
	}
}
