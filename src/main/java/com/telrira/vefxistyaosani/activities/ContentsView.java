/*
 * Wraps the contents list in a LinearLayout. It builds an XMLItemAdapter from the Contents string
 * array with one shared icon, inflates the shared list layout, hides the selector and divider, and
 * exposes the ListView so the owning activity can handle taps.
 */
package com.telrira.vefxistyaosani.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telrira.vefxistyaosani.R;
import com.telrira.vefxistyaosani.XMLItemAdapter;

public class ContentsView extends LinearLayout
{
    private Context _context;
    private XMLItemAdapter _dataAdapter;
    private View _contentsView;
    public ListView ContentsListView;

    public ContentsView(Context context)
    {
        super(context);
        _context = context;
        _dataAdapter = new XMLItemAdapter(_context, R.layout.list_item_with_image, R.id.ListViewTextBox, _context.getResources().getStringArray(R.array.Contents), R.drawable.contents_list_icon);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _contentsView = inflater.inflate(R.layout.list_view_layout, null);
        ContentsListView = (ListView)_contentsView.findViewById(R.id.DataListView);
        ContentsListView.setSelector(_context.getResources().getDrawable(android.R.color.transparent));
        ContentsListView.setDivider(_context.getResources().getDrawable(android.R.color.transparent));
        addView(_contentsView);
        // Rows follow the order of the Contents array. TabViewController turns row index n into
        // chapter n + 1.
        ContentsListView.setAdapter(_dataAdapter);
    }
}
