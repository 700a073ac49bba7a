/*
 * Robolectric tests of the first two screens: the splash starts Home_Activity and finishes after
 * exactly 3000 ms or on a press, and home lists four galleries whose tap starts the viewer on the
 * gallery's folder at image 0. Time moves by idling the main looper, not by waiting. tapGallery
 * also builds the viewer's intent for ViewerTest.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so a later peek sees only starts made
	 * after this check.
	 */
	static void assertOpensHome(Splash_Activity splash) {
		assertEquals(Home_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOpensHomeAfterOneDelay() {
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).create().get();
		// 2999 ms, then 1 more, pins the delay at exactly 3000 ms.
		idle(2999);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		idle(1);
		assertOpensHome(splash);
	}

	@Test
	public void onlyAPressOnTheSplashOpensHome() {
		Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertOpensHome(splash);
		// Once past the 3000 ms delay nothing more may start, so a press must stand in place of
		// the timed start rather than add a second one.
		idle(3000);
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	/** Opens the gallery at position from the home screen, and returns the intent the tap starts. */
	static Intent tapGallery(int position) {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		// The click goes through the list's listener, so the id it passes comes from the adapter's
		// getItemId.
		shadowOf(home.list).performItemClick(position);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeListsTheGalleriesAndATapOpensOne() {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		ListView list = home.findViewById(R.id.listView);
		assertEquals(4, list.getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("GALLERY 3", ((TextView) row.findViewById(R.id.textView)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());

		Intent intent = tapGallery(2);
		assertEquals(ViewPager_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Gallery3", intent.getStringExtra("Folder"));
		// The default of -1 tells a missing extra apart from 0.
		assertEquals(0, intent.getIntExtra("position", -1));
	}

	@Test
	public void anIdThatNoGalleryHasFindsNone() {
		Model.LoadModel();
		assertEquals("Gallery4", Model.GetbyId(4).folder);
		assertNull(Model.GetbyId(5));
	}
}
