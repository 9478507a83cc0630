package com.tortaren.tok.followers.like.tikfollowers.tikfame;

public final class R {
  public static final class drawable {
    public static final int a_bg_round_2dp_white = 2131165200;

    public static final int a_divider_line = 2131165201;

    public static final int a_icon_default_profile_pic = 2131165202;

    public static final int a_icon_item_get_likes = 2131165203;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131165204;

    public static final int abc_action_bar_item_background_material = 2131165205;

    public static final int abc_btn_borderless_material = 2131165206;

    public static final int abc_btn_check_material = 2131165207;

    public static final int abc_btn_check_material_anim = 2131165208;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165209;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165210;

    public static final int abc_btn_colored_material = 2131165211;

    public static final int abc_btn_default_mtrl_shape = 2131165212;

    public static final int abc_btn_radio_material = 2131165213;

    public static final int abc_btn_radio_material_anim = 2131165214;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165215;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165216;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165217;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165218;

    public static final int abc_cab_background_internal_bg = 2131165219;

    public static final int abc_cab_background_top_material = 2131165220;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165221;

    public static final int abc_control_background_material = 2131165222;

    public static final int abc_dialog_material_background = 2131165223;

    public static final int abc_edit_text_material = 2131165224;

    public static final int abc_ic_ab_back_material = 2131165225;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165226;

    public static final int abc_ic_clear_material = 2131165227;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165228;

    public static final int abc_ic_go_search_api_material = 2131165229;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165230;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165231;

    public static final int abc_ic_menu_overflow_material = 2131165232;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165233;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165234;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165235;

    public static final int abc_ic_search_api_material = 2131165236;

    public static final int abc_ic_star_black_16dp = 2131165237;

    public static final int abc_ic_star_black_36dp = 2131165238;

    public static final int abc_ic_star_black_48dp = 2131165239;

    public static final int abc_ic_star_half_black_16dp = 2131165240;

    public static final int abc_ic_star_half_black_36dp = 2131165241;

    public static final int abc_ic_star_half_black_48dp = 2131165242;

    public static final int abc_ic_voice_search_api_material = 2131165243;

    public static final int abc_item_background_holo_dark = 2131165244;

    public static final int abc_item_background_holo_light = 2131165245;

    public static final int abc_list_divider_material = 2131165246;

    public static final int abc_list_divider_mtrl_alpha = 2131165247;

    public static final int abc_list_focused_holo = 2131165248;

    public static final int abc_list_longpressed_holo = 2131165249;

    public static final int abc_list_pressed_holo_dark = 2131165250;

    public static final int abc_list_pressed_holo_light = 2131165251;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165252;

    public static final int abc_list_selector_background_transition_holo_light = 2131165253;

    public static final int abc_list_selector_disabled_holo_dark = 2131165254;

    public static final int abc_list_selector_disabled_holo_light = 2131165255;

    public static final int abc_list_selector_holo_dark = 2131165256;

    public static final int abc_list_selector_holo_light = 2131165257;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165258;

    public static final int abc_popup_background_mtrl_mult = 2131165259;

    public static final int abc_ratingbar_indicator_material = 2131165260;

    public static final int abc_ratingbar_material = 2131165261;

    public static final int abc_ratingbar_small_material = 2131165262;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165263;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165264;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165265;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165266;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165267;

    public static final int abc_seekbar_thumb_material = 2131165268;

    public static final int abc_seekbar_tick_mark_material = 2131165269;

    public static final int abc_seekbar_track_material = 2131165270;

    public static final int abc_spinner_mtrl_am_alpha = 2131165271;

    public static final int abc_spinner_textfield_background_material = 2131165272;

    public static final int abc_switch_thumb_material = 2131165273;

    public static final int abc_switch_track_mtrl_alpha = 2131165274;

    public static final int abc_tab_indicator_material = 2131165275;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165276;

    public static final int abc_text_cursor_material = 2131165277;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165278;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165279;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165280;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165281;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165282;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165283;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165284;

