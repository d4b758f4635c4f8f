/*
 * Feeds a ListView with bookmark rows, each a String array whose first three entries are shown as
 * content, number and date text. The add, remove, clear and edit-mode methods change shared state
 * and then call notifyDataSetChanged so the list rebinds every visible row through getView.
 * getView reuses inflated rows through a ViewHolder stored in the row's tag.
 */
package com.telrira.vefxistyaosani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrira.vefxistyaosani.helper_classes.Fonts;

import java.util.ArrayList;

public class BookmarksDataAdapter extends BaseAdapter
{
	private LayoutInflater           mInflater;

	private ArrayList<String[]>      mDataProvider;

	private Context                  mContext;
	private boolean                  editMode;

	public BookmarksDataAdapter(Context context)
	{
		editMode = false;
		mDataProvider = new ArrayList<String[]>();
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void clear()
	{
		mDataProvider.clear();
		notifyDataSetChanged();
	}
	
	public void removeItem(int pos)
	{
		// An out-of-range pos makes ArrayList throw IndexOutOfBoundsException.
		mDataProvider.remove(pos);
		notifyDataSetChanged();
	}

	public void addItem(String[] item)
	{
		mDataProvider.add(item);
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return mDataProvider.size();
	}

	public Object getItem(int pos)
	{
		return mDataProvider.get(pos);
	}

	public long getItemId(int pos)
	{
		// The id is only the position, so ids shift after removeItem.
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		// Icon, typeface and color are set only when a row is inflated; recycled rows keep them
		// through the tagged holder.
		if (convertView == null)
		{
			holder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.bookmark_list_item, null);
			holder.ListItemImageView = (ImageView) convertView
					.findViewById(R.id.BookmarkListItemImage);
			holder.ListItemImageView.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.bookmark_list_icon));
			holder.ContentTextView = (TextView) convertView
					.findViewById(R.id.BookmarkListContentTextView);
			holder.NumberTextView = (TextView) convertView
					.findViewById(R.id.StropheNumberTextView);
			holder.DateTextView = (TextView) convertView
					.findViewById(R.id.DateTextView);
			holder.ListItemCheckBox = (CheckBox) convertView
					.findViewById(R.id.BookmarkCheckbox);
			holder.ContentTextView.setTypeface(Fonts.Glaho);
			holder.ContentTextView.setTextColor(mContext.getResources()
					.getColor(R.color.NormalTextColor));
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each item needs at least three elements, or indexing throws.
		holder.ContentTextView.setText(mDataProvider.get(pos)[0]);
		holder.NumberTextView.setText(mDataProvider.get(pos)[1]);
		holder.DateTextView.setText(mDataProvider.get(pos)[2]);
		// Resetting on every bind keeps a recycled row from showing another item's check, but it
		// also clears all checks whenever the data set is notified, including on setEditMode.
		holder.ListItemCheckBox.setChecked(false);
		if (editMode)
		{
			holder.ListItemCheckBox.setVisibility(CheckBox.VISIBLE);
		} else
		{
			holder.ListItemCheckBox.setVisibility(CheckBox.GONE);
		}
		// With five rows, pos 0 gets top padding 7 and pos 4 gets bottom padding 7; a single row
		// gets only the top padding, because the first branch wins.
		if(pos == 0)
		{
			convertView.setPadding(2, 7, 0, 0);
		}else if(pos == ((ListView)parent).getCount()-1){
			convertView.setPadding(2, 0, 0, 7);
		}else{
			convertView.setPadding(2, 0, 0, 0);
		}

		return convertView;
	}

	public void setEditMode(boolean editMode)
	{
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public static class ViewHolder
	{
		public ImageView ListItemImageView;
		public TextView  ContentTextView;
		public TextView  NumberTextView;
		public TextView  DateTextView;
		public CheckBox  ListItemCheckBox;
	}

}
