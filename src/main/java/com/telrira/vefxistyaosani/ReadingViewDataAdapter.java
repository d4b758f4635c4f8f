/*
 * Feeds a ListView with reading rows, each a String[] whose Columns.CONTENT entry is displayed.
 * Rows are held in order in mDataProvider, and rows added through addTitleItem are also recorded
 * in mTitleRowSet, which getItemViewType checks to pick title or strophe styling. Every add or
 * clear calls notifyDataSetChanged so the list redraws. getView styles a row once, when it is
 * first inflated, by view type, screen width and rotation, and on reuse resets only its text and
 * edge padding.
 */
package com.telrira.vefxistyaosani;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrira.vefxistyaosani.helper_classes.Columns;
import com.telrira.vefxistyaosani.helper_classes.Fonts;

import java.util.ArrayList;

public class ReadingViewDataAdapter extends BaseAdapter  
{  
	/**
	 * Ordered rows behind getCount, getItem and getView; a position is a direct index into this
	 * list.
	 */
	private ArrayList<String[]> mDataProvider;
	/**
	 * List.contains compares arrays by identity, so a row is a title only if this exact array
	 * instance went through addTitleItem; an equal copy reads as a strophe.
	 */
	private ArrayList<String[]> mTitleRowSet;  
	private LayoutInflater mInflater;  
	private Context mContext; 
	private Display mDisplay;
	/**
	 * Set once at construction: true when the default display is at least 720 pixels wide.
	 */
	private boolean isHD=false;
	/**
	 * Two view types make the list recycle strophe rows only into strophe rows and title rows only
	 * into title rows, which getView relies on because styling is applied only at inflation.
	 */
	public final static int TYPE_MAX_COUNT = 2;  

	public final static int STROPHE_ITEM = 0;  

	public final static int TITLE_ITEM = 1;  
	public static class ViewHolder  
	{  
		public TextView textView;  
	}  

	public ReadingViewDataAdapter(Context context)   
	{  
		mTitleRowSet = new ArrayList<String[]>();
		mDataProvider = new ArrayList<String[]>();
		this.mContext = context;  
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDisplay = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		isHD=(mDisplay.getWidth()>=720);
	}  
	public void clear(){
		mDataProvider.clear();
		mTitleRowSet.clear();
		notifyDataSetChanged();
	}

	/**
	 * position must be between 0 and getCount(), or ArrayList throws IndexOutOfBoundsException.
	 */
	public void addItem(final String[] item, int position)   
	{  
		mDataProvider.add(position,item);  
		notifyDataSetChanged();  
	}  
	public void addItem(final String[] item)   
	{  
		mDataProvider.add(item);  
		notifyDataSetChanged();  
	}  
	public void addTitleItem(final String[] item, int position)   
	{  
		mDataProvider.add(position,item);  
		mTitleRowSet.add(item);
		notifyDataSetChanged();  
	}  
	public void addTitleItem(final String[] item)   
	{  
		mDataProvider.add(item);  
		mTitleRowSet.add(item);
		notifyDataSetChanged();  
	}  
	@Override  
	public int getItemViewType(int position)   
	{  
		return mTitleRowSet.contains(getItem(position)) ? TITLE_ITEM : STROPHE_ITEM;  
	}  

	@Override  
	public int getViewTypeCount()   
	{  
		return TYPE_MAX_COUNT;  
	}  

	@Override  
	public int getCount()   
	{  
		return mDataProvider.size();  
	}  

	@Override  
	public Object getItem(int position)   
	{  
		return mDataProvider.get(position);  
	}  

	@Override  
	public long getItemId(int position)   
	{  
		return position;  
	}  

	@Override  
	public View getView(int position, View convertView, ViewGroup parent)   
	{  
		ViewHolder holder = null;  
		int type = getItemViewType(position);  
		if (convertView == null)   
		{  
			holder = new ViewHolder();  

			// Rotation is read only here, so a recycled view keeps the text size chosen for the
			// rotation in effect when it was inflated.
			int rotation=mDisplay.getRotation();

			convertView = mInflater.inflate(R.layout.list_item_standard, null);  

			holder.textView = (TextView)convertView.findViewById(R.id.StandardListItemTextView);  

			switch (type)	{ //This is where the view creation happens.  
			case STROPHE_ITEM:	
				holder.textView.setTypeface(Fonts.Glaho); 
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.NormalTextColor));

				// Rotations 0 and 180 count as upright; for example a 720-pixel-wide display at
				// ROTATION_90 takes the HD sideways branch, 18sp.
				if(rotation==Surface.ROTATION_0||rotation==Surface.ROTATION_180){//vertical
					if(isHD){//HD vertical
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
					}else{//normal vertical
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
					}
				}else{//horizontal
					if(isHD){//HD horizontal
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
					}else{//normal horizontal
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f);
					}
				}

				holder.textView.setPadding(8, 15, 0, 8);
				holder.textView.setGravity(Gravity.NO_GRAVITY);

				holder.textView.setCompoundDrawables(null, null, null, null);
				break;  
			case TITLE_ITEM:  

				holder.textView.setTypeface(Fonts.MtavruliBold); 
				holder.textView.setGravity(Gravity.CENTER);
				holder.textView.setPadding(15, 5, 5, 15);
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.TitleTextColor));

				if(rotation==Surface.ROTATION_0||rotation==Surface.ROTATION_180){//vertical
					if(isHD){//HD vertical
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
					}else{//normal vertical
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
					}
				}else{//horizontal
					if(isHD){//HD horizontal
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24f);
					}else{//normal horizontal
						holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
					}
				}
				Drawable upper = mContext.getResources().getDrawable(R.drawable.title_upper_frame);
				Drawable lower = mContext.getResources().getDrawable(R.drawable.title_lower_frame);

				// Both frames span the parent width less 30 pixels and take the upper frame's
				// intrinsic height, the upper shifted up 5 and the lower down 5.
				upper.setBounds(0, -5, parent.getWidth()-30, upper.getIntrinsicHeight()-5);
				lower.setBounds(0, 5, parent.getWidth()-30, upper.getIntrinsicHeight()+5);

				holder.textView.setCompoundDrawables(null, upper,null ,lower);

				break;  
			}  
			convertView.setTag(holder);  
		}   
		else   
		{  
			holder = (ViewHolder) convertView.getTag();  
		}  
		// Text is set on every call, new or recycled, because a reused holder still shows its
		// previous row.
		holder.textView.setText(mDataProvider.get(position)[Columns.CONTENT]);  

		// The first row gets 15 extra at the top and the last row 15 at the bottom; a one-row list
		// matches the first branch, so it gets only the top. The cast requires parent to be a
		// ListView.
		if(position==0){
			convertView.setPadding(2, 15, 0, 0);
		}else if(position==((ListView)parent).getCount()-1){
			convertView.setPadding(2, 0, 0, 15);
		}else{
			convertView.setPadding(2, 0, 0, 0);
		}
		return convertView;  
	}  

}