    public static final int abc_textfield_default_mtrl_alpha = 2131165285;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165286;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165287;

    public static final int abc_textfield_search_material = 2131165288;

    public static final int abc_vector_test = 2131165289;

    public static final int act_lgoin_name_question_tv_bg = 2131165290;

    public static final int ad_bg_loading = 2131165291;

    public static final int ai_tags_btn2_bg = 2131165292;

    public static final int ai_tags_btn_bg = 2131165293;

    public static final int applovin_ic_check_mark_bordered = 2131165294;

    public static final int applovin_ic_check_mark_borderless = 2131165295;

    public static final int applovin_ic_disclosure_arrow = 2131165296;

    public static final int applovin_ic_mediation_adcolony = 2131165297;

    public static final int applovin_ic_mediation_admob = 2131165298;

    public static final int applovin_ic_mediation_amazon = 2131165299;

    public static final int applovin_ic_mediation_applovin = 2131165300;

    public static final int applovin_ic_mediation_chartboost = 2131165301;

    public static final int applovin_ic_mediation_facebook = 2131165302;

    public static final int applovin_ic_mediation_fyber = 2131165303;

    public static final int applovin_ic_mediation_google_ad_manager = 2131165304;

    public static final int applovin_ic_mediation_hyprmx = 2131165305;

    public static final int applovin_ic_mediation_inmobi = 2131165306;

    public static final int applovin_ic_mediation_ironsource = 2131165307;

    public static final int applovin_ic_mediation_line = 2131165308;

    public static final int applovin_ic_mediation_maio = 2131165309;

    public static final int applovin_ic_mediation_mintegral = 2131165310;

    public static final int applovin_ic_mediation_mopub = 2131165311;

    public static final int applovin_ic_mediation_mytarget = 2131165312;

    public static final int applovin_ic_mediation_nend = 2131165313;

    public static final int applovin_ic_mediation_ogury_presage = 2131165314;

    public static final int applovin_ic_mediation_pangle = 2131165315;

    public static final int applovin_ic_mediation_placeholder = 2131165316;

    public static final int applovin_ic_mediation_smaato = 2131165317;

    public static final int applovin_ic_mediation_snap = 2131165318;

    public static final int applovin_ic_mediation_tapjoy = 2131165319;

    public static final int applovin_ic_mediation_tiktok = 2131165320;

    public static final int applovin_ic_mediation_unity = 2131165321;

    public static final int applovin_ic_mediation_verizon = 2131165322;

    public static final int applovin_ic_mediation_vungle = 2131165323;

    public static final int applovin_ic_mediation_yandex = 2131165324;

    public static final int applovin_ic_share = 2131165325;

    public static final int applovin_ic_white_small = 2131165326;

    public static final int applovin_ic_x_mark = 2131165327;

    public static final int asd_icon_invite_copy = 2131165328;

    public static final int at_icon = 2131165329;

    public static final int avd_hide_password = 2131165330;

    public static final int avd_show_password = 2131165331;

    public static final int b_icon_home_tab_shop = 2131165332;

    public static final int bg_btn_white_round_corner = 2131165333;

    public static final int bg_free_star_btn = 2131165334;

    public static final int bg_green_circle = 2131165335;

    public static final int bg_invite_cancel = 2131165336;

    public static final int bg_iv_head = 2131165337;

    public static final int bg_login_name_hint_tv = 2131165338;

    public static final int bg_more_dark_btn = 2131165339;

    public static final int bg_ok_btn = 2131165340;

    public static final int bg_pay_method = 2131165341;

    public static final int bg_pop_tip = 2131165342;

    public static final int bg_price_btn = 2131165343;

    public static final int bg_price_item_save = 2131165344;

    public static final int bg_splash_seek_bar = 2131165345;

    public static final int border_bg = 2131165346;

    public static final int btn_bg_login_later = 2131165347;

    public static final int btn_checkbox_checked_mtrl = 2131165348;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165349;

