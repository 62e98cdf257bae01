package com.example.proxy_vpn;

public final class R {

    public static final class anim {
        public static int bottom_dialog_close = 2130837516;
        public static int bottom_dialog_open = 2130837517;
        public static int click = 2130837530;
        public static int close_enter = 2130837531;
        public static int close_exit = 2130837532;
        public static int open_enter = 2130837559;
        public static int open_exit = 2130837560;

        private anim() {
        }
    }

    public static final class array {

        public static int image_actions = 2130903045;

        public static int url_actions = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static int dampingRatio = 2130969014;
        public static int dotsClickable = 2130969051;
        public static int dotsColor = 2130969052;
        public static int dotsCornerRadius = 2130969053;
        public static int dotsElevation = 2130969054;
        public static int dotsSize = 2130969055;
        public static int dotsSpacing = 2130969056;
        public static int dotsStrokeColor = 2130969057;
        public static int dotsStrokeWidth = 2130969058;
        public static int dotsWidthFactor = 2130969059;
        public static int progressMode = 2130969653;
        public static int selectedDotColor = 2130969705;

        public static int srb_clearRatingEnabled = 2130969764;

        public static int srb_clickable = 2130969765;

        public static int srb_drawableEmpty = 2130969766;

        public static int srb_drawableFilled = 2130969767;

        public static int srb_isIndicator = 2130969768;

        public static int srb_minimumStars = 2130969769;

        public static int srb_numStars = 2130969770;

        public static int srb_rating = 2130969771;

        public static int srb_scrollable = 2130969772;

        public static int srb_starHeight = 2130969773;

        public static int srb_starPadding = 2130969774;

        public static int srb_starWidth = 2130969775;

        public static int srb_stepSize = 2130969776;
        public static int stiffness = 2130969800;

        private attr() {
        }
    }

    public static final class color {
        public static int adBackground = 2131099675;
        public static int background = 2131099708;
        public static int black = 2131099713;
        public static int btnText = 2131099725;
        public static int chip_text_color_selector = 2131099734;
        public static int colorIcons = 2131099735;
        public static int colorShimmer = 2131099736;
        public static int colorStroke = 2131099737;
        public static int default_chip_background_color = 2131099766;
        public static int default_chip_text_color = 2131099767;
        public static int divider = 2131099810;
        public static int green = 2131099815;
        public static int ic_launcher_background = 2131099818;
        public static int primary = 2131100536;
        public static int selected_chip_background_color = 2131100551;
        public static int selected_chip_text_color = 2131100552;
        public static int switch_track_color = 2131100559;
        public static int text = 2131100560;
        public static int textSecondary = 2131100561;
        public static int thumbColor = 2131100562;
        public static int tile = 2131100563;
        public static int trackUncheckedColor = 2131100566;
        public static int white = 2131100568;

        private color() {
        }
    }

    public static final class dimen {
        public static int corner_radius = 2131166098;
        public static int fab_margin = 2131166151;
        public static int gnt_ad_indicator_bar_height = 2131166155;
        public static int gnt_ad_indicator_bottom_margin = 2131166156;
        public static int gnt_ad_indicator_height = 2131166157;
        public static int gnt_ad_indicator_text_size = 2131166158;
        public static int gnt_ad_indicator_top_margin = 2131166159;
        public static int gnt_ad_indicator_width = 2131166160;
        public static int gnt_default_margin = 2131166161;
        public static int gnt_media_view_weight = 2131166162;
        public static int gnt_medium_cta_button_height = 2131166163;
        public static int gnt_medium_template_bottom_weight = 2131166164;
        public static int gnt_medium_template_top_weight = 2131166165;
        public static int gnt_no_margin = 2131166166;
        public static int gnt_no_size = 2131166167;
        public static int gnt_small_cta_button_height = 2131166168;
        public static int gnt_small_margin = 2131166169;
        public static int gnt_text_row_weight = 2131166170;
        public static int gnt_text_size_large = 2131166171;
        public static int gnt_text_size_small = 2131166172;
        public static int icon_padding = 2131166180;
        public static int indicator_margin = 2131166181;
        public static int indicator_size = 2131166182;
        public static int popup_margin = 2131166835;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int address_bar_text_bg = 2131230864;
        public static int af = 2131230868;
        public static int app_icon = 2131230913;
        public static int app_icon_rounded = 2131230914;
        public static int ar = 2131230998;
        public static int bg_ad_attribute = 2131231001;
        public static int bg_premium_3 = 2131231002;
        public static int bg_premium_4 = 2131231003;
        public static int bg_premium_bullets = 2131231004;
        public static int bottom_sheet_bg = 2131231005;
        public static int browser_dialog_bg = 2131231006;
        public static int chip_background_color_selector = 2131231015;
        public static int circle_shape = 2131231016;
        public static int cs = 2131231059;
        public static int da = 2131231060;
        public static int de = 2131231061;
        public static int dialog_bg = 2131231067;
        public static int dot_background = 2131231068;
        public static int el = 2131231069;
        public static int en = 2131231070;
        public static int es = 2131231071;
        public static int fa = 2131231072;
        public static int fr = 2131231073;
        public static int free_trial_bg = 2131231074;
        public static int full_screen_dialog_bg = 2131231075;
        public static int gradient_round_8_sdp = 2131231078;
        public static int hi = 2131231079;
        public static int ic_about = 2131231081;
        public static int ic_add_tab = 2131231082;
        public static int ic_add_tab_18dp = 2131231083;
        public static int ic_app_name = 2131231084;
        public static int ic_arrow_back = 2131231085;
        public static int ic_arrow_backward_24dp = 2131231087;
        public static int ic_arrow_forward = 2131231089;
        public static int ic_arrow_forward_24dp = 2131231090;
        public static int ic_back = 2131231091;
        public static int ic_bookmark = 2131231092;
        public static int ic_browser = 2131231093;
        public static int ic_browser_servers = 2131231094;

