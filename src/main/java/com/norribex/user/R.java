package com.norribex.user;

public final class R {
    /** The bindings read the ids under this name. */
    public static final class id_2 extends id { private id_2() {} }
    private R() {}

    public static final class array {
        public static final int bindMobile = 0x7f030003;
        
        private array() {}
    }

    public static final class color {
        public static final int dot_color_34B851 = 0x7f0600ac;
        public static final int dot_color_5C94FA = 0x7f0600ad;
        public static final int dot_color_7948EA = 0x7f0600ae;
        public static final int dot_color_CC2500 = 0x7f0600af;
        public static final int dot_color_FF522B = 0x7f0600b0;
        public static final int dot_color_FF8B26 = 0x7f0600b1;
        public static final int dot_color_FFC926 = 0x7f0600b2;
        public static final int line_color_EEEEEE = 0x7f0600d1;
        public static final int text_blue_color = 0x7f060398;
        public static final int theme_color = 0x7f0603a2;
        public static final int transparent = 0x7f0603a7;
        public static final int white = 0x7f0603b0;
        
        private color() {}
    }

    public static final class dimen {
        public static final int mineIconSize = 0x7f07025e;
        public static final int mineTitleSize = 0x7f07025f;
        public static final int pop_add_device_size = 0x7f070339;
        
        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_shape_dot_drawable = 0x7f0800b1;
        public static final int bg_table_rounded_corners = 0x7f0800b3;
        public static final int bg_user_bmi_shape = 0x7f0800bb;
        public static final int ic_user_close = 0x7f08011d;
        public static final int semi_ellipse_bg = 0x7f08017c;
        
        private drawable() {}
    }

    public static class id {
        public static final int accountView = 0x7f090035;
        public static final int action_about = 0x7f090037;
        public static final int action_feedBack = 0x7f090042;
        public static final int action_set = 0x7f090049;
        public static final int avatarChangeView = 0x7f090071;
        public static final int bindPhoneView = 0x7f09007b;
        public static final int bt_save = 0x7f09008f;
        public static final int btn_logout = 0x7f09009e;
        public static final int btn_ok = 0x7f09009f;
        public static final int btn_submit = 0x7f0900a5;
        public static final int card_health_history = 0x7f0900ac;
        public static final int card_settings = 0x7f0900ad;
        public static final int card_user_info = 0x7f0900ae;
        public static final int cl_user_content = 0x7f090109;
        public static final int divider = 0x7f09013e;
        public static final int divider1 = 0x7f09013f;
        public static final int divider2 = 0x7f090140;
        public static final int divider_birthday = 0x7f090141;
        public static final int divider_gender = 0x7f090142;
        public static final int divider_height = 0x7f090143;
        public static final int divider_nickname = 0x7f090144;
        public static final int editNumber = 0x7f090156;
        public static final int edit_contact = 0x7f09015a;
        public static final int edit_content = 0x7f09015b;
        public static final int fl_container = 0x7f090187;
        public static final int guide_01 = 0x7f09019f;
        public static final int guideline1 = 0x7f0901a3;
        public static final int guideline2 = 0x7f0901a4;
        public static final int iv_avatar = 0x7f0901cc;
        public static final int iv_birthday_arrow = 0x7f0901d1;
        public static final int iv_bmi_info = 0x7f0901d4;
        public static final int iv_close = 0x7f0901db;
        public static final int iv_dot = 0x7f0901e3;
        public static final int iv_edit_nickname = 0x7f0901ea;
        public static final int iv_gender_arrow = 0x7f0901f2;
        public static final int iv_health_history_arrow = 0x7f0901f5;
        public static final int iv_height_arrow = 0x7f0901f7;
        public static final int iv_icon = 0x7f0901f9;
        public static final int iv_nickname_arrow = 0x7f09020d;
        public static final int iv_weight_arrow = 0x7f09022a;
        public static final int ll_family_history = 0x7f090247;
        public static final int ll_health_history_items = 0x7f09024a;
        public static final int ll_past_history = 0x7f090251;
        public static final int ll_personal_history = 0x7f090252;
        public static final int nine_photo = 0x7f0902ab;
        public static final int rv_bmi_levels = 0x7f09030b;
        public static final int tv_account = 0x7f090395;
        public static final int tv_agreement2 = 0x7f0903a1;
        public static final int tv_agreement3 = 0x7f0903a2;
        public static final int tv_bind = 0x7f0903c1;
        public static final int tv_birthday_label = 0x7f0903c2;
        public static final int tv_birthday_value = 0x7f0903c3;
        public static final int tv_bmi_label = 0x7f0903cd;
        public static final int tv_bmi_range = 0x7f0903ce;
        public static final int tv_bmi_status = 0x7f0903cf;
        public static final int tv_bmi_value = 0x7f0903d0;
        public static final int tv_change = 0x7f0903d3;
        public static final int tv_copyrigh_en = 0x7f0903e2;
        public static final int tv_gender_age_label = 0x7f090407;
        public static final int tv_gender_age_value = 0x7f090408;
        public static final int tv_gender_label = 0x7f090409;
        public static final int tv_gender_value = 0x7f09040a;
        public static final int tv_health_history_title = 0x7f090410;
        public static final int tv_height_label = 0x7f090414;
        public static final int tv_height_value = 0x7f090415;
        public static final int tv_icp_number = 0x7f09041d;
        public static final int tv_name = 0x7f090447;
        public static final int tv_nickname = 0x7f090449;
        public static final int tv_nickname_label = 0x7f09044a;
        public static final int tv_nickname_value = 0x7f09044b;
        public static final int tv_password = 0x7f090460;
        public static final int tv_security_info = 0x7f090483;
        public static final int tv_title = 0x7f0904b3;
        public static final int tv_upload = 0x7f0904bc;
        public static final int tv_version = 0x7f0904c3;
        public static final int tv_weight_label = 0x7f0904c4;
        public static final int tv_weight_status = 0x7f0904c5;
        public static final int tv_weight_value = 0x7f0904c6;
        public static final int withdrawAuthorizationView = 0x7f0904e4;
        