    public static final int btn_checkbox_unchecked_mtrl = 2131165350;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165351;

    public static final int btn_invite_ok = 2131165352;

    public static final int btn_like_bg = 2131165353;

    public static final int btn_login_et_bg = 2131165354;

    public static final int btn_radio_off_mtrl = 2131165355;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165356;

    public static final int btn_radio_on_mtrl = 2131165357;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165358;

    public static final int button_oval_ad = 2131165359;

    public static final int buy_like_btn_bg = 2131165360;

    public static final int buy_stars_close_icon = 2131165361;

    public static final int c_guide_use_3 = 2131165362;

    public static final int common_full_open_on_phone = 2131165363;

    public static final int common_google_signin_btn_icon_dark = 2131165364;

    public static final int common_google_signin_btn_icon_dark_focused = 2131165365;

    public static final int common_google_signin_btn_icon_dark_normal = 2131165366;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165367;

    public static final int common_google_signin_btn_icon_disabled = 2131165368;

    public static final int common_google_signin_btn_icon_light = 2131165369;

    public static final int common_google_signin_btn_icon_light_focused = 2131165370;

    public static final int common_google_signin_btn_icon_light_normal = 2131165371;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131165372;

    public static final int common_google_signin_btn_text_dark = 2131165373;

    public static final int common_google_signin_btn_text_dark_focused = 2131165374;

    public static final int common_google_signin_btn_text_dark_normal = 2131165375;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131165376;

    public static final int common_google_signin_btn_text_disabled = 2131165377;

    public static final int common_google_signin_btn_text_light = 2131165378;

    public static final int common_google_signin_btn_text_light_focused = 2131165379;

    public static final int common_google_signin_btn_text_light_normal = 2131165380;

    public static final int common_google_signin_btn_text_light_normal_background = 2131165381;

    public static final int coni_arrow_right = 2131165382;

    public static final int d_icon_item_watch_ad = 2131165383;

    public static final int design_bottom_navigation_item_background = 2131165384;

    public static final int design_fab_background = 2131165385;

    public static final int design_ic_visibility = 2131165386;

    public static final int design_ic_visibility_off = 2131165387;

    public static final int design_password_eye = 2131165388;

    public static final int design_snackbar_background = 2131165389;

    public static final int double_coins_post = 2131165390;

    public static final int e_icon_payment_lock = 2131165391;

    public static final int e_icon_privacy = 2131165392;

    public static final int f_icon_splash_pic = 2131165393;

    public static final int follow_btn_bg = 2131165394;

    public static final int free_fans_finger = 2131165395;

    public static final int free_star_bg = 2131165396;

    public static final int free_star_item_divider = 2131165397;

    public static final int g_common_top_dialog_bg = 2131165398;

    public static final int g_get_fans_price = 2131165399;

    public static final int g_icon_login_bottom_hint = 2131165400;

    public static final int g_login_name_continue = 2131165401;

    public static final int googleg_disabled_color_18 = 2131165402;

    public static final int googleg_standard_color_18 = 2131165403;

    public static final int grey_circle_bg = 2131165404;

    public static final int h_fake_drawer_menu = 2131165405;

    public static final int i_icon_main_tab_stars_selected = 2131165406;

    public static final int ic_clock_black_24dp = 2131165407;

    public static final int ic_hand_icon = 2131165408;

    public static final int ic_keyboard_black_24dp = 2131165409;

    public static final int ic_mtrl_checked_circle = 2131165410;

    public static final int ic_mtrl_chip_checked_black = 2131165411;

    public static final int ic_mtrl_chip_checked_circle = 2131165412;

    public static final int ic_mtrl_chip_close_circle = 2131165413;

    public static final int ic_rating_angry = 2131165414;

    public static final int ic_rating_close = 2131165415;

    public static final int ic_rating_laugh = 2131165416;

    public static final int ic_rating_star = 2131165417;

