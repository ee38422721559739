/*
 * Starts whatever activity the manifest marks as the launcher, the way Android would, and prints
 * its title and the text of every button in its window. It checks nothing; the printed lines are
 * its only output.
 */
package com.quarenor.primex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android would: launches the activity that the manifest marks
 * as the launcher and prints what its screen shows. Run by the README's start command
 * (mvn test -Dtest=Start); the test command does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Comes from the manifest, and is null if no activity is the launcher, in which case the
		// next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen: " + screen.getTitle());
		// The walk starts at the decor view, so buttons anywhere in the window are printed,
		// including any in the app bar.
		print(screen.getWindow().getDecorView());
	}

	/** Prints the words on each button under this view **/
	private void print(View view) {
		// The walk is depth first in child order; views that are neither a Button nor a ViewGroup,
		// such as plain text, print nothing.
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