        id() {}
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001d;
        public static final int activity_feed_back = 0x7f0c002c;
        public static final int activity_logout = 0x7f0c0034;
        public static final int activity_user_info = 0x7f0c0043;
        public static final int activity_user_set = 0x7f0c0044;
        public static final int activity_user_test = 0x7f0c0045;
        public static final int dialog_bmi_info = 0x7f0c0060;
        public static final int fragment_mine = 0x7f0c0077;
        public static final int layout_item_bmi_level = 0x7f0c00b8;
        
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_about = 0x7f0f000a;
        public static final int ic_arrow_right = 0x7f0f001c;
        public static final int ic_data_safety_arrow = 0x7f0f003a;
        public static final int ic_data_security = 0x7f0f003b;
        public static final int ic_default_avatar = 0x7f0f003f;
        public static final int ic_feedback = 0x7f0f0056;
        public static final int ic_mine_top_bg = 0x7f0f007f;
        public static final int ic_setting = 0x7f0f0099;
        public static final int ic_user_edit = 0x7f0f00b2;
        public static final int ic_user_family_history = 0x7f0f00b3;
        public static final int ic_user_past_history = 0x7f0f00b4;
        public static final int ic_user_personal_history = 0x7f0f00b5;
        public static final int ic_user_question = 0x7f0f00b6;
        public static final int icon_arrow_right = 0x7f0f00bb;
        
        private mipmap() {}
    }

