/*
 * Drives the main reading screen through Reader under Robolectric and checks how it loads
 * chapters, scrolls, selects strophes, shows and hides its controls, stores bookmarks and keeps
 * the reading place across leaving and rotation. It also checks that the poem table is filled once
 * and then reused. Each test starts a fresh Main, and Reader.saved writes the place a previous
 * session left before that start. The adapter items are arrays of content, id, chapter and
 * position in chapter, and every chapter takes six rows: a title row at position 0 and five
 * strophes.
 */
package com.telrira.vefxistyaosani;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Test
	public void firstStartShowsChapterOneUnderItsFramedTitle()
	{
		Reader reader = new Reader();

		// The title row has id 1701, above every _id of the poem table (see the last test), so
		// title rows are not read from the table.
		assertArrayEquals(new String[] { "თავი 1", "1701", "1", "0" }, reader.item(0));
		assertArrayEquals(new String[] { "თავი 1, სტროფი 1", "1", "1", "1" }, reader.item(1));
		TextView title = reader.row(0).findViewById(R.id.StandardListItemTextView);
		// Indexes 1 and 3 of the compound drawables are the top and bottom ones, which frame the
		// title.
		assertNotNull(title.getCompoundDrawables()[1]);
		assertNotNull(title.getCompoundDrawables()[3]);
		assertEquals("თავი 1, სტროფი 1", ((TextView) reader.row(1).findViewById(R.id.StandardListItemTextView)).getText().toString());
	}

	@Test
	public void savedChapterStartsWithThePreviousChapterAbove()
	{
		// A saved chapter of 10 loads chapter 9 above it, so rows 0 to 5 belong to chapter 9, row
		// 6 is the title of chapter 10, and row 8 is its second strophe.
		Reader.saved(10, 2);
		Reader reader = new Reader();

		assertEquals("თავი 9", reader.item(0)[0]);
		assertEquals("თავი 10", reader.item(6)[0]);
		assertEquals("10", reader.item(8)[2]);
	}

	@Test
	public void scrollingToTheBottomAppendsTheNextChapterUpToTheLast()
	{
		Reader reader = new Reader();
		int count = reader.list.getCount();
		reader.scrollTo(count - 1);
		assertEquals(count + 6, reader.list.getCount());
		// With six rows a chapter, the appended title row sits at index count and names chapter
		// count / 6 + 1.
		assertEquals("თავი " + (count / 6 + 1), reader.item(count)[0]);

		Reader.saved(64, 1);
		Reader last = new Reader();
		last.scrollTo(last.list.getCount() - 1);
		last.scrollTo(last.list.getCount() - 1);
		// From chapter 64 the start loads 63 and 64 (12 rows), and the first scroll appends 65 (18
		// rows). The second scroll adds nothing because 65 is the last chapter.
		assertEquals(18, last.list.getCount());
		assertEquals("თავი 65, სტროფი 5", last.item(17)[0]);
	}

	@Test
	public void scrollingToTheTopPrependsThePreviousChapter()
	{
		Reader.saved(10, 3);
		Reader reader = new Reader();
		reader.scrollTo(0);
		assertEquals("თავი 8", reader.item(0)[0]);
		assertEquals("თავი 9", reader.item(6)[0]);

		// Chapter 1 has no chapter before it, so scrolling to the top must leave the row count
		// unchanged.
		Reader.saved(1, -1);
		Reader first = new Reader();
		int count = first.list.getCount();
		first.scrollTo(0);
		assertEquals(count, first.list.getCount());
		assertEquals("თავი 1", first.item(0)[0]);
	}

	@Test
	public void tappingAStropheSelectsItAndShowsTheControlsUntilTappedAgain()
	{
		Reader reader = new Reader();
		View header = reader.main.findViewById(R.id.HeaderContainer);
		View footer = reader.main.findViewById(R.id.FooterContainer);

		// Row 0 is a title row, and tapping it does not show the controls.
		reader.tap(0);
		assertEquals(View.INVISIBLE, header.getVisibility());

		reader.tap(2);
		TextView text = reader.row(2).findViewById(R.id.StandardListItemTextView);
		assertTrue(Reader.shows((ImageView) reader.row(2).findViewById(R.id.SelectionBackground), R.drawable.selector_background));
		assertEquals(reader.main.getColor(R.color.SelectedTextColor), text.getCurrentTextColor());
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(View.VISIBLE, footer.getVisibility());

		reader.tap(2);
		assertEquals(reader.main.getColor(R.color.NormalTextColor), text.getCurrentTextColor());
		// Deselecting fades the controls out rather than hiding them at once, so the test reads
		// the alpha at the end of each fade.
		assertEquals(0f, fadedTo(header), 0f);
		assertEquals(0f, fadedTo(footer), 0f);
	}

	@Test
	public void menuKeyShowsTheControlsAndBackHidesThemBeforeLeaving()
	{
		Reader reader = new Reader();
		View header = reader.main.findViewById(R.id.HeaderContainer);

		press(reader, KeyEvent.KEYCODE_MENU);
		assertEquals(View.VISIBLE, header.getVisibility());

		// The first Back only fades the controls out; only a Back with the controls hidden
		// finishes the activity.
		press(reader, KeyEvent.KEYCODE_BACK);
		assertEquals(0f, fadedTo(header), 0f);
		assertFalse(reader.main.isFinishing());

		press(reader, KeyEvent.KEYCODE_BACK);
		assertTrue(reader.main.isFinishing());
	}

	@Test
	public void addBookmarkStoresTheSelectedStropheAndFlashesTheBookmarksButton()
	{
		Reader reader = new Reader();
		ImageButton bookmarksButton = reader.main.findViewById(R.id.BookmarksButton);
		RelativeLayout layout = reader.main.findViewById(R.id.MainLayout);

		// With no strophe selected, Add Bookmark stores nothing, so Reader.bookmarks finds no
		// rows.
		reader.click(R.id.AddBookmarkButton);
		assertTrue(Reader.bookmarks().isEmpty());

		reader.addBookmark(2);
		List<String[]> rows = Reader.bookmarks();
		assertEquals(1, rows.size());
		assertEquals("თავი 1, სტროფი 2", rows.get(0)[0]);
		assertEquals("# 2", rows.get(0)[1]);
		// The date column holds hours, minutes and a day.month.year date, while keyDate below adds
		// seconds and a fraction.
		assertTrue(rows.get(0)[2].matches("\\d{1,2}:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}"));
		assertEquals("2", rows.get(0)[3]);
		assertEquals("1", rows.get(0)[4]);
		assertTrue(rows.get(0)[5].matches("\\d{1,2}:\\d\\d:\\d\\d\\.\\d+ \\d\\d\\.\\d\\d\\.\\d{4}"));
		// Child 1 of the layout is the view added for the bookmark animation, and the bookmarks
		// button stays highlighted until the animation ends.
		assertEquals("AnimationObject", layout.getChildAt(1).getTag());
		assertTrue(Reader.shows(bookmarksButton, R.drawable.highlighted_bookmarks_button));

		// About a second later the button is back to its normal image.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(Reader.shows(bookmarksButton, R.drawable.bookmarks_button_up));

		reader.addBookmark(4);
		assertEquals(2, Reader.bookmarks().size());
		assertEquals("# 4", Reader.bookmarks().get(1)[1]);
	}

	@Test
	public void leavingSavesThePlaceAndTheNextStartLoadsIt()
	{
		Reader reader = new Reader();
		// Scrolling to the bottom first loads a further chapter. Row 8 is then the second strophe
		// of chapter 2, because row 6 is its title.
		reader.scrollTo(reader.list.getCount() - 1);
		reader.scrollTo(8);
		reader.controller.pause();

		// Pausing stores chapter 2 and position 2, and the next start shows chapter 1 above
		// chapter 2.
		assertEquals(2, reader.main.getSharedPreferences("SavedData", 0).getInt("LastChapter", 0));
		assertEquals(2, reader.main.getSharedPreferences("SavedData", 0).getInt("ScrollPosition", 0));
		Reader next = new Reader();
		assertEquals("თავი 1", next.item(0)[0]);
		assertEquals("თავი 2", next.item(6)[0]);
	}

	@Test
	public void rotationRestoresTheTopmostStropheEachTime()
	{
		Reader reader = new Reader();
		reader.scrollTo(reader.list.getCount() - 1);
		reader.scrollTo(8);

		// Each rotation must keep the same strophe at the top, both after the first rotation and
		// after a later scroll.
		rotate(reader, "+land");
		assertEquals(8, reader.list.getFirstVisiblePosition());

		reader.scrollTo(14);
		rotate(reader, "+port");
		assertEquals(14, reader.list.getFirstVisiblePosition());
	}

	@Test
	public void optionsMenuHasTheSettingsItem()
	{
		Reader reader = new Reader();
		Menu menu = new RoboMenu(reader.main);

		// The panel menu is built from the options menu and holds a single settings item.
		assertTrue(reader.main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals(1, menu.size());
		assertEquals(reader.main.getString(R.string.menu_settings), menu.getItem(0).getTitle().toString());
	}

	@Test
	public void poemTableIsFilledOnceAndReused()
	{
		// The second pass opens the stored database, so onCreate must not run again or insert the
		// rows twice.
		for (int open = 0; open < 2; open++)
		{
			MainDatabaseCommunicator poem = new MainDatabaseCommunicator(RuntimeEnvironment.getApplication());
			poem.openDataBase();
			Cursor c = poem.PoemDatabase.rawQuery("SELECT COUNT(*), COUNT(DISTINCT chapter_id), MIN(position_in_chapter), MAX(_id) FROM poem", null);
			c.moveToFirst();
			// 325 rows in 65 chapters is five strophes a chapter, and strophe positions start at
			// 1.
			assertEquals(325, c.getInt(0));
			assertEquals(65, c.getInt(1));
			assertEquals(1, c.getInt(2));
			assertTrue(c.getInt(3) < 1700);
			c.close();
			poem.close();
		}
	}

	/**
	 * Gives the alpha a view's current animation reaches at its end. Long.MAX_VALUE is a time past
	 * the end of any finite animation.
	 */
	private static float fadedTo(View view)
	{
		android.view.animation.Transformation t = new android.view.animation.Transformation();
		view.getAnimation().getTransformation(Long.MAX_VALUE, t);
		return t.getAlpha();
	}

	private static void press(Reader reader, int key)
	{
		// Sending both down and up lets handlers that act on either event see the key press.
		reader.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		reader.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		Reader.idle();
	}

	private static void rotate(Reader reader, String qualifiers)
	{
		// As on a device, the window takes its new size before the posted restore runs.
		RuntimeEnvironment.setQualifiers(qualifiers);
		((ShadowViewRootImpl) Shadow.extract(reader.list.getViewRootImpl())).callDispatchResized();
		// The first idle lets the posted restore run after the resize; the second lets the layout
		// after the configuration change finish.
		Reader.idle();
		reader.controller.configurationChange(new Configuration(reader.main.getResources().getConfiguration()));
		Reader.idle();
	}
}
