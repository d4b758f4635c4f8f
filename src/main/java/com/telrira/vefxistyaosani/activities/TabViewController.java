/*
 * Hosts three tab pages (phrases = 1, contents = 2, bookmarks = 3) in one container and swaps them
 * by index, starting from the selectedIndex extra of the intent. Tapping a contents entry or a
 * bookmark returns chapterIndex and position as the result and finishes the activity. The
 * bookmarks tab has an edit mode: the first tap on Edit turns on checking, the second deletes the
 * checked positions, and Back while editing leaves edit mode without deleting. The listeners share
 * editMode and checkedItems.
 */
package com.telrira.vefxistyaosani.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrira.vefxistyaosani.R;
import com.telrira.vefxistyaosani.helper_classes.Fonts;

import java.util.TreeSet;

public class TabViewController extends Activity
{
    //GUI
    private LinearLayout Container;
    private TextView TitleTextView;
    private BookmarksView Bookmarks;
    private ContentsView Contents;
    private PhrasesView Phrases;
    private TextView PhrasesTextView;
    private TextView ContentsTextView;
    private TextView BookmarksTextView;
    private ImageButton PhrasesButton;
    private ImageButton ContentsButton;
    private ImageButton BookmarksButton;
    private LinearLayout PhrasesButtonLayout;
    private LinearLayout ContentsButtonLayout;
    private LinearLayout BookmarksButtonLayout;
    private ImageButton BackButton;
    private ImageButton EditButton;

    //Drawables
    private Drawable PhrasesUpDrawable;
    private Drawable PhrasesDownDrawable;
    private Drawable ContentsUpDrawable;
    private Drawable ContentsDownDrawable;
    private Drawable BookmarksUpDrawable;
    private Drawable BookmarksDownDrawable;
    private Drawable EditButtonDrawable;
    private Drawable DeleteButtonDrawable;

