package com.telrira.vefxistyaosani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrira.vefxistyaosani.helper_classes.Fonts;

public class XMLItemAdapter extends ArrayAdapter<String>{
	private String[] _content;
	private Context _context;
	private int _drawable;
	
	public XMLItemAdapter(Context context, int resource, int textViewResourceId,
			String[] objects, int drawable) {
		super(context, resource, textViewResourceId, objects);
		_context = context;
		_content = objects;
		_drawable=drawable;
	}
	
	@Override 
	public View getView(final int position, View convertView, final ViewGroup group){
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_with_image, group, false);
		}
		TextView tv=(TextView) convertView.findViewById(R.id.ListViewTextBox);
		tv.setText(_content[position]);
		tv.setTypeface(Fonts.Glaho);
		// Padding and icon are reapplied on each call since views are recycled. The first row gets 5
		// on top, the last 5 at the bottom, and a single-item list only the top.
		tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		if(position==0){
			convertView.setPadding(2, 5, 0, 0);
		}else if(position==_content.length-1){
			convertView.setPadding(2, 0, 0, 5);
		}else{
			convertView.setPadding(2, 0, 0, 0);
			// A negative drawable id means no icon, and only middle rows get one.
			if(_drawable>-1)
				tv.setCompoundDrawablesWithIntrinsicBounds(_drawable, 0, 0, 0);
		}
		return convertView;
	}
}