    public static final int ic_rating_star_null = 2131165418;

    public static final int icon_add_tag = 2131165419;

    public static final int icon_black_privacy = 2131165420;

    public static final int icon_blue_refresh = 2131165421;

    public static final int icon_coin_a = 2131165422;

    public static final int icon_daily_reward_hand = 2131165423;

    public static final int icon_enter_promo_suc = 2131165424;

    public static final int icon_gift_ad_btn = 2131165425;

    public static final int icon_home_tab_shop_selected = 2131165426;

    public static final int icon_item_enter_invite = 2131165427;

    public static final int icon_item_fans = 2131165428;

    public static final int icon_item_get_fans = 2131165429;

    public static final int icon_item_invite_friend = 2131165430;

    public static final int icon_item_price_bg = 2131165431;

    public static final int icon_item_rate_us = 2131165432;

    public static final int icon_like_heart = 2131165433;

    public static final int icon_profile_refresh = 2131165434;

    public static final int icon_secure_shield = 2131165435;

    public static final int icon_share_btn = 2131165436;

    public static final int icon_share_right = 2131165437;

    public static final int icon_star = 2131165438;

    public static final int icon_subs_checked = 2131165439;

    public static final int icon_tag_close = 2131165440;

    public static final int icon_task_completed = 2131165441;

    public static final int icon_tell_friend = 2131165442;

    public static final int icon_tell_friend_head = 2131165443;

    public static final int icon_title_back = 2131165444;

    public static final int icon_video_checked = 2131165445;

    public static final int icon_video_heart = 2131165446;

    public static final int icon_video_not_check = 2131165447;

    public static final int icon_watch_ad = 2131165448;

    public static final int image_place_holder = 2131165449;

    public static final int img_fans_up = 2131165450;

    public static final int invite_top_img = 2131165451;

    public static final int k_icon_pay_dot = 2131165452;

    public static final int k_icon_rocket = 2131165453;

    public static final int l_icon_follower_new = 2131165454;

    public static final int l_icon_home_tab_fans_selected = 2131165455;

    public static final int lgoin_name_et_bg = 2131165456;

    public static final int like_heart_icon = 2131165457;

    public static final int login_top_hint = 2131165458;

    public static final int login_u_name_et_cursor = 2131165459;

    public static final int m_icon_ad_default = 2131165460;

    public static final int m_icon_main_tab_stars = 2131165461;

    public static final int main_icon_tab_more = 2131165462;

    public static final int main_tab_ai = 2131165463;

    public static final int main_tab_custom = 2131165464;

    public static final int main_tab_fans_icon = 2131165465;

    public static final int main_tab_trending = 2131165466;

    public static final int material_cursor_drawable = 2131165467;

    public static final int material_ic_calendar_black_24dp = 2131165468;

    public static final int material_ic_clear_black_24dp = 2131165469;

    public static final int material_ic_edit_black_24dp = 2131165470;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165471;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165472;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165473;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165474;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165475;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165476;

    public static final int mbridge_banner_close = 2131165477;

    public static final int mbridge_bottom_media_control = 2131165478;

    public static final int mbridge_cm_alertview_bg = 2131165479;

    public static final int mbridge_cm_alertview_cancel_bg = 2131165480;

    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131165481;

    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131165482;

    public static final int mbridge_cm_alertview_confirm_bg = 2131165483;

    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131165484;

    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131165485;

    public static final int mbridge_cm_backward = 2131165486;

    public static final int mbridge_cm_backward_disabled = 2131165487;

    public static final int mbridge_cm_backward_nor = 2131165488;

    public static final int mbridge_cm_backward_selected = 2131165489;

    public static final int mbridge_cm_circle_50black = 2131165490;

    public static final int mbridge_cm_end_animation = 2131165491;

    public static final int mbridge_cm_exits = 2131165492;

    public static final int mbridge_cm_exits_nor = 2131165493;

    public static final int mbridge_cm_exits_selected = 2131165494;

