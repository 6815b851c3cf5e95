/*
 * Draws a grey full-circle track and a blue arc over it that sweeps value percent of a turn.
 * setValue clamps and invalidates; onDraw builds its circle from getCenterPoint and getRadius,
 * which are public so subclasses can place their drawing in the same space.
 */
package lib.app.core.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lib.util.common.DensityUtils;

/**
 * A progress ring: a 3dp track round the content area with an arc of value percent, clockwise
 * from the top. Subclasses draw inside the ring through getCenterPoint and getRadius.
 */
public class CircleBaseView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;
    private float value;

    public CircleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Whole pixels fixed at construction: 3 dp at density 3 is 9 px.
        ringWidth = DensityUtils.dp2px(context, 3);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
    }

    /** The percent shown, 0 to 100. */
    public void setValue(float percent) {
        // Clamped so the sweep stays within 0 to 360 degrees: 150 becomes 100, -5 becomes 0.
        value = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** The centre of the content area. */
    public Point getCenterPoint() {
        return new Point(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
    }

    /** Half the shorter side of the content area: the ring's outer edge. */
    public float getRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point center = getCenterPoint();
        // The stroke straddles the path, so moving in by half its width keeps the outer edge at
        // getRadius: 100 px of content and a 9 px stroke give a path radius of 45.5, painted from
        // 41 to 50.
        float radius = getRadius() - ringWidth / 2;
        RectF bounds = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x2D, 0x8C, 0xF0));
        // -90 is twelve o'clock and sweeps run clockwise; value 25 sweeps 90 degrees to three
        // o'clock.
        canvas.drawArc(bounds, -90f, value * 3.6f, false, ringPaint);
    }
}
