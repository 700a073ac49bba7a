package dw.design.KitchenCabinetsGalleryIdeas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	ViewPager_Activity viewer;

	@Before
	public void openTheSecondGallery() {
		viewer = Robolectric.buildActivity(ViewPager_Activity.class, SplashHomeTest.tapGallery(1)).setup().get();
	}

	void click(int id, int page, String label) {
		viewer.findViewById(id).performClick();
		assertEquals(page, viewer.mViewPager.getCurrentItem());
		assertEquals(label, ((TextView) viewer.findViewById(R.id.textView_stepsize)).getText().toString());
	}

	InterstitialAd interstitial() {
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
		assertFalse(interstitial().isLoaded());

		// with none loaded, Next just wraps; the shown ad's close then loads the next
		click(R.id.prev_image, 2, "2/2");
		click(R.id.next_image, 0, "0/2");
		assertFalse(interstitial().isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial().isLoaded());
	}
}