    public static final int mbridge_cm_feedback_btn_bg = 2131165495;

    public static final int mbridge_cm_feedback_choice_btn_bg = 2131165496;

    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131165497;

    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131165498;

    public static final int mbridge_cm_feedback_dialog_view_bg = 2131165499;

    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131165500;

    public static final int mbridge_cm_forward = 2131165501;

    public static final int mbridge_cm_forward_disabled = 2131165502;

    public static final int mbridge_cm_forward_nor = 2131165503;

    public static final int mbridge_cm_forward_selected = 2131165504;

    public static final int mbridge_cm_head = 2131165505;

    public static final int mbridge_cm_highlight = 2131165506;

    public static final int mbridge_cm_progress = 2131165507;

    public static final int mbridge_cm_progress_drawable = 2131165508;

    public static final int mbridge_cm_progress_icon = 2131165509;

    public static final int mbridge_cm_refresh = 2131165510;

    public static final int mbridge_cm_refresh_nor = 2131165511;

    public static final int mbridge_cm_refresh_selected = 2131165512;

    public static final int mbridge_cm_tail = 2131165513;

    public static final int mbridge_demo_star_nor = 2131165514;

    public static final int mbridge_demo_star_sel = 2131165515;

    public static final int mbridge_download_message_dialog_star_sel = 2131165516;

    public static final int mbridge_download_message_dilaog_star_nor = 2131165517;

    public static final int mbridge_finger_media_control = 2131165518;

    public static final int mbridge_icon_click_circle = 2131165519;

    public static final int mbridge_icon_click_hand = 2131165520;

    public static final int mbridge_icon_play_bg = 2131165521;

    public static final int mbridge_interstitial_close = 2131165522;

    public static final int mbridge_interstitial_over = 2131165523;

    public static final int mbridge_native_bg_loading_camera = 2131165524;

    public static final int mbridge_nativex_close = 2131165525;

    public static final int mbridge_nativex_cta_land_nor = 2131165526;

    public static final int mbridge_nativex_cta_land_pre = 2131165527;

    public static final int mbridge_nativex_cta_por_nor = 2131165528;

    public static final int mbridge_nativex_cta_por_pre = 2131165529;

    public static final int mbridge_nativex_full_land_close = 2131165530;

    public static final int mbridge_nativex_full_protial_close = 2131165531;

    public static final int mbridge_nativex_fullview_background = 2131165532;

    public static final int mbridge_nativex_pause = 2131165533;

    public static final int mbridge_nativex_play = 2131165534;

    public static final int mbridge_nativex_play_bg = 2131165535;

    public static final int mbridge_nativex_play_progress = 2131165536;

    public static final int mbridge_nativex_sound1 = 2131165537;

    public static final int mbridge_nativex_sound2 = 2131165538;

    public static final int mbridge_nativex_sound3 = 2131165539;

    public static final int mbridge_nativex_sound4 = 2131165540;

    public static final int mbridge_nativex_sound5 = 2131165541;

    public static final int mbridge_nativex_sound6 = 2131165542;

    public static final int mbridge_nativex_sound7 = 2131165543;

    public static final int mbridge_nativex_sound8 = 2131165544;

    public static final int mbridge_nativex_sound_animation = 2131165545;

    public static final int mbridge_nativex_sound_bg = 2131165546;

    public static final int mbridge_nativex_sound_close = 2131165547;

    public static final int mbridge_nativex_sound_open = 2131165548;

    public static final int mbridge_order_layout_list_bg = 2131165549;

    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131165550;

    public static final int mbridge_reward_close = 2131165551;

    public static final int mbridge_reward_close_ec = 2131165552;

    public static final int mbridge_reward_end_close_shape_oval = 2131165553;

    public static final int mbridge_reward_end_land_shape = 2131165554;

    public static final int mbridge_reward_end_pager_logo = 2131165555;

    public static final int mbridge_reward_end_shape_oval = 2131165556;

