package com.solvalia.libgameext;

public final class R {

    public static final class array {
        public static final int child0 = 2131099650;
        public static final int child1 = 2131099651;
        public static final int child10 = 2131099660;
        public static final int child11 = 2131099661;
        public static final int child12 = 2131099662;
        public static final int child13 = 2131099663;
        public static final int child14 = 2131099664;
        public static final int child15 = 2131099665;
        public static final int child16 = 2131099666;
        public static final int child17 = 2131099667;
        public static final int child18 = 2131099668;
        public static final int child19 = 2131099669;
        public static final int child2 = 2131099652;
        public static final int child20 = 2131099670;
        public static final int child21 = 2131099671;
        public static final int child22 = 2131099672;
        public static final int child23 = 2131099673;
        public static final int child24 = 2131099674;
        public static final int child25 = 2131099675;
        public static final int child26 = 2131099676;
        public static final int child27 = 2131099677;
        public static final int child28 = 2131099678;
        public static final int child29 = 2131099679;
        public static final int child3 = 2131099653;
        public static final int child30 = 2131099680;
        public static final int child31 = 2131099681;
        public static final int child32 = 2131099682;
        public static final int child33 = 2131099683;
        public static final int child4 = 2131099654;
        public static final int child5 = 2131099655;
        public static final int child6 = 2131099656;
        public static final int child7 = 2131099657;
        public static final int child8 = 2131099658;
        public static final int child9 = 2131099659;
        public static final int parents = 2131099649;
        public static final int sex_type = 2131099648;
    }

    public static final class color {
        public static final int hz_black = 2131165189;
        public static final int hz_gray = 2131165188;
        public static final int hz_home_gridview_press = 2131165184;
        public static final int hz_issue_tv_change_color = 2131165190;
        public static final int hz_main_bg = 2131165185;
        public static final int hz_user_info_text_color = 2131165186;
        public static final int hz_user_info_text_value_color = 2131165187;
    }

    public static final class dimen {
        public static final int hz_main = 2131230732;
        public static final int hz_main_tab_me_image_height = 2131230722;
        public static final int hz_main_tab_me_image_width = 2131230721;
        public static final int hz_main_tab_me_item_padding = 2131230720;
        public static final int hz_main_tab_me_next_height = 2131230725;
        public static final int hz_main_tab_me_next_width = 2131230724;
        public static final int hz_main_tab_me_textview_margin_Left = 2131230723;
        public static final int hz_mid_text = 2131230730;
        public static final int hz_title_text_size = 2131230731;
        public static final int hz_user_info_text_size = 2131230728;
        public static final int hz_user_info_text_value_size = 2131230729;
        public static final int hz_user_item_margin = 2131230726;
        public static final int hz_user_item_padding = 2131230727;
    }

