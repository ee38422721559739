/*
 * Robolectric tests that drive the app the way a user does: press() clicks a home button and reads
 * the intent it started, and screen() builds whatever activity class that intent names, so every
 * page test also checks the button wiring. Each test loops over the pages by index. Shadows record
 * the effects: the WebView's shadow keeps loads and back calls, ShadowToast and ShadowDialog keep
 * what was shown, and the activity's shadow keeps started intents and pending transitions.
 */
package com.quarenor.primex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each run on website2, website3 and website13 as MainActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class PrimexTest {

	/**
	 * Index i here must match index i in PAGES, so a new page goes into both arrays at the same
	 * position.
	 */
	private static final int[] BUTTONS = {R.id.website2, R.id.website3, R.id.website13};
	private static final String[] PAGES = {"website2", "website3", "website13"};
	/**
	 * Link URLs are built as this base, the page name, a part from i to iv and .html, for example
	 * LINK + "website3ii.html".
	 */
	private static final String LINK = "http://content.example/PRIMEX/BAKING/";

	/** Presses the home screen's button for page screen i and returns the intent it starts **/
	private Intent press(int i) {
		// A fresh home activity on each call means the started-activity queue holds only this
		// click's intent.
		Activity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(BUTTONS[i]).performClick();
		// Gives null if the click started nothing, and the caller then fails on getComponent.
		return shadowOf(home).getNextStartedActivity();
	}

	/** Starts page screen i from the home screen **/
	private AppCompatActivity screen(int i) throws Exception {
		Intent intent = press(i);
		// The class comes from the intent rather than from PAGES, so a button wired to the wrong
		// screen shows up in later assertions; asSubclass throws if the class is not an
		// AppCompatActivity.
		Class<? extends AppCompatActivity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(AppCompatActivity.class);
		// setup() runs create, start, resume and visible, so onCreate has already loaded the page
		// when the test looks.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private WebView webView(Activity screen) {
		return screen.findViewById(R.id.webView1);
	}

	private WebViewClient client(Activity screen) {
		// The test calls this client's callbacks directly instead of going through a real page
		// load.
		return shadowOf(webView(screen)).getWebViewClient();
	}

	/** The text of the view set as this window's content **/
	private String shown(Window window) {
		ViewGroup content = window.findViewById(android.R.id.content);
		// The content's first child must be a TextView, or the cast throws.
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	private void assertStarted(Activity from, Class<?> expected) {
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		// Every navigation the screens make is expected to finish the current activity as well.
		assertTrue(from.isFinishing());
	}

	@Test
	public void launcherButtonsOpenEachPageScreen() {
		// Resolved from the manifest, so this checks that the launcher entry is MainActivity.
		Intent launch = Robolectric.setupActivity(MainActivity.class).getPackageManager()
				.getLaunchIntentForPackage("com.quarenor.primex");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		for (int i = 0; i < PAGES.length; i++) {
			assertEquals("com.quarenor.primex." + PAGES[i], press(i).getComponent().getClassName());
		}
	}

	@Test
	public void eachScreenLoadsItsPage() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			Activity screen = screen(i);
			WebView webView = webView(screen);
			assertEquals("file:///android_asset/BAKING/" + PAGES[i] + ".html", shadowOf(webView).getLastLoadedUrl());
			assertTrue(webView.getSettings().getJavaScriptEnabled());
			// Opening and closing the file throws IOException if the page is missing from the
			// assets.
			screen.getAssets().open("BAKING/" + PAGES[i] + ".html").close();
		}
	}

	@Test
	public void linksToastAndLoadInTheSameWebView() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			Activity screen = screen(i);
			WebView webView = webView(screen);
			// All four parts must be consumed (true), show the waiting toast and load into the
			// same WebView.
			for (String part : new String[] {"i", "ii", "iii", "iv"}) {
				String url = LINK + PAGES[i] + part + ".html";
				// Cleared first so the latest toast can only come from this URL.
				ShadowToast.reset();
				assertTrue(client(screen).shouldOverrideUrlLoading(webView, url));
				assertEquals("Please wait ...loading", ShadowToast.getTextOfLatestToast());
				assertEquals(url, shadowOf(webView).getLastLoadedUrl());
			}
			// The snackbar view is added through work posted on the main looper, so the looper
			// must run first; the snackbar text found must name the ii link.
			shadowOf(Looper.getMainLooper()).idle();
			TextView snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
			assertEquals("going to: " + LINK + PAGES[i] + "ii.html", snackbar.getText().toString());

			ShadowToast.reset();
			// A link outside the four parts is still consumed and loaded, but shows no toast.
			assertTrue(client(screen).shouldOverrideUrlLoading(webView, LINK + "other.html"));
			assertEquals(0, ShadowToast.shownToastCount());
			assertEquals(LINK + "other.html", shadowOf(webView).getLastLoadedUrl());
			// Casting null selects the WebResourceRequest overload, which must return false.
			assertFalse(client(screen).shouldOverrideUrlLoading(webView, (WebResourceRequest) null));
		}
	}

	@Test
	public void connectionErrorDialogRestartsTheScreen() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
				// A new screen for each button, because either button finishes the screen.
				Activity screen = screen(i);
				ShadowToast.reset();
				// A host lookup failure is how the test makes the network appear to be down.
				client(screen).onReceivedError(webView(screen), WebViewClient.ERROR_HOST_LOOKUP, "offline", LINK);
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("CONNECTION ERROR", shadowOf(dialog).getTitle());
				assertEquals(R.drawable.connect, shadowOf(dialog).getIconId());
				// The error must also replace the page through loadData, before the dialog is
				// answered.
				assertNotNull(shadowOf(webView(screen)).getLastLoadData());
				dialog.getButton(button).performClick();
				// Runs whatever the click handler posted before the test checks its effects.
				shadowOf(Looper.getMainLooper()).idle();
				// Both buttons restart the same screen class; only the toast or the exit animation
				// tells them apart.
				assertStarted(screen, screen.getClass());
				if (button == AlertDialog.BUTTON_NEGATIVE) {
					assertEquals("Requires network connection", ShadowToast.getTextOfLatestToast());
				} else {
					assertEquals(R.anim.slide_out_right, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
				}
			}
		}
	}

	@Test
	public void backStepsThroughHistoryThenGoesHome() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			Activity screen = screen(i);
			// Robolectric's WebView keeps no history of its own: record the page and a link.
			shadowOf(webView(screen)).pushEntryToHistory("file:///android_asset/BAKING/" + PAGES[i] + ".html");
			shadowOf(webView(screen)).pushEntryToHistory(LINK + "other.html");
			// With two history entries, the first press steps back inside the WebView and keeps
			// the screen open.
			screen.onBackPressed();
			assertFalse(screen.isFinishing());
			assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
			// The second press is expected to leave for the home screen instead.
			screen.onBackPressed();
			assertStarted(screen, MainActivity.class);
		}
	}

	@Test
	public void menuItemsDoTheirActions() throws Exception {
		for (int i = 0; i < PAGES.length; i++) {
			AppCompatActivity screen = screen(i);
			// A PopupMenu gives a real Menu to inflate into without needing an action bar.
			Menu menu = new PopupMenu(screen, webView(screen)).getMenu();
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals(4, menu.size());

			screen.onOptionsItemSelected(menu.findItem(R.id.action_about));
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			assertEquals(screen.getString(R.string.about), shown(about.getWindow()));

			screen.onOptionsItemSelected(menu.findItem(R.id.action_rate));
			Intent rate = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.quarenor.primex"), rate.getData());

			screen.onOptionsItemSelected(menu.findItem(R.id.action_home));
			assertStarted(screen, MainActivity.class);

			// Home finished the first screen, so Policy is tried on a new one, which reuses the
			// menu built above.
			screen = screen(i);
			screen.onOptionsItemSelected(menu.findItem(R.id.action_policy));
			assertStarted(screen, policy.class);
		}
	}

	@Test
	public void policyShowsItsText() {
		Activity policy = Robolectric.setupActivity(policy.class);
		assertEquals(policy.getString(R.string.policy), shown(policy.getWindow()));
	}
}
