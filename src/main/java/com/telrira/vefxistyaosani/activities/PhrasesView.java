/*
 * Wraps the phrases list in a LinearLayout. It builds an XMLItemAdapter from the Phrases string
 * array with one shared icon, inflates the same list layout as the other tabs, hides the selector
 * and divider, and exposes the ListView to its owner.
 */
package com.telrira.vefxistyaosani.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telrira.vefxistyaosani.R;
import com.telrira.vefxistyaosani.XMLItemAdapter;

public class PhrasesView extends LinearLayout
{
    private Context _context;
    private XMLItemAdapter _dataAdapter;
    private View _phrasesView;
    public ListView PhrasesList;

    public PhrasesView(Context context)
    {
        super(context);
        _context = context;

        // Each array entry becomes one row that uses the shared item layout and text box id.
        _dataAdapter = new XMLItemAdapter(_context, R.layout.list_item_with_image, R.id.ListViewTextBox, _context.getResources().getStringArray(R.array.Phrases), R.drawable.phrases_list_icon);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _phrasesView = inflater.inflate(R.layout.list_view_layout, null);
        PhrasesList = (ListView)_phrasesView.findViewById(R.id.DataListView);
        PhrasesList.setSelector(_context.getResources().getDrawable(android.R.color.transparent));
        PhrasesList.setDivider(_context.getResources().getDrawable(android.R.color.transparent));
        addView(_phrasesView);
        PhrasesList.setAdapter(_dataAdapter);
    }
}