    public static final int mbridge_reward_flag_cn = 2131165557;

    public static final int mbridge_reward_flag_en = 2131165558;

    public static final int mbridge_reward_more_offer_default_bg = 2131165559;

    public static final int mbridge_reward_notice = 2131165560;

    public static final int mbridge_reward_shape_choice = 2131165561;

    public static final int mbridge_reward_shape_choice_rl = 2131165562;

    public static final int mbridge_reward_shape_end_pager = 2131165563;

    public static final int mbridge_reward_shape_mf_selector = 2131165564;

    public static final int mbridge_reward_shape_mof_like_normal = 2131165565;

    public static final int mbridge_reward_shape_mof_like_pressed = 2131165566;

    public static final int mbridge_reward_shape_order = 2131165567;

    public static final int mbridge_reward_shape_order_history = 2131165568;

    public static final int mbridge_reward_shape_progress = 2131165569;

    public static final int mbridge_reward_shape_videoend_buttonbg = 2131165570;

    public static final int mbridge_reward_sound_close = 2131165571;

    public static final int mbridge_reward_sound_open = 2131165572;

    public static final int mbridge_reward_two_title_arabia_land = 2131165573;

    public static final int mbridge_reward_two_title_arabia_por = 2131165574;

    public static final int mbridge_reward_two_title_en_land = 2131165575;

    public static final int mbridge_reward_two_title_en_por = 2131165576;

    public static final int mbridge_reward_two_title_france_land = 2131165577;

    public static final int mbridge_reward_two_title_france_por = 2131165578;

    public static final int mbridge_reward_two_title_germany_land = 2131165579;

    public static final int mbridge_reward_two_title_germany_por = 2131165580;

    public static final int mbridge_reward_two_title_japan_land = 2131165581;

    public static final int mbridge_reward_two_title_japan_por = 2131165582;

    public static final int mbridge_reward_two_title_korea_land = 2131165583;

    public static final int mbridge_reward_two_title_korea_por = 2131165584;

    public static final int mbridge_reward_two_title_russian_land = 2131165585;

    public static final int mbridge_reward_two_title_russian_por = 2131165586;

    public static final int mbridge_reward_two_title_zh = 2131165587;

    public static final int mbridge_reward_two_title_zh_trad = 2131165588;

    public static final int mbridge_reward_user = 2131165589;

    public static final int mbridge_reward_vast_end_close = 2131165590;

    public static final int mbridge_reward_vast_end_ok = 2131165591;

    public static final int mbridge_reward_video_icon = 2131165592;

    public static final int mbridge_reward_video_progress_bg = 2131165593;

    public static final int mbridge_reward_video_progressbar_bg = 2131165594;

    public static final int mbridge_reward_video_time_count_num_bg = 2131165595;

    public static final int mbridge_shape_btn = 2131165596;

    public static final int mbridge_shape_line = 2131165597;

    public static final int mbridge_shape_splash_corners_14 = 2131165598;

    public static final int mbridge_splash_adchoice = 2131165599;

    public static final int mbridge_splash_button_bg_gray = 2131165600;

    public static final int mbridge_splash_button_bg_gray_55 = 2131165601;

    public static final int mbridge_splash_button_bg_green = 2131165602;

    public static final int mbridge_splash_close_bg = 2131165603;

    public static final int mbridge_splash_notice = 2131165604;

    public static final int mbridge_video_common_full_star = 2131165605;

    public static final int mbridge_video_common_full_while_star = 2131165606;

    public static final int mbridge_video_common_half_star = 2131165607;

    public static final int mtrl_dialog_background = 2131165608;

    public static final int mtrl_dropdown_arrow = 2131165609;

    public static final int mtrl_ic_arrow_drop_down = 2131165610;

    public static final int mtrl_ic_arrow_drop_up = 2131165611;

    public static final int mtrl_ic_cancel = 2131165612;

    public static final int mtrl_ic_error = 2131165613;

    public static final int mtrl_popupmenu_background = 2131165614;

