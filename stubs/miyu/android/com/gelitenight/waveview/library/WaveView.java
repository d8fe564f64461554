// Stand-in for the WaveView library (com.gelitenight.waveview): a square view filled to half its height
// with two moving sine waves. The app asks for SQUARE and no border, so shape and border are not drawn.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public enum ShapeType {
        SQUARE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int behindColor = 0x28FFFFFF;
    private int frontColor = 0x3CFFFFFF;
    private float amplitudeRatio = 0.05f;
    private float waveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored in this stub; the WaveView library draws a border of this width and color.
     */
    public void setBorder(int width, int color) {
    }

    /**
     * Ignored in this stub; the library clips the waves to the chosen shape.
     */
    public void setShapeType(ShapeType shapeType) {
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindColor = behindWaveColor;
        frontColor = frontWaveColor;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /** Shifts the waves by this part of the width (0..1); the helper animates it. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        drawWave(canvas, behindColor, waveShiftRatio + 0.25f);
        drawWave(canvas, frontColor, waveShiftRatio);
    }

    private void drawWave(Canvas canvas, int color, float shift) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * (x / (double) w + shift);
            path.lineTo(x, (float) (h / 2f + amplitudeRatio * h * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
