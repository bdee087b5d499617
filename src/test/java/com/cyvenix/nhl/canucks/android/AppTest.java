/*
 * Robolectric tests of the screens that need no network: the splash hand-off to Home, Home's menu
 * focus styling and entries, the external standings and About links, and Home's loading dialog.
 * Each test drives the app through Phone, which opens started activities and records intents for
 * other apps as viewed.
 */
package com.cyvenix.nhl.canucks.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.cyvenix.nhl.canucks.android.control.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashShowsThenOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
		Phone phone = new Phone().start();
		Activity splash = phone.current;
		assertTrue(splash instanceof Splash);
		assertEquals("Canucks\n", phone.texts());
		assertSame(RuntimeEnvironment.getApplication(), Model.getAppContext());
		// At 1.5 s the splash must not have started anything yet, so the hand-off cannot be
		// immediate; await then follows it to Home.
		Thread.sleep(1500);
		assertNull(shadowOf(splash).getNextStartedActivity());
		phone.await();
		assertTrue(phone.current instanceof Home);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeMenuFocusListEntriesAndBack() {
		Phone phone = new Phone().launch(Home.class);
		assertEquals("News\nTwitter\nSchedule\nScore\nRanking\nAbout\n", phone.texts());
		View news = phone.current.findViewById(R.id.news);
		// The listener is called directly, and the background's source resource shows which
		// drawable it set: buttonselected on gain and button on loss.
		news.getOnFocusChangeListener().onFocusChange(news, true);
		assertEquals(R.drawable.buttonselected, shadowOf(news.getBackground()).getCreatedFromResId());
		news.getOnFocusChangeListener().onFocusChange(news, false);
		assertEquals(R.drawable.button, shadowOf(news.getBackground()).getCreatedFromResId());

		int[] entries = {R.id.news, R.id.twitter, R.id.schedule, R.id.score};
		// The loop index is also the list type Model must hold after the tap, so this order fixes
		// news at 0, twitter at 1, schedule at 2 and score at 3.
		for (int type = 0; type < entries.length; type++) {
			// Each pass uses a fresh Home because tapping finishes the one tapped. Without await,
			// the started ListScreen stays queued and is read back below instead of being opened.
			Activity home = phone.launch(Home.class).tap(entries[type]).current;
			assertEquals(type, Model.getListType());
			assertEquals(R.drawable.buttonselected, shadowOf(home.findViewById(entries[type]).getBackground()).getCreatedFromResId());
			assertEquals(ListScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			assertTrue(home.isFinishing());
		}

		// Back on Home finishes it rather than leaving it behind.
		Activity home = phone.launch(Home.class).back().current;
		assertTrue(home.isFinishing());
	}

	@Test
	public void rankingOpensStandingsAndHomeStays() {
		Phone phone = new Phone().launch(Home.class).tap(R.id.ranking).await();
		assertEquals(Intent.ACTION_VIEW, phone.viewed.getAction());
		assertEquals("http://sports.yahoo.com/nhl/standings", phone.viewed.getDataString());
		// Ranking hands the page to another app and keeps Home open and unfinished.
		assertTrue(phone.current instanceof Home);
		assertFalse(phone.current.isFinishing());
	}

	@Test
	public void aboutImagesOpenTheirUrlsAndBackRelaunchesHome() {
		Phone phone = new Phone().launch(Home.class).tap(R.id.about).await();
		Activity about = phone.current;
		assertTrue(about instanceof AboutScreen);
		phone.tap(R.id.twitter).await();
		assertEquals(Intent.ACTION_VIEW, phone.viewed.getAction());
		assertEquals(about.getString(R.string.twitterurl), phone.viewed.getDataString());
		phone.tap(R.id.company).await();
		assertEquals(about.getString(R.string.weburl), phone.viewed.getDataString());
		// Back on About finishes it and starts Home again, which await then opens.
		phone.back().await();
		assertTrue(phone.current instanceof Home);
		assertTrue(about.isFinishing());
	}

	@Test
	public void homeDialogIsTheLoadingProgress() {
		Activity home = new Phone().launch(Home.class).current;
		home.showDialog(0);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading Game...", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
