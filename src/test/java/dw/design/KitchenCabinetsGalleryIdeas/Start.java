/*
 * Runs the app headless to show its start: builds the activity the package's launch intent names,
 * lets 3000 ms of main-looper time pass, launches the activity that one started, and prints that
 * screen's class name and each title in its listView. A start that has not happened by then, or a
 * screen without listView, ends in a NullPointerException.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, for the README's start command: not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Activity screen = launch(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		ListView list = screen.findViewById(R.id.listView);
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.textView)).getText());
		}
	}

	/**
	 * setup runs create, start and resume with the intent attached, so its extras reach the
	 * activity.
	 */
	static Activity launch(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
}
