/*
 * Builds its screen in code rather than from a layout: one padded TextView that shows the policy
 * string is the whole content view.
 */
package com.quarenor.primex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the privacy policy, opened from the Policy item of a page screen's menu. */
public class policy extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// These values are pixels, so the margin looks smaller on denser screens.
		text.setPadding(32, 32, 32, 32);
		text.setText(R.string.policy);
		setContentView(text);
	}
}
