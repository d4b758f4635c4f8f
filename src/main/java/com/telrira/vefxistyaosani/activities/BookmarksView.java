/*
 * Shows the saved bookmarks from a SQLite table in a list. updateData reloads every row into the
 * adapter, and removeItems deletes the rows at the given list positions and then reloads. Each of
 * these opens the database, creating the table if it is missing, and closes it again, so no
 * connection stays open between calls. Each row is a string array in the order content,
 * strophe_number, date, position, chapter_id, keyDate, and callers read it by those indexes.
 */
package com.telrira.vefxistyaosani.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telrira.vefxistyaosani.BookmarksDataAdapter;
import com.telrira.vefxistyaosani.R;

import java.io.File;
import java.util.TreeSet;

public class BookmarksView extends LinearLayout
{
    private Context _context;
    private BookmarksDataAdapter dataAdapter;
    private SQLiteDatabase BookmarksDatabase;
    private View _bookmarksView;
    /**
     * The bookmarks file in the app's databases folder, the same one Main writes; opened directly
     * and not through a helper.
     */
    private String databasePath = getContext().getDatabasePath("bookmarks.sqlite").getPath();
    public ListView BookmarksListView;

    public BookmarksView(Context context)
    {
        super(context);
        _context = context;
        dataAdapter = new BookmarksDataAdapter(_context);
        // Fills the adapter before the list exists. The adapter is attached at the end of the
        // constructor.
        updateData();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _bookmarksView = inflater.inflate(R.layout.list_view_layout, null);
        BookmarksListView = (ListView)_bookmarksView.findViewById(R.id.DataListView);
        // A transparent selector and divider hide the default press highlight and the lines
        // between rows.
        BookmarksListView.setSelector(_context.getResources().getDrawable(android.R.color.transparent));
        BookmarksListView.setDivider(_context.getResources().getDrawable(android.R.color.transparent));
        BookmarksListView.setItemsCanFocus(false);
        addView(_bookmarksView);
        BookmarksListView.setAdapter(dataAdapter);
    }

    /**
     * Positions are adapter indexes. The adapter is reloaded only after the loop, so each index
     * still names the row the user saw. For example, {0, 2} deletes the first and third rows as
     * shown. An empty set never opens the database.
     */
    public void removeItems(TreeSet<Integer> positions)
    {
        if (!positions.isEmpty())
        {
            openDatabase();
            for (int n : positions)
            {
                String[] item = getItem(n);
                // Rows are matched on strophe_number and keyDate, so every stored row that shares
                // both values is deleted together.
                BookmarksDatabase.delete("bookmarks", "strophe_number=? AND keyDate=?", new String[] { item[1], item[5] });
            }
            BookmarksDatabase.close();
            updateData();
        }
    }

    public void setEditMode(boolean editMode) {
        dataAdapter.setEditMode(editMode);
    }

    public String[] getItem(int n)
    { return (String[])dataAdapter.getItem(n); }

    public void updateData()
    {
        openDatabase();
        // The column order here sets the array indexes that removeItems and TabViewController rely
        // on: 1 and 5 are the delete key, and 3 and 4 are the position and chapter.
        Cursor c = BookmarksDatabase.rawQuery("SELECT content, strophe_number, date, position, chapter_id, keyDate FROM bookmarks", null);
        dataAdapter.clear();

        // On an empty table moveToFirst is false, and the adapter is left cleared.
        if(c.moveToFirst())
        {
            do
              {
                  String[] item = {
                          c.getString(c.getColumnIndex("content")),
                          c.getString(c.getColumnIndex("strophe_number")),
                          c.getString(c.getColumnIndex("date")),
                          c.getString(c.getColumnIndex("position")),
                          c.getString(c.getColumnIndex("chapter_id")),
                          c.getString(c.getColumnIndex("keyDate"))
                  };
                  dataAdapter.addItem(item);
              }
            while (c.moveToNext());
        }

        c.close();
        BookmarksDatabase.close();
    }

    private void openDatabase()
    {
        BookmarksDatabase = SQLiteDatabase.openOrCreateDatabase(new File(databasePath), null);
        // CREATE TABLE IF NOT EXISTS lets every call work on a fresh install. position and
        // chapter_id are stored as TEXT, and readers parse them as integers.
        BookmarksDatabase.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, strophe_number TEXT, date TEXT, keyDate TEXT, position TEXT, chapter_id TEXT);");
    }
}
