/*
 * A touch-driven canvas View that stores every painted dot as a Point in an ordered list and
 * redraws the whole list on each invalidate. onTouch turns down and move events into points, and
 * col_mode chooses whether a touch paints, erases (when isClear is set) or samples a colour (when
 * col_mode is -1). The host activity switches between these modes by setting isClear and calling
 * changeColour, changeWidth and setColourPicker. Undo and clear edit the same list and then
 * request a redraw.
 */
package mobileApps.apps.english.numbers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawView extends View implements View.OnTouchListener {
    private static final String TAG = "DrawView";
    /**
     * Drawing order is list order. Each move event passes the last entry into a new FriendlyPoint,
     * so undo removes a single point, not a whole stroke.
     */
    List<Point> points = new ArrayList<Point>();
    Paint paint = new Paint();
    Random gen;
    /**
     * Values 0 to 7 are palette indices that onTouch resolves, -1 means colour-picker mode, and
     * any other value is used as a raw colour int.
     */
    int col_mode = 0;
    int wid_mode;
    public boolean isClear = true;

    public void clearPoints()
    {
        points.clear();
        forceRedraw();
    }

    public void forceRedraw()
    {
        invalidate();
    }

    public void changeColour(int col_in) {
        // Color.WHITE is the int -1, which would clash with the picker flag, so white is stored as
        // palette index 0, and onTouch turns 0 back into white.
        col_mode = (col_in == Color.WHITE) ? 0 : col_in;
    }

    public void changeWidth(int wid_in) {
        wid_mode = wid_in;
    }

    public DrawView(Context context) {
        super(context);
        col_mode = 0;
        wid_mode = 10;
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setOnTouchListener(this);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Point point : points) {
            point.draw(canvas, paint);
            Log.d(TAG, "pointcount: " + points.size());
        }
    }

    public boolean onTouch(View view, MotionEvent event) {
        Point point = null;
        int new_col = -2;
        // Opaque ARGB colours are negative ints, so colours from the dialog land here unchanged;
        // only -1 is left out.
        if(col_mode < -1) {
            new_col = col_mode;
        }
        if(col_mode >= 0) {
            new_col = col_mode;
            switch(col_mode) {
                case 0: {new_col = Color.WHITE; break;}
                case 1: {new_col = Color.BLUE; break;}
                case 2: {new_col = Color.CYAN; break;}
                case 3: {new_col = Color.GREEN; break;}
                case 4: {new_col = Color.MAGENTA; break;}
                case 5: {new_col = Color.RED; break;}
                case 6: {new_col = Color.YELLOW; break;}
                case 7: {new_col = Color.BLACK; break;}
                default: break;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // A move with an empty list has no earlier point to pass in, so no point is made.
            if (points.size() > 0)
            {
                point = new FriendlyPoint(event.getX(), event.getY(), new_col,
                        points.get(points.size() - 1), wid_mode);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // This reduces to !isClear || points.size() > 0, so an eraser touch on an empty canvas
            // creates nothing.
            if (!isClear || (isClear && points.size() > 0))
            {
                point = new Point(event.getX(), event.getY(), new_col,
                    wid_mode);
            }
        }
        else
            return false;

        if(col_mode != -1)
        {
            if (isClear)
            {
                if (point != null)
                {
                    for(int i = 0; i < points.size(); i++)
                    {
                        // Erasing removes every stored point inside a 40 by 40 pixel box centred
                        // on the touch. The probe point itself is never added.
                        if( Math.abs(point.x-points.get(i).x) <= 20.0f && Math.abs(point.y-points.get(i).y) <= 20.0f)
                        {
                            // The post-decrement keeps i on the element that slid into the removed
                            // slot, so that element is not skipped.
                            points.remove(i--);
                        }
                    }
                }
            }
            else
            {
                if(point != null) {
                    points.add(point);
                }
            }

        }
        else
        {
            // Colour picker: take the colour of a point near the touch
            if (point != null)
            {
                for(int i = 0; i < points.size(); i++)
                {
                    if( Math.abs(point.x-points.get(i).x) <= 20.0f && Math.abs(point.y-points.get(i).y) <= 20.0f)
                    {
                        // changeColour sets col_mode to a value other than -1, which ends picker
                        // mode. If several points match, the last one in the list sets the colour.
                        changeColour(points.get(i).col);
                    }
                }
            }
        }
        forceRedraw();
        Log.d(TAG, "point: " + point);

        return true;
    }

	public void onClickUndo ()
	{
		if (points.size()>0)
		{
			points.remove(points.size()-1);
			invalidate();
		}
	}

    public void setColourPicker()
    {
        col_mode = -1;
    }
}
