/*
 * Shows the full-screen main menu of six text buttons and routes each tap to the next screen.
 * Before it starts ListScreen, it stores in Model which list to show, and it finishes itself
 * whenever it leaves for another screen of the app. Each button gets a selected background when it
 * gains focus or is clicked, and the normal background when it loses focus.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvenix.nhl.canucks.android.control.Model;

public class Home extends Activity implements View.OnClickListener, View.OnFocusChangeListener{
	
	/**
	 * Each view is compared by reference in onClick to decide where to go.
	 */
	private TextView news,twitter,ranking,schedule,score,about; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// full screen, no title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.home);
		
		schedule = findViewById(R.id.schedule);
		ranking = findViewById(R.id.ranking);
		news = findViewById(R.id.news);
		twitter = findViewById(R.id.twitter);
		score = findViewById(R.id.score);
		about = findViewById(R.id.about);
		
		schedule.setOnClickListener(this);
		ranking.setOnClickListener(this);
		news.setOnClickListener(this);
		twitter.setOnClickListener(this);
		score.setOnClickListener(this);
		about.setOnClickListener(this);
		
		schedule.setOnFocusChangeListener(this);
		ranking.setOnFocusChangeListener(this);
		news.setOnFocusChangeListener(this);
		twitter.setOnFocusChangeListener(this);
		score.setOnFocusChangeListener(this);
		about.setOnFocusChangeListener(this);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		
		// Set for the four list buttons, so that ListScreen is started and this screen finished in
		// one place below.
		boolean flag = false;
		
		// make the button pressed
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonselected));
		
		// The about screen is started directly, not through ListScreen.
		if(v == about){
			startActivity(new Intent(this,AboutScreen.class));
			finish();
		} else if(v == twitter) {
			Model.setListType(Model.LIST_FOR_TWITTER);
			flag = true;
		} else if(v == news){
			Model.setListType(Model.LIST_FOR_NEWS);
			flag = true;
		} else if(v == schedule) {
			Model.setListType(Model.LIST_FOR_SCHEDULE);
			flag = true;
		} else if(v == score) {
			Model.setListType(Model.LIST_FOR_SCORE);
			flag = true;
		} else if(v == ranking) {
			// Ranking opens Model's fixed address in an outside viewer and does not finish this
			// screen, so back returns here.
			Uri uri = Uri.parse(Model.RANKING_URL);
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
		}
		if(flag)
		{
			Intent listIntent = new Intent(this, ListScreen.class);
			startActivity(listIntent);
			finish();
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	    // A horizontal progress dialog that the user cannot cancel, built for any id passed to
	    // showDialog.
	    ProgressDialog progressDialog = new ProgressDialog(this);
	    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    progressDialog.setMessage("Loading Game...");
	    progressDialog.setCancelable(false);
	    return progressDialog;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Swaps between the selected and normal drawables so the focused button stands out during
		// keypad navigation.
		if(hasFocus)
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonselected));
		else
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
	}
}
