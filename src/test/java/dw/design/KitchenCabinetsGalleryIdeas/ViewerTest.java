/*
 * Tests the viewer as opened by a tap on the second home gallery: Next and Prev wrap around and
 * update the index/last label, a wrap from last to first shows an interstitial that is reloaded
 * once its close is delivered, a pinch zooms the page, which then pans, and Save writes the page
 * as a PNG. Touches enter through the pager's dispatchTouchEvent, so the pager's own interception
 * and the page's canScrollHorizontally both take part.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	ViewPager_Activity viewer;

	@Before
	public void openTheSecondGallery() {
		viewer = Robolectric.buildActivity(ViewPager_Activity.class, SplashHomeTest.tapGallery(1)).setup().get();
	}

	/**
	 * Clicks the view and checks both the pager's page and the label, for example "1/2" for page 1
	 * of pages 0 to 2.
	 */
	void click(int id, int page, String label) {
		viewer.findViewById(id).performClick();
		assertEquals(page, viewer.mViewPager.getCurrentItem());
		assertEquals(label, ((TextView) viewer.findViewById(R.id.textView_stepsize)).getText().toString());
	}

	InterstitialAd interstitial() {
		// Reads the viewer's mInterstitial field by reflection.
		return ReflectionHelpers.getField(viewer, "mInterstitial");
	}

	@Test
	public void aGalleryShowsItsImagesOneAPage() {
		assertEquals(3, viewer.mViewPager.getAdapter().getCount());
		assertEquals("0/2", ((TextView) viewer.findViewById(R.id.textView_stepsize)).getText().toString());
		assertTrue(viewer.mViewPager.getChildAt(0) instanceof TouchImage_Activity);
		assertNotNull(((TouchImage_Activity) viewer.mViewPager.getChildAt(0)).getDrawable());
		click(R.id.next_image, 1, "1/2");
		click(R.id.prev_image, 0, "0/2");
	}

	@Test
	public void backOnTheFirstPageWrapsToTheLast() {
		click(R.id.prev_image, 2, "2/2");
	}

	@Test
	public void nextOnTheLastPageWrapsAndShowsALoadedInterstitial() {
		assertTrue(viewer.findViewById(R.id.adView) instanceof AdView);
		assertTrue(interstitial().isLoaded());
		click(R.id.prev_image, 2, "2/2");
		click(R.id.next_image, 0, "0/2");
		// Showing the ad uses it up.
		assertFalse(interstitial().isLoaded());

		// with none loaded, Next just wraps; the shown ad's close then loads the next
		click(R.id.prev_image, 2, "2/2");
		click(R.id.next_image, 0, "0/2");
		assertFalse(interstitial().isLoaded());
		// Runs the close that the first show posted; the viewer's close handler is expected to
		// load the next ad.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial().isLoaded());
	}

	/**
	 * Event clock for touch: each event comes 20 ms after the last, so gesture detectors see time
	 * move forward.
	 */
	long time;

	/** Sends the pager a touch with one finger at each x, all at the same height. */
	void touch(int action, float... xs) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xs[i];
			at[i].y = 150;
		}
		viewer.mViewPager.dispatchTouchEvent(MotionEvent.obtain(0, time += 20, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void aPinchZoomsTheShownImageWhichThenPansInsteadOfTurningThePage() {
		TouchImage_Activity page = (TouchImage_Activity) viewer.mViewPager.getChildAt(0);
		// Pointer index 1 in the action's index bits, marking the second finger as the one going
		// down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(MotionEvent.ACTION_DOWN, 70);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, 70, 250);
		// The fingers spread from 180 to 240 to 300 px apart, so the pinch zooms in around a focus
		// inside the view.
		touch(MotionEvent.ACTION_MOVE, 40, 280);
		touch(MotionEvent.ACTION_MOVE, 10, 310);
		touch(MotionEvent.ACTION_POINTER_UP | second, 10, 310);
		touch(MotionEvent.ACTION_UP, 10);
		assertTrue(page.canScrollHorizontally(-1) && page.canScrollHorizontally(1));

		// A one-finger drag of 200 px to the left pans the zoomed image, so the pager stays on
		// page 0 and the image's right edge ends at the view's edge.
		touch(MotionEvent.ACTION_DOWN, 200);
		touch(MotionEvent.ACTION_MOVE, 150);
		touch(MotionEvent.ACTION_MOVE, 0);
		touch(MotionEvent.ACTION_UP, 0);
		assertEquals(0, viewer.mViewPager.getCurrentItem());
		assertTrue(page.canScrollHorizontally(-1));
		assertFalse(page.canScrollHorizontally(1));
	}

	@Test
	public void saveWritesTheShownPageAsAPngAndShowsItsPath() throws Exception {
		viewer.findViewById(R.id.save_image).performClick();
		File file = new File(ShadowToast.getTextOfLatestToast());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Gallery Ideas"), file.getParentFile());
		// Bytes 1 to 3 of a PNG file spell PNG.
		assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
	}

	@Test
	public void aSaveWhoseFileCannotBeOpenedShowsTheError() throws Exception {
		// A plain file takes the folder's name, so the PNG under it cannot be opened.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Gallery Ideas").createNewFile());
		viewer.findViewById(R.id.save_image).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
	}
}
