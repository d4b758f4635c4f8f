package com.telrira.vefxistyaosani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives the reader as a person does: in touch mode, scrolling, tapping rows and buttons, with time
 * passing between steps.
 */
final class Reader
{
	final ActivityController<Main> controller;
	final Main main;
	final ListView list;

	Reader()
	{
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		list = main.findViewById(R.id.ReadingListView);
		idle();
	}

	/** Stores the place that a previous session left, before the reader starts. */
	static void saved(int chapter, int position)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("SavedData", 0).edit()
				.putInt("LastChapter", chapter).putInt("ScrollPosition", position).commit();
	}

	static void idle()
	{
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	String[] item(int pos)
	{
		return (String[]) list.getAdapter().getItem(pos);
	}

	/** Scrolls pos to the top, then lays out again what the scroll loaded, as the frames after a fling do. */
	void scrollTo(int pos)
	{
		list.setSelection(pos);
		idle();
		list.requestLayout();
		idle();
	}

	View row(int pos)
	{
		return row(list, pos);
	}

	/** The view of the visible row pos of any list, the reader's or another screen's. */
	static View row(ListView list, int pos)
	{
		return list.getChildAt(pos - list.getFirstVisiblePosition());
	}

	void tap(int pos)
	{
		tap(list, pos);
	}

	/** Taps the visible row pos of any list, the reader's or another screen's. */
	static void tap(ListView list, int pos)
	{
		list.performItemClick(row(list, pos), pos, pos);
		idle();
	}

	void click(int id)
	{
		main.findViewById(id).performClick();
		idle();
	}

	void addBookmark(int pos)
	{
		tap(pos);
		click(R.id.AddBookmarkButton);
	}

	/** Clicks a view of Main that opens another screen, and starts that screen from its intent. */
	<T extends Activity> ActivityController<T> open(int id, Class<T> screen)
	{
		click(id);
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
		idle();
		return opened;
	}

	/** Hands a finished screen's result back to Main. */
	void receive(Activity finished)
	{
		shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		idle();
	}

	static boolean shows(ImageView view, int drawable)
	{
		return view.getDrawable().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
	}

	/** The rows of bookmarks.sqlite: content, strophe_number, date, position, chapter_id, keyDate. */
	static List<String[]> bookmarks()
	{
		List<String[]> rows = new ArrayList<String[]>();
		File file = RuntimeEnvironment.getApplication().getDatabasePath("bookmarks.sqlite");
		if (!file.exists()) return rows;
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT content, strophe_number, date, position, chapter_id, keyDate FROM bookmarks", null);
		while (c.moveToNext())
		{
			rows.add(new String[] { c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5) });
		}
		c.close();
		db.close();
		return rows;
	}
}
