/*
 * Acts as the device for the app's activities under Robolectric, keeping one current activity and
 * its controller. Every screen change goes through open, which builds and sets up the activity an
 * intent names, or only records an intent with no component as viewed. await pumps the main looper
 * and follows started activities, while tap, back and away act on current and texts reads what it
 * shows.
 */
package com.cyvenix.nhl.canucks.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the phone's part for the app under Robolectric: launches the manifest's launcher
 * activity, opens each activity that the app starts, keeps the intents meant for other apps,
 * and passes on taps and the back key.
 */
public class Phone {
	public Activity current;
	/** The last intent that the app handed to another app, such as a browser. */
	public Intent viewed;
	private ActivityController<? extends Activity> controller;

	public Phone start() {
		Application app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return this;
	}

	public Phone launch(Class<? extends Activity> type) {
		open(new Intent(RuntimeEnvironment.getApplication(), type));
		return this;
	}

	/**
	 * Waits, up to 5 s, for the app to start something (opening it) and for a list screen to
	 * finish loading.
	 */
	public Phone await() {
		// The loop stops only once some start has been followed and no ListScreen progress bar is
		// visible. If nothing starts, it spins the full 5 s, and starts that come later inside the
		// window are opened too.
		long end = System.currentTimeMillis() + 5000;
		boolean started = false;
		while (System.currentTimeMillis() < end) {
			// Runs queued main-thread work so that results posted by other threads reach the
			// screen before the checks below.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				open(next);
				started = true;
			} else if (started && !loading()) {
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		return this;
	}

	private boolean loading() {
		View pb = current.findViewById(R.id.progressBar);
		// The && keeps pb unread on other screens, where the progress bar may be missing and pb
		// null.
		return current instanceof ListScreen && pb.getVisibility() == View.VISIBLE;
	}

	private void open(Intent intent) {
		// An intent with no component is for another app, so it is recorded and current stays
		// unchanged.
		if (intent.getComponent() == null) {
			viewed = intent;
			return;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs create, start, post-create, resume and visible. The previous activity is
			// left as it was, not paused or destroyed.
			controller = Robolectric.buildActivity(type, intent).setup();
			current = controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Phone tap(View view) {
		view.performClick();
		return this;
	}

	public Phone tap(int id) {
		return tap(current.findViewById(id));
	}

	/** The tappable view of the list row that carries the given item index, or null. */
	public View row(int index) {
		return find(current.getWindow().getDecorView(), index);
	}

	public Phone tapRow(int index) {
		return tap(row(index));
	}

	private static View find(View view, int index) {
		// A MyTextView with the right index but no click listener is passed over and the search
		// goes deeper. The first match in depth-first layout order wins.
		if (view instanceof MyTextView && ((MyTextView) view).getIndex() == index && view.hasOnClickListeners())
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), index);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The user leaves the current screen (home key) and comes back to it. */
	public Phone away() {
		// Replays leaving with the home key and returning, on the same activity instance.
		controller.pause().stop().restart().start().resume();
		return this;
	}

	public Phone back() {
		current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return this;
	}

	/** The text of each shown TextView of the current screen, in layout order. */
	public String texts() {
		return texts(current.getWindow().getDecorView());
	}

	/** The text of each shown TextView in the given view, in layout order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// A view that isn't VISIBLE hides its whole subtree, and empty texts are skipped, so each
		// output line is one shown text.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}
}
