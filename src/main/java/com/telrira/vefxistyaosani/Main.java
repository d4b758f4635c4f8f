package com.telrira.vefxistyaosani;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrira.vefxistyaosani.activities.About;
import com.telrira.vefxistyaosani.activities.TabViewController;
import com.telrira.vefxistyaosani.helper_classes.Animations;
import com.telrira.vefxistyaosani.helper_classes.Columns;
import com.telrira.vefxistyaosani.helper_classes.Fonts;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class Main extends Activity 
{
	/////////////////////// TOP ELEMENTS //////////////////////////////
	private ImageView UpperShadow;
	private ImageView LowerShadow;
	
	/////////////// TOP HEADER CONTROLS ///////////////////////////////
	private RelativeLayout Header;
	private TextView TitleTextView;
	private RelativeLayout Footer;

	/////////////// HEADER CONTROLS ///////////////////////////////////
	private LinearLayout PhrasesButtonLayout;
	private ImageButton PhrasesButton;
	private TextView PhrasesTextView;
	private LinearLayout ContentsButtonLayout;
	private ImageButton ContentsButton;
	private TextView ContentsTextView;
	private LinearLayout BookmarksButtonLayout;
	private ImageButton BookmarksButton;
	private TextView BookmarksTextView;
	private ImageButton AddBookmarkButton;
	private ImageButton AboutButton;

	
	/////////////// MAIN VIEW  /////////////////////////////////////
	private RelativeLayout MainLayout;
	private ListView ReadingListView;
	private ReadingViewDataAdapter DataAdapter;

	/////////////// STUFF ////////////////////////////////////////
	private String[] Titles;

	/////////////// DATABASE ////////////////////////////////////
	private MainDatabaseCommunicator DatabaseHandler;
	
	/**
	 * Provides access to the bookmarks table
	 */
	private SQLiteDatabase BookmarksDatabase;

	/////////////// VARIABLES //////////////////////////////////
	private View selectedRow;
	private int selectedIndex;
	private Drawable selectionDrawable;
	private Drawable clearDrawable;
	private Drawable bookmarksButtonDrawable;
	private Drawable highlightedBookmarksButtonDrawable;
	private String AnimationObjectTag;
	private int currentChapter;
	private LinkedList<Integer> loadedChapters;

	/**
	 * Path to the sqlite database file that stores the bookmarks table, in the app's databases
	 * folder; set in initializeVariables, once the context is ready.
	 */
	private String bookmarksDatabasePath;
	private int scrollPosition = -1; 
	private int lastChapterLength = 0;
	private SharedPreferences Preferences;
	private int lastDisplayedStrophe = 0;
	private int lastKnownOrientation;
	private int topmostStropheIndex = 0;

	/////////////// GUI PARAMETERS ////////////////////////////
	/**
	 * If the controls are visible, this field is true.
	 */
	private boolean controlsVisible = false;

	/**
	 * True once the scrolling after a chapter load has been applied.
	 * While false, the previous chapter is not loaded on scrolling to the top.
	 */
	private boolean scrollingDone = false;
	
	/**
	 * This is true when the controls are not moving/fading in or out. 
	 */
	private boolean controlMovementAvailable = true;
	
	/////////////// LISTENERS ///////////////////////////////
	
	private View.OnClickListener onAboutClick = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(Main.this, About.class);
			Main.this.startActivity(intent);
		}
	};
	
	private View.OnClickListener onPageButtonClick = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			Intent pageIntent = new Intent(Main.this, TabViewController.class);
			// Starts the page without a transition animation.
			pageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

			// The button, or the text container around it is clicked.
			if (v == PhrasesButton || v == PhrasesButtonLayout) 
			{
				// The tab to open is 1 for phrases, 2 for contents, and 3 for anything else, which
				// here is the bookmarks button or its container.
				pageIntent.putExtra("selectedIndex", 1);

			} 
			else if (v == ContentsButton || v == ContentsButtonLayout) 
			{
				pageIntent.putExtra("selectedIndex", 2);

			} 
			else 
			{
				pageIntent.putExtra("selectedIndex", 3);
			}

			Main.this.startActivityForResult(pageIntent, 0);
		}
	};

	private View.OnClickListener onAddBookmarkClick = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			// -1 means no strophe is selected.
			if (selectedIndex != -1) 
			{
				// Removing previous animation object-bitmaps from the activity layout.
				for (int i = 0; i < MainLayout.getChildCount(); i++) 
				{
					View junkView = MainLayout.getChildAt(i);
					if (junkView.getTag() != null && 
							junkView.getTag().equals(AnimationObjectTag)) {

						MainLayout.removeView(junkView);
						// Removing a child shifts the later ones down one index, so the same index
						// must be checked again.
						i--;
					}
				}

				// Inserting selected item information into bookmarks table of the BookmarksDatabase.
				File file = new File(bookmarksDatabasePath);
				// The database is opened for each click and closed right after the insert.
				BookmarksDatabase = SQLiteDatabase.openOrCreateDatabase(file, null); 
				
				// Creating the table if it does not exist.
				BookmarksDatabase.execSQL("CREATE TABLE IF NOT EXISTS bookmarks " +
						"(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
						"content TEXT, " +
						"strophe_number TEXT, " +
						"date TEXT, " +
						"keyDate TEXT, " +
						"position TEXT, " +
						"chapter_id TEXT);"); 
				
				ContentValues values = new ContentValues();
				String[] item = (String[]) DataAdapter.getItem(selectedIndex);
				Date date = new Date();
				
				// Formatting the date string that is going to be written to the "date" database field.
				SimpleDateFormat format = new SimpleDateFormat("H:mm dd.MM.yyyy");
				
				// Formatting the string for the "keyDate" field.
				SimpleDateFormat keyFormat = new SimpleDateFormat("H:mm:ss.SS dd.MM.yyyy");
				// The stored strophe_number is "# " plus the row's _id, not its position in the
				// chapter.
				values.put("content", item[Columns.CONTENT]);
				values.put("strophe_number", "# " + item[Columns.ID]);
				values.put("date", format.format(date));
				values.put("position", item[Columns.POSITION_IN_CHAPTER]);
				values.put("chapter_id", item[Columns.CHAPTER_ID]);
				values.put("keyDate", keyFormat.format(date));
				
				BookmarksDatabase.insert("bookmarks", null, values);
				BookmarksDatabase.close();
				
				Display display = getWindowManager().getDefaultDisplay();
				Bitmap viewBitmap = getBitmapFromView(selectedRow);
				
				// Creating the ImageView that will serve as the object of our bookmark adding animation.
				ImageView animView = new ImageView(Main.this);
				animView.setScaleType(ImageView.ScaleType.CENTER);
				animView.setTag(AnimationObjectTag);

				// Copies MainLayout's params, then overrides the margin and size to lay the copy
				// over the selected row.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainLayout.getLayoutParams());
				
				// Setting the size and position of the bitmap.
				params.topMargin = selectedRow.getTop();
				params.width = selectedRow.getWidth();
				params.height = selectedRow.getHeight();
				animView.setLayoutParams(params);
				
				// Displaying the bitmap we created.
				animView.setImageBitmap(viewBitmap);
				
				// Animating the bitmap.
				AnimationSet set = new AnimationSet(false);
				// The finished animation keeps the copy shrunk and faded, but it stays in
				// MainLayout until the next bookmark click removes it by its tag.
				set.setFillAfter(true);
				// Duration in ms is the distance from the row's bottom to the display bottom,
				// clamped to 230–500: a row ending at 300 on an 800-pixel display gets 500, and
				// one ending at 650 gets 230.
				int duration = display.getHeight() - selectedRow.getBottom();
				if (duration > 500) 
				{
					duration = 500;
				} 
				else 
					if (duration < 230) 
					{
						duration = 230;
					}

				Animation scale = new ScaleAnimation(1, 0.1f, 1, 0.1f, animView.getWidth(), animView.getHeight());
				scale.setInterpolator(new AccelerateInterpolator());
				scale.setDuration(duration);
				set.addAnimation(scale);

				Animation fadeOut = new AlphaAnimation(1, 0);
				fadeOut.setDuration(duration);
				fadeOut.setInterpolator(new AccelerateInterpolator());
				set.addAnimation(fadeOut);

				// Moves the copy right by the display width minus the bookmarks button's centre x,
				// and down to the display bottom.
				Animation move = new TranslateAnimation(0, display.getWidth() - (BookmarksButton.getRight() - (BookmarksButton.getWidth() / 2)), 0, display.getHeight() - selectedRow.getTop());
				move.setDuration(duration);
				move.setInterpolator(new AccelerateDecelerateInterpolator());
				set.addAnimation(move);

				// Listening for the end of this animation.
				set.setAnimationListener(AddBookmarkAnimationListener);

				// Everything is set up and ready, now start the animation.
				MainLayout.addView(animView, 1);
				animView.startAnimation(set);
			}
		}
	};
	
	
	/**
	 * Listens the "AddBookmark" animation.
	 */
	private Animation.AnimationListener AddBookmarkAnimationListener = new Animation.AnimationListener()
	{
		public void onAnimationStart(Animation animation) 
		{
		}

		public void onAnimationRepeat(Animation animation) 
		{
		}

		public void onAnimationEnd(Animation animation) 
		{
			BookmarksButton.setImageDrawable(highlightedBookmarksButtonDrawable);
			// The highlighted icon is shown for 1000 ms after the bookmark animation ends.
			BookmarksButton.postDelayed(new Runnable() 
			{
				public void run() 
				{
					BookmarksButton.setImageDrawable(bookmarksButtonDrawable);
				}
			}, 1000);
		}
	};
	
	
	/**
	* Listens to the scrolling event on the main ListView.
	*/
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() 
	{
		public void onScrollStateChanged(AbsListView view, int scrollState) 
		{
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
		{
			// Checking if the last visible strophe is different than the last one.
			if (firstVisibleItem + visibleItemCount != lastDisplayedStrophe) 
			{ 
				lastDisplayedStrophe = firstVisibleItem + visibleItemCount;

				// Clearing the highlighting of the previous strophe.
				if (selectedRow != null) 
				{
					((ImageView) selectedRow.findViewById(R.id.SelectionBackground)).setImageDrawable(clearDrawable);
					((TextView) selectedRow.findViewById(R.id.StandardListItemTextView)).setTextColor(getResources().getColor(R.color.NormalTextColor));
					// The selection is dropped on every scroll step, so the add-bookmark button
					// does nothing until a row is tapped again.
					selectedIndex = -1;
				}

				// The topmost index is recorded only while the configuration's orientation is the
				// last known one, so scroll events during the rotation relayout don't overwrite the
				// index to restore.
				if (getResources().getConfiguration().orientation == lastKnownOrientation) 
				{
					// Useful for restoring the scroll position.
					topmostStropheIndex = firstVisibleItem;
				}

				// If the controls are visible, then we hide them.
				hideControls();

				// Adding previous chapter to the top.
				if (firstVisibleItem <= 0) 
				{
					if (!DataAdapter.isEmpty()) 
					{
						// Row 0 is always a title row here, and its CHAPTER_ID slot still holds
						// the chapter_id.
						int chapter = Integer.parseInt(((String[]) DataAdapter.getItem(0))[Columns.CHAPTER_ID]);
						// scrollingDone blocks another load above until the pending scroll has
						// run; otherwise each scroll event at the top would prepend again.
						if (chapter > 1 && scrollingDone) 
						{
							scrollingDone = false;
							loadChapter(chapter - 1, 0, false);
						}
					}
				}

				// Adding next chapter to the bottom.
				if (firstVisibleItem + 3 >= totalItemCount - visibleItemCount && currentChapter <= 64) 
				{
					if (!loadedChapters.isEmpty()) 
					{
						// currentChapter is advanced before the call, even if loadChapter then
						// skips the chapter because it is already loaded.
						loadChapter(++currentChapter, -1, true);
					}
				}
			}
		}
	};

	/**
	* If pressed on the already pressed item, it unselects the item and hides the controls.
	* If pressed on a strophe, shows the controls if they are not visible.
	*/
	private AdapterView.OnItemClickListener listItemClickedListener = new AdapterView.OnItemClickListener() 
	{
		public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) 
		{
			// Clearing the highlighting of the previous item.
			if (selectedRow != null) 
			{
				((ImageView) selectedRow.findViewById(R.id.SelectionBackground)).setImageDrawable(clearDrawable);
				((TextView) selectedRow.findViewById(R.id.StandardListItemTextView)).setTextColor(getResources().getColor(R.color.NormalTextColor));
			}

			// If the same row was clicked, then the selection is removed.
			if (selectedIndex == pos) 
			{
				// Tapping the selected row again deselects it.
				selectedIndex = -1;
				hideControls();
			} 
			else 
			{
				// If it is a chapter title, then we don't react.
				if (Integer.decode(((String[]) DataAdapter.getItem(pos))[Columns.ID]) > 1700) 
				{
					// Title rows carry chapterIndex + 1700 in the ID slot (see loadChapter), so any
					// value above 1700 marks a title row, and tapping it neither selects nor shows
					// the controls. The previous selection, unhighlighted above, is dropped too.
					selectedIndex = -1;
					return;
				}

				// Highlighting the selected row with a fade-in effect.
				// The selectedRow field holds the item which can be used for access at anytime.
				((ImageView) view.findViewById(R.id.SelectionBackground)).setMinimumHeight(view.getHeight());
				((ImageView) view.findViewById(R.id.SelectionBackground)).setImageDrawable(selectionDrawable);
				((ImageView) view.findViewById(R.id.SelectionBackground)).startAnimation(Animations.SelectorFadeIn);
				((TextView) view.findViewById(R.id.StandardListItemTextView)).setTextColor(getResources().getColor(R.color.SelectedTextColor));
				selectedRow = view;
				selectedIndex = pos;

				// Showing the control layout.
				showControls();
			}
		}
	};
	
	
	/////////////////////////////// METHODS ///////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Disables the window's enter and exit animations for this activity.
		getWindow().setWindowAnimations(0);

		// Order matters: fonts and variables must exist before the views use them, and listeners
		// need the views found.
		initializeFonts();
		initializeVariables();
		initializeAnimations();
		initializeGUIComponents();
		setupListeners();

		// Getting the saved data from the last session.
		Preferences = getSharedPreferences("SavedData", MODE_PRIVATE);
		currentChapter = Preferences.getInt("LastChapter", 1);
		scrollPosition = Preferences.getInt("ScrollPosition", -1);
		
		// Loading the chapter before the saved one (if any), then the saved one.
		if (currentChapter > 1) 
		{
			// The previous chapter must load first so that lastChapterLength is known when the
			// saved chapter's scroll target is computed.
			loadChapter(currentChapter - 1, -1, true);
		}
		// After the previous chapter is loaded below, lastChapterLength holds its strophe count,
		// so the saved position is shifted past it. With 40 strophes and position 5 this passes
		// 45, and the posted selection adds the two title rows less one: row 46, the fifth strophe.
		// With no saved data, chapter 1 gives -1 + 0 = -1, which means no scrolling.
		loadChapter(currentChapter, scrollPosition + lastChapterLength, true);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) 
	{
		if (newConfig.orientation != lastKnownOrientation) 
		{
			// Restoring the topmost strophe after the layout has changed.
			ReadingListView.post(new Runnable()
			{
				public void run() 
				{
					ReadingListView.setSelection(topmostStropheIndex);
					// The orientation is updated only after the restore runs, which keeps onScroll
					// from recording positions until then.
					lastKnownOrientation = newConfig.orientation;
				}
			});
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() 
	{
		// Saves the chapter and in-chapter position of the first visible row; a title row saves
		// position "0".
		String[] item = (String[]) DataAdapter.getItem(ReadingListView.getFirstVisiblePosition());

		Log.d("Sam", "saving data: " + item[Columns.CHAPTER_ID] + " " + item[Columns.POSITION_IN_CHAPTER]);
		SharedPreferences.Editor editor = Preferences.edit();
		editor.putInt("LastChapter", Integer.parseInt(item[Columns.CHAPTER_ID]));
		editor.putInt("ScrollPosition", Integer.parseInt(item[Columns.POSITION_IN_CHAPTER]));
		// commit writes synchronously, so the data is stored before the activity pauses.
		editor.commit();

		super.onPause();
	}

	/**
	 * Receives the results from the TabViewController activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (data != null && resultCode == RESULT_OK) 
		{
			//! Forces reloading every time, even if the same chapter is selected.
			scrollingDone = false;

			// All loaded chapters are discarded and a fresh adapter is used, so the received
			// chapter reloads even if it was already shown.
			loadedChapters.clear();
			lastChapterLength = 0;
			DataAdapter = new ReadingViewDataAdapter(getApplicationContext());
			ReadingListView.setAdapter(DataAdapter);

			// Getting the sent chapterIndex and position from the data bundle.
			currentChapter = data.getExtras().getInt("chapterIndex");

			// Loading the chapter before the received (if any), then the received chapter.
			if (currentChapter > 1) 
			{
				loadChapter(currentChapter - 1, -1, true);
			}
			// Same shift as in onCreate: the received position plus the previous chapter's strophe
			// count.
			loadChapter(currentChapter, data.getExtras().getInt("position") + lastChapterLength, true);
		}
	}

	/**
	* Loads the chapter with the specified chapter_id through database.
	* It also adds this chapter to the List of loadedChapters.
	* If the specified chapter is already loaded, then it does nothing.
	*
	* The loadBelow tells whether the chapter should be loaded at the end
	* of the list or at its top.
	*
	* @param chapterIndex
	* The chapter's ID in the database table.
	* @param scrollPosition If scrollPosition is not -1, and there
	* are loadedChapters, then it is scrolled to the position specified.
	*/
	private void loadChapter(final int chapterIndex, final int scrollPosition, final boolean loadBelow) 
	{
		Log.i("Sam", "load chapter method. index: " + chapterIndex + " scroll pos: " + scrollPosition);

		// The range check uses currentChapter, not chapterIndex; chapterIndex only has to be
		// absent from loadedChapters, which keeps a chapter from being loaded twice.
		if (currentChapter <= 65 && !loadedChapters.contains(chapterIndex) && currentChapter >= 1) 
		{
			loadedChapters.add(chapterIndex);
			// Reset per load, so afterwards it counts only this chapter's strophe rows, not its
			// title row.
			lastChapterLength = 0;

			Log.i("Sam", "Loading " + chapterIndex);
			DatabaseHandler.openDataBase();

			String query = "SELECT content, chapter_id, position_in_chapter, " +
			"_id FROM poem WHERE chapter_id == " + chapterIndex;

			Cursor iterator = DatabaseHandler.PoemDatabase.rawQuery(query, null);

			// Moving the cursor to the first row of the chapter.
			iterator.moveToFirst();

			// A title row is {title text, chapterIndex + 1700, chapter_id, "0"}; chapter 3 gives
			// "1703". Strophe rows below are {content, _id, chapter_id, position_in_chapter}, and
			// other code indexes both by these slots.
			String[] title = 
			{
				Titles[chapterIndex - 1],
				"" + (chapterIndex + 1700), iterator.getString(iterator.getColumnIndex("chapter_id")), "0"
			};

			if (loadBelow) 
			{
				DataAdapter.addTitleItem(title);
			} 
			else 
			{
				DataAdapter.addTitleItem(title, 0);
			}

			do 
			{
				// Add each element as an entry.
				String[] dict = 
				{
					iterator.getString(iterator.getColumnIndex("content")),
					iterator.getString(iterator.getColumnIndex("_id")),
					iterator.getString(iterator.getColumnIndex("chapter_id")),
					iterator.getString(iterator.getColumnIndex("position_in_chapter"))
				};

				if (loadBelow) 
				{
					DataAdapter.addItem(dict);
					lastChapterLength++;
				} 
				else 
				{
					// When loading above, the title goes to row 0 and strophes go to rows 1, 2, 3…
					// in cursor order, so the chapter keeps its order above the existing rows.
					DataAdapter.addItem(dict, ++lastChapterLength);
				}

			} while (iterator.moveToNext());

			iterator.close();
			DatabaseHandler.close();

			// If the list has already loaded chapters and scrollPosition is set,
			// then we scroll to the specified position.
			if (loadedChapters.isEmpty() || scrollPosition == -1) 
			{
				if (!loadBelow) 
				{
					// Loading above with no scroll target marks scrolling as done at once,
					// re-enabling the load of a further previous chapter.
					scrollingDone = true;
				}
			} 
			else 
			{
				// Loading below with a target happens on a fresh list, so each loaded chapter has
				// put one title row above the target.
				final int titleRows = loadedChapters.size();
				ReadingListView.post(new Runnable() {

					public void run() {
						if (loadBelow) {
							ReadingListView.setSelection(scrollPosition - 1 + titleRows);
						} else {
							// The top scroll handler passes 0, so with 30 strophes inserted above,
							// this selects row 30, near the rows that were at the top before the
							// insert.
							ReadingListView.setSelection(scrollPosition + lastChapterLength);
						}
						scrollingDone = true;
					}
				});
			}
		}
	}

	private void initializeFonts() 
	{
		// The typefaces go into static fields that later activities can read as well.
		Fonts.Glaho = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		Fonts.MtavruliBold = Typeface.createFromAsset(getAssets(), "fonts/mtavruli_bold.ttf");
	}

	/**
	* Initializes the data adapter, chapter titles, database handler,
	* frequently used drawables and the orientation.
 	*/
	private void initializeVariables() 
	{
		loadedChapters = new LinkedList<Integer>();

		///////////////// INITIALIZING THE READINGLISTVIEW //////////////////////////////
		DataAdapter = new ReadingViewDataAdapter(getApplicationContext());
		Titles = getApplicationContext().getResources().getStringArray(R.array.Contents);
		DatabaseHandler = new MainDatabaseCommunicator(getApplicationContext());
		bookmarksDatabasePath = getDatabasePath("bookmarks.sqlite").getPath();
		selectedIndex = -1;

		///////////////// LOADING FREQUENTLY USED DRAWABLES ////////////////////////////
		Resources res = getApplicationContext().getResources();
		selectionDrawable = res.getDrawable(R.drawable.selector_background);
		clearDrawable = res.getDrawable(android.R.color.transparent);
		bookmarksButtonDrawable = res.getDrawable(R.drawable.bookmarks_button_up);
		highlightedBookmarksButtonDrawable = res.getDrawable(R.drawable.highlighted_bookmarks_button);

		///////////////// INITIALIZING ANIMATION TAG ////////////////////////////
		AnimationObjectTag = "AnimationObject";

		///////////////// OBTAINING THE ORIENTATION //////////////////////////
		// Initial configuration orientation, compared against in onScroll and onConfigurationChanged.
		lastKnownOrientation = getResources().getConfiguration().orientation;
	}

	/**
	* Initializes the Animation elements and assigns them to the global
	* variables that hold the animations.
	*/
	private void initializeAnimations() 
	{
		Animations.FooterFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.footer_fade_in);
		Animations.FooterFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.footer_fade_out);
		Animations.HeaderFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.header_fade_in);
		Animations.HeaderFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.header_fade_out);
		Animations.SelectorFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.selector_fade_in);
	}

	/**
	 * Initializes the GUI components and sets their properties.
	 */
	private void initializeGUIComponents() 
	{
		////////////////// INITIALIZING THE SHADOWS ///////////////////////////////
		UpperShadow = (ImageView) findViewById(R.id.UpperShadowImage);
		LowerShadow = (ImageView) findViewById(R.id.LowerShadowImage);
		UpperShadow.setEnabled(false); // Makes the control not consume the click event.
		LowerShadow.setEnabled(false); // Makes the control not consume the click event.

		////////////////// INITIALIZING THE HEADER/FOOTER/TITLE ////////////////////
		Header = (RelativeLayout) findViewById(R.id.HeaderContainer);
		Footer = (RelativeLayout) findViewById(R.id.FooterContainer);
		((ImageView) Header.findViewById(R.id.HeaderShadow)).setAlpha(200);
		((ImageView) Footer.findViewById(R.id.FooterShadow)).setAlpha(200);
		TitleTextView = (TextView) findViewById(R.id.TitleTextView);
		TitleTextView.setTypeface(Fonts.MtavruliBold);

		/////////////////// INITIALIZING THE READINGLISTVIEW /////////////////////////
		ReadingListView = (ListView) findViewById(R.id.ReadingListView);
		ReadingListView.setSelector(R.drawable.list_item_selector_drawable);
		ReadingListView.setAdapter(DataAdapter);
		ReadingListView.setDivider(null);

		////////////////// INITIALIZING THE CUSTOM FONT TEXT VIEWS //////////////////
		PhrasesTextView = (TextView) findViewById(R.id.PhrasesTextView);
		ContentsTextView = (TextView) findViewById(R.id.ContentsTextView);
		BookmarksTextView = (TextView) findViewById(R.id.BookmarksTextView);
		PhrasesTextView.setTypeface(Fonts.MtavruliBold);
		ContentsTextView.setTypeface(Fonts.MtavruliBold);
		BookmarksTextView.setTypeface(Fonts.MtavruliBold);


		/////////////////// INITIALIZING ALL THE CONTROLS ///////////////////////////
		PhrasesButtonLayout = (LinearLayout) findViewById(R.id.PhrasesButtonContainer);
		ContentsButtonLayout = (LinearLayout) findViewById(R.id.ContentsButtonContainer);
		BookmarksButtonLayout = (LinearLayout) findViewById(R.id.BookmarksButtonContainer);
		PhrasesButton = (ImageButton) findViewById(R.id.PhrasesButton);
		ContentsButton = (ImageButton) findViewById(R.id.ContentsButton);
		BookmarksButton = (ImageButton) findViewById(R.id.BookmarksButton);
		AddBookmarkButton = (ImageButton) findViewById(R.id.AddBookmarkButton);
		AboutButton = (ImageButton) findViewById(R.id.AboutButton);

		////////////////// INITIALIZING MAIN LAYOUT ////////////////////////////////
		MainLayout = (RelativeLayout) findViewById(R.id.MainLayout);
	}

	/**
	* Sets all listener methods to the controls. 
	* The fields must be initiated before calling this method.
	*/ 
	private void setupListeners() 
	{
		ReadingListView.setOnItemClickListener(listItemClickedListener);
		ReadingListView.setOnScrollListener(onScrollListener);
		PhrasesButtonLayout.setOnClickListener(onPageButtonClick);
		ContentsButtonLayout.setOnClickListener(onPageButtonClick);
		BookmarksButtonLayout.setOnClickListener(onPageButtonClick);
		PhrasesButton.setOnClickListener(onPageButtonClick);
		ContentsButton.setOnClickListener(onPageButtonClick);
		BookmarksButton.setOnClickListener(onPageButtonClick);
		AddBookmarkButton.setOnClickListener(onAddBookmarkClick);
		AboutButton.setOnClickListener(onAboutClick);
	}

	/// HIDE CONTROLS WITH FADING OUT ANIMATION
	private void hideControls() 
	{

		// Skips while a show or hide is still running, so the fade-out animation is not restarted.
		if (controlsVisible && controlMovementAvailable && Header.getVisibility() != View.INVISIBLE) 
		{

			controlsVisible = false;
			controlMovementAvailable = false;

			Header.startAnimation(Animations.HeaderFadeOut);
			Footer.startAnimation(Animations.FooterFadeOut);

			// Clearing the highlighting of the selected item.
			if (selectedRow != null) 
			{
				((ImageView) selectedRow.findViewById(R.id.SelectionBackground)).setImageDrawable(clearDrawable);
				((TextView) selectedRow.findViewById(R.id.StandardListItemTextView)).setTextColor(getResources().getColor(R.color.NormalTextColor));
				selectedIndex = -1;
			}

			// Show and hide are locked for 200 ms; calls within that window are ignored.
			Header.postDelayed(new Runnable() 
			{
				public void run() 
				{
					controlMovementAvailable = true;
				}
			}, 200);
		}
	}


	/// SHOW CONTROLS WITH FADING IN ANIMATION
	private void showControls() 
	{

		if (!controlsVisible && controlMovementAvailable) 
		{

			Header.setVisibility(View.VISIBLE);
			Footer.setVisibility(View.VISIBLE);

			controlsVisible = true;
			controlMovementAvailable = false;

			Header.startAnimation(Animations.HeaderFadeIn);
			Footer.startAnimation(Animations.FooterFadeIn);

			Header.postDelayed(new Runnable() 
			{
				public void run() 
				{
					controlMovementAvailable = true;
				}
			}, 200);
		}
	}

	/**
	* Returns a bitmap object that represents the hierarchy passed on to the
	* function.
 	*
 	* @param view
 	* Hierarchy for the bitmap.
 	*
 	* @return Bitmap of the hierarchy.
 	*/
	private Bitmap getBitmapFromView(View view) 
	{
		// The view must already be laid out with a non-zero width and height; Bitmap.createBitmap
		// throws on a zero size.
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		view.draw(canvas);

		return returnedBitmap;
	}

	/**
 	* Shows the controls when the Menu button on the phone is pressed.
 	* Closes the controls when the Back button on the phone is pressed.
 	* The fields must be initiated before calling this method.
 	*/
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) 
	{
		if (keycode == KeyEvent.KEYCODE_MENU) 
		{
			showControls();
		} 
		else if (keycode == KeyEvent.KEYCODE_BACK && controlsVisible) 
		{
			hideControls();
			// Back is consumed only to close the controls; otherwise it falls through to the
			// default handling.
			return true;
		}
		return super.onKeyDown(keycode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	/////////////////////////// END of METHODS ///////////////////////////////
	//////////////////////////////////////////////////////////////////////////
}
