/*
 * Stand-in for a platform behaviour that Robolectric lacks: its WebView returns null from
 * getZoomControls(), where the platform returns a plain View when zoom is supported.
 * Registered in src/test/resources/robolectric.properties; everything else is Robolectric's.
 */
package stubs;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowZoomWebView extends ShadowWebView {
	@RealObject private WebView webView;

	@Implementation
	protected View getZoomControls() {
		// A View even with zoom off, where the platform returns null.
		return new View(webView.getContext());
	}
}
