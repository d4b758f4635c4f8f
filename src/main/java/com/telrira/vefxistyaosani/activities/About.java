/*
 * Shows an about screen: onCreate sets the layout, applies the custom typefaces, adds a tappable
 * link to the body text and wires the buttons. Both logo buttons share one listener that opens a
 * web address in a browser, and the back button finishes the activity.
 */
package com.telrira.vefxistyaosani.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telrira.vefxistyaosani.R;
import com.telrira.vefxistyaosani.helper_classes.Fonts;

public class About extends Activity
{
    private TextView TabTitleTextView;
    private TextView AboutTextView;
    private ImageButton BackButton;
    private ImageButton TelriraLogoButton;
    private ImageButton ConstantaLogoButton;
    /**
     * Picks the address by comparing the clicked view's identity with the two logo fields, which
     * onCreate assigns before it attaches this listener.
     */
    private View.OnClickListener onLogoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent browserIntent = null;
            if (v == TelriraLogoButton)
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example"));
            else if (v == ConstantaLogoButton)
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bank.example"));
            startActivity(browserIntent);
        }
    };
    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) { finish();  }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // A window animation style of 0 means no window animation resource is applied to this
        // screen.
        getWindow().setWindowAnimations(0);

        TabTitleTextView = (TextView) findViewById(R.id.TabTitleTextView);
        TabTitleTextView.setTypeface(Fonts.MtavruliBold);
        AboutTextView = (TextView) findViewById(R.id.AboutTextView);
        AboutTextView.setTypeface(Fonts.Glaho);
        // append keeps the text that the layout already holds and adds a line break and an anchor,
        // parsed from HTML, after it.
        AboutTextView.append(Html.fromHtml("<br/><a href=\"http://apps.facebook.com/example-app/\">http://apps.facebook.com/example-app/</a>"));
        // Without LinkMovementMethod the anchor is drawn as a link but does not respond to taps.
        AboutTextView.setMovementMethod(LinkMovementMethod.getInstance());

        BackButton = (ImageButton) findViewById(R.id.BackButton);
        BackButton.setOnClickListener(onBackClick);
        TelriraLogoButton = (ImageButton) findViewById(R.id.TelriraLogoButton);
        ConstantaLogoButton = (ImageButton) findViewById(R.id.ConstantaLogoButton);
        TelriraLogoButton.setOnClickListener(onLogoClick);
        ConstantaLogoButton.setOnClickListener(onLogoClick);
    }
}
