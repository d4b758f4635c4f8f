package com.telrira.vefxistyaosani;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Gives access to the poem table. The first open creates the table and fills it from the asset
 * poem.tsv, one strophe a line: _id, chapter_id, position_in_chapter and content, separated by tabs.
 * Later opens reuse the stored table.
 */
public class MainDatabaseCommunicator extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "poem.sqlite";
	private static final String DATA_FILE = "poem.tsv";

	private Context mContext;

	/**
	 * The open poem database; set by openDataBase.
	 */
	public SQLiteDatabase PoemDatabase;

	public MainDatabaseCommunicator(Context context)
	{
		super(context, DATABASE_NAME, null, 1);
		mContext = context;
	}

	public void openDataBase()
	{
		PoemDatabase = getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE poem (_id INTEGER PRIMARY KEY, content TEXT, " +
				"chapter_id INTEGER, position_in_chapter INTEGER)");
		SQLiteStatement insert = db.compileStatement("INSERT INTO poem " +
				"(_id, chapter_id, position_in_chapter, content) VALUES (?, ?, ?, ?)");
		// onCreate runs in a transaction, so a failed read leaves no half-filled table behind.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				mContext.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] fields = line.split("\t", 4);
				for (int i = 0; i < fields.length; i++)
				{
					insert.bindString(i + 1, fields[i]);
				}
				insert.executeInsert();
			}
		}
		catch (IOException e)
		{
			throw new SQLException("Cannot read " + DATA_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Version 1 is the only version, so there is nothing to upgrade.
	}
}
