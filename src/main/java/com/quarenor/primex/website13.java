package com.quarenor.primex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the bundled page BAKING/website13.html in a WebView under a banner ad. Back steps through
 * the WebView's history first, and only leaves for MainActivity when no history is left.
 */
public class website13 extends AppCompatActivity {

	private WebView webView;
	final Context context = this;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The listener is empty, so nothing waits for initialization to finish. The banner request
		// below goes out straight away.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdView adView=findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		
		/** This is for loading webpage on your webview **/
		webView = findViewById(R.id.webView1);
		// The client is set before loadUrl so that links tapped on the first page already go
		// through CustomWebViewClient.
		webView.setWebViewClient(new CustomWebViewClient());
		webView.loadUrl("file:///android_asset/BAKING/website13.html");
		/** This is for loading webpage on your webview **/
		
		/** This is to make your Webpage interactive with the Java script**/
		webView.getSettings().setJavaScriptEnabled(true);
		/** This is to make your Webpage interactive with the Java script**/
		
		/** Settings applied to a separate WebView that is never displayed **/
			WebView m_webview = new WebView(context);
			m_webview.getSettings().setAllowFileAccess(true);
			m_webview.getSettings().setJavaScriptEnabled(true);
			m_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			// The second setCacheMode call replaces the first, so the mode left on this WebView is
			// LOAD_CACHE_ELSE_NETWORK.
			m_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	}
	
	/** Exiting Activity with transition 1 **/
	protected void slideInTransition() {
		// overridePendingTransition only affects the startActivity or finish call just before it,
		// so it must directly follow those calls.
		overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
	}
	/**Exiting Activity with transition 1 **/
	
	/** Exiting Activity with transition 2 **/
	protected void slideOutTransition() {
		overridePendingTransition(R.anim.fade_forward,R.anim.slide_out_right);
	}
	/** Exiting Activity with transition 2 **/
		
	public class CustomWebViewClient extends WebViewClient {
		/**
		 * Each listed URL shows a loading toast, and website13ii.html also shows a Snackbar with
		 * the URL. Any URL, listed or not, is then loaded into this same WebView. Returning true
		 * tells WebView that the app handled the navigation itself. On API 24 and above the
		 * WebResourceRequest overload below is called instead, and it does not call this method.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.equals("http://content.example/PRIMEX/BAKING/website13i.html")) {
				Toast.makeText(website13.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website13ii.html")) {
				Snackbar.make(view, "going to: " + url, Snackbar.LENGTH_LONG).show();
				Toast.makeText(website13.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website13iii.html")) {
				Toast.makeText(website13.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website13iv.html")) {
				Toast.makeText(website13.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			webView.loadUrl(url);
			return true;
		}

		/** Alert dialog afterNetwork problem **/
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Swaps the WebView's own error page for a blank white page before the dialog covers
			// it.
			view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(website13.this);
			alertDialog.setIcon(R.drawable.connect);
			alertDialog.setCancelable(false); // to prevent disappearing on dim
												// screen
			alertDialog.setTitle("CONNECTION ERROR");
			alertDialog.setMessage("You have no internet connection");
			alertDialog.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Starting a new instance and then finishing this one reloads the page from
					// the asset start.
					Intent intent = new Intent(getApplicationContext(), website13.class); // "RECONNECT" restarts the activity
					startActivity(intent);
					finish();
					// Uses the application context because this activity is already finishing.
					Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();
				}
			});
			alertDialog.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(getApplicationContext(), website13.class); // "CLOSE" also restarts the activity
					startActivity(intent);
					slideOutTransition();
					finish();
				}
			});
			alertDialog.show();
		}
		/** Alert dialog afterNetwork problem **/
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Returning false lets WebView load the request itself, so no toast or Snackbar
			// appears on API 24 and above.
			return false;
		}
	}
	/** section for web navigation... go to webpage history back  **/ 
	
	public void onBackPressed() {
		if (webView.canGoBack()) { 
			webView.goBack();
			slideOutTransition();
		}
		else {
			// Finishing after the start keeps this activity out of the back stack, so back from
			// MainActivity does not return here.
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			slideInTransition();
			finish();
		}
	}

	/*******************************/
	/** creating the options menu **/
	/*******************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	
	
	/**************************************/
	/** handling the four menu items for webview **/
	/**************************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_about) {

			// The checks are separate ifs, not else-ifs, and every item still reaches super
			// afterwards.
			About();

		}

		if (id == R.id.action_home) {
			Home();

		}
		if (id == R.id.action_rate) {
			Rate();

		}
		if (id == R.id.action_policy) {
			Policy();

		}

		return super.onOptionsItemSelected(item);

	}
	
	/*************************************/
	/** The four menu actions [Home, About, Rate, Policy] **/
	/*************************************/
	public void Home() {
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		slideOutTransition();
		finish();
	}

	public void About() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.about);
		dialog.setTitle("About");
		dialog.show();
	}

	public void Rate() {
		// Opens the app's Play Store listing with ACTION_VIEW. If no installed app can handle the
		// link, startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quarenor.primex")));
	}

	public void Policy() {
		startActivity(new Intent(getApplicationContext(), policy.class));
		slideOutTransition();
		finish();
	}
}
