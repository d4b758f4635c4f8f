package com.telrira.vefxistyaosani;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, the
 * Android host here, and prints the rows its reading list shows. Surefire's default pattern leaves
 * it out of the test run; start it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Lets the posted scroll and the layouts that follow each chapter load run.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		ListView list = activity.findViewById(R.id.ReadingListView);
		System.out.println("Started " + launcher.getName() + ", showing:");
		for (int i = 0; i < list.getChildCount(); i++)
		{
			System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.StandardListItemTextView)).getText());
		}
	}
}
