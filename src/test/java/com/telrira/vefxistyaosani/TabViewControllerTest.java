/*
 * Opens the tabbed screen from Main's buttons through Reader and checks each tab. It checks the
 * titles and the edit button, switching between tabs, the phrase list, the contents list whose
 * picks take the reader to a chapter, and the bookmark list whose picks take it to a strophe. It
 * also checks how edit mode ticks and deletes bookmarks. A pick is returned as a result intent
 * with chapterIndex and position, and Reader.receive hands that result back to Main.
 */
package com.telrira.vefxistyaosani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telrira.vefxistyaosani.activities.TabViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabViewControllerTest
{
	/**
	 * Tab titles in the order of the phrases, contents and bookmarks tabs, as their buttons are
	 * listed below.
	 */
	private static final String[] TITLES = { "აფორიზმები", "სარჩევი", "სანიშნე" };

	@Test
	public void mainButtonsOpenTheirTabsAndTheTabButtonsSwitch()
	{
		Reader reader = new Reader();
		int[][] buttons = {
				{ R.id.PhrasesButton, R.id.PhrasesButtonContainer },
				{ R.id.ContentsButton, R.id.ContentsButtonContainer },
				{ R.id.BookmarksButton, R.id.BookmarksButtonContainer } };
		// Both the button and its container open the same tab, and the edit button is visible only
		// on the bookmarks tab.
		for (int tab = 0; tab < 3; tab++)
		{
			for (int button : buttons[tab])
			{
				Activity screen = reader.open(button, TabViewController.class).get();
				assertEquals(TITLES[tab], title(screen));
				assertEquals(tab == 2 ? View.VISIBLE : View.INVISIBLE, screen.findViewById(R.id.EditButton).getVisibility());
			}
		}

		Activity screen = reader.open(R.id.PhrasesButton, TabViewController.class).get();
		// Inside the screen, the tab buttons switch the shown tab in place instead of opening a
		// new screen.
		screen.findViewById(R.id.BookmarksButton).performClick();
		assertEquals(TITLES[2], title(screen));
		screen.findViewById(R.id.TabContentsButtonContainer).performClick();
		assertEquals(TITLES[1], title(screen));
		screen.findViewById(R.id.BackButton).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void phrasesTabListsThePhrases()
	{
		Reader reader = new Reader();
		Activity screen = reader.open(R.id.PhrasesButton, TabViewController.class).get();
		String[] phrases = screen.getResources().getStringArray(R.array.Phrases);
		ListView list = screen.findViewById(R.id.DataListView);

		// The phrases tab shows the Phrases string array in its own order, one row a phrase.
		assertEquals(phrases.length, list.getCount());
		for (int i = 0; i < phrases.length; i++)
		{
			assertEquals(phrases[i], text(list.getChildAt(i), R.id.ListViewTextBox));
		}
	}

	@Test
	public void pickingAChapterTakesTheReaderThere()
	{
		Reader reader = new Reader();
		Activity screen = reader.open(R.id.ContentsButton, TabViewController.class).get();
		ListView list = screen.findViewById(R.id.DataListView);
		assertEquals(65, list.getCount());
		assertEquals("თავი 5", ((TextView) list.getChildAt(4)).getText().toString());
		// At both ends of the list, the first or last row has no left drawable while the row at
		// child index 1 has one.
		for (int row : new int[] { 64, 0 })
		{
			list.setSelection(row);
			Reader.idle();
			assertNull(((TextView) Reader.row(list, row)).getCompoundDrawables()[0]);
			assertNotNull(((TextView) list.getChildAt(1)).getCompoundDrawables()[0]);
		}

		Reader.tap(list, 4);
		// Tapping row 4 returns chapter 5 at position 0 and finishes the screen.
		assertEquals(5, shadowOf(screen).getResultIntent().getIntExtra("chapterIndex", 0));
		assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("position", -1));
		assertTrue(screen.isFinishing());

		reader.receive(screen);
		// Main then loads chapter 4 above the picked chapter 5, so the title of chapter 5 is row
		// 6.
		assertEquals("თავი 4", reader.item(0)[0]);
		assertEquals("თავი 5", reader.item(6)[0]);
	}

	@Test
	public void pickingABookmarkTakesTheReaderThere()
	{
		Reader reader = new Reader();
		reader.scrollTo(8);
		reader.addBookmark(8);
		Activity screen = reader.open(R.id.BookmarksButton, TabViewController.class).get();
		ListView list = screen.findViewById(R.id.DataListView);
		assertEquals(1, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("თავი 2, სტროფი 2", text(row, R.id.BookmarkListContentTextView));
		// The second strophe of chapter 2 is strophe 7 of the poem, because chapter 1 has five
		// strophes (5 + 2).
		assertEquals("# 7", text(row, R.id.StropheNumberTextView));
		assertEquals(Reader.bookmarks().get(0)[2], text(row, R.id.DateTextView));

		Reader.tap(list, 0);
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals(2, result.getIntExtra("chapterIndex", 0));
		// The result carries the chapter and the strophe's position in that chapter, not its row
		// in the reader's list.
		assertEquals(2, result.getIntExtra("position", 0));

		reader.receive(screen);
		// After the result, chapters 1 and 2 are loaded, row 8 holds the bookmarked strophe, and
		// the list is scrolled so that row 8 is visible.
		assertEquals("თავი 1", reader.item(0)[0]);
		assertEquals("თავი 2, სტროფი 2", reader.item(8)[0]);
		assertTrue(reader.list.getFirstVisiblePosition() > 0);
		assertTrue(reader.list.getLastVisiblePosition() >= 8);
	}

	@Test
	public void editDeletesOnlyTheTickedBookmarks()
	{
		Reader reader = new Reader();
		Activity empty = reader.open(R.id.BookmarksButton, TabViewController.class).get();
		// Turning edit mode on and off with no bookmarks deletes nothing and leaves the list
		// empty.
		empty.findViewById(R.id.EditButton).performClick();
		empty.findViewById(R.id.EditButton).performClick();
		assertEquals(0, ((ListView) empty.findViewById(R.id.DataListView)).getCount());

		reader.addBookmark(2);
		reader.addBookmark(3);
		reader.addBookmark(4);
		Activity screen = reader.open(R.id.BookmarksButton, TabViewController.class).get();
		ListView list = screen.findViewById(R.id.DataListView);
		View edit = screen.findViewById(R.id.EditButton);

		edit.performClick();
		Reader.idle();
		CheckBox box = list.getChildAt(0).findViewById(R.id.BookmarkCheckbox);
		assertEquals(View.VISIBLE, box.getVisibility());
		Reader.tap(list, 0);
		assertTrue(box.isChecked());
		Reader.tap(list, 2);
		// Back leaves edit mode without deleting anything: all three bookmarks remain and the
		// checkboxes are gone.
		screen.findViewById(R.id.BackButton).performClick();
		Reader.idle();
		assertEquals(3, Reader.bookmarks().size());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.BookmarkCheckbox).getVisibility());

		edit.performClick();
		Reader.idle();
		// Rows 0 and 2 are ticked again, and deleting exactly these two shows that the ticks set
		// before Back did not survive it.
		Reader.tap(list, 0);
		Reader.tap(list, 2);
		// Turning edit mode off deletes the ticked rows from both the list and bookmarks.sqlite,
		// leaving only the bookmark for strophe 3.
		edit.performClick();
		Reader.idle();
		assertEquals(1, list.getCount());
		assertEquals("# 3", ((String[]) list.getAdapter().getItem(0))[1]);
		assertEquals(1, Reader.bookmarks().size());
		assertEquals("# 3", Reader.bookmarks().get(0)[1]);
	}

	private static String title(Activity screen)
	{
		// The title view is looked up from the content root, so it is found whichever tab is
		// shown.
		return text(screen.findViewById(android.R.id.content), R.id.TabTitleTextView);
	}

	private static String text(View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
