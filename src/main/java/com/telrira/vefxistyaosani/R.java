package com.telrira.vefxistyaosani;

public final class R {
    public static final class anim {
        public static final int footer_fade_in=0x7f040000;
        public static final int footer_fade_out=0x7f040001;
        public static final int header_fade_in=0x7f040002;
        public static final int header_fade_out=0x7f040003;
        public static final int selector_fade_in=0x7f040004;
        public static final int splash_screen_fade_out=0x7f040005;
    }
    public static final class array {
        public static final int Contents=0x7f060000;
        public static final int Phrases=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int NormalTextColor=0x7f050000;
        public static final int SelectedTextColor=0x7f050001;
        public static final int TitleTextColor=0x7f050002;
        public static final int background_color=0x7f050003;
        public static final int link_color=0x7f050004;
    }
    public static final class drawable {
        public static final int about_button_down=0x7f020000;
        public static final int about_button_drawable=0x7f020001;
        public static final int about_button_up=0x7f020002;
        public static final int add_bookmark_button_down=0x7f020003;
        public static final int add_bookmark_button_up=0x7f020004;
        public static final int add_bookmark_drawable=0x7f020005;
        public static final int back_button_down=0x7f020006;
        public static final int back_button_drawable=0x7f020007;
        public static final int back_button_up=0x7f020008;
        public static final int background=0x7f020009;
        public static final int background1=0x7f02000a;
        public static final int bookmark_list_icon=0x7f02000b;
        public static final int bookmarks_button_down=0x7f02000c;
        public static final int bookmarks_button_drawable=0x7f02000d;
        public static final int bookmarks_button_up=0x7f02000e;
        public static final int checkbox_checked=0x7f02000f;
        public static final int checkbox_drawable=0x7f020010;
        public static final int checkbox_normal=0x7f020011;
        public static final int constanta=0x7f020012;
        public static final int contents_button_down=0x7f020013;
        public static final int contents_button_drawable=0x7f020014;
        public static final int contents_button_up=0x7f020015;
        public static final int contents_list_icon=0x7f020016;
        public static final int delete_button=0x7f020017;
        public static final int edit_button=0x7f020018;
        public static final int footer=0x7f020019;
        public static final int header=0x7f02001a;
        public static final int highlighted_bookmarks_button=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int telrira=0x7f02001d;
        public static final int list_item_selector_drawable=0x7f02001e;
        public static final int lower_shadow=0x7f02001f;
        public static final int phrases_button_down=0x7f020020;
        public static final int phrases_button_drawable=0x7f020021;
        public static final int phrases_button_up=0x7f020022;
        public static final int phrases_list_icon=0x7f020023;
        public static final int selector_background=0x7f020024;
        public static final int shota=0x7f020025;
        public static final int text_color_list=0x7f020026;
        public static final int tilable_background=0x7f020027;
        public static final int tileable_footer=0x7f020028;
        public static final int tileable_header=0x7f020029;
        public static final int title_lower_frame=0x7f02002a;
        public static final int title_upper_frame=0x7f02002b;
        public static final int upper_shadow=0x7f02002c;
    }
    public static final class id {
        public static final int AboutButton=0x7f0a001d;
        public static final int AboutTextView=0x7f0a0005;
        public static final int AddBookmarkButton=0x7f0a001c;
        public static final int BackButton=0x7f0a0002;
        public static final int Bookmark=0x7f0a0028;
        public static final int BookmarkCheckbox=0x7f0a0029;
        public static final int BookmarkListContentTextView=0x7f0a002c;
        public static final int BookmarkListItemImage=0x7f0a002a;
        public static final int TextsLayout=0x7f0a002b;
        public static final int BookmarksButton=0x7f0a0015;
        public static final int BookmarksButtonContainer=0x7f0a0014;
        public static final int BookmarksTextView=0x7f0a0016;
        public static final int ButtonContainer=0x7f0a000d;
        public static final int ConstantaLogoButton=0x7f0a0004;
        public static final int ContentsButton=0x7f0a0012;
        public static final int ContentsButtonContainer=0x7f0a0011;
        public static final int ContentsTextView=0x7f0a0013;
        public static final int DataListView=0x7f0a0034;
        public static final int DateTextView=0x7f0a002f;
        public static final int EditButton=0x7f0a0024;
        public static final int FooterBackground=0x7f0a000c;
        public static final int FooterContainer=0x7f0a000b;
        public static final int FooterShadow=0x7f0a0017;
        public static final int HeaderBackground=0x7f0a0019;
        public static final int HeaderContainer=0x7f0a0018;
        public static final int HeaderShadow=0x7f0a001a;
        public static final int TelriraLogoButton=0x7f0a0006;
        public static final int ListItemContainer=0x7f0a0030;
        public static final int ListViewTextBox=0x7f0a0033;
        public static final int LowerShadowImage=0x7f0a000a;
        public static final int LowerTextsLayout=0x7f0a002d;
        public static final int MainLayout=0x7f0a0007;
        public static final int PhrasesButton=0x7f0a000f;
        public static final int PhrasesButtonContainer=0x7f0a000e;
        public static final int PhrasesTextView=0x7f0a0010;
        public static final int ReadingListView=0x7f0a0008;
        public static final int SelectionBackground=0x7f0a0031;
        public static final int SplashScreenContainer=0x7f0a0035;
        public static final int SplashScreenImageView=0x7f0a0036;
        public static final int StandardListItemTextView=0x7f0a0032;
        public static final int StropheNumberTextView=0x7f0a002e;
        public static final int TabBookmarksButtonContainer=0x7f0a0023;
        public static final int TabButtonContainer=0x7f0a0020;
        public static final int TabContentsButtonContainer=0x7f0a0022;
        public static final int TabDataContainer=0x7f0a0025;
        public static final int TabFooterBackground=0x7f0a001f;
        public static final int TabFooterContainer=0x7f0a001e;
        public static final int TabFooterShadow=0x7f0a0027;
        public static final int TabHeaderBackground=0x7f0a0001;
        public static final int TabHeaderContainer=0x7f0a0000;
        public static final int TabHeaderShadow=0x7f0a0026;
        public static final int TabPhrasesButtonContainer=0x7f0a0021;
        public static final int TabTitleTextView=0x7f0a0003;
        public static final int TitleTextView=0x7f0a001b;
        public static final int UpperShadowImage=0x7f0a0009;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_tab_view_controller=0x7f030002;
        public static final int bookmark_list_item=0x7f030003;
        public static final int list_item_standard=0x7f030004;
        public static final int list_item_with_image=0x7f030005;
        public static final int list_view_layout=0x7f030006;
        public static final int splash_screen=0x7f030007;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int about_button_description=0x7f07000a;
        public static final int about_text=0x7f070016;
        public static final int about_title=0x7f07000f;
        public static final int add_bookmark_button_description=0x7f070008;
        public static final int app_name=0x7f070000;
        public static final int bookmark_list_icon=0x7f070009;
        public static final int bookmarks_button_description=0x7f070012;
        public static final int bookmarks_button_title=0x7f07000c;
        public static final int constanta_description=0x7f070014;
        public static final int contents_button_description=0x7f070011;
        public static final int contents_button_title=0x7f07000e;
        public static final int footer_background_description=0x7f07000b;
        public static final int header_background_description=0x7f070006;
        public static final int header_text=0x7f070001;
        public static final int telrira_description=0x7f070015;
        public static final int lower_shadow_description=0x7f070005;
        public static final int menu_settings=0x7f070002;
        public static final int phrases_button_description=0x7f070010;
        public static final int phrases_button_title=0x7f07000d;
        public static final int selection_background_description=0x7f070007;
        public static final int splash_screen_description=0x7f070013;
        public static final int title_activity_main=0x7f070003;
        public static final int upper_shadow_description=0x7f070004;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int CheckboxStyle=0x7f080001;
    }
}