        public static int ic_check = 2131231101;

        public static int ic_check_mark = 2131231102;

        public static int ic_clock = 2131231104;

        public static int ic_close = 2131231106;
        public static int ic_close_round = 2131231107;
        public static int ic_close_small = 2131231108;
        public static int ic_copy = 2131231109;
        public static int ic_cross = 2131231110;
        public static int ic_crown = 2131231111;
        public static int ic_delete = 2131231112;
        public static int ic_delete_18dp = 2131231113;
        public static int ic_download = 2131231114;
        public static int ic_downloads = 2131231115;
        public static int ic_exit = 2131231116;
        public static int ic_expand = 2131231117;

        public static int ic_feedback = 2131231118;

        public static int ic_filter = 2131231120;
        public static int ic_forward = 2131231121;
        public static int ic_forward_18dp = 2131231122;
        public static int ic_globe = 2131231123;
        public static int ic_globe_alt = 2131231124;
        public static int ic_globe_small = 2131231125;
        public static int ic_hamburger_menu = 2131231126;
        public static int ic_history = 2131231127;
        public static int ic_home = 2131231128;
        public static int ic_info = 2131231129;
        public static int ic_interruption = 2131231130;

        public static int ic_languages = 2131231132;
        public static int ic_launcher_background = 2131231133;
        public static int ic_launcher_foreground = 2131231134;
        public static int ic_location = 2131231135;

        public static int ic_more_18dp = 2131231139;

        public static int ic_navigation = 2131231144;
        public static int ic_no_ads = 2131231145;
        public static int ic_premium = 2131231146;
        public static int ic_privacy = 2131231147;
        public static int ic_radio_off = 2131231148;
        public static int ic_radio_on = 2131231149;
        public static int ic_rating = 2131231150;
        public static int ic_refresh = 2131231151;
        public static int ic_refresh_24dp = 2131231152;
        public static int ic_restore_purchase = 2131231153;
        public static int ic_rocket = 2131231154;
        public static int ic_search = 2131231155;
        public static int ic_search_24dp = 2131231156;
        public static int ic_search_failed = 2131231158;
        public static int ic_security = 2131231159;

        public static int ic_settings = 2131231161;
        public static int ic_share = 2131231162;
        public static int ic_site_chatgpt = 2131231163;
        public static int ic_site_gmail = 2131231164;
        public static int ic_site_google = 2131231165;
        public static int ic_site_netflix = 2131231166;
        public static int ic_site_youtube = 2131231167;
        public static int ic_taj = 2131231168;
        public static int ic_underline = 2131231169;
        public static int ic_up_left_arrow = 2131231170;
        public static int ic_upload = 2131231171;
        public static int ic_video_camera = 2131231172;
        public static int img_35_percent = 2131231176;
        public static int img_50_percent = 2131231177;
        public static int img_cup = 2131231178;
        public static int img_footer = 2131231179;
        public static int img_onboarding1 = 2131231180;
        public static int img_onboarding2 = 2131231181;
        public static int img_onboarding3 = 2131231182;
        public static int img_premium_btn = 2131231183;
        public static int img_premium_header = 2131231184;
        public static int img_premium_header25 = 2131231185;
        public static int in_ = 2131231186;
        public static int it = 2131231188;
        public static int ja = 2131231189;
        public static int ko = 2131231190;
        public static int light_blue_background_alt_8_sdp = 2131231191;
        public static int ms = 2131231375;
        public static int native_ad_bg = 2131231413;
        public static int nl = 2131231415;
        public static int no = 2131231416;
        public static int outline_background = 2131231432;
        public static int premium_bg = 2131231434;
        public static int premium_bg_white = 2131231435;
        public static int premium_header = 2131231436;
        public static int pricing_background = 2131231437;
        public static int pricing_background_conn = 2131231438;
        public static int progress_indicator = 2131231439;
        public static int pt = 2131231440;
        public static int report_bg = 2131231441;
        public static int ripple_gradient_btn = 2131231442;
        public static int ripple_gradient_btn_premium = 2131231443;
        public static int ripple_round_corner_stroke = 2131231444;
        public static int ripple_rounded_stroke_primary = 2131231445;
        public static int ripple_tile_rounded = 2131231446;
        public static int round_corner_bg = 2131231447;
        public static int round_corner_bg_18dp = 2131231448;
        public static int rounded_corner_shape = 2131231449;
        public static int rounded_corner_shape_small = 2131231450;
        public static int rounded_corner_stroke_shape = 2131231451;
        public static int ru = 2131231453;

