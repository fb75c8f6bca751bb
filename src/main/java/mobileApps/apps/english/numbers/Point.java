/*
 * A dot with position, colour and width, drawn as a circle whose diameter is the width.
 */
package mobileApps.apps.english.numbers;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Point {
    float x, y;
    int col;
    int width;

    public Point(float x, float y, int col, int width) {
        this.x = x;
        this.y = y;
        this.col = col;
        this.width = width;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(col);
        // Dividing by 2f keeps half widths: width 3 gives radius 1.5, not 1.
        canvas.drawCircle(x, y, width / 2f, paint);
    }
}
