/*
 * Replays a scripted session and prints a console trace. print runs after launch, after the first
 * wait and after each entry, and each step first waits for whatever it started.
 */
package com.cyvenix.nhl.canucks.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone does and prints each screen it lands on. The property taps lists,
 * comma-separated, what the user does next: an entry's id (news, twitter, schedule, score,
 * ranking, about, company), a row's index in a list, back, away (leave the screen with the home
 * key and come back), or dialog (Home asks for its dialog). Run through
 * the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {
	/**
	 * Holds the toast count at the last print, so each print reports only a toast shown since the
	 * previous one.
	 */
	private static int toasts;

	@Test
	public void run() {
		Phone phone = new Phone().start();
		print(phone);
		phone.await();
		print(phone);
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty())
				continue;
			System.out.println("> " + tap);
			// Remembered to tell whether this step handed a new intent to another app. Comparing
			// references is enough because open replaces viewed with each new intent.
			Intent viewed = phone.viewed;
			if (tap.equals("back"))
				phone.back();
			else if (tap.equals("away"))
				phone.away();
			else if (tap.equals("dialog"))
				phone.current.showDialog(0);
			else {
				// An all-digit entry is a row index. Anything else is resolved as an id name in
				// the app's package.
				View view = tap.matches("\\d+") ? phone.row(Integer.parseInt(tap))
						: phone.current.findViewById(phone.current.getResources().getIdentifier(tap, "id", phone.current.getPackageName()));
				if (view == null) {
					System.out.println("nothing to tap for " + tap + " on " + phone.current.getClass().getSimpleName());
					// An entry with nothing to tap ends the whole run, and the remaining entries
					// are skipped.
					return;
				}
				phone.tap(view);
			}
			// Showing a dialog starts no activity, and await would otherwise spin its full 5 s.
			if (!tap.equals("dialog"))
				phone.await();
			if (phone.viewed != viewed)
				System.out.println("another app opens: " + phone.viewed.getAction() + " " + phone.viewed.getData());
			print(phone);
		}
	}

	private static void print(Phone phone) {
		System.out.println("== " + phone.current.getClass().getSimpleName() + (phone.current.isFinishing() ? " (finished)" : ""));
		System.out.print(phone.texts());
		WebView web = phone.current.findViewById(R.id.innerwebview);
		if (web != null)
			System.out.println("web view loads " + shadowOf(web).getLastLoadedUrl());
		View progress = phone.current.findViewById(R.id.progressBar);
		if (progress != null)
			System.out.println("progress bar " + (progress.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		if (ShadowToast.shownToastCount() > toasts)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
		// Only a progress dialog is reported. The latest dialog keeps being reported on later
		// prints until another dialog replaces it.
		if (ShadowDialog.getLatestDialog() instanceof ProgressDialog)
			System.out.println("dialog: " + ShadowDialog.getLatestDialog().getClass().getSimpleName() + " "
					+ shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
	}
}
