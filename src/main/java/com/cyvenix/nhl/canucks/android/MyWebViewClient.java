/*
 * Lets the WebView load every link itself, by returning false for each address instead of handing
 * links to another app.
 */
package com.cyvenix.nhl.canucks.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	 return false;
    }
}
