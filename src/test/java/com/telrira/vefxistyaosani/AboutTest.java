/*
 * Opens the About screen by clicking Main's About button through Reader, then checks its text, the
 * view intents its two logo buttons start and that Back finishes the screen.
 */
package com.telrira.vefxistyaosani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telrira.vefxistyaosani.activities.About;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest
{
	@Test
	public void aboutOpensFromMainWithItsTextLinkAndPages()
	{
		Reader reader = new Reader();
		Activity about = reader.open(R.id.AboutButton, About.class).get();

		String text = ((TextView) about.findViewById(R.id.AboutTextView)).getText().toString();
		// The shown text is the about_text string plus a newline and a page address, so changing
		// either one breaks this equality.
		assertEquals(about.getString(R.string.about_text) + "\nhttp://apps.facebook.com/example-app/", text);

		about.findViewById(R.id.TelriraLogoButton).performClick();
		// Each logo click starts one view intent, and getNextStartedActivity returns them in click
		// order.
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://studio.example", page.getDataString());
		about.findViewById(R.id.ConstantaLogoButton).performClick();
		assertEquals("http://bank.example", shadowOf(about).getNextStartedActivity().getDataString());

		about.findViewById(R.id.BackButton).performClick();
		assertTrue(about.isFinishing());
	}
}
