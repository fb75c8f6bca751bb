/*
 * A point drawn as a line from the point before it to itself, in its own colour and width, so a
 * chain of such points renders as a stroke.
 */
package mobileApps.apps.english.numbers;

import android.graphics.Canvas;
import android.graphics.Paint;

public class FriendlyPoint extends Point {
    private final Point previous;

    public FriendlyPoint(float x, float y, int col, Point previous, int width) {
        super(x, y, col, width);
        this.previous = previous;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(col);
        paint.setStrokeWidth(width);
        canvas.drawLine(previous.x, previous.y, x, y, paint);
    }
}
