/*
 * A full-window overlay built through Builder is attached to the activity's decor view by show()
 * and removed by hide(). hole() turns the target's window position into a circle in overlay
 * coordinates. dispatchDraw paints the mask and clears that circle, and onLayout places the hint
 * beside it. target must be set before the overlay is laid out or drawn, because both paths call
 * hole().
 */
package com.belnorex.miyu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A guide over the whole window: a mask in the background colour with a round hole on the target
 * view, and a custom view (the hint) placed beside the hole in the given direction. A tap anywhere
 * reaches the click listener, which usually hides it.
 */
public class GuideView extends RelativeLayout {

    public enum Direction {TOP, LEFT_BOTTOM}

    public enum MyShape {CIRCULAR}

    private View target;
    private View customView;
    private Direction direction = Direction.TOP;
    private MyShape shape = MyShape.CIRCULAR;
    private int backgroundColor;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Private, so instances come only from Builder.with(...).build().
     */
    private GuideView(Context context) {
        super(context);
        // The CLEAR mode makes the circle erase mask pixels instead of painting over them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void show() {
        if (getParent() == null) {
            // show() needs the context to be an Activity. The null-parent check makes a second
            // show() harmless.
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * The target's centre and radius in this view's coordinates: {x, y, radius}.
     */
    private int[] hole() {
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        target.getLocationInWindow(its);
        // The circle covers the larger side, so a 80x40 target gets radius 40 and the circle
        // reaches past its shorter sides.
        int radius = Math.max(target.getWidth(), target.getHeight()) / 2;
        // Example: overlay at window (0,0), target at (100,200) sized 80x40, gives centre
        // (140,220) and radius 40.
        return new int[]{its[0] - mine[0] + target.getWidth() / 2, its[1] - mine[1] + target.getHeight() / 2, radius};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout measures and places the hint first; the override then moves it beside the
        // hole.
        super.onLayout(changed, l, t, r, b);
        if (customView == null) {
            return;
        }
        int[] hole = hole();
        int w = customView.getMeasuredWidth();
        int h = customView.getMeasuredHeight();
        // TOP centres the hint horizontally above the circle. LEFT_BOTTOM puts its right edge at
        // the circle's left edge and its top at the circle's bottom. For centre (140,220), radius
        // 40 and a 200x60 hint, TOP gives (40,120).
        int x = direction == Direction.TOP ? hole[0] - w / 2 : hole[0] - hole[2] - w;
        int y = direction == Direction.TOP ? hole[1] - hole[2] - h : hole[1] + hole[2];
        customView.layout(x, y, x + w, y + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An offscreen layer is used so that CLEAR erases only the mask and shows the window
        // beneath, not black.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(backgroundColor);
        int[] hole = hole();
        canvas.drawCircle(hole[0], hole[1], hole[2], clearPaint);
        canvas.restoreToCount(layer);
        // Children are drawn after the layer is restored, so the hint sits on top of the mask
        // without being cut by the hole.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder setTarget(View target) {
            guideView.target = target;
            return this;
        }

        /**
         * The view is added as a child at once; it is measured by the layout and positioned in
         * onLayout.
         */
        public Builder setCustomView(View customView) {
            guideView.customView = customView;
            guideView.addView(customView);
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            guideView.backgroundColor = color;
            return this;
        }

        /**
         * The listener is set on the overlay itself, which fills the window, so a tap anywhere on
         * it reaches the listener.
         */
        public Builder setOnClickListener(View.OnClickListener listener) {
            guideView.setOnClickListener(listener);
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
