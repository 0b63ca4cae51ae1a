/*
 * Maps 293 names to int constants whose values climb by one per entry, from 2131558400 to
 * 2131558692, in ASCII order of name, so every capitalised name comes before every lowercase one.
 * Because the values strictly increase, none repeats inside the class. The whole range also sits
 * above RawIds' values and below XmlIds' value, so no number here appears in the document's other
 * id classes. All fields are compile-time constants, inlined into readers at compile time, and
 * there are no methods or mutable state.
 */
package com.evvobex.babyphotocollagemaker;

public final class StringIds {
	/**
	 * The 20 capitalised entries take 2131558400 to 2131558419 and come first because capital
	 * letters (codes 65–90) precede all lowercase letters (97–122).
	 */
	public static final int BG = 2131558400;
	public static final int Coffee = 2131558401;
	public static final int Controls = 2131558402;
	public static final int Cool = 2131558403;
	public static final int Crescent = 2131558404;
	public static final int Duplicate = 2131558405;
	public static final int Eiffel = 2131558406;
	/**
	 * Eiffeln follows Eiffel, and Fresh1 follows Fresh, because a name that is a prefix of another
	 * sorts before it. Each still gets its own value.
	 */
	public static final int Eiffeln = 2131558407;
	public static final int Fresh = 2131558408;
	public static final int Fresh1 = 2131558409;
	public static final int Gloom = 2131558410;
	public static final int Hippie = 2131558411;
	public static final int Matrix = 2131558412;
	public static final int Memory = 2131558413;
	public static final int Moon = 2131558414;
	public static final int Newage = 2131558415;
	public static final int Noir = 2131558416;
	public static final int Nostalgia = 2131558417;
	public static final int Ochre = 2131558418;
	public static final int Retro = 2131558419;
	/**
	 * This is the first lowercase block: 31 abc_ entries from 2131558420 to 2131558450. Retro, at
	 * 2131558419, sits just before it.
	 */
	public static final int abc_action_bar_home_description = 2131558420;
	public static final int abc_action_bar_home_description_format = 2131558421;
	public static final int abc_action_bar_home_subtitle_description_format = 2131558422;
	public static final int abc_action_bar_up_description = 2131558423;
	public static final int abc_action_menu_overflow_description = 2131558424;
	public static final int abc_action_mode_done = 2131558425;
	public static final int abc_activity_chooser_view_see_all = 2131558426;
	public static final int abc_activitychooserview_choose_application = 2131558427;
	public static final int abc_capital_off = 2131558428;
	public static final int abc_capital_on = 2131558429;
	/**
	 * Twelve font_family entries fill 2131558430 to 2131558441. body_1 precedes body_2 by digit,
	 * and both precede button because 'o' comes before 'u'.
	 */
	public static final int abc_font_family_body_1_material = 2131558430;
	public static final int abc_font_family_body_2_material = 2131558431;
	public static final int abc_font_family_button_material = 2131558432;
	public static final int abc_font_family_caption_material = 2131558433;
	public static final int abc_font_family_display_1_material = 2131558434;
	public static final int abc_font_family_display_2_material = 2131558435;
	public static final int abc_font_family_display_3_material = 2131558436;
	public static final int abc_font_family_display_4_material = 2131558437;
	public static final int abc_font_family_headline_material = 2131558438;
	public static final int abc_font_family_menu_material = 2131558439;
	public static final int abc_font_family_subhead_material = 2131558440;
	public static final int abc_font_family_title_material = 2131558441;
	public static final int abc_search_hint = 2131558442;
	public static final int abc_searchview_description_clear = 2131558443;
	public static final int abc_searchview_description_query = 2131558444;
	public static final int abc_searchview_description_search = 2131558445;
	public static final int abc_searchview_description_submit = 2131558446;
	public static final int abc_searchview_description_voice = 2131558447;
	public static final int abc_shareactionprovider_share_with = 2131558448;
	public static final int abc_shareactionprovider_share_with_application = 2131558449;
	public static final int abc_toolbar_collapse_description = 2131558450;
	public static final int add_text = 2131558451;
	public static final int alert = 2131558452;
	public static final int app_name = 2131558453;
	public static final int baby_toy = 2131558454;
	/**
	 * background (2131558455) and BG (2131558400) sit 55 apart, because both Java names and the
	 * sort are case-sensitive.
	 */
	public static final int background = 2131558455;
	public static final int banner_ad = 2131558456;
	/**
	 * bg0 differs from BG only by case and a digit, yet the two are 57 apart: 2131558457 against
	 * 2131558400.
	 */
	public static final int bg0 = 2131558457;
	public static final int birthday = 2131558458;
	public static final int bluzzer = 2131558459;
	public static final int bolly = 2131558460;
	public static final int bubble = 2131558461;
	public static final int camera = 2131558462;
	/**
	 * cancel and cancel_label are separate constants one apart, 2131558463 and 2131558464. ok and
	 * ok_label follow the same pattern at 2131558596 and 2131558597.
	 */
	public static final int cancel = 2131558463;
	public static final int cancel_label = 2131558464;
	public static final int cartoons = 2131558465;
	public static final int cat10 = 2131558466;
	public static final int center = 2131558467;
	public static final int change_img = 2131558468;
	public static final int character_counter_pattern = 2131558469;
	public static final int check_internet = 2131558470;
	public static final int close = 2131558471;
	public static final int coins = 2131558472;
	public static final int collage = 2131558473;
	public static final int color = 2131558474;
	/**
	 * The common_ block covers seventeen consecutive values, 2131558475 to 2131558491.
	 */
	public static final int common_google_play_services_enable_button = 2131558475;
	public static final int common_google_play_services_enable_text = 2131558476;
	public static final int common_google_play_services_enable_title = 2131558477;
	public static final int common_google_play_services_install_button = 2131558478;
	public static final int common_google_play_services_install_text = 2131558479;
	public static final int common_google_play_services_install_title = 2131558480;
	public static final int common_google_play_services_notification_ticker = 2131558481;
	public static final int common_google_play_services_unknown_issue = 2131558482;
	public static final int common_google_play_services_unsupported_text = 2131558483;
	public static final int common_google_play_services_update_button = 2131558484;
	public static final int common_google_play_services_update_text = 2131558485;
	public static final int common_google_play_services_update_title = 2131558486;
	public static final int common_google_play_services_updating_text = 2131558487;
	public static final int common_google_play_services_wear_update_text = 2131558488;
	public static final int common_open_on_phone = 2131558489;
	public static final int common_signin_button_text = 2131558490;
	public static final int common_signin_button_text_long = 2131558491;
	public static final int create_dir_err = 2131558492;
	public static final int crop = 2131558493;
	public static final int crush = 2131558494;
	public static final int custom = 2131558495;
	public static final int dark = 2131558496;
	public static final int dates = 2131558497;
	public static final int dawa = 2131558498;
	public static final int days = 2131558499;
	public static final int default_web_client_id = 2131558500;
	public static final int del_error_toast = 2131558501;
	public static final int delete = 2131558502;
	public static final int deleted = 2131558503;
	public static final int dev_name = 2131558504;
	public static final int double_tap = 2131558505;
	public static final int downloadin_file = 2131558506;
	public static final int due_weeks = 2131558507;
	public static final int earncoin = 2131558508;
	public static final int edit = 2131558509;
	/**
	 * The editor_ block holds 23 entries, 2131558510 to 2131558532, ordered by character after the
	 * shared prefix.
	 */
	public static final int editor_border = 2131558510;
	public static final int editor_brightness = 2131558511;
	public static final int editor_color = 2131558512;
	public static final int editor_compare = 2131558513;
	public static final int editor_contrast = 2131558514;
	public static final int editor_crop = 2131558515;
	public static final int editor_custom = 2131558516;
	public static final int editor_dialog_msg = 2131558517;
	public static final int editor_dialog_title = 2131558518;
	public static final int editor_effects = 2131558519;
	public static final int editor_enhance = 2131558520;
	public static final int editor_frames = 2131558521;
	public static final int editor_header_text = 2131558522;
	public static final int editor_horizontalflip = 2131558523;
	public static final int editor_leftrotate = 2131558524;
	public static final int editor_ok = 2131558525;
	public static final int editor_orientation = 2131558526;
	public static final int editor_overlays = 2131558527;
	public static final int editor_rightrotate = 2131558528;
	public static final int editor_saturation = 2131558529;
	public static final int editor_sharpness = 2131558530;
	public static final int editor_square = 2131558531;
	public static final int editor_verticalflip = 2131558532;
	public static final int elset = 2131558533;
	public static final int email_error = 2131558534;
	public static final int email_msg = 2131558535;
	public static final int enhance_img = 2131558536;
	public static final int error = 2131558537;
	/**
	 * eveyday sorts before exit_alert because 'v' precedes 'x' at the second letter.
	 */
	public static final int eveyday = 2131558538;
	public static final int exit_alert = 2131558539;
	public static final int exit_cut_page = 2131558540;
	public static final int exit_per = 2131558541;
	/**
	 * f2 (2131558542) comes before fb_banner because the digit '2' (50) precedes 'b' (98).
	 */
	public static final int f2 = 2131558542;
	public static final int fb_banner = 2131558543;
	public static final int fb_full = 2131558544;
	public static final int fb_native_banner = 2131558545;
	public static final int fcm_fallback_notification_channel_label = 2131558546;
	public static final int ficon = 2131558547;
	public static final int filter_sunrise = 2131558548;
	public static final int filters = 2131558549;
	public static final int firebase_database_url = 2131558550;
	public static final int flash = 2131558551;
	public static final int fonts = 2131558552;
	public static final int free_collage = 2131558553;
	public static final int gallery = 2131558554;
	public static final int gcm_defaultSenderId = 2131558555;
	public static final int gcm_fallback_notification_channel_label = 2131558556;
	public static final int go_premium = 2131558557;
	public static final int go_premium1 = 2131558558;
	public static final int google_api_key = 2131558559;
	public static final int google_app_id = 2131558560;
	public static final int google_crash_reporting_api_key = 2131558561;
	public static final int google_storage_bucket = 2131558562;
	public static final int grid_collage = 2131558563;
	/**
	 * After "helpT", 'a' (97) precedes 'i' (105), so the helpTag entries come before helpTitle.
	 * helpTitleC lands after helpTitle2 because 'C' (67) follows '2' (50).
	 */
	public static final int helpTag = 2131558564;
	public static final int helpTag1 = 2131558565;
	public static final int helpTag2 = 2131558566;
	public static final int helpTitle = 2131558567;
	public static final int helpTitle1 = 2131558568;
	public static final int helpTitle2 = 2131558569;
	public static final int helpTitleC = 2131558570;
	public static final int hint_text = 2131558571;
	public static final int images = 2131558572;
	public static final int interstitial_ad = 2131558573;
	public static final int koralle = 2131558574;
	public static final int leaf = 2131558575;
	public static final int left = 2131558576;
	public static final int lemo = 2131558577;
	public static final int light = 2131558578;
	public static final int m_heart = 2131558579;
	public static final int m_text = 2131558580;
	public static final int mom_dad = 2131558581;
	public static final int mono = 2131558582;
	public static final int month = 2131558583;
	public static final int more = 2131558584;
	public static final int music = 2131558585;
	public static final int my_pics = 2131558586;
	/**
	 * '1' (49) precedes '_' (95), so no1 sits between no and no_image at 2131558588.
	 */
	public static final int no = 2131558587;
	public static final int no1 = 2131558588;
	public static final int no_image = 2131558589;
	public static final int no_internet = 2131558590;
	public static final int no_more_data = 2131558591;
	public static final int no_picture = 2131558592;
	public static final int no_thanks = 2131558593;
	public static final int none = 2131558594;
	public static final int numbers = 2131558595;
	public static final int ok = 2131558596;
	public static final int ok_label = 2131558597;
	public static final int open = 2131558598;
	public static final int patterns = 2131558599;
	public static final int permission = 2131558600;
	public static final int permission_des = 2131558601;
	public static final int permission_des1 = 2131558602;
	public static final int pica = 2131558603;
	public static final int pick_color = 2131558604;
	public static final int please_wait = 2131558605;
	public static final int plzwait = 2131558606;
	public static final int preview_controls_cancel = 2131558607;
	public static final int preview_controls_confirm = 2131558608;
	public static final int preview_controls_crop = 2131558609;
	public static final int preview_controls_original_ratio_label = 2131558610;
	public static final int preview_controls_retake = 2131558611;
	public static final int prism = 2131558612;
	public static final int privacypolicy = 2131558613;
	/**
	 * The three pull_to_refresh_ entries are ordered pull, refreshing, release, since 'f' precedes
	 * 'l' after the shared "re".
	 */
	public static final int pull_to_refresh_pull_label = 2131558614;
	public static final int pull_to_refresh_refreshing_label = 2131558615;
	public static final int pull_to_refresh_release_label = 2131558616;
	public static final int purchase = 2131558617;
	public static final int rangoli = 2131558618;
	public static final int rate_msg = 2131558619;
	public static final int rate_msg1 = 2131558620;
	public static final int rate_us = 2131558621;
	public static final int right = 2131558622;
	public static final int rouge = 2131558623;
	public static final int rough = 2131558624;
	/**
	 * s1895 and s1933 come before sala because digits precede letters. Between the two of them,
	 * '8' precedes '9' at the third character.
	 */
	public static final int s1895 = 2131558625;
	public static final int s1933 = 2131558626;
	public static final int sala = 2131558627;
	/**
	 * Because '_' (95) precedes 'd' (100), save_image_ takes 2131558629, between save and saved.
	 */
	public static final int save = 2131558628;
	public static final int save_image_ = 2131558629;
	public static final int saved = 2131558630;
	public static final int select_atleast = 2131558631;
	public static final int select_picture = 2131558632;
	public static final int selection_warning = 2131558633;
	public static final int settings = 2131558634;
	public static final int settings_photo_quality_title = 2131558635;
	public static final int settings_video_quality_title = 2131558636;
	public static final int shadow = 2131558637;
	public static final int shape = 2131558638;
	public static final int share = 2131558639;
	public static final int sharetext = 2131558640;
	public static final int sharetext1 = 2131558641;
	public static final int shareusing = 2131558642;
	public static final int slide = 2131558643;
	public static final int something_wrong = 2131558644;
	public static final int star = 2131558645;
	public static final int star12 = 2131558646;
	public static final int status = 2131558647;
	public static final int status_bar_notification_info_overflow = 2131558648;
	public static final int stickers = 2131558649;
	public static final int storage = 2131558650;
	public static final int store_picture_message = 2131558651;
	public static final int store_picture_title = 2131558652;
	public static final int sugg_msg = 2131558653;
	public static final int sun = 2131558654;
	public static final int sunset = 2131558655;
	public static final int text = 2131558656;
	public static final int textlib_header_text = 2131558657;
	public static final int textlib_warn_text = 2131558658;
	public static final int textlib_your_text = 2131558659;
	public static final int texture = 2131558660;
	public static final int tri = 2131558661;
	public static final int tuse = 2131558662;
	/**
	 * Mixed case shifts where a name lands. Uppercase 'A' (65) and 'N' (78) come before '_' (95),
	 * which comes before lowercase 'b' (98). That gives the order txtAskhelp, txtNotilte,
	 * txt_helpFeed, then txtbad.
	 */
	public static final int txtAskhelp = 2131558663;
	public static final int txtAskhelp1 = 2131558664;
	public static final int txtAskhelp2 = 2131558665;
	public static final int txtNotilte = 2131558666;
	public static final int txtNotilte1 = 2131558667;
	public static final int txt_helpFeed = 2131558668;
	public static final int txtbad = 2131558669;
	public static final int txtexcellent = 2131558670;
	public static final int txtgood = 2131558671;
	public static final int unlock_sticker = 2131558672;
	public static final int versa = 2131558673;
	public static final int warn_shape = 2131558674;
	public static final int warn_text = 2131558675;
	/**
	 * watchAd_msg1 precedes watch_ad for the same reason: 'A' (65) comes before '_' (95).
	 */
	public static final int watchAd_msg1 = 2131558676;
	public static final int watch_ad = 2131558677;
	public static final int weeks = 2131558678;
	public static final int welcome = 2131558679;
	public static final int wind = 2131558680;
	public static final int wow = 2131558681;
	/**
	 * String order puts x11 at 2131558683, between x1 (2131558682) and x2 (2131558684), so the
	 * digits in these names do not follow their values.
	 */
	public static final int x1 = 2131558682;
	public static final int x11 = 2131558683;
	public static final int x2 = 2131558684;
	public static final int x3 = 2131558685;
	public static final int x4 = 2131558686;
	public static final int x5 = 2131558687;
	public static final int x6 = 2131558688;
	public static final int x7 = 2131558689;
	public static final int yes = 2131558690;
	public static final int yes1 = 2131558691;
	/**
	 * This is the final and highest value; 2131558692 − 2131558400 + 1 gives the 293 entries.
	 */
	public static final int youhave = 2131558692;
}
