/*
 * Fetches the list type chosen in Model, builds a vertical layout of rows for it, and shows it
 * inside a scroll view. onStart runs loadList on a new thread. That thread calls the matching
 * Controller fetch, builds the rows, and posts updateUI or showErrorToast to the UI thread.
 * Tapping a news, twitter or score row stores that row's link in Model and opens DetailInWebView,
 * with this screen recorded as the parent.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.cyvenix.nhl.canucks.android.control.Controller;
import com.cyvenix.nhl.canucks.android.control.Model;
import com.cyvenix.nhl.canucks.android.control.Schedule;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler;

import java.util.Vector;

public class ListScreen extends Activity implements View.OnClickListener{

	private ScrollView sv;
	private LinearLayout innerLayout;
	private ProgressBar pb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// full screen, no title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.list);

		sv = findViewById(R.id.ScrollView01);
		pb = findViewById(R.id.progressBar);
	}

	@Override
	protected void onStart(){
		super.onStart();
		// A new fetch thread starts on every onStart, so returning to this screen reloads the
		// list.
		new Thread(loadList).start();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this,Home.class));
			finish();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * Runs off the UI thread. The network call and the building of the views both happen here, and
	 * only attaching the views is posted to the UI thread.
	 */
	Runnable loadList = new Runnable() {
		public void run() {

			boolean outcome = false;
			// Any other list type leaves outcome false and shows the error toast.
			switch(Model.getListType()){
			case Model.LIST_FOR_NEWS:
				outcome = Controller.getInstance().getNewsFeed(ListScreen.this);	
				break;
			case Model.LIST_FOR_TWITTER:
				outcome = Controller.getInstance().getTwitterFeed(ListScreen.this);
				break;
			case Model.LIST_FOR_SCHEDULE:
				outcome = Controller.getInstance().getSchedule(ListScreen.this);
				break;
			case Model.LIST_FOR_SCORE:
				outcome = Controller.getInstance().getScore(ListScreen.this);
				break;
			}

			// The layout builder is chosen by list type: schedule and score have their own row
			// views, and news and twitter share the RSS rows.
			if(outcome){
				if(Model.getListType() == Model.LIST_FOR_SCHEDULE)
					innerLayout = getInnerLayoutForSchedule();
				else if(Model.getListType() == Model.LIST_FOR_SCORE)
					innerLayout = getInnerLayoutForScoreFeed();
				else
					innerLayout = getInnerLayoutForRssFeed();
				// The layout is handed over through the innerLayout field, which updateUI reads
				// once it runs on the UI thread.
				runOnUiThread(updateUI);
			}else
				runOnUiThread(showErrorToast);
		}


		// Reads the score feed that getScore stored in Model. Each row is a ScoreFeedView carrying
		// its item position i, so a tap can find its item again.
		private LinearLayout getInnerLayoutForScoreFeed() {

			RSSHandler.RssFeed tempFeed = Model.getScoreFeed();

			LinearLayout tempLayout;

			tempLayout = new LinearLayout(ListScreen.this);
			tempLayout.setFocusable(true);
			tempLayout.setOrientation(LinearLayout.VERTICAL);
			tempLayout.setVisibility(View.VISIBLE);

			for (int i = 0; i < tempFeed.getItems().size(); ++i)
			{
				ScoreFeedView listItem = new ScoreFeedView(ListScreen.this, tempFeed.getItems().get(i),i);
				listItem.setOnClickListener(ListScreen.this);
				tempLayout.addView(listItem, LinearLayout.LayoutParams.FILL_PARENT);
			}
			return tempLayout;
		}
	};

	/**
	 * Hides the spinner and tells the user the fetch failed. No list is attached.
	 */
	Runnable showErrorToast = new Runnable() {
		public void run() {
			pb.setVisibility(View.INVISIBLE);
			Toast.makeText(ListScreen.this, "No Live Match. Could not fetch result.Try after some time", Toast.LENGTH_LONG).show();
		}
	};

	Runnable updateUI = new Runnable() {
		public void run() {
			// A ScrollView accepts a single direct child, so the whole list goes in as one layout,
			// in place of the one shown before the screen was last started.
			sv.removeAllViews();
			sv.addView(innerLayout);
			pb.setVisibility(View.INVISIBLE);
		}
	};



	/**
	 * Builds one RssFeedView per item of Model's RSS feed, passing the item's position so onClick
	 * can look up its link.
	 */
	protected LinearLayout getInnerLayoutForRssFeed() {
		RSSHandler.RssFeed tempFeed = Model.getRssFeed();
		LinearLayout tempLayout;

		tempLayout = new LinearLayout(ListScreen.this);
		tempLayout.setFocusable(true);
		tempLayout.setOrientation(LinearLayout.VERTICAL);
		tempLayout.setVisibility(View.VISIBLE);

		for (int i = 0; i < tempFeed.getItems().size(); ++i){
			RssFeedView listItem = new RssFeedView(ListScreen.this, tempFeed.getItems().get(i),i);
			listItem.setOnClickListener(ListScreen.this);
			tempLayout.addView(listItem, LinearLayout.LayoutParams.FILL_PARENT);
		}
		return tempLayout;
	}

	/**
	 * Schedule rows get no click listener, so tapping them never reaches onClick.
	 */
	protected LinearLayout getInnerLayoutForSchedule(){

		Vector<Schedule> schedules = Model.getSchedules();
		LinearLayout tempLayout;

		tempLayout = new LinearLayout(ListScreen.this);
		tempLayout.setFocusable(true);
		tempLayout.setOrientation(LinearLayout.VERTICAL);
		tempLayout.setVisibility(View.VISIBLE);

		for(Schedule schedule : schedules){
			ScheduleView scheduleView = new ScheduleView(ListScreen.this, schedule);
			tempLayout.addView(scheduleView, LinearLayout.LayoutParams.FILL_PARENT);
		}
		return tempLayout;
	}

	@Override
	public void onClick(View v) {
		// Only MyTextView carries an index. The RSS and score rows forward their click listener to
		// one, and the index is that row's position in the feed it was built from.
		if(v instanceof MyTextView){
			int index = ((MyTextView)v).getIndex();
			// LIST_SCREEN makes back in DetailInWebView return here rather than to Home.
			Model.setWebViewParentScreen(Model.LIST_SCREEN, Model.getRssFeed().getItems().get(index).link);
			startActivity(new Intent(this, DetailInWebView.class));
			finish();
		}
	}
}
