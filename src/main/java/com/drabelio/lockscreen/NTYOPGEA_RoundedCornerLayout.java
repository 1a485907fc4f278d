/*
 * Paints a colored frame over this layout's children, with rounded corners on its inner edge.
 * After the children draw, draw builds a bitmap the size of the canvas, fills it with the color,
 * clears a rounded rectangle out of it and composites the result at the stored opacity. The
 * setters only store values, so any change shows on the next draw pass. Constructors that take no
 * values leave radius, color and opacity at zero, and a zero opacity shows no frame.
 */
package com.drabelio.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.drabelio.loveedgelightingloveborderedgelight.R;

public class NTYOPGEA_RoundedCornerLayout extends FrameLayout {
    private float cornerRadius;
    private Bitmap maskBitmap;
    private Paint paint;
    private int color,opacity;
    private String TAG = NTYOPGEA_RoundedCornerLayout.class.getName();

    public NTYOPGEA_RoundedCornerLayout(Context context) {
        super(context);
        initPaint();
    }

    @SuppressLint({"ResourceType"})
    public NTYOPGEA_RoundedCornerLayout(Context context,float cornerRadius,int color,int opacity) {
        super(context,null, R.style.OverlayDialog);
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.opacity = opacity;
        initPaint();
    }

    public NTYOPGEA_RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public NTYOPGEA_RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    private void initPaint() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A layout with no background can be marked as not drawing itself, which would skip draw
        // and hide the frame. This call keeps draw running.
        setWillNotDraw(false);
    }

    @SuppressLint({"WrongConstant"})
    public void draw(Canvas canvas) {
        Log.i("draw", "draw: ");
        // The children draw first, so the frame is painted on top of them.
        super.draw(canvas);

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        // Fill with the color, then clear a rounded rect so only the corners stay colored
        Bitmap mask = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mask);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(this.color);
        maskCanvas.drawRect(0.0f, 0.0f, canvasWidth, canvasHeight, maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode (PorterDuff.Mode.CLEAR));
        // Both corner radii are six times cornerRadius. For example, a cornerRadius of 5 clears a
        // rectangle with 30 px corners.
        maskCanvas.drawRoundRect(new RectF(0.0f, 0.0f, canvasWidth, canvasHeight), this.cornerRadius * 6.0f, this.cornerRadius * 6, maskPaint);
        this.maskBitmap = mask;

        // Opacity is applied as layer alpha in the 0 to 255 range.
        canvas.saveLayerAlpha(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), this.opacity, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
