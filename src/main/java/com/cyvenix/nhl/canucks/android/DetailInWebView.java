/*
 * Shows in a full-screen WebView the address that another screen stored in Model, and sends back
 * to whichever screen Model records as the parent. Home or ListScreen stores the address and
 * parent before starting this activity and finishing itself. onCreate reads the address once, and
 * onKeyDown reads the parent when back is pressed.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyvenix.nhl.canucks.android.control.Model;

public class DetailInWebView extends Activity {
	
	private WebView webview;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen, no title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.webview);
		  
		  webview = findViewById(R.id.innerwebview);
		  WebSettings settings = webview.getSettings();
		  settings.setJavaScriptEnabled(true);
		  // The address is read from Model once, at creation, so it must be stored there before
		  // this activity is started.
		  webview.loadUrl(Model.getUrlForWebView());
		  // Because MyWebViewClient returns false for every link, tapped links load inside this
		  // view instead of opening an outside browser.
		  webview.setWebViewClient(new MyWebViewClient());
		  FrameLayout contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		  // The WebView's zoom controls are attached to the window's content frame at the bottom,
		  // using ZOOM_PARAMS, and then hidden right away.
		  View zoomControls = webview.getZoomControls();
		  contentView.addView(zoomControls, ZOOM_PARAMS);
		  zoomControls.setVisibility(View.GONE);
	}	
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)  {   

		boolean result = false;
		switch(keyCode) {

         case KeyEvent.KEYCODE_BACK:
        	 // Any parent other than Home goes back to ListScreen, which records LIST_SCREEN.
        	 if(Model.getWebViewParentScreen() == Model.HOME_SCREEN)
        		 startActivity(new Intent(this,Home.class));
        	 else 
        		 startActivity(new Intent(this,ListScreen.class));
        		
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
	 * Full width, height of the controls themselves, pinned to the bottom edge of the content
	 * frame.
	 */
	private static final FrameLayout.LayoutParams ZOOM_PARAMS =
	        new FrameLayout.LayoutParams(
	            ViewGroup.LayoutParams.FILL_PARENT,
	            ViewGroup.LayoutParams.WRAP_CONTENT,
	            Gravity.BOTTOM);



	
	


}
