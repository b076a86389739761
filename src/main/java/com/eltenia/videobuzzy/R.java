package com.eltenia.videobuzzy;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class attr {
        public static final int activeColor=0x7f010001;
        public static final int activeType=0x7f010007;
        public static final int centered=0x7f010004;
        public static final int clipPadding=0x7f010009;
        public static final int customTypeface=0x7f010012;
        public static final int fadeOut=0x7f010005;
        public static final int footerColor=0x7f010010;
        public static final int footerLineHeight=0x7f01000f;
        public static final int footerTriangleHeight=0x7f010011;
        public static final int inactiveColor=0x7f010002;
        public static final int inactiveType=0x7f010006;
        public static final int ptrAdapterViewBackground=0x7f010023;
        public static final int ptrAnimationStyle=0x7f01001f;
        public static final int ptrDrawable=0x7f010019;
        public static final int ptrDrawableBottom=0x7f010025;
        public static final int ptrDrawableEnd=0x7f01001b;
        public static final int ptrDrawableStart=0x7f01001a;
        public static final int ptrDrawableTop=0x7f010024;
        public static final int ptrHeaderBackground=0x7f010014;
        public static final int ptrHeaderSubTextColor=0x7f010016;
        public static final int ptrHeaderTextAppearance=0x7f01001d;
        public static final int ptrHeaderTextColor=0x7f010015;
        public static final int ptrListViewExtrasEnabled=0x7f010021;
        public static final int ptrMode=0x7f010017;
        public static final int ptrOverScroll=0x7f01001c;
        public static final int ptrRefreshableViewBackground=0x7f010013;
        public static final int ptrRotateDrawableWhilePulling=0x7f010022;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010020;
        public static final int ptrShowIndicator=0x7f010018;
        public static final int ptrSubHeaderTextAppearance=0x7f01001e;
        public static final int radius=0x7f010003;
        public static final int selectedBold=0x7f01000b;
        public static final int selectedColor=0x7f01000a;
        public static final int selectedSize=0x7f01000c;
        public static final int sidebuffer=0x7f010000;
        public static final int textColor=0x7f01000d;
        public static final int textSize=0x7f01000e;
        public static final int titlePadding=0x7f010008;
    }
    public static final class bool {
        public static final int ga_reportUncaughtExceptions=0x7f090001;
        public static final int ga_autoActivityTracking=0x7f090000;
    }
    public static final class color {
        public static final int background=0x7f0b0000;
        public static final int mainpage_background=0x7f0b0001;
        public static final int lineitem_title=0x7f0b0002;
        public static final int lineitem_date=0x7f0b0003;
        public static final int lineitem_imgborder=0x7f0b0004;
        public static final int topbar_backgroundstart=0x7f0b0005;
        public static final int topbar_backgroundend=0x7f0b0006;
        public static final int topbarmini_backgroundstart=0x7f0b0007;
        public static final int topbarmini_backgroundend=0x7f0b0008;
        public static final int bottombar_background=0x7f0b0009;
        public static final int bottombar_text=0x7f0b000a;
        public static final int categorybutton_background=0x7f0b000b;
        public static final int categorybutton_fading=0x7f0b000c;
        public static final int categorybutton_pressed=0x7f0b000d;
        public static final int categorybutton_line=0x7f0b000e;
        public static final int categorybutton_text=0x7f0b000f;
        public static final int categorybutton_pressed_text=0x7f0b0010;
        public static final int categorybutton_separator=0x7f0b0011;
        public static final int footer_text=0x7f0b0012;
        public static final int ptr_text=0x7f0b0013;
        public static final int itemviewtitle=0x7f0b0014;
        public static final int itemviewdate=0x7f0b0015;
        public static final int itemviewtext=0x7f0b0016;
    }
    public static final class dimen {
        public static final int indicator_right_padding=0x7f080000;
        public static final int indicator_corner_radius=0x7f080001;
        public static final int indicator_internal_padding=0x7f080002;
        public static final int header_footer_left_right_padding=0x7f080003;
        public static final int header_footer_top_bottom_padding=0x7f080004;
    }
    public static final class drawable {
        public static final int bandeau=0x7f020000;
        public static final int banner=0x7f020001;
        public static final int bookmarkbutton=0x7f020002;
        public static final int bottombar=0x7f020003;
        public static final int categorybutton=0x7f020004;
        public static final int categorybuttontext=0x7f020005;
        public static final int default_ptr_flip=0x7f020006;
        public static final int default_ptr_rotate=0x7f020007;
        public static final int empty_img_120x90=0x7f020008;
        public static final int empty_img_320x220=0x7f020009;
        public static final int fav=0x7f02000a;
        public static final int fav2=0x7f02000b;
        public static final int favoris=0x7f02000c;
        public static final int fbshare=0x7f02000d;
        public static final int ic_ab_back_holo_dark=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int imageborder=0x7f020011;
        public static final int indicator_arrow=0x7f020012;
        public static final int indicator_bg_bottom=0x7f020013;
        public static final int indicator_bg_top=0x7f020014;
        public static final int logo=0x7f020015;
        public static final int no_photo=0x7f020016;
        public static final int play=0x7f020017;
        public static final int playbutton=0x7f020018;
        public static final int share=0x7f020019;
        public static final int splash=0x7f02001a;
        public static final int topbar=0x7f02001b;
        public static final int topbarmini=0x7f02001c;
        public static final int twittershare=0x7f02001d;
    }
    public static final class id {
        public static final int stroke=0x7f060000;
        public static final int fill=0x7f060001;
        public static final int disabled=0x7f060002;
        public static final int pullFromStart=0x7f060003;
        public static final int pullFromEnd=0x7f060004;
        public static final int both=0x7f060005;
        public static final int manualOnly=0x7f060006;
        public static final int pullDownFromTop=0x7f060007;
        public static final int pullUpFromBottom=0x7f060008;
        public static final int rotate=0x7f060009;
        public static final int flip=0x7f06000a;
        public static final int webview=0x7f06000c;
        public static final int gridview=0x7f06000b;
        public static final int scrollview=0x7f06000d;
        public static final int emptyfav_layout=0x7f06000e;
        public static final int noFavorisBack=0x7f06000f;
        public static final int footer_layout=0x7f060010;
        public static final int bottombaritem=0x7f060012;
        public static final int progressBar1=0x7f060011;
        public static final int itemviewtitle=0x7f060014;
        public static final int ItemViewTitleBar=0x7f060013;
        public static final int ItemViewStars=0x7f060015;
        public static final int itemviewdate=0x7f060016;
        public static final int itemwebView=0x7f060017;
        public static final int itemviewthumblayout=0x7f060018;
        public static final int itemviewthumbnail=0x7f060019;
        public static final int itemviewplay=0x7f06001a;
        public static final int itemviewFBbutton=0x7f06001b;
        public static final int itemviewTwitterbutton=0x7f06001c;
        public static final int topbaritem=0x7f06001d;
        public static final int viewflow=0x7f06001e;
        public static final int lineItem=0x7f06001f;
        public static final int lineItemThumb=0x7f060020;
        public static final int lineItemTitle=0x7f060021;
        public static final int lineItemdate=0x7f060022;
        public static final int topbarpannel=0x7f060023;
        public static final int category=0x7f060024;
        public static final int fav=0x7f060025;
        public static final int categorylinear=0x7f060026;
        public static final int pull_refresh_list=0x7f060027;
        public static final int fl_inner=0x7f060028;
        public static final int pull_to_refresh_image=0x7f060029;
        public static final int pull_to_refresh_progress=0x7f06002a;
        public static final int pull_to_refresh_text=0x7f06002b;
        public static final int pull_to_refresh_sub_text=0x7f06002c;
        public static final int splashscreen=0x7f06002d;
        public static final int splashlogo=0x7f06002e;
        public static final int topbar=0x7f06002f;
        public static final int bandeau=0x7f060030;
        public static final int topbarmini=0x7f060031;
        public static final int topbarminiback=0x7f060032;
        public static final int topbarminicategory=0x7f060033;
        public static final int popupWindow=0x7f060034;
        public static final int share=0x7f060035;
        public static final int facebook=0x7f060036;
        public static final int twitter=0x7f060037;
        public static final int prefs=0x7f060038;
    }
    public static final class layout {
        public static final int categorybutton=0x7f030000;
        public static final int categoryseparator=0x7f030001;
        public static final int emptyfav=0x7f030002;
        public static final int footer=0x7f030003;
        public static final int itemviewactivity=0x7f030004;
        public static final int itemviewflow=0x7f030005;
        public static final int listitem=0x7f030006;
        public static final int mainpageactivity=0x7f030007;
        public static final int pull_to_refresh_header_horizontal=0x7f030008;
        public static final int pull_to_refresh_header_vertical=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int topbar=0x7f03000b;
        public static final int topbarmini=0x7f03000c;
        public static final int webview_popup=0x7f03000d;
    }
    public static final class menu {
        public static final int mainmenu=0x7f0c0000;
    }
    public static final class string {
        public static final int hello=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int pull_to_refresh_pull_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070003;
        public static final int pull_to_refresh_refreshing_label=0x7f070004;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070006;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070007;
        public static final int ga_trackingId=0x7f070008;
        public static final int Loading=0x7f070009;
        public static final int FullLoading=0x7f07000a;
        public static final int MainListPutOnline=0x7f07000b;
        public static final int ShareTitle=0x7f07000c;
        public static final int FacebookShare=0x7f07000d;
        public static final int TwitterShare=0x7f07000e;
        public static final int Prefs=0x7f07000f;
        public static final int Share=0x7f070010;
        public static final int MainShare=0x7f070011;
        public static final int ShareAppSubject=0x7f070012;
        public static final int itemviewthumbnaildesc=0x7f070013;
        public static final int itemviewplaydesc=0x7f070014;
        public static final int FBShareButtondesc=0x7f070015;
        public static final int VBlogoDesc=0x7f070016;
        public static final int NoConnection=0x7f070017;
        public static final int pref_NotificationSection=0x7f070018;
        public static final int pref_NotificationInfo=0x7f070019;
        public static final int pref_NotificationButtonBig=0x7f07001a;
        public static final int pref_NotificationButtonSmall=0x7f07001b;
        public static final int pref_CategorySection=0x7f07001c;
        public static final int pref_CategoryInfo=0x7f07001d;
        public static final int pref_Category1=0x7f07001e;
        public static final int pref_Category2=0x7f07001f;
        public static final int pref_Category3=0x7f070020;
        public static final int pref_Category4=0x7f070021;
        public static final int pref_Category5=0x7f070022;
        public static final int pref_Category6=0x7f070023;
        public static final int pref_Category7=0x7f070024;
        public static final int pref_Category8=0x7f070025;
        public static final int pref_Category9=0x7f070026;
        public static final int FavAdded=0x7f070027;
        public static final int FavRemoved=0x7f070028;
        public static final int FavProblem=0x7f070029;
    }
    public static final class style {
        public static final int categorybuttonstyle=0x7f0a0000;
        public static final int itemviewstyle=0x7f0a0001;
        public static final int mainpagestyle=0x7f0a0002;
        public static final int splashstyle=0x7f0a0003;
    }
    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int CircleFlowIndicator_centered=3;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_radius=2;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int TitleFlowIndicator_selectedSize=4;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int TitleFlowIndicator_titlePadding=0;
        public static final int TitleFlowIndicator_clipPadding=1;
        public static final int TitleFlowIndicator_selectedColor=2;
        public static final int ViewFlow_sidebuffer=0;
        public static final int TitleFlowIndicator_selectedBold=3;
        public static final int TitleFlowIndicator_textSize=6;
        public static final int TitleFlowIndicator_textColor=5;
        public static final int TitleFlowIndicator_footerLineHeight=7;
        public static final int TitleFlowIndicator_footerColor=8;
        public static final int TitleFlowIndicator_footerTriangleHeight=9;
        public static final int TitleFlowIndicator_customTypeface=10;
        public static final int[] CircleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int[] PullToRefresh = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
            0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024, 0x7f010025
        };
        public static final int[] TitleFlowIndicator = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int[] ViewFlow = {
            0x7f010000
        };
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
    };
    public static final class xml {
        public static final int settings=0x7f050000;
    }
}
