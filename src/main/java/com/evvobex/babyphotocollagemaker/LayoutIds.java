/*
 * Maps 147 names to int constants whose values rise by exactly one per entry, from 2131361792 to
 * 2131361938, so no two fields share a value. Entries are listed in ASCII order of name, which is
 * why, for example, bpcm_fragment_collage_10 comes before bpcm_fragment_collage_2. Each field is a
 * static final int with a constant initializer, so the Java compiler copies the number into every
 * class that reads it, and a changed value only reaches those classes once they are recompiled.
 * The class holds no other state and no methods.
 */
package com.evvobex.babyphotocollagemaker;

public final class LayoutIds {
	/**
	 * The abc_ entries run from here to 2131361817 in character order. So
	 * abc_activity_chooser_view follows abc_action_mode_close_item_material, because at the fifth
	 * letter 'v' in "activ" comes after 'o' in "actio".
	 */
	public static final int abc_action_bar_title_item = 2131361792;
	public static final int abc_action_bar_up_container = 2131361793;
	public static final int abc_action_bar_view_list_nav_layout = 2131361794;
	public static final int abc_action_menu_item_layout = 2131361795;
	public static final int abc_action_menu_layout = 2131361796;
	public static final int abc_action_mode_bar = 2131361797;
	public static final int abc_action_mode_close_item_material = 2131361798;
	public static final int abc_activity_chooser_view = 2131361799;
	public static final int abc_activity_chooser_view_list_item = 2131361800;
	public static final int abc_alert_dialog_button_bar_material = 2131361801;
	public static final int abc_alert_dialog_material = 2131361802;
	public static final int abc_dialog_title_material = 2131361803;
	public static final int abc_expanded_menu_layout = 2131361804;
	public static final int abc_list_menu_item_checkbox = 2131361805;
	public static final int abc_list_menu_item_icon = 2131361806;
	public static final int abc_list_menu_item_layout = 2131361807;
	public static final int abc_list_menu_item_radio = 2131361808;
	public static final int abc_popup_menu_header_item_layout = 2131361809;
	public static final int abc_popup_menu_item_layout = 2131361810;
	public static final int abc_screen_content_include = 2131361811;
	public static final int abc_screen_simple = 2131361812;
	public static final int abc_screen_simple_overlay_action_mode = 2131361813;
	public static final int abc_screen_toolbar = 2131361814;
	public static final int abc_search_dropdown_item_icons_2line = 2131361815;
	public static final int abc_search_view = 2131361816;
	public static final int abc_select_dialog_material = 2131361817;
	/**
	 * Values continue straight on from the abc_ block with no gap: 2131361817 is followed by
	 * 2131361818.
	 */
	public static final int ambilwarna_dialog = 2131361818;
	public static final int ambilwarna_pref_widget = 2131361819;
	public static final int back_dialog = 2131361820;
	/**
	 * backgrounds_recycler_item sorts after back_dialog because, after the shared "back", the
	 * underscore (code 95) precedes 'g' (code 103).
	 */
	public static final int backgrounds_recycler_item = 2131361821;
	public static final int bottom_recycler = 2131361822;
	/**
	 * The bpcm_activity_ entries take sixteen consecutive values, 2131361823 through 2131361838.
	 */
	public static final int bpcm_activity_border = 2131361823;
	public static final int bpcm_activity_cbss = 2131361824;
	public static final int bpcm_activity_collage_editor = 2131361825;
	public static final int bpcm_activity_crop = 2131361826;
	public static final int bpcm_activity_effects = 2131361827;
	public static final int bpcm_activity_frames = 2131361828;
	public static final int bpcm_activity_free_collage = 2131361829;
	public static final int bpcm_activity_gallery = 2131361830;
	public static final int bpcm_activity_image_gallery = 2131361831;
	public static final int bpcm_activity_main = 2131361832;
	public static final int bpcm_activity_orientation = 2131361833;
	public static final int bpcm_activity_overlays = 2131361834;
	public static final int bpcm_activity_photo_editor = 2131361835;
	public static final int bpcm_activity_share_image = 2131361836;
	public static final int bpcm_activity_sticker_list = 2131361837;
	public static final int bpcm_activity_text = 2131361838;
	public static final int bpcm_ambilwarna_dialog = 2131361839;
	public static final int bpcm_collage_recycler_item = 2131361840;
	public static final int bpcm_crop = 2131361841;
	public static final int bpcm_crop_image_view = 2131361842;
	public static final int bpcm_custom_tab = 2131361843;
	public static final int bpcm_editor_crop_image_view = 2131361844;
	public static final int bpcm_effect_list_item = 2131361845;
	public static final int bpcm_effects_recycler_item = 2131361846;
	public static final int bpcm_folder_recycler_item = 2131361847;
	/**
	 * The collage entries are in string order, not numeric order. After collage_1 (2131361848)
	 * comes collage_10 (2131361849), and collage_2 only gets 2131361859 after collage_19. The
	 * number in a name therefore says nothing about its value or position.
	 */
	public static final int bpcm_fragment_collage_1 = 2131361848;
	public static final int bpcm_fragment_collage_10 = 2131361849;
	public static final int bpcm_fragment_collage_11 = 2131361850;
	public static final int bpcm_fragment_collage_12 = 2131361851;
	public static final int bpcm_fragment_collage_13 = 2131361852;
	public static final int bpcm_fragment_collage_14 = 2131361853;
	public static final int bpcm_fragment_collage_15 = 2131361854;
	public static final int bpcm_fragment_collage_16 = 2131361855;
	public static final int bpcm_fragment_collage_17 = 2131361856;
	public static final int bpcm_fragment_collage_18 = 2131361857;
	public static final int bpcm_fragment_collage_19 = 2131361858;
	public static final int bpcm_fragment_collage_2 = 2131361859;
	public static final int bpcm_fragment_collage_20 = 2131361860;
	public static final int bpcm_fragment_collage_21 = 2131361861;
	public static final int bpcm_fragment_collage_22 = 2131361862;
	public static final int bpcm_fragment_collage_23 = 2131361863;
	public static final int bpcm_fragment_collage_24 = 2131361864;
	public static final int bpcm_fragment_collage_25 = 2131361865;
	public static final int bpcm_fragment_collage_26 = 2131361866;
	public static final int bpcm_fragment_collage_27 = 2131361867;
	public static final int bpcm_fragment_collage_28 = 2131361868;
	public static final int bpcm_fragment_collage_29 = 2131361869;
	public static final int bpcm_fragment_collage_3 = 2131361870;
	public static final int bpcm_fragment_collage_30 = 2131361871;
	public static final int bpcm_fragment_collage_31 = 2131361872;
	public static final int bpcm_fragment_collage_32 = 2131361873;
	public static final int bpcm_fragment_collage_33 = 2131361874;
	public static final int bpcm_fragment_collage_34 = 2131361875;
	public static final int bpcm_fragment_collage_35 = 2131361876;
	public static final int bpcm_fragment_collage_36 = 2131361877;
	public static final int bpcm_fragment_collage_37 = 2131361878;
	public static final int bpcm_fragment_collage_38 = 2131361879;
	public static final int bpcm_fragment_collage_39 = 2131361880;
	public static final int bpcm_fragment_collage_4 = 2131361881;
	public static final int bpcm_fragment_collage_40 = 2131361882;
	public static final int bpcm_fragment_collage_41 = 2131361883;
	public static final int bpcm_fragment_collage_42 = 2131361884;
	public static final int bpcm_fragment_collage_43 = 2131361885;
	public static final int bpcm_fragment_collage_44 = 2131361886;
	public static final int bpcm_fragment_collage_45 = 2131361887;
	public static final int bpcm_fragment_collage_46 = 2131361888;
	public static final int bpcm_fragment_collage_47 = 2131361889;
	public static final int bpcm_fragment_collage_48 = 2131361890;
	public static final int bpcm_fragment_collage_49 = 2131361891;
	public static final int bpcm_fragment_collage_5 = 2131361892;
	public static final int bpcm_fragment_collage_50 = 2131361893;
	public static final int bpcm_fragment_collage_6 = 2131361894;
	public static final int bpcm_fragment_collage_7 = 2131361895;
	public static final int bpcm_fragment_collage_8 = 2131361896;
	public static final int bpcm_fragment_collage_9 = 2131361897;
	/**
	 * e1 and e2 follow collage_9 because every digit character precedes the letter 'e'. They close
	 * the collage block at 2131361899.
	 */
	public static final int bpcm_fragment_collage_e1 = 2131361898;
	public static final int bpcm_fragment_collage_e2 = 2131361899;
	/**
	 * This entry lands right after the collage block because the 'u' in "custom" sorts after the
	 * 'o' in "collage".
	 */
	public static final int bpcm_fragment_custom_gallery = 2131361900;
	public static final int bpcm_fragment_sticker_grid = 2131361901;
	public static final int custom_data_view = 2131361902;
	public static final int exit_layout = 2131361903;
	public static final int gridview_item = 2131361904;
	public static final int horizontal_list_item = 2131361905;
	public static final int icon_recycler_item = 2131361906;
	public static final int item_snap = 2131361907;
	public static final int lay_color = 2131361908;
	public static final int libtext_btxt_lst_item = 2131361909;
	public static final int libtext_grid_assets = 2131361910;
	/**
	 * Eight notification_ entries hold 2131361911 to 2131361918.
	 * notification_template_big_media_narrow follows notification_template_big_media because a
	 * name that is a prefix of another sorts first.
	 */
	public static final int notification_media_action = 2131361911;
	public static final int notification_media_cancel_action = 2131361912;
	public static final int notification_template_big_media = 2131361913;
	public static final int notification_template_big_media_narrow = 2131361914;
	public static final int notification_template_lines = 2131361915;
	public static final int notification_template_media = 2131361916;
	public static final int notification_template_part_chronometer = 2131361917;
	public static final int notification_template_part_time = 2131361918;
	public static final int onback_dialog = 2131361919;
	/**
	 * This entry sorts after onback_dialog because at the third letter 'b' precedes 'e'.
	 */
	public static final int onesignal_bgimage_notif_layout = 2131361920;
	public static final int options_dialog = 2131361921;
	public static final int permissionsdialog = 2131361922;
	public static final int pick_color_fragemnt = 2131361923;
	/**
	 * picker_grid_item_gallery_thumbnail follows pick_color_fragemnt because, after the shared
	 * "pick", the underscore (95) precedes 'e' (101).
	 */
	public static final int picker_grid_item_gallery_thumbnail = 2131361924;
	public static final int popup_dialog = 2131361925;
	public static final int psts_tab = 2131361926;
	/**
	 * recycler_adapter and recycler_adapterbg are distinct constants one apart, 2131361927 and
	 * 2131361928, despite the shared stem.
	 */
	public static final int recycler_adapter = 2131361927;
	public static final int recycler_adapterbg = 2131361928;
	public static final int recycler_list_item = 2131361929;
	/**
	 * The three select_dialog_ entries are ordered item, then multichoice, then singlechoice,
	 * purely by character comparison.
	 */
	public static final int select_dialog_item_material = 2131361930;
	public static final int select_dialog_multichoice_material = 2131361931;
	public static final int select_dialog_singlechoice_material = 2131361932;
	public static final int sticker_frag = 2131361933;
	public static final int sticker_lay = 2131361934;
	public static final int support_simple_spinner_dropdown_item = 2131361935;
	public static final int tab_item = 2131361936;
	public static final int text_modify = 2131361937;
	/**
	 * This is the last and highest value in this class. The 147 count follows from 2131361938 −
	 * 2131361792 + 1, and the next unused value after the block is 2131361939.
	 */
	public static final int text_recycler_item = 2131361938;
}
