package com.quarenor.primex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's jobs, each run on website2, website3 and website13 as MainActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class PrimexTest {

	private static final int[] BUTTONS = {R.id.website2, R.id.website3, R.id.website13};
	private static final String[] PAGES = {"website2", "website3", "website13"};

	/** Presses the home screen's button for page screen i and returns the intent it starts **/
	private Intent press(int i) {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(BUTTONS[i]).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/** Starts page screen i from the home screen **/
	private AppCompatActivity screen(int i) throws Exception {
		Intent intent = press(i);
		Class<? extends AppCompatActivity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(AppCompatActivity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private WebView webView(Activity screen) {
		return screen.findViewById(R.id.webView1);
	}

	@Test
	public void eachScreenLoadsItsPage() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			Activity screen = screen(i);
			WebView webView = webView(screen);
			assertEquals("file:///android_asset/BAKING/" + PAGES[i] + ".html", shadowOf(webView).getLastLoadedUrl());
			assertTrue(webView.getSettings().getJavaScriptEnabled());
			screen.getAssets().open("BAKING/" + PAGES[i] + ".html").close();
		}
	}
}