    public static final class string {
        public static final int about_company = 0x7f12002a;
        public static final int accountTitle = 0x7f12002e;
        public static final int age_ = 0x7f120042;
        public static final int agreement2 = 0x7f120046;
        public static final int agreement4 = 0x7f120047;
        public static final int appPrivacyOneLink = 0x7f12005c;
        public static final int appPrivacyTwoLink = 0x7f12005e;
        public static final int app_icp_number = 0x7f12005f;
        public static final int app_name = 0x7f120060;
        public static final int birthday = 0x7f120080;
        public static final int bmi_corpulent_level1_range = 0x7f120096;
        public static final int bmi_corpulent_level2_range = 0x7f120097;
        public static final int bmi_corpulent_level3_range = 0x7f120098;
        public static final int bmi_corpulent_range = 0x7f120099;
        public static final int bmi_health_index = 0x7f12009a;
        public static final int bmi_normal_range = 0x7f12009b;
        public static final int bmi_over_weight_range = 0x7f12009c;
        public static final int bmi_range = 0x7f12009d;
        public static final int bmi_too_light_range = 0x7f12009e;
        public static final int body_weight = 0x7f1200a0;
        public static final int cancel = 0x7f1200c1;
        public static final int change = 0x7f1200c7;
        public static final int changePassword = 0x7f1200c8;
        public static final int changePhone = 0x7f1200c9;
        public static final int contactEditHint = 0x7f1200f6;
        public static final int data_health_info_security = 0x7f1200ff;
        public static final int date_picker_view_day = 0x7f120104;
        public static final int date_picker_view_month = 0x7f120105;
        public static final int date_picker_view_year = 0x7f120106;
        public static final int emailTitle = 0x7f12014b;
        public static final int entered = 0x7f120150;
        public static final int family_history = 0x7f12015b;
        public static final int family_illness_situation = 0x7f12015e;
        public static final int feedEditHint = 0x7f120163;
        public static final int feed_back_need_storage_permission = 0x7f120164;
        public static final int feed_back_request_permission_remark = 0x7f120165;
        public static final int feedbackEmpty = 0x7f120166;
        public static final int gender_man = 0x7f120170;
        public static final int gender_woman = 0x7f120171;
        public static final int health_history = 0x7f12017c;
        public static final int height = 0x7f120183;
        public static final int inputPhoneOrEmail = 0x7f12019c;
        public static final int limitHint = 0x7f1201af;
        public static final int loginOut = 0x7f1201b4;
        public static final int loginOutHint = 0x7f1201b5;
        public static final int logout = 0x7f1201b7;
        public static final int nick_name = 0x7f120255;
        public static final int notBind = 0x7f120264;
        public static final int not_set = 0x7f120267;
        public static final int other_LoginOut = 0x7f120277;
        public static final int pageDetail = 0x7f12027b;
        public static final int past_history = 0x7f120284;
        public static final int person_info = 0x7f12029b;
        public static final int personal_history = 0x7f12029c;
        public static final int personal_situation = 0x7f12029d;
        public static final int please_input_nickname = 0x7f1202b4;
        public static final int please_select_body_weight = 0x7f1202b9;
        public static final int please_select_gender = 0x7f1202ba;
        public static final int please_select_height = 0x7f1202bb;
        public static final int previous_illnesses = 0x7f1202c7;
        public static final int removeMobile = 0x7f1202f8;
        public static final int save = 0x7f120301;
        public static final int save_info_failure = 0x7f120303;
        public static final int save_info_success = 0x7f120304;
        public static final int select_image_video = 0x7f12031b;
        public static final int sex = 0x7f120329;
        public static final int sex_age = 0x7f12032a;
        public static final int submit = 0x7f12034d;
        public static final int sure = 0x7f12034f;
        public static final int updateEmail = 0x7f12037d;
        public static final int updatePhone = 0x7f12037f;
        public static final int uploadPhoto = 0x7f120381;
        public static final int useSetPassword = 0x7f120384;
        public static final int user_about = 0x7f120388;
        public static final int user_feedback = 0x7f120389;
        public static final int user_setting = 0x7f12038a;
        
        private string() {}
    }

    public static final class style {
        public static final int user_info_arrow_style = 0x7f130495;
        public static final int user_info_content_text_style = 0x7f130496;
        public static final int user_info_line_style = 0x7f130497;
        public static final int user_info_title_text_style = 0x7f130498;
        public static final int dialog_activity_style = 0x7f130486;
        
        private style() {}
    }
}