        public static int search_dialog_bg = 2131231454;
        public static int tab_count_bg = 2131231455;
        public static int th = 2131231457;
        public static int tr = 2131231460;
        public static int tv_reward_ad_bg = 2131231461;
        public static int vi = 2131231462;
        public static int zh = 2131231463;

        private drawable() {
        }
    }

    public static final class font {

        public static int work_sans_bold = 2131296257;
        public static int work_sans_medium = 2131296258;
        public static int work_sans_regular = 2131296259;
        public static int work_sans_semi_bold = 2131296260;

        private font() {
        }
    }

    public static final class id {

        public static int aboutFragment = 2131361806;

        public static int action_copy_link = 2131361854;
        public static int action_delete = 2131361855;
        public static int action_open_in_new_tab = 2131361863;
        public static int action_share = 2131361864;
        public static int action_termsAndConditionsFragment_to_splashFragment = 2131361865;
        public static int activity_browser_root = 2131361868;
        public static int adAppIcon = 2131361870;
        public static int adCallToActionButton = 2131361871;
        public static int adContainer = 2131361872;
        public static int adFrame = 2131361873;
        public static int ad_notification_view = 2131361876;
        public static int addressBar = 2131361880;
        public static int address_url = 2131361881;
        public static int anchorView = 2131361931;

        public static int animOnboarding = 2131361933;
        public static int animationView = 2131361936;
        public static int animationViewLoading = 2131361937;

        public static int animation_view = 2131361938;
        public static int appBarLayout = 2131361941;

        public static int appTitle = 2131361942;

        public static int appsRecyclerView = 2131361963;

        public static int arrow = 2131361965;

        public static int backButton = 2131361973;
        public static int background = 2131361974;
        public static int body = 2131361985;
        public static int btnAgreeAndContinue = 2131361997;
        public static int btnAllow = 2131361998;
        public static int btnApply = 2131361999;
        public static int btnCancel = 2131362000;
        public static int btnConnecting = 2131362001;
        public static int btnDelete = 2131362002;
        public static int btnDeny = 2131362003;
        public static int btnDisconnect = 2131362004;
        public static int btnGetUnlimitedTime = 2131362005;
        public static int btnGotIt = 2131362006;
        public static int btnLater = 2131362007;
        public static int btnOffer1 = 2131362008;
        public static int btnOffer2 = 2131362009;
        public static int btnOffer3 = 2131362010;
        public static int btnOkay = 2131362011;
        public static int btnPremium = 2131362012;
        public static int btnQuit = 2131362013;
        public static int btnServers = 2131362014;
        public static int btnSubmit = 2131362015;
        public static int btnSubscribeNow = 2131362016;
        public static int btnTryPremium = 2131362017;
        public static int btn_back_to_home = 2131362018;
        public static int btn_cancel = 2131362019;
        public static int btn_disconnect = 2131362020;
        public static int btn_extra_time = 2131362021;

        public static int btn_rewarded_ad = 2131362022;
        public static int checked = 2131362039;
        public static int chipGroup = 2131362040;
        public static int chip_app_crashes = 2131362041;
        public static int chip_connectivity_issue = 2131362042;
        public static int chip_in_app_purchase = 2131362043;
        public static int chip_location_missing = 2131362044;
        public static int chip_overall_service = 2131362045;
        public static int chip_speed_and_efficiency = 2131362046;
        public static int connectedViewsGroup1 = 2131362069;
        public static int connectedViewsGroup2 = 2131362070;
        public static int connectionStatus = 2131362071;
        public static int connectionTime = 2131362072;
        public static int countryFlag = 2131362082;
        public static int cta = 2131362084;
        public static int deleteButton = 2131362099;
        public static int deleteDownloadFileButton = 2131362100;
        public static int divider = 2131362118;
        public static int dot = 2131362119;

        public static int downloadFileNameText = 2131362120;

        public static int downloadFolderText = 2131362121;

        public static int downloads = 2131362122;
        public static int drawer_layout = 2131362131;
        public static int durationLayout = 2131362133;

        public static int emptyTxt = 2131362144;

        public static int empty_list_message = 2131362145;

        public static int etFeedback = 2131362152;

        public static int etSearch = 2131362153;

        public static int exit_app = 2131362155;

        public static int fab = 2131362165;
        public static int fabContainer = 2131362166;
        public static int featureImage = 2131362168;
        public static int feedbackFragment = 2131362169;

        public static int footer = 2131362185;
        public static int freeTrialLayout = 2131362188;
        public static int getStarted = 2131362191;

