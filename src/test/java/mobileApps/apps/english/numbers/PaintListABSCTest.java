/*
 * Checks the launcher end to end: the grid offers ten numbers, and tapping position 2 starts the
 * painting screen, stores 2 in the static sNumberIndex, and gives that screen the backgrounds of
 * three.
 */
package mobileApps.apps.english.numbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintListABSCTest {

	@Test
	public void launcherShowsTenNumbersAndTheTappedOneIsPainted() throws Exception {
		PaintListABSC list = App.launch();
		GridView grid = (GridView) list.findViewById(R.id.gridView1);
		assertEquals(10, grid.getAdapter().getCount());
		// Each grid cell is a group whose second child holds the label; index 2 reads "3".
		assertEquals("3", ((TextView) ((ViewGroup) grid.getChildAt(2)).getChildAt(1)).getText().toString());

		Intent intent = App.tap(list, grid, 2);
		assertEquals(PaintABC.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, PaintListABSC.sNumberIndex);
		PaintABC paint = App.start(PaintABC.class, intent);
		LinearLayout layout = (LinearLayout) paint.findViewById(R.id.mPaintImage_ImagelinearLayout);
		// Backgrounds are compared by the resource id their shadow drawable was created from, not
		// by pixels.
		assertEquals(R.drawable.three1, shadowOf(layout.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.three11, shadowOf(paint.findViewById(R.id.mPaintImage_ImageViewlinearLayout)
				.getBackground()).getCreatedFromResId());
	}
}
