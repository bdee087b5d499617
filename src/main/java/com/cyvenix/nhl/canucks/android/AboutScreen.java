/*
 * Shows a full-screen about page with two tappable images, each of which opens a web address from
 * string resources in an outside viewer, and sends the back key to Home. onCreate makes this
 * activity the click listener for both images, and onClick picks the address by which image was
 * tapped.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class AboutScreen extends Activity implements View.OnClickListener{
	
	private ImageView twitter,company;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// full screen, no title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.about);

		twitter = findViewById(R.id.twitter);
		company = findViewById(R.id.company);

		twitter.setOnClickListener(this);

		company.setOnClickListener(this);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
            // Home finishes itself when it opens this screen, so back starts it again explicitly
            // instead of relying on the activity stack.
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
	
	@Override
	public void onClick(View v) {
        String url = "";
		// Any view other than the twitter image, which means the company image, gets the web
		// address.
		if(twitter == v){
			url = getResources().getString(R.string.twitterurl);
		} else{
            url = getResources().getString(R.string.weburl);
		}

		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(it);
	}

}