        public static int goto_button = 2131362199;
        public static int guideLineMid = 2131362205;
        public static int guideLineStart = 2131362206;
        public static int guideLineStartEnd = 2131362207;
        public static int guideline = 2131362208;
        public static int guideline2 = 2131362209;
        public static int guideline20 = 2131362210;
        public static int guideline32 = 2131362211;
        public static int guideline38 = 2131362212;
        public static int guidelineH = 2131362213;
        public static int guidelineH25 = 2131362214;
        public static int guidelineH45 = 2131362215;
        public static int guidelineH55 = 2131362216;

        public static int header = 2131362218;

        public static int headerTitle = 2131362219;

        public static int history = 2131362223;
        public static int historyFragment = 2131362224;

        public static int history_title = 2131362225;

        public static int history_url = 2131362226;
        public static int homeFragment = 2131362229;
        public static int icBack = 2131362232;
        public static int icBackSearch = 2131362233;
        public static int icBrowser = 2131362234;
        public static int icBrowserServers = 2131362235;
        public static int icClearSearch = 2131362236;
        public static int icClose = 2131362237;
        public static int icCloseDrawer = 2131362238;

        public static int icMore = 2131362239;
        public static int icNavigation = 2131362240;

        public static int icPremium = 2131362241;

        public static int icRefresh = 2131362242;

        public static int icSearch = 2131362243;

        public static int ic_add_tab = 2131362244;
        public static int icon = 2131362245;

        public static int icon2 = 2131362246;

        public static int icon3 = 2131362247;
        public static int imageView = 2131362255;
        public static int imgAppIcon = 2131362259;

        public static int img_35_percent = 2131362260;
        public static int ipLayout = 2131362270;

        public static int item_close_button = 2131362273;

        public static int item_image = 2131362274;

        public static int item_title = 2131362275;
        public static int ivBackground = 2131362277;

        public static int languageImage = 2131362281;

        public static int languageImageHolder = 2131362282;

        public static int languageLocalName = 2131362283;

        public static int languageName = 2131362284;
        public static int languagesRv = 2131362285;
        public static int layoutAdButtons = 2131362288;
        public static int layoutAddressBarEdit = 2131362289;
        public static int layoutMonthly = 2131362290;
        public static int layoutOptions = 2131362291;

        public static int layoutWeekly = 2131362293;

        public static int layoutYearly = 2131362294;

        public static int layout_bullets = 2131362295;

        public static int list_view = 2131362306;
        public static int llAdBody = 2131362307;
        public static int llBody = 2131362308;

        public static int lottieAnimationView = 2131362310;
        public static int media_view = 2131362520;

        public static int menu_about = 2131362521;

        public static int menu_privacy = 2131362522;

        public static int menu_settings = 2131362523;

        public static int message = 2131362524;

        public static int middle = 2131362526;

        public static int native_ad_view = 2131362562;

        public static int navAbout = 2131362568;

        public static int navFeedback = 2131362569;
        public static int navLanguages = 2131362570;

        public static int navManageSubscription = 2131362571;
        public static int navPrivacyPolicy = 2131362572;

        public static int navSplitTunneling = 2131362573;
        public static int nav_back = 2131362574;
        public static int nav_bar_linear = 2131362575;

        public static int nav_fold = 2131362577;
        public static int nav_forward = 2131362578;

        public static int nav_graph = 2131362579;

        public static int nav_graph_history_xml = 2131362580;

        public static int nav_graph_splash_xml = 2131362581;
        public static int nav_home = 2131362582;

        public static int nav_host_fragment = 2131362583;

        public static int nav_host_fragment_splash = 2131362585;

        public static int nav_setting = 2131362586;
        public static int nav_show_tabs = 2131362587;
        public static int nav_tabs_count_tv = 2131362588;

        public static int nav_view = 2131362589;
        public static int new_tab_nav_bar = 2131362601;

        public static int new_tab_v2_frame = 2131362602;

        public static int offerDesc2 = 2131362612;
        public static int offerDesc3 = 2131362613;

        public static int offerName = 2131362614;
        public static int offerName2 = 2131362615;
        public static int offerName3 = 2131362616;
        public static int offersLayout = 2131362617;

        public static int onBoardingPager = 2131362622;

        public static int other_issue = 2131362640;

        public static int page_webview = 2131362646;

        public static int primary = 2131362664;
        public static int progressBar = 2131362665;
        public static int progress_bar = 2131362666;

        public static int radioBtnMonthly = 2131362671;

        public static int radioBtnWeekly = 2131362672;

        public static int radioBtnYearly = 2131362673;
        public static int rating_bar = 2131362674;

        public static int recyclerView = 2131362677;

        public static int recycler_view = 2131362678;

        public static int reportFragment = 2131362679;
        public static int searchLayout = 2131362706;
        public static int serverIp = 2131362722;
        public static int serverName = 2131362723;

        public static int serversFragment = 2131362724;

        public static int site_grid = 2131362735;

        public static int skip = 2131362736;

        public static int splashFragment = 2131362753;

        public static int splitTunnelingFragment = 2131362755;
        public static int statisticsLayout = 2131362771;
        public static int stub = 2131362776;

        public static int subTitle = 2131362777;
        public static int subTree = 2131362778;

