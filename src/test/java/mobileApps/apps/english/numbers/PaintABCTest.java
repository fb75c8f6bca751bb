/*
 * Robolectric tests of the painting screen for number three, reached from the launcher as a user
 * would reach it. Most tests stroke the DrawView with synthetic touches, render it to a bitmap and
 * check single pixels or a measured line thickness. Others check the intents, files, toasts and
 * media player that the buttons produce. Every test starts from a fresh activity built before it,
 * and the App helpers run the main looper so work posted by the app is done before the asserts.
 */
package mobileApps.apps.english.numbers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Native graphics mode makes rendered bitmaps hold real pixels, which every pixel assert here
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintABCTest {
	/**
	 * The painting screen and its DrawView, rebuilt before each test, so state such as brush,
	 * colour or eraser mode never leaks between tests.
	 */
	private PaintABC paint;
	private DrawView drawView;

	@Before
	public void startPainting() throws Exception {
		// App.paint taps grid index n - 1, so 3 picks index 2, the number three; the play test
		// relies on this through R.raw.three.
		paint = App.paint(3);
		drawView = App.drawView(paint);
	}

	/** How many pixels of the column x, around the row y, are painted. */
	private static int thickness(Bitmap bitmap, int x, int y) {
		int painted = 0;
		// Scans the 31 rows from y - 15 to y + 15, so only widths up to 31 can be measured; a
		// 10-wide horizontal line centred on row 50 counts about 10.
		for (int row = y - 15; row <= y + 15; row++) {
			// Only alpha is tested, so a pixel of any colour counts as painted and an untouched,
			// fully transparent pixel does not.
			if (Color.alpha(bitmap.getPixel(x, row)) != 0) {
				painted++;
			}
		}
		return painted;
	}

	private void chooseColour(int button) {
		App.click(paint, R.id.mPaint_ColorsMenuImageButton);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the work the button's listener posted before the next stroke is drawn.
		App.idle();
	}

	@Test
	public void fingerPaintsRedStrokesTenWide() {
		App.stroke(drawView, 50, 50, 150, 50);
		Bitmap bitmap = App.render(drawView);
		// Default colour is red: both the middle of the line and its starting point are red, a
		// pixel 50 rows below stays transparent, and the thickness must be within one pixel of 10.
		assertEquals(Color.RED, bitmap.getPixel(100, 50));
		assertEquals(Color.RED, bitmap.getPixel(50, 50));
		assertEquals(0, bitmap.getPixel(100, 100));
		assertTrue(Math.abs(thickness(bitmap, 100, 50) - 10) <= 1);
	}

	@Test
	public void brushesSetTheWidthOfTheNextStrokes() {
		int[] buttons = { R.id.mPaint_Paintbrush1ImageButton, R.id.mPaint_Paintbrush2ImageButton,
				R.id.mPaint_Paintbrush3ImageButton, R.id.mPaint_Paintbrush4ImageButton };
		// Brushes one to four must give widths 3, 10, 15 and 20; strokes lie on rows 50, 100, 150
		// and 200, so each 31-row scan reaches only its own line.
		int[] widths = { 3, 10, 15, 20 };
		for (int i = 0; i < 4; i++) {
			App.click(paint, buttons[i]);
			App.stroke(drawView, 50, 50 + 50 * i, 150, 50 + 50 * i);
		}
		Bitmap bitmap = App.render(drawView);
		for (int i = 0; i < 4; i++) {
			int thickness = thickness(bitmap, 100, 50 + 50 * i);
			assertTrue(widths[i] + " wide, painted " + thickness, Math.abs(thickness - widths[i]) <= 1);
		}
	}

	@Test
	public void coloursMenuAppliesTheChosenColourOnOkOnly() {
		chooseColour(DialogInterface.BUTTON_NEGATIVE);
		App.stroke(drawView, 50, 50, 150, 50);
		// Cancel must leave the default red in effect.
		assertEquals(Color.RED, App.render(drawView).getPixel(100, 50));

		chooseColour(DialogInterface.BUTTON_POSITIVE);
		// OK applies blue and announces it in a toast carrying the integer value of Color.BLUE.
		assertEquals("Selected Color : " + Color.BLUE, ShadowToast.getTextOfLatestToast());
		App.stroke(drawView, 50, 100, 150, 100);
		assertEquals(Color.BLUE, App.render(drawView).getPixel(100, 100));
	}

	@Test
	public void colourPickerTakesTheColourOfAPaintedPoint() {
		App.stroke(drawView, 50, 50, 150, 50);
		chooseColour(DialogInterface.BUTTON_POSITIVE);
		App.click(paint, R.id.mPaint_ColourPickerImageButton);
		// The touch at (55, 60) is outside the 10-wide red line, whose rows run about 45 to 55,
		// yet the next stroke must be red: the picker goes by painted points near the touch, not
		// by the pixel under it.
		App.touch(drawView, MotionEvent.ACTION_DOWN, 55, 60);
		App.touch(drawView, MotionEvent.ACTION_UP, 55, 60);
		App.stroke(drawView, 50, 150, 150, 150);
		Bitmap bitmap = App.render(drawView);
		assertEquals(Color.RED, bitmap.getPixel(100, 150));
		// This pixel stays transparent, so the picker touch itself must not paint.
		assertEquals(0, bitmap.getPixel(55, 62));
	}

	@Test
	public void colourPickerDragsOverAnEmptyDrawingAndTakesWhite() {
		App.click(paint, R.id.mPaint_ColourPickerImageButton);
		App.stroke(drawView, 50, 50, 150, 50);
		// A picker stroke over an empty drawing must add no points.
		assertTrue(drawView.points.isEmpty());

		App.click(paint, R.id.mPaint_EraserImageButton);
		chooseColour(DialogInterface.BUTTON_NEGATIVE);
		App.stroke(drawView, 50, 50, 150, 50);
		App.click(paint, R.id.mPaint_ColourPickerImageButton);
		// After the eraser and a cancelled colour dialog, a picker touch at (55, 60) with no lift
		// before the next stroke must make that stroke white.
		App.touch(drawView, MotionEvent.ACTION_DOWN, 55, 60);
		App.stroke(drawView, 50, 150, 150, 150);
		assertEquals(Color.WHITE, App.render(drawView).getPixel(100, 150));
	}

	@Test
	public void eraserRemovesOnlyPointsNearTheTouch() throws Exception {
		App.click(paint, R.id.mPaint_EraserImageButton);
		App.stroke(drawView, 50, 50, 150, 50);
		// With the eraser on, a stroke over an empty drawing adds no points.
		assertTrue(drawView.points.isEmpty());

		// A new painting screen gives the next strokes the default pen instead of the eraser
		// chosen above.
		paint = App.paint(3);
		drawView = App.drawView(paint);
		App.stroke(drawView, 50, 50, 60, 50);
		App.stroke(drawView, 50, 150, 150, 150);
		App.click(paint, R.id.mPaint_EraserImageButton);
		// The short stroke from 50 to 60 on row 50 lies close to the eraser touch at (55, 55),
		// while the stroke on row 150 lies about 95 rows away and must keep its red pixel.
		App.touch(drawView, MotionEvent.ACTION_DOWN, 55, 55);
		Bitmap bitmap = App.render(drawView);
		assertEquals(0, bitmap.getPixel(55, 50));
		assertEquals(Color.RED, bitmap.getPixel(100, 150));
	}

	@Test
	public void eraseAllClearsTheDrawing() {
		App.stroke(drawView, 50, 50, 150, 50);
		App.click(paint, R.id.mPaint_EraseAllImageButton);
		assertEquals(0, App.render(drawView).getPixel(100, 50));
	}

	@Test
	public void saveKeepsThePaintingAsPngAndItsName() throws Exception {
		App.stroke(drawView, 50, 50, 150, 50);
		// Returns only once the names file has grown, so the files read below exist by then.
		String name = App.save(paint);

		File png = new File(paint.getFilesDir(), name);
		// The private file must decode as a PNG with the stroke's red pixel.
		assertEquals(Color.RED, BitmapFactory.decodeFile(png.getPath()).getPixel(100, 50));
		File copy = new File(Environment.getExternalStorageDirectory(), "Numbers/" + name);
		// The copy under Numbers on external storage must match the private file byte for byte.
		assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(copy.toPath()));
		// Each save appends its name followed by CR LF; after one save the names file holds just
		// this line.
		assertEquals(name + "\r\n", new String(Files.readAllBytes(new File(paint.getFilesDir(), "filesNames").toPath())));
	}

	@Test
	public void shareSendsTheSavedCopyAndDeletesThePrivateOne() throws Exception {
		App.stroke(drawView, 50, 50, 150, 50);
		App.click(paint, R.id.mPaint_ShareImageButton);
		Intent[] chooser = new Intent[1];
		// The looper is run until a started activity appears; the one-element array lets the
		// lambda hand that intent out.
		App.waitFor(() -> (chooser[0] = shadowOf(paint).getNextStartedActivity()) != null);

		// The started intent is a chooser wrapping the real send intent in EXTRA_INTENT.
		Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The stream must point at the external Numbers copy of the drawing, which must be
		// non-empty, while the private copy must be gone.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Numbers/" + paint.mFileName), shared);
		assertTrue(shared.length() > 0);
		assertFalse(new File(paint.getFilesDir(), paint.mFileName).exists());
	}

	@Test
	public void openFolderShowsTheSavedDrawings() {
		App.click(paint, R.id.mPaint_OpenSavedFolderImageButton);
		assertEquals(SavedPaintImages.class.getName(),
				shadowOf(paint).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void playSpeaksTheChosenNumber() {
		// Registers the sound of three with the shadow media player, 500 ms long with no
		// preparation delay, so that source can be prepared and played.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + paint.getPackageName()
				+ "/" + R.raw.three), new ShadowMediaPlayer.MediaInfo(500, 0));
		App.click(paint, R.id.mPaint_PlayImageButton);
		assertTrue(paint.mediaPlayer.isPlaying());
	}

	@Test
	public void backgroundPictureComesFromTheChooser() throws Exception {
		paint.setCustomBackground(drawView);
		Intent chooser = shadowOf(paint).getNextStartedActivity();
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());

		// A 7 by 5 PNG in the cache folder is returned as the chooser's result; a background 7
		// wide shows the picked image was loaded into the DrawView.
		File picture = new File(paint.getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(paint).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		BitmapDrawable background = (BitmapDrawable) drawView.getBackground();
		assertNotNull(background);
		assertEquals(7, background.getBitmap().getWidth());
	}
}
