package mobileApps.apps.english.numbers;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int ambilwarna_hsvHeight=0x7f050000;
        public static final int ambilwarna_hsvWidth=0x7f050001;
        public static final int ambilwarna_hueWidth=0x7f050002;
        public static final int ambilwarna_spacer=0x7f050003;
        public static final int padding_large=0x7f050006;
        public static final int padding_medium=0x7f050005;
        public static final int padding_small=0x7f050004;
    }
    public static final class drawable {
        public static final int ambilwarna_arrow_down=0x7f020000;
        public static final int ambilwarna_arrow_right=0x7f020001;
        public static final int ambilwarna_cursor=0x7f020002;
        public static final int ambilwarna_hue=0x7f020003;
        public static final int ambilwarna_target=0x7f020004;
        public static final int bachground1=0x7f020005;
        public static final int background=0x7f020006;
        public static final int black=0x7f020007;
        public static final int black1=0x7f020008;
        public static final int blue=0x7f020009;
        public static final int color_picker=0x7f02000a;
        public static final int colors_menu=0x7f02000b;
        public static final int eight=0x7f02000c;
        public static final int eight1=0x7f02000d;
        public static final int eight11=0x7f02000e;
        public static final int english=0x7f02000f;
        public static final int english_letters=0x7f020010;
        public static final int erase_all=0x7f020011;
        public static final int eraser=0x7f020012;
        public static final int five=0x7f020013;
        public static final int five1=0x7f020014;
        public static final int five11=0x7f020015;
        public static final int four=0x7f020016;
        public static final int four1=0x7f020017;
        public static final int four11=0x7f020018;
        public static final int green=0x7f020019;
        public static final int header=0x7f02001a;
        public static final int ic_action_play=0x7f02001b;
        public static final int ic_action_play_over_video=0x7f02001c;
        public static final int ic_action_save=0x7f02001d;
        public static final int ic_action_search=0x7f02001e;
        public static final int ic_action_share=0x7f02001f;
        public static final int ic_action_view_as_list=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int icon3=0x7f020022;
        public static final int more=0x7f020023;
        public static final int music=0x7f020024;
        public static final int next=0x7f020025;
        public static final int nighn=0x7f020026;
        public static final int nighn1=0x7f020027;
        public static final int nighn11=0x7f020028;
        public static final int one=0x7f020029;
        public static final int one1=0x7f02002a;
        public static final int one11=0x7f02002b;
        public static final int paint_color=0x7f02002c;
        public static final int paint_folder=0x7f02002d;
        public static final int paintbrush1=0x7f02002e;
        public static final int paintbrush2=0x7f02002f;
        public static final int paintbrush3=0x7f020030;
        public static final int paintbrush4=0x7f020031;
        public static final int pink=0x7f020032;
        public static final int play=0x7f020033;
        public static final int previous=0x7f020034;
        public static final int red=0x7f020035;
        public static final int save=0x7f020036;
        public static final int seven=0x7f020037;
        public static final int seven1=0x7f020038;
        public static final int seven11=0x7f020039;
        public static final int sex=0x7f02003a;
        public static final int sex1=0x7f02003b;
        public static final int sex11=0x7f02003c;
        public static final int share=0x7f02003d;
        public static final int ten=0x7f02003e;
        public static final int ten1=0x7f02003f;
        public static final int ten11=0x7f020040;
        public static final int three=0x7f020041;
        public static final int three1=0x7f020042;
        public static final int three11=0x7f020043;
        public static final int two=0x7f020044;
        public static final int two1=0x7f020045;
        public static final int two11=0x7f020046;
        public static final int yellow=0x7f020047;
    }
    public static final class id {
        public static final int ambilwarna_cursor=0x7f090003;
        public static final int ambilwarna_state=0x7f090005;
        public static final int ambilwarna_target=0x7f090004;
        public static final int ambilwarna_viewContainer=0x7f090000;
        public static final int ambilwarna_viewHue=0x7f090002;
        public static final int ambilwarna_viewSatBri=0x7f090001;
        public static final int ambilwarna_warnaBaru=0x7f090007;
        public static final int ambilwarna_warnaLama=0x7f090006;
        public static final int b_black_id=0x7f090039;
        public static final int b_blue_id=0x7f090033;
        public static final int b_custom_id=0x7f09003a;
        public static final int b_green_id=0x7f090035;
        public static final int b_lblue_id=0x7f090034;
        public static final int b_pink_id=0x7f090036;
        public static final int b_red_id=0x7f090037;
        public static final int b_white_id=0x7f090032;
        public static final int b_yellow_id=0x7f090038;
        public static final int change_background_id=0x7f090031;
        public static final int change_paint_id=0x7f090027;
        public static final int change_width_id=0x7f09003b;
        public static final int clear_id=0x7f090026;
        public static final int footer=0x7f090008;
        public static final int gridView1=0x7f090023;
        public static final int grid_item_image=0x7f090024;
        public static final int linearLayout1=0x7f090009;
        public static final int mEnglishLetter_BackImageButton=0x7f09000a;
        public static final int mEnglishLetter_CapitalTextView=0x7f09000b;
        public static final int mEnglishLetter_NextImageButton=0x7f09000e;
        public static final int mEnglishLetter_PlayImageButton=0x7f09000d;
        public static final int mEnglishLetter_SmallTextView=0x7f09000c;
        public static final int mEnglishLetters_LetterImageView=0x7f09000f;
        public static final int mMainMenu_LettersImageButton=0x7f090013;
        public static final int mMainMenu_MoreImageButton=0x7f090011;
        public static final int mMainMenu_PaintListImageButton=0x7f090012;
        public static final int mPaintImage_ImageRelativeLayout=0x7f090018;
        public static final int mPaintImage_ImageViewlinearLayout=0x7f09001a;
        public static final int mPaintImage_ImagelinearLayout=0x7f090019;
        public static final int mPaint_ColorsMenuImageButton=0x7f090022;
        public static final int mPaint_ColourPickerImageButton=0x7f09001c;
        public static final int mPaint_EraseAllImageButton=0x7f09001b;
        public static final int mPaint_EraserImageButton=0x7f09001d;
        public static final int mPaint_OpenSavedFolderImageButton=0x7f090017;
        public static final int mPaint_Paintbrush1ImageButton=0x7f09001e;
        public static final int mPaint_Paintbrush2ImageButton=0x7f09001f;
        public static final int mPaint_Paintbrush3ImageButton=0x7f090020;
        public static final int mPaint_Paintbrush4ImageButton=0x7f090021;
        public static final int mPaint_PlayImageButton=0x7f090014;
        public static final int mPaint_SaveImageButton=0x7f090016;
        public static final int mPaint_ShareImageButton=0x7f090015;
        public static final int mSavedImages_gridView=0x7f090025;
        public static final int p_black_id=0x7f09002f;
        public static final int p_blue_id=0x7f090029;
        public static final int p_green_id=0x7f09002b;
        public static final int p_lblue_id=0x7f09002a;
        public static final int p_pink_id=0x7f09002c;
        public static final int p_random_id=0x7f090030;
        public static final int p_red_id=0x7f09002d;
        public static final int p_white_id=0x7f090028;
        public static final int p_yellow_id=0x7f09002e;
        public static final int videoView=0x7f090010;
        public static final int w_large=0x7f09003f;
        public static final int w_medium=0x7f09003e;
        public static final int w_small=0x7f09003d;
        public static final int w_xlarge=0x7f090040;
        public static final int w_xsmall=0x7f09003c;
    }
    public static final class layout {
        public static final int ambilwarna_dialog=0x7f030000;
        public static final int arabic_letters=0x7f030001;
        public static final int exam=0x7f030002;
        public static final int main_menu=0x7f030003;
        public static final int paint_image=0x7f030004;
        public static final int paint_list=0x7f030005;
        public static final int paint_list_item=0x7f030006;
        public static final int saved_image=0x7f030007;
    }
    public static final class menu {
        public static final int paint_menu=0x7f080000;
    }
    public static final class raw {
        public static final int eight=0x7f040000;
        public static final int five=0x7f040001;
        public static final int four=0x7f040002;
        public static final int nigne=0x7f040003;
        public static final int one=0x7f040004;
        public static final int seven=0x7f040005;
        public static final int sex=0x7f040006;
        public static final int ten=0x7f040007;
        public static final int three=0x7f040008;
        public static final int two=0x7f040009;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main_menu=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