        public static int swipeRefresh = 2131362783;
        public static int switchApp = 2131362784;

        public static int tabIndicator = 2131362786;

        public static int tab_list_recyclerview = 2131362788;

        public static int tab_preview = 2131362789;

        public static int tab_wrapper = 2131362790;
        public static int termsAndConditionsFragment = 2131362804;

        public static int title = 2131362827;

        public static int toolbar = 2131362831;
        public static int toolbarLayout = 2131362832;

        public static int tryAgain = 2131362847;

        public static int tvAdvertising = 2131362848;
        public static int tvAmountMonthly = 2131362849;
        public static int tvAmountWeekly = 2131362850;
        public static int tvAmountYearly = 2131362851;
        public static int tvAppName = 2131362852;
        public static int tvAppVersion = 2131362853;
        public static int tvBestSeller = 2131362854;
        public static int tvBodyAd = 2131362855;
        public static int tvCheckbox = 2131362856;
        public static int tvConnStatusTimer = 2131362857;
        public static int tvDiscountMonthly = 2131362858;

        public static int tvDiscountYearly = 2131362859;

        public static int tvDownloadDataValue = 2131362860;

        public static int tvDurationValue = 2131362861;

        public static int tvExtraTime = 2131362862;

        public static int tvFooter = 2131362863;

        public static int tvFreeTrial = 2131362864;
        public static int tvInfo = 2131362865;
        public static int tvLayout = 2131362866;

        public static int tvNavSelectedLanguage = 2131362867;
        public static int tvOfferDesc1 = 2131362868;
        public static int tvOfferDetails = 2131362869;
        public static int tvProgress = 2131362870;

        public static int tvRewarded = 2131362871;

        public static int tvServerIpValue = 2131362872;
        public static int tvServerName = 2131362873;
        public static int tvStatus = 2131362874;

        public static int tvSubtitle = 2131362875;
        public static int tvTitle = 2131362876;

        public static int tvTitleAd = 2131362877;
        public static int tvUploadDataValue = 2131362878;

        public static int underline = 2131362880;

        public static int web_address_bar = 2131362896;
        public static int web_content_frame = 2131362897;
        public static int web_loading_progress_bar = 2131362898;
        public static int web_nav_bar = 2131362899;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_browser = 2131558428;

        public static int activity_downloads = 2131558429;
        public static int activity_free_trial = 2131558430;
        public static int activity_free_trial2 = 2131558431;
        public static int activity_free_trial3 = 2131558432;
        public static int activity_free_trial4 = 2131558433;
        public static int activity_history = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_onboarding = 2131558436;
        public static int activity_premium = 2131558437;
        public static int activity_premium_connection = 2131558438;
        public static int activity_select_language = 2131558439;
        public static int activity_starting = 2131558440;

        public static int apps_stub_view = 2131558455;

        public static int bottom_sheet_servers = 2131558456;

        public static int custom_menu_item = 2131558466;

        public static int dialog_delete_all_history = 2131558482;

        public static int dialog_disconnect_vpn = 2131558483;
        public static int dialog_exit = 2131558484;

        public static int dialog_extra_time_failed = 2131558485;
        public static int dialog_extra_time_success = 2131558486;

        public static int dialog_failed_to_connect = 2131558487;

        public static int dialog_feedback_success = 2131558488;

        public static int dialog_languages_layout = 2131558489;
        public static int dialog_loading_progress = 2131558490;
        public static int dialog_no_internet = 2131558491;
        public static int dialog_notification_permission = 2131558492;
        public static int dialog_offer_selection = 2131558493;
        public static int dialog_progress = 2131558494;

        public static int dialog_reward_ad_progress = 2131558495;
        public static int dialog_reward_success = 2131558496;

        public static int dialog_subscription_details = 2131558497;

        public static int dialog_video_ad_failed = 2131558498;

        public static int dot_layout = 2131558499;

        public static int fragment_about = 2131558502;
        public static int fragment_feedback = 2131558503;
        public static int fragment_history = 2131558504;

        public static int fragment_home = 2131558505;
        public static int fragment_new_tab_v2 = 2131558506;

        public static int fragment_report = 2131558507;

        public static int fragment_servers = 2131558508;
        public static int fragment_splash = 2131558509;
        public static int fragment_split_tunneling = 2131558510;
        public static int fragment_terms_and_conditions = 2131558511;
        public static int fragment_web_page_v2 = 2131558512;
        public static int gnt_exit_dialog = 2131558513;
        public static int gnt_languages = 2131558514;
        public static int gnt_medium = 2131558515;

        public static int item_app = 2131558519;
        public static int item_download = 2131558520;
        public static int item_language = 2131558521;

        public static int item_on_boarding = 2131558522;

        public static int item_search_dropdown = 2131558523;

        public static int item_server = 2131558524;

        public static int layout_address_bar = 2131558525;
        public static int layout_address_bar_dialog = 2131558526;
        public static int layout_address_bar_edit = 2131558527;
        public static int layout_bottom_navbar = 2131558528;

