package mobileApps.apps.english.numbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the app reached as Android reaches it, and touches on the painting. */
final class App {

	/** Starts the activity that the launcher intent of the manifest names. */
	static PaintListABSC launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The cast fails unless the manifest's launcher activity is PaintListABSC.
		return (PaintListABSC) Robolectric.buildActivity(main, launcher).setup().get();
	}

	/** Taps the item at position in a grid and returns the activity it started. */
	static Intent tap(Activity activity, GridView grid, int position) {
		// getChildAt counts only the children laid out, so position must be among them.
		grid.performItemClick(grid.getChildAt(position), position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the painting screen of number n, from the launcher. */
	static PaintABC paint(int n) throws Exception {
		PaintListABSC list = launch();
		// Grid positions count from zero, so number n sits at position n - 1.
		Intent intent = tap(list, (GridView) list.findViewById(R.id.gridView1), n - 1);
		return start(PaintABC.class, intent);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static DrawView drawView(PaintABC paint) {
		return (DrawView) ((LinearLayout) paint.findViewById(R.id.mPaintImage_ImagelinearLayout)).getChildAt(0);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger put down at (x1, y1), moved to (x2, y2) and lifted. */
	static void stroke(View view, float x1, float y1, float x2, float y2) {
		touch(view, MotionEvent.ACTION_DOWN, x1, y1);
		touch(view, MotionEvent.ACTION_MOVE, x2, y2);
		touch(view, MotionEvent.ACTION_UP, x2, y2);
	}

	static Bitmap render(View view) {
		// createBitmap rejects a width or height of zero, so the view must be laid out first.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as the app's Handler would. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			// 500 rounds of 10 ms give about five seconds before the wait fails.
			if (i == 500) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
			idle();
		}
	}

	/** Presses Save and waits until the name of the drawing is kept; returns that name. */
	static String save(PaintABC paint) throws Exception {
		File names = new File(paint.getFilesDir(), "filesNames");
		// Each save adds a line to filesNames, so growth past this length marks a finished save.
		long before = names.length();
		click(paint, R.id.mPaint_SaveImageButton);
		waitFor(() -> names.length() > before);
		// mFileName is read only after the wait, once the save has set it.
		return paint.mFileName;
	}
}
