/*
 * Sets the home layout, then wires each of its three buttons to start one page screen as a new
 * activity.
 */
package com.quarenor.primex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen and the app's start: a button for each page screen. Back and Home on the page
 * screens lead here.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// The layout must be set before these calls, or findViewById finds no button and
		// setOnClickListener throws a NullPointerException.
		open(R.id.website2, website2.class);
		open(R.id.website3, website3.class);
		open(R.id.website13, website13.class);
	}

	/** The button with this id starts the given page screen **/
	private void open(int id, final Class<?> screen) {
		// Each listener keeps its own screen class, so one helper serves every button.
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getApplicationContext(), screen));
			}
		});
	}
}