        public static int layout_grid_item = 2131558529;
        public static int layout_history_header = 2131558530;
        public static int layout_history_item = 2131558531;
        public static int layout_history_item_menu = 2131558532;
        public static int layout_new_tab = 2131558533;
        public static int layout_setting_dialog = 2131558534;
        public static int layout_tab_dialog = 2131558535;
        public static int layout_tab_item = 2131558536;

        public static int nav_header = 2131558658;

        public static int shimmer_layout_banner = 2131558695;
        public static int shimmer_layout_exit_native = 2131558696;
        public static int shimmer_layout_languages_native = 2131558697;

        private layout() {
        }
    }

    public static final class menu {

        public static int menu_drawer = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static int nav_graph = 2132213767;
        public static int nav_graph_history = 2132213768;

        public static int nav_graph_splash = 2132213769;

        private navigation() {
        }
    }

    public static final class raw {

        public static int anim_ad_timer = 2131951616;

        public static int anim_connected = 2131951617;

        public static int anim_connecting = 2131951618;

        public static int anim_connection_failed = 2131951619;
        public static int anim_disconnect_button = 2131951620;

        public static int anim_disconnected = 2131951621;

        public static int anim_no_internet = 2131951622;
        public static int anim_onboarding1 = 2131951623;
        public static int anim_onboarding2 = 2131951624;
        public static int anim_onboarding3 = 2131951625;

        public static int anim_paw = 2131951626;
        public static int anim_premium_cat_rocket = 2131951627;

        public static int anim_progress_bar = 2131951628;
        public static int anim_reward_celebration = 2131951629;
        public static int anim_splash = 2131951630;

        public static int anim_splash_loading = 2131951631;

        public static int anim_thumbs_up = 2131951632;

        public static int anim_video_ad_failed = 2131951633;
        public static int reward_lines = 2131951641;

        private raw() {
        }
    }

    public static final class string {

        public static int _00_00_00 = 2132017152;

        public static int _0_0_0_0 = 2132017153;

        public static int _24_hours = 2132017154;

        public static int _2_hours = 2132017155;

        public static int _30_minutes = 2132017156;

        public static int _3_days_free_trial = 2132017157;

        public static int _60_minutes = 2132017158;

        public static int _7_days_free_trial = 2132017159;

        public static int about = 2132017187;
        public static int about_us = 2132017188;

        public static int ad_free_browsing = 2132017189;
        public static int ad_free_experience = 2132017190;
        public static int ad_is_loading = 2132017191;

        public static int add_extra_time = 2132017192;

        public static int admob_app_id = 2132017193;

        public static int admob_app_open_id = 2132017194;
        public static int admob_banner_id_connected = 2132017195;

        public static int admob_banner_id_home = 2132017196;
        public static int admob_banner_id_servers = 2132017197;
        public static int admob_interstitial_id_connection = 2132017198;
        public static int admob_interstitial_id_disconnect = 2132017199;
        public static int admob_interstitial_id_splash = 2132017200;
        public static int admob_interstitial_id_timer = 2132017201;
        public static int admob_native_id_exit = 2132017202;
        public static int admob_native_id_home = 2132017203;

        public static int admob_native_id_languages = 2132017204;

        public static int admob_rewarded1_ad_id = 2132017205;
        public static int admob_rewarded2_ad_id = 2132017206;

        public static int admob_rewarded3_ad_id = 2132017207;
        public static int agree_and_continue = 2132017208;

        public static int all_ads_removed = 2132017263;
        public static int allow = 2132017264;

        public static int already_connected = 2132017265;

        public static int app_crashes = 2132017267;
        public static int app_name = 2132017268;
        public static int app_version = 2132017269;

        public static int apply = 2132017282;

        public static int are_you_satisfied_with_the_service = 2132017283;

        public static int back_to_home = 2132017284;
        public static int base_url = 2132017285;

        public static int best_seller = 2132017286;
        public static int blazing_fast_speeds = 2132017287;

        public static int bookmarks = 2132017288;

        public static int browser_guide_summary = 2132017295;
        public static int cancel = 2132017306;

        public static int cancel_subscription_summary = 2132017307;

        public static int cat_proxy_subscription_information = 2132017308;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017313;

        public static int con_connected = 2132017355;

        public static int con_connecting = 2132017356;

        public static int con_stopping = 2132017357;

        public static int congratulations = 2132017358;
        public static int connected = 2132017359;

        public static int connecting = 2132017360;
        public static int connecting1 = 2132017361;

        public static int connecting2 = 2132017362;

        public static int connection_failed = 2132017363;

        public static int connection_failed_description = 2132017364;

        public static int connection_in_progress = 2132017365;

        public static int connection_report = 2132017366;
        public static int connectivity_issue = 2132017372;
        public static int continue_text = 2132017373;
        public static int continue_with_yearly_plan_to_save_50 = 2132017374;
        public static int copy_link = 2132017376;
        public static int current_ip = 2132017378;
        public static int customer_support = 2132017379;
        public static int data_transferred = 2132017380;
        public static int delete = 2132017382;