    public static final class drawable {
        public static final int hz_back_btn_normal = 2130837538;
        public static final int hz_back_btn_press = 2130837537;
        public static final int hz_backcolor = 2130837522;
        public static final int hz_bg_d_rect_border = 2130837504;
        public static final int hz_camera = 2130837505;
        public static final int hz_camera01 = 2130837506;
        public static final int hz_camera_bg = 2130837507;
        public static final int hz_camera_cancel = 2130837508;
        public static final int hz_camera_cancel01 = 2130837509;
        public static final int hz_camera_cancelbg = 2130837510;
        public static final int hz_camera_confirm = 2130837511;
        public static final int hz_camera_confirm01 = 2130837512;
        public static final int hz_camera_confirmbg = 2130837513;
        public static final int hz_camera_cutbg = 2130837514;
        public static final int hz_camera_self = 2130837515;
        public static final int hz_camera_self1 = 2130837516;
        public static final int hz_camera_textview_bg = 2130837517;
        public static final int hz_cameraself_bg = 2130837518;
        public static final int hz_comment_first_normal_bg = 2130837532;
        public static final int hz_comment_first_press_bg = 2130837533;
        public static final int hz_dialog_btn_text_normal = 2130837527;
        public static final int hz_dialog_btn_text_press = 2130837528;
        public static final int hz_dynamic_comment_normal = 2130837541;
        public static final int hz_dynamic_comment_press = 2130837542;
        public static final int hz_dynamic_top = 2130837540;
        public static final int hz_friend_info_pop_btn_press = 2130837521;
        public static final int hz_guess_game_item_normal = 2130837548;
        public static final int hz_guess_game_item_press = 2130837549;
        public static final int hz_home_gridview_itme_selected_bg = 2130837519;
        public static final int hz_item_dividerline = 2130837554;
        public static final int hz_item_normal = 2130837552;
        public static final int hz_item_press = 2130837539;
        public static final int hz_item_select = 2130837553;
        public static final int hz_linecolor = 2130837524;
        public static final int hz_list_item_normal_bg = 2130837534;
        public static final int hz_list_item_press_bg = 2130837535;
        public static final int hz_location_select_empty = 2130837529;
        public static final int hz_more_tv_normal = 2130837530;
        public static final int hz_more_tv_press = 2130837531;
        public static final int hz_my_game_item_bar_bg = 2130837550;
        public static final int hz_my_game_item_bar_btn_press_d = 2130837551;
        public static final int hz_nearby_item_normal_bg = 2130837536;
        public static final int hz_personal_center_item_press = 2130837547;
        public static final int hz_pop_btn_normal = 2130837545;
        public static final int hz_pop_btn_press = 2130837546;
        public static final int hz_pressbackcolor = 2130837523;
        public static final int hz_presslinecolor = 2130837525;
        public static final int hz_relation_msg_load_more_btn_normal = 2130837543;
        public static final int hz_relation_msg_load_more_btn_poress = 2130837544;
        public static final int hz_unpress_linecolor = 2130837526;
        public static final int ic_launcher = 2130837520;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131296262;
        public static final int alter_protrait_cancle_tv = 2131296261;
        public static final int buttonLayout = 2131296264;
        public static final int camera_cutPic = 2131296267;
        public static final int camera_layout = 2131296266;
        public static final int cancelbtn = 2131296268;
        public static final int changebtn = 2131296270;
        public static final int confirmbtn = 2131296269;
        public static final int dialog_title_tv = 2131296256;
        public static final int mobile_camera_layout = 2131296257;
        public static final int mobile_photo_layout = 2131296258;
        public static final int mobile_photo_tv = 2131296259;
        public static final int protrait_cancle_layout = 2131296260;
        public static final int scalePic = 2131296265;
        public static final int surfaceView = 2131296263;
        public static final int takepicture = 2131296271;
    }

    public static final class layout {
        public static final int hz_alter_portrait_dialog = 2130903040;
        public static final int hz_camera_activity = 2130903041;
        public static final int hz_loading_dialog = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int hz_app_name = 2130968577;
        public static final int hz_attention = 2130968605;
        public static final int hz_attentioned = 2130968606;
        public static final int hz_compile_area = 2130968583;
        public static final int hz_confirm_email = 2130968596;
        public static final int hz_confirm_email_tips = 2130968597;
        public static final int hz_confirm_pwd = 2130968599;
        public static final int hz_confirm_pwd_tips = 2130968600;
        public static final int hz_edit_nickname = 2130968579;
        public static final int hz_edit_tag_hint = 2130968586;
        public static final int hz_forget_pwd = 2130968578;
        public static final int hz_immediately_binding = 2130968604;
        public static final int hz_input_nickname_tips = 2130968581;
        public static final int hz_look_other = 2130968603;
        public static final int hz_ok = 2130968601;
        public static final int hz_rememberpwd = 2130968607;
        public static final int hz_save = 2130968580;
        public static final int hz_setting_pwd_tips = 2130968598;
        public static final int hz_signature = 2130968584;
        public static final int hz_user_account = 2130968592;
        public static final int hz_user_area = 2130968590;
        public static final int hz_user_email = 2130968594;
        public static final int hz_user_email_binding = 2130968595;
        public static final int hz_user_name = 2130968588;
        public static final int hz_user_passwd = 2130968593;
        public static final int hz_user_photo = 2130968587;
        public static final int hz_user_sex = 2130968589;
        public static final int hz_user_signature = 2130968591;
        public static final int hz_userinfo_sign_hint = 2130968585;
        public static final int hz_warm_nickname_tips = 2130968582;
        public static final int hz_warm_prompt = 2130968602;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
        public static final int LoadingDialog = 2131034114;
        public static final int UpdateDialog = 2131034115;
    }
}