    //Action Handler
    private int selectedIndex;
    /**
     * True while bookmark rows are being checked for deletion. While it is set, row taps toggle
     * checkboxes instead of opening a bookmark, and Back leaves edit mode instead of finishing.
     */
    private boolean editMode = false;
    /**
     * A sorted, duplicate-free set of checked adapter positions. It is cleared when edit mode
     * starts and when Back cancels it.
     */
    private TreeSet<Integer> checkedItems = new TreeSet<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_view_controller);
        getWindow().setWindowAnimations(0);
        // Order matters: setupListeners needs the views that initializeGUI creates, and
        // populateView needs the drawables to mark the chosen tab.
        initializeGUI();
        initializeDrawables();
        setupListeners();
        // The starting intent must carry extras. A missing selectedIndex reads as 0, which equals
        // the field's initial value, so populateView returns at once and no tab is shown.
        populateView(getIntent().getExtras().getInt("selectedIndex"));
    }

    private void initializeDrawables()
    {
        Resources res = getApplicationContext().getResources();
        PhrasesUpDrawable = res.getDrawable(R.drawable.phrases_button_up);
        PhrasesDownDrawable = res.getDrawable(R.drawable.phrases_button_down);
        ContentsUpDrawable = res.getDrawable(R.drawable.contents_button_up);
        ContentsDownDrawable = res.getDrawable(R.drawable.contents_button_down);
        BookmarksUpDrawable = res.getDrawable(R.drawable.bookmarks_button_up);
        BookmarksDownDrawable = res.getDrawable(R.drawable.bookmarks_button_down);
        EditButtonDrawable = res.getDrawable(R.drawable.edit_button);
        DeleteButtonDrawable = res.getDrawable(R.drawable.delete_button);
    }

    private void setupListeners()
    {
        PhrasesButton.setOnClickListener(ButtonClickListener);
        ContentsButton.setOnClickListener(ButtonClickListener);
        BookmarksButton.setOnClickListener(ButtonClickListener);
        PhrasesButtonLayout.setOnClickListener(ButtonClickListener);
        ContentsButtonLayout.setOnClickListener(ButtonClickListener);
        BookmarksButtonLayout.setOnClickListener(ButtonClickListener);
        BackButton.setOnClickListener(onBackClick);
        EditButton.setOnClickListener(onEditClick);

        // Only the contents and bookmarks lists get item listeners.
        Contents.ContentsListView.setOnItemClickListener(onContentSelection);
        Bookmarks.BookmarksListView.setOnItemClickListener(onBookmarkSelection);
    }

    private void initializeGUI()
    {
        Container = (LinearLayout)findViewById(R.id.TabDataContainer);
        TitleTextView = (TextView)findViewById(R.id.TabTitleTextView);
        TitleTextView.setTypeface(Fonts.MtavruliBold);

        Phrases = new PhrasesView(getApplicationContext());
        Contents = new ContentsView(getApplicationContext());
        // The BookmarksView constructor already reads the database once.
        Bookmarks = new BookmarksView(getApplicationContext());

        PhrasesTextView = (TextView)findViewById(R.id.PhrasesTextView);
        ContentsTextView = (TextView)findViewById(R.id.ContentsTextView);
        BookmarksTextView = (TextView)findViewById(R.id.BookmarksTextView);

        PhrasesTextView.setTypeface(Fonts.MtavruliBold);
        ContentsTextView.setTypeface(Fonts.MtavruliBold);
        BookmarksTextView.setTypeface(Fonts.MtavruliBold);

        PhrasesButton = (ImageButton)findViewById(R.id.PhrasesButton);
        ContentsButton = (ImageButton)findViewById(R.id.ContentsButton);
        BookmarksButton = (ImageButton)findViewById(R.id.BookmarksButton);

        PhrasesButtonLayout = (LinearLayout)findViewById(R.id.TabPhrasesButtonContainer);
        ContentsButtonLayout = (LinearLayout)findViewById(R.id.TabContentsButtonContainer);
        BookmarksButtonLayout = (LinearLayout)findViewById(R.id.TabBookmarksButtonContainer);
        BackButton = (ImageButton)findViewById(R.id.BackButton);
        EditButton = (ImageButton)findViewById(R.id.EditButton);
    }

    private void populateView(int selectedIndex)
    {
        // Tapping the tab that is already showing does nothing, so the page is not rebuilt and the
        // bookmarks are not reloaded.
        if (this.selectedIndex == selectedIndex) return;
        else
        {
            this.selectedIndex = selectedIndex;

            switch (selectedIndex)
            {
                // Each case first resets every tab to unselected, then shows its page and marks
                // only its own button and label.
                case 1: //Phrases

                    cleanContainer();
                    Container.addView(Phrases);
                    TitleTextView.setText("აფორიზმები");
                    // Editing applies only to bookmarks, so the Edit button is hidden on the other
                    // two tabs.
                    EditButton.setVisibility(View.INVISIBLE);
                    PhrasesButton.setImageDrawable(PhrasesDownDrawable);
                    PhrasesTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.TitleTextColor));
                    break;

                case 2: //Contents

                    cleanContainer();
                    Container.addView(Contents);
                    TitleTextView.setText("სარჩევი");
                    EditButton.setVisibility(View.INVISIBLE);
                    ContentsButton.setImageDrawable(ContentsDownDrawable);
                    ContentsTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.TitleTextColor));
                    break;

                case 3: //Bookmarks
                    cleanContainer();
                    Container.addView(Bookmarks);
                    // The bookmarks are reloaded each time this tab is shown, so bookmarks saved
                    // elsewhere since the last visit appear.
                    Bookmarks.updateData();
                    TitleTextView.setText("სანიშნე");
                    EditButton.setVisibility(View.VISIBLE);
                    BookmarksButton.setImageDrawable(BookmarksDownDrawable);
                    BookmarksTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.TitleTextColor));
                    break;

                // Any other index is still stored in selectedIndex, but the page and buttons stay
                // unchanged.
                default:
                    break;
            }
        }
    }

    private void cleanContainer()
    {
        // Removes all pages so that only the chosen one is shown.
        while (Container.getChildCount() > 0)
        {
            // The first child is removed until the container is empty.
            Container.removeViewAt(0);
        }

        PhrasesButton.setImageDrawable(PhrasesUpDrawable);
        ContentsButton.setImageDrawable(ContentsUpDrawable);
        BookmarksButton.setImageDrawable(BookmarksUpDrawable);

        int gray = getApplicationContext().getResources().getColor(android.R.color.darker_gray);
        PhrasesTextView.setTextColor(gray);
        ContentsTextView.setTextColor(gray);
        BookmarksTextView.setTextColor(gray);
    }

    //Listeners

    private View.OnClickListener ButtonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Any other view falls through to the bookmarks tab, which covers both the bookmarks
            // button and its layout.
            if (v == PhrasesButton || v == PhrasesButtonLayout)
                populateView(1);
            else if (v == ContentsButton || v == ContentsButtonLayout)
                populateView(2);
            else
                populateView(3);
        }
    };

    private View.OnClickListener onEditClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if(editMode)
            {
                // removeItems deletes the checked rows and reloads the list before edit mode is
                // turned off and the Edit icon is restored.
                Bookmarks.removeItems(checkedItems);
                editMode = false;
                Bookmarks.setEditMode(editMode);
                EditButton.setImageDrawable(EditButtonDrawable);
            }
            else
            {
                editMode = true;
                // The set is cleared on entry, so positions from an earlier edit session are never
                // deleted.
                checkedItems.clear();
                Bookmarks.setEditMode(editMode);
                EditButton.setImageDrawable(DeleteButtonDrawable);
            }
        }
    };

    private AdapterView.OnItemClickListener onBookmarkSelection = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            if (editMode)
            {
                // Toggles the checkbox in the tapped row and keeps checkedItems in step with it. A
                // second tap on the same row unchecks it and removes its position.
                CheckBox checkbox = (CheckBox)view.findViewById(R.id.BookmarkCheckbox);

                if (checkbox.isChecked())
                {
                    checkbox.setChecked(false);
                    checkedItems.remove(position);
                }
                else
                {
                    checkbox.setChecked(true);
                    checkedItems.add(position);
                }
            }
            else
            {
                Intent data = new Intent();
                String[] item = Bookmarks.getItem(position);
                // Indexes 4 and 3 are chapter_id and position in BookmarksView's column order.
                // Both must hold integer text, or parseInt throws.
                data.putExtra("chapterIndex", Integer.parseInt(item[4]));
                data.putExtra("position", Integer.parseInt(item[3]));

                // When this activity runs inside a parent activity, the result is set on the
                // parent so that it reaches the caller.
                if (getParent() == null)
                    setResult(RESULT_OK, data);
                else
                    getParent().setResult(RESULT_OK, data);
                finish();
            }
        }
    };

    private AdapterView.OnItemClickListener onContentSelection = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Intent data = new Intent();
            // List index 0 is chapter 1. For example, the third entry (position 2) returns
            // chapterIndex 3, and position 0 means the start of that chapter.
            data.putExtra("chapterIndex", position + 1);
            data.putExtra("position", 0);

            if (getParent() == null)
                setResult(RESULT_OK, data);
            else
                getParent().setResult(RESULT_OK, data);
            finish();
        }
    };

    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            if (!editMode)
                finish();
            else
            {
                // With the set emptied first, the edit handler's removeItems call sees an empty
                // set and does nothing, so edit mode ends without deleting any bookmark.
                checkedItems.clear();
                onEditClick.onClick(EditButton);
            }
        }
    };
}
