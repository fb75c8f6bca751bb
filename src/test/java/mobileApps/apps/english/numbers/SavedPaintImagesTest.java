/*
 * Tests of the saved-drawings screen, opened the way the painting screen's folder button opens it,
 * after a red stroke on number five. They check that nothing is shown before a save and one tile
 * per saved drawing after, that building tiles leaves no file open, that tapping a tile shares its
 * copy, and that deleting through the long-press menu removes both the file and its name.
 */
package mobileApps.apps.english.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPaintImagesTest {
	private PaintABC paint;

	@Before
	public void startPainting() throws Exception {
		paint = App.paint(5);
		App.stroke(App.drawView(paint), 50, 50, 150, 50);
	}

	/** Opens the saved drawings as PaintABC's button does. */
	private SavedPaintImages openSaved() {
		App.click(paint, R.id.mPaint_OpenSavedFolderImageButton);
		return App.start(SavedPaintImages.class, shadowOf(paint).getNextStartedActivity());
	}

	private static GridView grid(SavedPaintImages saved) {
		return (GridView) saved.findViewById(R.id.mSavedImages_gridView);
	}

	@Test
	public void showsEachSavedDrawingAndNothingBeforeASave() throws Exception {
		// Before any save the grid gets no adapter at all rather than an empty one.
		assertNull(grid(openSaved()).getAdapter());

		App.save(paint);
		GridView grid = grid(openSaved());
		assertEquals(1, grid.getAdapter().getCount());
		ImageView image = (ImageView) grid.getChildAt(0).findViewById(R.id.grid_item_image);
		assertTrue(((BitmapDrawable) image.getBackground()).getBitmap().getWidth() > 0);
	}

	@Test
	public void showingTheDrawingsLeavesNoFileOpen() throws Exception {
		App.save(paint);
		GridView grid = grid(openSaved());
		// Counts this process's open file descriptors through /proc/self/fd, then builds the first
		// tile twenty times; fewer than ten new descriptors shows tiles do not each keep a file
		// open.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) {
			grid.getAdapter().getView(0, null, grid);
		}
		assertTrue(new File("/proc/self/fd").list().length - open < 10);
	}

	@Test
	public void tapSharesTheCopyInNumbers() throws Exception {
		String name = App.save(paint);
		SavedPaintImages saved = openSaved();
		// Tapping a tile starts a chooser whose EXTRA_INTENT sends the external Numbers copy as a
		// PNG.
		Intent send = App.tap(saved, grid(saved), 0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Numbers/" + name)),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteFromTheContextMenuRemovesTheDrawingAndItsName() throws Exception {
		String first = App.save(paint);
		App.save(paint);
		SavedPaintImages saved = openSaved();
		// Two saves give two tiles; the long press on the first opens a menu whose first item must
		// read Delete.
		grid(saved).getChildAt(0).performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
		menu.getListView().performItemClick(null, 0, 0);
		App.idle();

		assertEquals(1, grid(saved).getAdapter().getCount());
		assertFalse(new File(saved.getFilesDir(), first).exists());
		// Reopening the screen shows the name was also removed from the names file, not only from
		// the grid's adapter.
		assertEquals(1, grid(openSaved()).getAdapter().getCount());
	}
}
