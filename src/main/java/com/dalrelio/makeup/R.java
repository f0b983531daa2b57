package com.dalrelio.makeup;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int bgMainColor = 2131034147;

    public static int categoryScreenBackground = 2131034166;

    public static int categoryStatusBar = 2131034167;

    public static int categoryTextColor = 2131034168;

    public static int colorAccent = 2131034169;

    public static int colorPrimary = 2131034170;

    public static int colorPrimaryDark = 2131034171;

    public static int consent_button = 2131034183;

    public static int consent_button_second = 2131034184;

    public static int consent_button_second_text = 2131034185;

    public static int consent_button_text = 2131034186;

    public static int consent_color_bg = 2131034187;

    public static int consent_text = 2131034188;

    public static int consent_text_second = 2131034189;

    public static int consent_title_text = 2131034190;

    public static int linkColor = 2131034241;

    public static int progressBar = 2131034906;

    public static int tabBgColor = 2131034919;

    public static int tabDotsSelected = 2131034920;

    public static int tabDotsUnselected = 2131034921;

    public static int tabSelectedTextColor = 2131034922;

    public static int tabTextColor = 2131034923;

    public static int textButtonNoAds = 2131034924;

    public static int titleTextColor = 2131034925;

    public static int tutorialProgressBar = 2131034928;

    public static int tutorialStatusBar = 2131034929;

    public static int tutorialTabsBackground = 2131034930;
  }

  public static final class dimen {
    private dimen() {}

    public static int arrow_buttons_margin = 2131099730;

    public static int back_button_margin = 2131099731;

    public static int back_button_size = 2131099732;

    public static int bg_image_item_size = 2131099733;

    public static int button_big_text_size = 2131099736;

    public static int button_no_ads_margin_bottom = 2131099737;

    public static int button_no_ads_margin_left = 2131099738;

    public static int button_no_ads_margin_right = 2131099739;

    public static int button_no_ads_margin_top = 2131099740;

    public static int category_fragment_text_size = 2131099744;

    public static int category_item_sdview_margin = 2131099745;

    public static int category_last_layout_text_size = 2131099746;

    public static int consent_dialog_horizontal_margin = 2131099755;

    public static int consent_dialog_vertical_margin = 2131099756;

    public static int icon_margin = 2131099818;

    public static int icon_nav_header_left_margin = 2131099819;

    public static int margin_for_ads = 2131100211;

    public static int navigation_header = 2131100447;

    public static int new_marker_size = 2131100448;

    public static int nv_bottom_text_view_size = 2131100464;

    public static int play_button_margin = 2131100465;

    public static int play_button_margin_bottom = 2131100466;

    public static int play_button_margin_left = 2131100467;

    public static int play_button_margin_right = 2131100468;

    public static int play_button_margin_top = 2131100469;

    public static int play_button_padding = 2131100470;

    public static int rate_button_height = 2131100471;

    public static int rate_button_margin_top = 2131100472;

    public static int rate_button_width = 2131100473;

    public static int remove_ADS_text_margin = 2131100474;

    public static int selection_share_save_margin = 2131100476;

    public static int selection_share_save_margin_top = 2131100477;

    public static int share_button_height = 2131100478;

    public static int share_button_margin = 2131100479;

    public static int share_button_size = 2131100480;

    public static int share_button_width = 2131100481;

    public static int share_rate_button_padding = 2131100482;

    public static int start_bottom_layout_margin = 2131100483;

    public static int start_bottom_text_size = 2131100484;

    public static int tab_layout_shadow_elevation = 2131100485;

    public static int tutorial_pager_margin = 2131100494;

    public static int tutorial_tabs_margin_left = 2131100495;

    public static int tutorial_tabs_margin_right = 2131100496;
  }

  public static final class drawable {
    private drawable() {}

    public static int action_bar_bg = 2131165304;

    public static int activity_category_bg_bottom = 2131165305;

    public static int activity_tutorial_bg = 2131165306;

    public static int ctg_1_selected = 2131165339;

    public static int ctg_1_selector = 2131165340;

    public static int ctg_1_unselected = 2131165341;

    public static int ctg_2_selected = 2131165342;

    public static int ctg_2_selector = 2131165343;

    public static int ctg_2_unselected = 2131165344;

    public static int ctg_3_selected = 2131165345;

    public static int ctg_3_selector = 2131165346;

    public static int ctg_3_unselected = 2131165347;

    public static int ctg_4_selected = 2131165348;

    public static int ctg_4_selector = 2131165349;

    public static int ctg_4_unselected = 2131165350;

    public static int dconnect500x500 = 2131165351;

    public static int dconnect500x750 = 2131165352;

    public static int ic_arrow_back_black_24dp = 2131165361;

    public static int ic_launcher_background = 2131165371;

    public static int ic_launcher_foreground = 2131165372;

    public static int ic_share_black_24dp = 2131165381;

    public static int left_arrow_selected = 2131165383;

    public static int left_arrow_selector = 2131165384;

    public static int left_arrow_unselected = 2131165385;

    public static int menu = 2131165408;

    public static int new_marker = 2131165447;

    public static int play_button = 2131165463;

    public static int play_button_pressed = 2131165464;

    public static int play_button_unpressed = 2131165465;

    public static int preview_bg = 2131165466;

    public static int rate_button_selected = 2131165467;

    public static int rate_button_selector = 2131165468;

    public static int rate_button_unselected = 2131165469;

    public static int right_arrow_selected = 2131165470;

    public static int right_arrow_selector = 2131165471;

    public static int right_arrow_unselected = 2131165472;

    public static int share_button_selected = 2131165473;

    public static int share_button_selector = 2131165474;

    public static int share_button_unselected = 2131165475;

    public static int start_menu_bg = 2131165476;

    public static int tab = 2131165477;

    public static int tab_selected = 2131165478;

    public static int tab_unselected = 2131165479;
  }

  public static final class font {
    private font() {}

    public static int title = 2131230720;

    public static int tt0140m_ = 2131230721;
  }

  public static final class id {
    private id() {}

    public static int RelativeLayout1 = 2131296263;

    public static int adView = 2131296327;

    public static int adViewCategory = 2131296328;

    public static int agreeButton = 2131296332;

    public static int appBar = 2131296342;

    public static int bottomLayout = 2131296357;

    public static int buttonBack = 2131296367;

    public static int buttonShare = 2131296369;

    public static int closeWindow = 2131296390;

    public static int constraintLayout = 2131296396;

    public static int ctgButton1 = 2131296407;

    public static int ctgButton2 = 2131296408;

    public static int ctgButton3 = 2131296409;

    public static int ctgButton4 = 2131296410;

    public static int ctgText1 = 2131296411;

    public static int ctgText2 = 2131296412;

    public static int ctgText3 = 2131296413;

    public static int ctgText4 = 2131296414;

    public static int drawerLayout = 2131296448;

    public static int image = 2131296509;

    public static int leftButton = 2131296524;

    public static int navigation = 2131296593;

    public static int noAgreeButton = 2131296604;

    public static int pager = 2131296637;

    public static int pagerContainer = 2131296638;

    public static int dalreLioLink = 2131296650;

    public static int previewBG = 2131296657;

    public static int privacyPolicyLink = 2131296658;

    public static int rateButton = 2131296662;

    public static int rightButton = 2131296668;

    public static int shareButton = 2131296698;

    public static int tabDots = 2131296738;

    public static int textView = 2131296760;

    public static int textView2 = 2131296761;

    public static int textViewAccepted = 2131296762;

    public static int textViewDeclined = 2131296763;

    public static int toolbar = 2131296778;

    public static int viewPager = 2131296799;

    public static int vpDrawView = 2131296808;
  }

  public static final class layout {
    private layout() {}

    public static int activity_category = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_tutorial = 2131492894;

    public static int category_fragment = 2131492898;

    public static int category_tutorial_fragment = 2131492899;

    public static int category_tutorial_vp_fragment = 2131492900;

    public static int dialog_consent_ad = 2131492917;

    public static int navigation_header = 2131492973;

    public static int tutorial_fragment = 2131492986;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int icon = 2131623936;
  }

  public static final class string {
    private string() {}

    public static int ad_app_id = 2131755035;

    public static int ad_pub_id = 2131755036;

    public static int app_name = 2131755038;

    public static int banner_ad_unit_id = 2131755040;

    public static int brows = 2131755047;

    public static int btn_remove_ads = 2131755048;

    public static int consent_accept = 2131755078;

    public static int consent_close_window = 2131755079;

    public static int consent_decline = 2131755080;

    public static int consent_message = 2131755081;

    public static int consent_message2 = 2131755082;

    public static int consent_message_accepted = 2131755083;

    public static int consent_message_declined = 2131755084;

    public static int consent_pref_key = 2131755085;

    public static int consent_top = 2131755086;

    public static int dataLocation = 2131755088;

    public static int eyes = 2131755093;

    public static int face = 2131755096;

    public static int flurry_api_key = 2131755100;

    public static int interstitial_ad_unit_id = 2131755103;

    public static int lips = 2131755105;

    public static int mail_body = 2131755122;

    public static int mail_email = 2131755123;

    public static int mail_subject = 2131755124;

    public static int market_url_details_prefix = 2131755125;

    public static int nMenuRate = 2131755210;

    public static int nMenuShare = 2131755211;

    public static int nMenuWeRecommend = 2131755212;

    public static int piu_piu_apps = 2131755232;

    public static int piu_piu_apps_2018 = 2131755233;

    public static int privacy_policy = 2131755234;

    public static int rate_like = 2131755240;

    public static int rate_like_no = 2131755241;

    public static int rate_like_yes = 2131755242;

    public static int rate_mail = 2131755243;

    public static int rate_mail_no = 2131755244;

    public static int rate_mail_yes = 2131755245;

    public static int rate_market = 2131755246;

    public static int rate_market_no = 2131755247;

    public static int rate_market_yes = 2131755248;

    public static int rewarded_ad_unit_id = 2131755249;

    public static int share_body = 2131755261;

    public static int share_subject = 2131755262;

    public static int share_via = 2131755263;

    public static int toolbar_btn_share = 2131755267;

    public static int url_prefix = 2131755268;

    public static int view_navigation_close = 2131755269;

    public static int view_navigation_open = 2131755270;
  }

  public static final class style {
    private style() {}

    public static int MyMaterialTheme = 2131820857;

    public static int MyMaterialTheme_Base = 2131820858;

    public static int ToolbarTheme = 2131821293;
  }

  public static final class xml {
    private xml() {}

    public static int filepaths = 2131951616;
  }
}