        public static int delete_history_summary = 2132017383;

        public static int deny = 2132017384;

        public static int describe_issue_in_app = 2132017385;
        public static int details = 2132017386;
        public static int disconnect = 2132017387;

        public static int disconnect_vpn_summary = 2132017388;

        public static int disconnect_vpn_warning = 2132017389;

        public static int discount_25_percent = 2132017390;

        public static int discount_33_percent = 2132017391;

        public static int download_completed_text = 2132017392;
        public static int download_failed_text = 2132017393;

        public static int download_faster_play_smoother = 2132017394;
        public static int downloading_file_text = 2132017395;
        public static int downloading_image_text = 2132017396;
        public static int downloads = 2132017397;
        public static int earn = 2132017415;
        public static int earn_rewarded_hours = 2132017416;
        public static int enough_time_for_vpn_now_try_later = 2132017417;

        public static int exit_summary = 2132017420;
        public static int exit_title = 2132017421;
        public static int extra_time = 2132017424;
        public static int extra_time_success_message = 2132017425;
        public static int extra_time_value = 2132017426;
        public static int failed_to_connect = 2132017429;

        public static int failed_to_connect_to_billing_server = 2132017430;

        public static int failed_to_send_feedback = 2132017431;
        public static int fast_servers_connectivity = 2132017435;
        public static int faster_connection_speed = 2132017436;
        public static int fastest_server = 2132017437;
        public static int feedback = 2132017439;
        public static int feedback_hint_text = 2132017440;

        public static int feedback_response_summary = 2132017441;

        public static int free_trial = 2132017443;
        public static int free_trial_footer_text = 2132017444;
        public static int free_trial_heading = 2132017445;
        public static int free_trial_offer_details = 2132017446;
        public static int free_trial_offer_details_connection = 2132017447;

        public static int gcm_defaultSenderId = 2132017448;
        public static int general = 2132017449;
        public static int get_free_premium_now = 2132017450;
        public static int get_premium = 2132017451;
        public static int get_started = 2132017452;
        public static int get_unlimited_time = 2132017453;

        public static int google_api_key = 2132017454;

        public static int google_app_id = 2132017455;

        public static int google_crash_reporting_api_key = 2132017456;

        public static int google_storage_bucket = 2132017457;
        public static int got_it = 2132017458;
        public static int grab_cat_proxy = 2132017459;
        public static int hello_blank_fragment = 2132017460;

        public static int history = 2132017462;

        public static int hours = 2132017463;

        public static int in_app_purchases = 2132017465;
        public static int info_summary = 2132017466;

        public static int language = 2132017468;
        public static int later = 2132017469;

        public static int limitless = 2132017470;

        public static int location_missing = 2132017471;

        public static int locations = 2132017472;

        public static int manage_subscription = 2132017495;

        public static int monthly = 2132017545;

        public static int multiple_locations = 2132017608;

        public static int new_tab_welcome = 2132017614;
        public static int next = 2132017615;

        public static int no_ads = 2132017616;
        public static int no_app_available = 2132017617;

        public static int no_internet_connection = 2132017618;

        public static int no_internet_description = 2132017619;

        public static int no_items_available = 2132017620;

        public static int no_logs_policy = 2132017621;
        public static int no_picture_mode = 2132017622;
        public static int not_connected = 2132017623;

        public static int notification_permission_description = 2132017625;

        public static int notification_permission_required = 2132017626;

        public static int offer_1_description = 2132017630;
        public static int offer_2_description = 2132017631;

        public static int offer_3_description = 2132017632;
        public static int ok = 2132017641;
        public static int on_boarding_subtitle_1 = 2132017642;

        public static int on_boarding_subtitle_2 = 2132017643;

        public static int on_boarding_subtitle_3 = 2132017644;

        public static int on_boarding_title_1 = 2132017645;

        public static int on_boarding_title_2 = 2132017646;
        public static int on_boarding_title_3 = 2132017647;

        public static int onboarding_segment1 = 2132017648;
        public static int onboarding_segment2 = 2132017649;
        public static int onboarding_segment3 = 2132017650;

        public static int open_browser = 2132017651;

        public static int open_file_text = 2132017652;
        public static int open_in_new_tab = 2132017653;

        public static int or = 2132017654;
        public static int other = 2132017655;

        public static int overall_service = 2132017656;

        public static int per_month = 2132017662;
        public static int per_year = 2132017663;
        public static int placeholder_todo = 2132017664;
        public static int placeholder_url = 2132017665;

        public static int popular_sites = 2132017668;

        public static int premium = 2132017670;

        public static int premium_btn_subtitle = 2132017671;

        public static int premium_heading = 2132017672;

        public static int premium_now = 2132017673;

        public static int premium_servers_worldwide = 2132017674;

        public static int premium_version = 2132017675;

        public static int privacy = 2132017676;

        public static int privacy_policy = 2132017677;

        public static int project_id = 2132017678;

        public static int quit = 2132017680;

        public static int rate_us = 2132017681;
        public static int rate_your_experience = 2132017682;
        public static int ready_to_disconnect = 2132017683;

