/*
 * Holds the app's shared state in static fields: the parsed schedule, three cached RSS feeds with
 * the times they were last set, the selected list type and the web view's target. Controller fills
 * the caches through the setters, and getRssFeed picks one of them by listType. Each feed setter
 * records the current time. Each feed getter clears its feed once more than ten whole minutes have
 * passed, so a null return means the caller must fetch again.
 */
package com.cyvenix.nhl.canucks.android.control;

import android.content.Context;

import com.cyvenix.nhl.canucks.android.parser.RSSHandler.RssFeed;

import java.util.Vector;

public class Model {	
	
	public static final int HOME_SCREEN = 1;
	public static final int LIST_SCREEN = 2;
	
	public static final String NHL_SCORE_RSS_FEED_URL="http://www.mpiii.com/scores/nhl.php";
	public static final String CANUCKS_TWITTER_RSS_FEED_URL="http://twitter.com/statuses/user_timeline/17093604.rss";
	public static final int LIST_FOR_NEWS=0;
	public static final int LIST_FOR_TWITTER=1;
	public static final int LIST_FOR_SCHEDULE=2;
	public static final int LIST_FOR_SCORE=3;
	public static final String NEWS_FEED_URL="http://sports.yahoo.com/nhl/teams/van/rss.xml";
	public static final String csvfile = "schedule.csv";
	/**
	 * Used as the divisor in the staleness checks: elapsed ms / 60000, with integer division.
	 */
	private final static long MILLISECONDS_PER_MINUTE=60000;
	/**
	 * Read by getRssFeed to choose a feed. It is meant to hold one of the LIST_FOR_ constants and
	 * starts at LIST_FOR_NEWS.
	 */
	public static int listType=LIST_FOR_NEWS;
	public static final String RANKING_URL = "http://sports.yahoo.com/nhl/standings";
	private static Context appContext;
	
	private static Vector<Schedule> schedules;
	private static RssFeed rssFeedForNews, rssFeedTwitter, rssFeedScore;
	/**
	 * These start at 0, so before the first set the elapsed time is the whole epoch time and every
	 * feed getter returns null.
	 */
	private static long lastNewsFeedUpdateTime, lastTwitterFeedUpdateTime, lastScoreFeedUpdateTime;
	
	/**
	 * Public, and also written by setWebViewParentScreen together with urlForWebView.
	 */
	public static int WebViewParentScreen = Model.HOME_SCREEN;
	private static String urlForWebView;
	
	public static Context getAppContext() {
		return appContext;
	}
	
	public static Vector<Schedule> getSchedules() {
		return schedules;
	}
	
	public static void setSchedules(Vector<Schedule> localSchedules) {
		schedules = localSchedules;
	}
	
	public static String getUrlForWebView() {
		return urlForWebView;
	}
	
	/**
	 * LIST_FOR_SCORE returns the score feed; any other list type than LIST_FOR_NEWS returns the
	 * Twitter feed.
	 */
	public static RssFeed getRssFeed() {
		
		if(getListType()==LIST_FOR_NEWS){
			return getRssFeedForNews();
		}else if(getListType()==LIST_FOR_SCORE){
			return getScoreFeed();
		}else {
		    return getRssFeedTwitter();
		}
	}
	
	public static RssFeed getRssFeedTwitter() {
		
		// The feed counts as stale when difInMin exceeds 10, that is, at least 11 × 60000 =
		// 660,000 ms after the last set. Clearing the field makes later calls return null until
		// a new feed is set.
		long difInMin = (System.currentTimeMillis()-lastTwitterFeedUpdateTime)/MILLISECONDS_PER_MINUTE;
		
		if(difInMin>10) {
			rssFeedTwitter = null;
		}
		
		return rssFeedTwitter;
	}
	
	public static void setRssFeedTwitter(RssFeed localRssFeedTwitter) {
		rssFeedTwitter = localRssFeedTwitter;
		lastTwitterFeedUpdateTime = System.currentTimeMillis();
	}
	
	public static RssFeed getScoreFeed() {
		
		// Uses the same whole-minute staleness rule as getRssFeedTwitter, measured from the time
		// recorded by setRssFeedScore.
		long difInMin = (System.currentTimeMillis()-lastScoreFeedUpdateTime)/MILLISECONDS_PER_MINUTE;
		
		if(difInMin>10) {
			rssFeedScore = null;
		}
		
		return rssFeedScore;
	}
	
	public static void setRssFeedScore(RssFeed localRssFeedScore) {
		rssFeedScore = localRssFeedScore;
		lastScoreFeedUpdateTime = System.currentTimeMillis();
	}
	
	public static RssFeed getRssFeedForNews() {
		
		long difInMin = (System.currentTimeMillis()-lastNewsFeedUpdateTime)/MILLISECONDS_PER_MINUTE;
		
		if(difInMin>10) {
			rssFeedForNews = null;
		}
		
		return rssFeedForNews;
	}
	
	public static void setRssFeedForNews(RssFeed myfeed) {
		rssFeedForNews=myfeed;
		lastNewsFeedUpdateTime = System.currentTimeMillis();
	}
	
	public static int getWebViewParentScreen() {
		
		return WebViewParentScreen;
	}

	/**
	 * Sets the screen to return to and the page to show in one call, so the two values are always
	 * updated together.
	 */
	public static void setWebViewParentScreen(int webViewParentScreen, String URLForWebView) {
		WebViewParentScreen = webViewParentScreen;
		urlForWebView = URLForWebView;
	}
	
	public static int getListType(){
		return listType;
	}
	
	public static void setListType(int listTypeLocal){
		 listType=listTypeLocal;
	}
	
	public static void setAppContext(Context applicationContext) {
		appContext = applicationContext;
	}
}
