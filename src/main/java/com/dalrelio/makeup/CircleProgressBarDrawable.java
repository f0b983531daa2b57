package com.dalrelio.makeup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * Fresco progress drawable that draws the load progress as an arc of a circle in the centre of its
 * bounds, in the colour given to setColor, over a full circle in the background colour.
 */
public class CircleProgressBarDrawable extends ProgressBarDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (getHideWhenZero() && level == 0) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 8f;
        circle.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getBarWidth());
        paint.setColor(getBackgroundColor());
        canvas.drawOval(circle, paint);
        paint.setColor(getColor());
        // Level runs from 0 to 10000; the arc starts at the top and runs clockwise.
        canvas.drawArc(circle, -90, 360f * level / 10000, false, paint);
    }
}