        public static int require_file_permission_text = 2132017685;

        public static int restore_purchase = 2132017686;

        public static int restore_purchase_summary = 2132017687;

        public static int reward_description = 2132017688;

        public static int reward_message = 2132017689;

        public static int rewarded = 2132017690;

        public static int rewards_progress = 2132017691;
        public static int save_50_percent = 2132017699;
        public static int save_77 = 2132017700;

        public static int search = 2132017701;

        public static int search_language = 2132017702;

        public static int search_or_type_url = 2132017704;

        public static int secure_your_browsing = 2132017708;

        public static int select_language = 2132017709;
        public static int server_name = 2132017710;

        public static int server_not_available = 2132017711;

        public static int server_not_found = 2132017712;
        public static int servers = 2132017713;

        public static int settings = 2132017721;

        public static int setup = 2132017722;

        public static int share = 2132017723;

        public static int share_app = 2132017724;
        public static int showcase_summary = 2132017725;

        public static int showcase_title = 2132017726;

        public static int showing_rewards = 2132017727;
        public static int skip = 2132017730;

        public static int speed_and_efficiency = 2132017732;
        public static int split_tunneling = 2132017733;

        public static int start = 2132017734;
        public static int start_03_days = 2132017735;

        public static int start_free_trial = 2132017736;

        public static int start_my_free_trial = 2132017737;

        public static int statistics = 2132017740;

        public static int stay_tuned_for_the_big_reveal = 2132017742;

        public static int submit = 2132017745;
        public static int subscribe_now = 2132017746;

        public static int subscription_already_purchased = 2132017747;

        public static int subscription_details = 2132017748;

        public static int support_url = 2132017750;

        public static int tabs = 2132017751;

        public static int tap_to_connect = 2132017752;

        public static int tell_us_what_can_be_improved = 2132017753;

        public static int terms_and_conditions = 2132017754;

        public static int terms_and_conditions_summary = 2132017755;

        public static int thank_you = 2132017756;

        public static int time_duration = 2132017757;
        public static int try_again = 2132017759;

        public static int try_premium = 2132017760;

        public static int try_premium_for_free = 2132017761;
        public static int uninterrupted_connection = 2132017762;

        public static int unlimited_connectivity = 2132017763;

        public static int unlock_all_servers = 2132017764;
        public static int upgrade_to = 2132017765;

        public static int video_ad_failed_message = 2132017768;

        public static int warn_invalid_url = 2132017771;

        public static int weekly = 2132017773;

        public static int yearly = 2132017774;
        public static int you_don_t_have_any_purchases_yet = 2132017775;

        private string() {
        }
    }

    public static final class style {

        public static int Base_Theme_ProxyVPN = 2132082842;

        public static int BottomDialogAnimation = 2132083011;

        public static int ChipTextAppearance = 2132083015;
        public static int CustomDialogStyle = 2132083016;

        public static int FullScreenDialog = 2132083017;
        public static int SearchDialog = 2132083116;
        public static int ShapeAppearanceOverlay_Avatar = 2132083160;
        public static int ShapeAppearanceOverlay_CircleImage = 2132083161;
        public static int ShapeAppearanceOverlay_RoundCornerImage = 2132083181;
        public static int Theme_ProxyVPN = 2132083414;

        private style() {
        }
    }

    public static final class styleable {

        public static int BaseRatingBar_srb_clearRatingEnabled = 0;

        public static int BaseRatingBar_srb_clickable = 1;

        public static int BaseRatingBar_srb_drawableEmpty = 2;

        public static int BaseRatingBar_srb_drawableFilled = 3;

        public static int BaseRatingBar_srb_isIndicator = 4;

        public static int BaseRatingBar_srb_minimumStars = 5;

        public static int BaseRatingBar_srb_numStars = 6;

        public static int BaseRatingBar_srb_rating = 7;

        public static int BaseRatingBar_srb_scrollable = 8;

        public static int BaseRatingBar_srb_starHeight = 9;

        public static int BaseRatingBar_srb_starPadding = 10;

        public static int BaseRatingBar_srb_starWidth = 11;

        public static int BaseRatingBar_srb_stepSize = 12;
        public static int DotsIndicator_dotsClickable = 0;
        public static int DotsIndicator_dotsColor = 1;
        public static int DotsIndicator_dotsCornerRadius = 2;
        public static int DotsIndicator_dotsElevation = 3;
        public static int DotsIndicator_dotsSize = 4;
        public static int DotsIndicator_dotsSpacing = 5;
        public static int DotsIndicator_dotsWidthFactor = 6;
        public static int DotsIndicator_progressMode = 7;
        public static int DotsIndicator_selectedDotColor = 8;
        public static int[] BaseRatingBar = new int[]{2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776};
        public static int[] DotsIndicator = new int[]{2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969059, 2130969653, 2130969705};

        private styleable() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2132213761;
        public static int data_extraction_rules = 2132213763;
        public static int file_paths = 2132213765;

        private xml() {
        }
    }

    private R() {
    }
}
