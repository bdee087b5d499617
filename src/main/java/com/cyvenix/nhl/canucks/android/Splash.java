/*
 * Shows a full-screen splash layout for two seconds and then opens Home. Each onStart stores the
 * application context in Model and schedules a one-shot timer, and onStop cancels it, so leaving
 * early never opens Home from behind.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cyvenix.nhl.canucks.android.control.Model;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity{
	
	private Timer t;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// full screen, no title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// The application context is stored in Model before any other screen runs.
		Model.setAppContext(getApplicationContext());
		t = new Timer();
		// The task fires once, after 2000 milliseconds, on the Timer's own background thread.
		t.schedule(new MyTimerTask(), 2000);
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		// Leaving the splash cancels its pending task; onStart schedules a new one on return.
		t.cancel();
	}
	
	/**
	 * Runs on the Timer thread. It starts Home and finishes the splash, so back from Home does not
	 * return here.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run(){
			Intent startScreen = new Intent(Splash.this, Home.class);
			startActivity(startScreen);
			finish();
		}
	}

}
