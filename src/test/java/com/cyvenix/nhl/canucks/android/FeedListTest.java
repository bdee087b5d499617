/*
 * Runs the news, twitter and score lists against local XML files. Each test starts two FeedServer
 * instances on free ports, one serving stubs/feeds and one an empty folder, and routes the app's
 * plain http through one of them by setting the JVM proxy properties. The tests check list texts,
 * row taps, the failure path and the feed cache.
 */
package com.cyvenix.nhl.canucks.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.cyvenix.nhl.canucks.android.control.Controller;
import com.cyvenix.nhl.canucks.android.control.Model;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler.RssFeed;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import stubs.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {
	private HttpServer feeds, empty;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which proxy reads back from getAddress.
		feeds = FeedServer.start(0, new File("stubs/feeds"));
		// An empty folder turns every request into a 404, which the app sees as a failed fetch.
		empty = FeedServer.start(0, Files.createTempDirectory("nofeeds").toFile());
		proxy(feeds);
		// Cached feeds are cleared so that each list is fetched from the server the test chose.
		Model.setRssFeedForNews(null);
		Model.setRssFeedTwitter(null);
		Model.setRssFeedScore(null);
	}

	@After
	public void tearDown() {
		feeds.stop(0);
		empty.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void proxy(HttpServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Plain http URLs are then fetched through this server, which answers from its folder by
		// the requested host and path.
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@Test
	public void newsListOpensItemAndBackReturns() {
		Phone phone = new Phone().launch(Home.class).tap(R.id.news).await();
		assertEquals("Canucks top Flames in overtime\nGoalie back from injury for road trip\n", phone.texts());
		phone.away().await();
		assertEquals("Canucks top Flames in overtime\nGoalie back from injury for road trip\n", phone.texts());
		phone.tapRow(1).await();
		WebView web = phone.current.findViewById(R.id.innerwebview);
		assertEquals("http://sports.yahoo.com/nhl/news/goalie-back", shadowOf(web).getLastLoadedUrl());
		phone.back().await();
		assertTrue(phone.current instanceof ListScreen);
		phone.back().await();
		assertTrue(phone.current instanceof Home);
	}

	@Test
	public void twitterListShowsTitles() {
		Phone phone = new Phone().launch(Home.class).tap(R.id.twitter).await();
		assertEquals("Canucks: Puck drops at 7 tonight. Go Canucks Go!\nCanucks: Morning skate photos are up.\n", phone.texts());
	}

	@Test
	public void scoreListPutsLiveFirstAndReadsBothTitleForms() {
		Phone phone = new Phone().launch(Home.class).tap(R.id.score).await();
		// Running games come before the final and the upcoming one. The upcoming row shows a time
		// and names but no scores.
		assertEquals("2nd Period\nOilers\n1\nKings\n2\n" + "1st Period\nBruins\n0\nRangers\n0\n"
				+ "Final\nCanucks\n3\nFlames\n2\n" + "7:00 PM\nJets\nCanucks\n", phone.texts());
	}

	@Test
	public void scoreTitlesWithAtInNamesOrStatusOrOneSpaceSplitRight() {
		// Titles are split on their scores and the status in parentheses, whether the teams are
		// separated by two spaces or by one.
		assertEquals("Final\nSenators\n3\nPredators\n2\n", scoreRow("Senators 3  Predators 2 (Final)"));
		assertEquals("Saturday\nFlames\n2\nJets\n2\n", scoreRow("Flames 2  Jets 2 (Saturday)"));
		assertEquals("2nd Period\nOilers\n1\nKings\n2\n", scoreRow("Oilers 1 Kings 2 (2nd Period)"));
	}

	private static String scoreRow(String title) {
		RSSHandler.Item item = new RSSHandler.Item();
		item.title = title;
		return Phone.texts(new ScoreFeedView(RuntimeEnvironment.getApplication(), item, 0));
	}

	@Test
	public void scoreItemOpensItsOwnLink() {
		// Row 3 is the fourth, upcoming game, and it must open its own link.
		Phone phone = new Phone().launch(Home.class).tap(R.id.score).await().tapRow(3).await();
		WebView web = phone.current.findViewById(R.id.innerwebview);
		assertEquals("http://www.mpiii.com/scores/nhl/preview/2", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void failedFetchHidesProgressAndShowsError() {
		proxy(empty);
		Phone phone = new Phone().launch(Home.class).tap(R.id.news).await();
		assertEquals(View.INVISIBLE, phone.current.findViewById(R.id.progressBar).getVisibility());
		assertEquals(0, ((ScrollView) phone.current.findViewById(R.id.ScrollView01)).getChildCount());
		assertEquals("No Live Match. Could not fetch result.Try after some time", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachedFeedIsServedUntilStale() throws Exception {
		Controller controller = Controller.getInstance();
		assertTrue(controller.getNewsFeed(RuntimeEnvironment.getApplication()));
		RssFeed feed = Model.getRssFeedForNews();
		assertNotNull(feed);
		proxy(empty);
		// The empty server now answers 404 to everything, so success here proves the cached feed
		// was reused without a fetch.
		assertTrue(controller.getNewsFeed(RuntimeEnvironment.getApplication()));
		assertSame(feed, Model.getRssFeedForNews());

		// lastNewsFeedUpdateTime is private, so reflection backdates it by 11 × 600000 ms, which
		// is 110 minutes, making the cache stale. The next fetch then fails against the empty
		// server and returns false.
		Field updated = Model.class.getDeclaredField("lastNewsFeedUpdateTime");
		updated.setAccessible(true);
		updated.setLong(null, System.currentTimeMillis() - 11 * 600000L);
		assertFalse(controller.getNewsFeed(RuntimeEnvironment.getApplication()));
		proxy(feeds);
		assertTrue(controller.getNewsFeed(RuntimeEnvironment.getApplication()));
		assertEquals(2, Model.getRssFeedForNews().getItems().size());
	}
}