    public static final int mtrl_popupmenu_background_dark = 2131165615;

    public static final int mtrl_tabs_default_indicator = 2131165616;

    public static final int mute_to_unmute = 2131165617;

    public static final int navigation_empty_icon = 2131165618;

    public static final int next_guide_bg = 2131165619;

    public static final int no_tasks_top = 2131165620;

    public static final int notification_action_background = 2131165621;

    public static final int notification_bg = 2131165622;

    public static final int notification_bg_low = 2131165623;

    public static final int notification_bg_low_normal = 2131165624;

    public static final int notification_bg_low_pressed = 2131165625;

    public static final int notification_bg_normal = 2131165626;

    public static final int notification_bg_normal_pressed = 2131165627;

    public static final int notification_icon_background = 2131165628;

    public static final int notification_template_icon_bg = 2131165629;

    public static final int notification_template_icon_low_bg = 2131165630;

    public static final int notification_tile_bg = 2131165631;

    public static final int notify_panel_notification_icon_bg = 2131165632;

    public static final int o_icon_right_arrow = 2131165633;

    public static final int p_icon_guide_arrow = 2131165634;

    public static final int price_btn_bg = 2131165635;

    public static final int q_icon_pay_google = 2131165636;

    public static final int r_icon_get_like = 2131165637;

    public static final int right_step_arrow = 2131165638;

    public static final int round_corner_negative_btn_bg1 = 2131165639;

    public static final int round_corner_negative_btn_bg2 = 2131165640;

    public static final int rounded_button = 2131165641;

    public static final int rounded_text_view_border = 2131165642;

    public static final int s_double_stars_close = 2131165643;

    public static final int s_fans_up_black = 2131165644;

    public static final int s_icon_coins = 2131165645;

    public static final int s_profile_bg = 2131165646;

    public static final int selector_video_check = 2131165647;

    public static final int sfb_ad_actionbtn_selector = 2131165648;

    public static final int skip_btn_bg = 2131165649;

    public static final int subs_pay_bg = 2131165650;

    public static final int t_fans_up_white = 2131165651;

    public static final int t_icon_ai_tags = 2131165652;

    public static final int t_icon_bugs = 2131165653;

    public static final int t_icon_pay_checked = 2131165654;

    public static final int tab_fans = 2131165655;

    public static final int tab_home_tab_more = 2131165656;

    public static final int tab_home_tab_stars = 2131165657;

    public static final int tab_indicator = 2131165658;

    public static final int tab_shop = 2131165659;

    public static final int task_status_item_bg = 2131165660;

    public static final int tbg_home_warning = 2131165661;

    public static final int test_custom_background = 2131165662;

    public static final int today_bg = 2131165663;

    public static final int tomorrow_gift = 2131165664;

    public static final int tooltip_frame_dark = 2131165665;

    public static final int tooltip_frame_light = 2131165666;

    public static final int top_buy_star_icon = 2131165667;

    public static final int top_icon_buy_star_dlg_top = 2131165668;

    public static final int u_guide_2 = 2131165669;

    public static final int u_icon_main_tab_more_selected = 2131165670;

    public static final int unmute_to_mute = 2131165671;

    public static final int use_guide_1 = 2131165672;

    public static final int use_guide_4 = 2131165673;

    public static final int use_guide_dot = 2131165674;

    public static final int use_guide_step_bg = 2131165675;

    public static final int v_icon_rate_us = 2131165676;

    public static final int video_gray_bg = 2131165677;

    public static final int video_info_bg = 2131165678;

    public static final int w_icon_new_close = 2131165679;

    public static final int whole_place_coin_bg = 2131165680;

    public static final int x_icon_process_confirmed = 2131165681;

    public static final int y_icon_get_hearts = 2131165682;

    public static final int z_common_dialog_bg = 2131165683;

    public static final int z_daily_reward_bg = 2131165684;

    public static final int z_icon_rate_us = 2131165685;
  }
}
