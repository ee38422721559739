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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the bundled page BAKING/website2.html under a banner ad. An interstitial is loaded up
 * front and shown when back leaves the page history for MainActivity.
 */
public class website2 extends AppCompatActivity {

	private WebView webView;

	/**
	 * Stays null until the interstitial loads and is set back to null if loading fails. The back
	 * handler shows it only when it is non-null.
	 */
	InterstitialAd mInterstitialAd;

	final Context context = this;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);



		// Reuses the banner's AdRequest. Loading is asynchronous, so an early back press may find
		// mInterstitialAd still null and skip the ad.
		InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
				new InterstitialAdLoadCallback(){
					@Override public void onAdLoaded(InterstitialAd interstitialAd){
						mInterstitialAd = interstitialAd;
					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError){mInterstitialAd =null;}
				});



		/** This is for loading webpage on your webview **/
		webView = findViewById(R.id.webView1);
		// The client is set before loadUrl so that links tapped on the first page already go
		// through CustomWebViewClient.
		webView.setWebViewClient(new CustomWebViewClient());
		webView.loadUrl("file:///android_asset/BAKING/website2.html");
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
		overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
	}

	/** Exiting Activity with transition 2 **/
	protected void slideOutTransition() {
		overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
	}
		
	public class CustomWebViewClient extends WebViewClient {
		/**
		 * Each listed URL shows a loading toast, and website2ii.html also shows a Snackbar. Every
		 * URL is then loaded into this WebView, and true marks it as handled. On API 24 and above
		 * the request overload below is called instead.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.equals("http://content.example/PRIMEX/BAKING/website2i.html")) {
				Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website2ii.html")) {
				Snackbar.make(view, "going to: " + url, Snackbar.LENGTH_LONG).show();
				Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website2iii.html")) {
				Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			if (url.equals("http://content.example/PRIMEX/BAKING/website2iv.html")) {
				Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
			}
			webView.loadUrl(url);
			return true;
		}

		/** Alert dialog afterNetwork problem **/
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Swaps the WebView's own error page for a blank white page before the dialog is
			// shown.
			view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(website2.this);
			alertDialog.setIcon(R.drawable.connect);
			alertDialog.setCancelable(false); // to prevent disappearing on dim
												// screen
			alertDialog.setTitle("CONNECTION ERROR");
			alertDialog.setMessage("You have no internet connection");
			alertDialog.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Starts a fresh instance and finishes this one, so the page reloads from the
					// asset start.
					Intent intent = new Intent(getApplicationContext(), website2.class); // "RECONNECT" restarts the activity
					startActivity(intent);
					finish();
					Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();
				}
			});
			alertDialog.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(getApplicationContext(), website2.class); // "CLOSE" also restarts the activity
					startActivity(intent);
					slideOutTransition();
					finish();
				}
			});
			alertDialog.show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Returning false lets WebView load the request itself without the toasts above.
			return false;
		}
	}


	public void onBackPressed() {
		/** section for web navigation... go to webpage history back **/
		if (webView.canGoBack()) {
			webView.goBack();
			slideOutTransition();
		}
		else {
			// The order matters here: MainActivity starts and the transition is set first, then
			// the interstitial is shown from this activity, and finish comes last.
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			slideInTransition();
			// The interstitial is shown only when a load has succeeded. Otherwise the user goes
			// straight back without an ad.
			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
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
		// Finishing after the start keeps this activity out of the back stack.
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
		// Opens the app's Play Store listing. If no installed app can handle the link,
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quarenor.primex")));
	}

	public void Policy() {
		startActivity(new Intent(getApplicationContext(), policy.class));
		slideOutTransition();
		finish();
	}
}
