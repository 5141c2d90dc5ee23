package com.norribex.core;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int pop_exit_anim = 2130772015;
        public static final int pop_show_anim = 2130772016;
        public static final int slide_bottom_fade_in = 2130772017;
        public static final int slide_bottom_fade_out = 2130772018;
        public static final int slide_left_in = 2130772019;
        public static final int slide_left_out = 2130772020;
        public static final int slide_right_in = 2130772021;
        public static final int slide_right_out = 2130772022;

        private anim() {
        }
    }

    public static final class array {
        public static final int bindMobile = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int fontPath = 2130969104;
        public static final int radius = 2130969550;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_not_enable_color = 2131099698;
        public static final int black = 2131099718;
        public static final int blue_btn = 2131099728;
        public static final int bt_text_color = 2131099738;
        public static final int colorTextDefault = 2131099752;
        public static final int connect_point1 = 2131099776;
        public static final int connect_point2 = 2131099777;
        public static final int gray_btn = 2131099839;
        public static final int grey_color_666666 = 2131099840;
        public static final int grey_text_dark = 2131099842;
        public static final int grey_text_light = 2131099843;
        public static final int line_color = 2131099856;
        public static final int lineColor = 2131099855;
        public static final int page_color = 2131100519;
        public static final int page_color_f6f6f6 = 2131100520;
        public static final int selectPickerColor = 2131100547;
        public static final int text_app_color = 2131100566;
        public static final int text_blue_color = 2131100568;
        public static final int text_color_333333 = 2131100570;
        public static final int text_color_999999 = 2131100575;
        public static final int theme_color = 2131100578;
        public static final int translucent = 2131100582;
        public static final int unSelectPickerColor = 2131100584;
        public static final int white = 2131100592;

        private color() {
        }
    }

    public static final class dimen {
        public static final int action_titleSize = 2131165265;
        public static final int menu_height = 2131165785;
        public static final int optionSize = 2131166007;
        public static final int top_left_size = 2131166024;
        public static final int top_pop_item_height = 2131166025;
        public static final int top_pop_margin = 2131166026;
        public static final int top_pop_width = 2131166027;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_bt_grey_shape = 2131230859;
        public static final int bg_bt_theme_stroke_shape = 2131230860;
        public static final int bg_divider_line_shape = 2131230870;
        public static final int bg_white_radius_shape = 2131230908;
        public static final int bottom_line = 2131230914;
        public static final int bt_bg_selector = 2131230915;
        public static final int btn_blue_back = 2131230916;
        public static final int btn_gray_back = 2131230921;
        public static final int btn_greyl_back = 2131230922;
        public static final int btn_radius_back = 2131230928;
        public static final int count_down_back = 2131230952;
        public static final int dialog_loading = 2131230963;
        public static final int loading_bg = 2131231010;
        public static final int pop_back = 2131231096;
        public static final int progress_bar_drawable = 2131231097;
        public static final int top_line = 2131231106;

        private drawable() {
        }
    }

    public static final class id {
        public static final int baseContentView = 2131296374;
        public static final int bottomGroup = 2131296382;
        public static final int bottom_btns = 2131296383;
        public static final int bt_open = 2131296397;
        public static final int btn_cancel = 2131296410;
        public static final int btn_ok = 2131296415;
        public static final int center_title = 2131296436;
        public static final int container = 2131296536;
        public static final int contentView = 2131296539;
        public static final int date_picker = 2131296552;
        public static final int dialog_loading_view = 2131296567;
        public static final int et_content = 2131296624;
        public static final int fl_base_container = 2131296645;
        public static final int interval_line = 2131296704;
        public static final int item_text = 2131296709;
        public static final int iv_icon = 2131296761;
        public static final int iv_left_back = 2131296770;
        public static final int iv_left_icon = 2131296771;
        public static final int iv_location = 2131296772;
        public static final int ll_common_progress_layout = 2131296833;
        public static final int ll_container = 2131296834;
        public static final int mProgress = 2131296858;
        public static final int options_picker_view = 2131296963;
        public static final int progressBar1 = 2131297001;
        public static final int recycler = 2131297014;
        public static final int right_icon = 2131297025;
        public static final int right_icon2 = 2131297026;
        public static final int tipTextView = 2131297151;
        public static final int title = 2131297152;
        public static final int toolbar = 2131297156;
        public static final int topGroup = 2131297158;
        public static final int tv_album = 2131297192;
        public static final int tv_cancel = 2131297234;
        public static final int tv_confirm = 2131297246;
        public static final int tv_content = 2131297249;
        public static final int tv_left_title = 2131297323;
        public static final int tv_name = 2131297351;
        public static final int tv_not_open = 2131297367;
        public static final int tv_ok = 2131297368;
        public static final int tv_take_photo = 2131297437;
        public static final int tv_title = 2131297459;
        public static final int view_bottom_line = 2131297487;

        private id() {
        }
    }

    public static final class integer {
        public static final int sms_down_time = 2131361869;

        private integer() {
        }
    }

    public static final class layout {
        public static final int action_bar_layout = 2131492892;
        public static final int activity_common_web = 2131492900;
        public static final int base_layout = 2131492937;
        public static final int common_title_layout = 2131492940;
        public static final int date_picker_layout = 2131492943;
        public static final int dialog_loading = 2131492961;
        public static final int item_text_mune = 2131493000;
        public static final int layout_base_bottom_dialog = 2131493003;
        public static final int layout_input_dialog = 2131493047;
        public static final int layout_list_pop_menu = 2131493049;
        public static final int layout_number_picker_dialog = 2131493054;
        public static final int layout_permission_pop_window = 2131493055;
        public static final int layout_select_avatar_dialog = 2131493061;
        public static final int layout_tips_dialog = 2131493064;
        public static final int layout_top_list_pop_item = 2131493065;
        public static final int pop_authorization_layout = 2131493138;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int dialog_loading_img = 2131689481;
        public static final int ic_bg = 2131689505;
        public static final int ic_near_ble_device = 2131689600;
        public static final int ic_permission_gps = 2131689606;
        public static final int ic_permission_location = 2131689607;
        public static final int ic_to_right_arrow = 2131689643;
        public static final int ic_wifi = 2131689655;
        public static final int icon_image_default = 2131689665;
        public static final int icon_image_error = 2131689666;
        public static final int left_back = 2131689673;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Data_Error = 2131886080;
        public static final int FilePath_Error = 2131886081;
        public static final int NetworkUnavailable = 2131886082;
        public static final int PrivacyPolicyText = 2131886083;
        public static final int ServerProcess_Error = 2131886086;
        public static final int ServerRequest_Error = 2131886087;
        public static final int Service_Error = 2131886088;
        public static final int SuccessfulOperation = 2131886089;
        public static final int UserAgreementText = 2131886090;
        public static final int about = 2131886121;
        public static final int accountTitle = 2131886126;
        public static final int add_device_request_permission = 2131886130;
        public static final int agree = 2131886148;
        public static final int album = 2131886159;
        public static final int appPrivacyOneLink = 2131886172;
        public static final int appPrivacyTwoLink = 2131886174;
        public static final int app_name = 2131886176;
        public static final int apperror = 2131886180;
        public static final int audio_record_request_permission_remark = 2131886184;
        public static final int authorTitle = 2131886186;
        public static final int authorizationContent = 2131886187;
        public static final int bindPhone = 2131886205;
        public static final int bluetooth = 2131886228;
        public static final int bluetooth_request_permission_remark = 2131886229;
        public static final int camera_permission_hint1 = 2131886271;
        public static final int camera_request_permission_remark = 2131886272;
        public static final int cancel = 2131886273;
        public static final int cancelWithdraw = 2131886274;
        public static final int changePassword = 2131886280;
        public static final int changePhone = 2131886281;
        public static final int continueText = 2131886327;
        public static final int device = 2131886351;
        public static final int disagree = 2131886383;
        public static final int downLoading = 2131886384;
        public static final int emailTitle = 2131886411;
        public static final int feedBack = 2131886434;
        public static final int feed_back_request_permission_remark = 2131886437;
        public static final int finishText = 2131886442;
        public static final int get_sms_code = 2131886452;
        public static final int goSet = 2131886453;
        public static final int location_request_permission_remark = 2131886513;
        public static final int loginOut = 2131886516;
        public static final int loginOutHint = 2131886517;
        public static final int logout = 2131886519;
        public static final int need_open_ble_hint = 2131886670;
        public static final int need_open_location_hint = 2131886671;
        public static final int need_permission_location_hint = 2131886672;
        public static final int netDisconnect = 2131886673;
        public static final int notBind = 2131886692;
        public static final int not_open_for_now = 2131886694;
        public static final int notification_error_ssl_cert_invalid = 2131886697;
        public static final int ok = 2131886698;
        public static final int open_bluetooth_permission = 2131886705;
        public static final int open_location_permission = 2131886706;
        public static final int open_permission = 2131886707;
        public static final int open_service = 2131886708;
        public static final int operationFailed = 2131886709;
        public static final int pageDetail = 2131886715;
        public static final int photo_request_permission_remark = 2131886760;
        public static final int removeMobile = 2131886840;
        public static final int requestNetworkTimeout = 2131886841;
        public static final int request_permission_reject_tips = 2131886842;
        public static final int scan_request_permission = 2131886856;
        public static final int set = 2131886885;
        public static final int sms_code_again = 2131886896;
        public static final int storage_permission_hint = 2131886923;
        public static final int storage_request_permission_remark = 2131886924;
        public static final int sure = 2131886927;
        public static final int take_picture_request_permission_remark = 2131886937;
        public static final int takephoto = 2131886938;
        public static final int tip_need_storage_permission = 2131886953;
        public static final int tips = 2131886954;
        public static final int useSetPassword = 2131886980;
        public static final int withdraw = 2131887007;
        public static final int withdrawAuthorization = 2131887008;
        public static final int withdrawText = 2131887009;

        private string() {
        }
    }

    public static final class style {
        public static final int LoginButton = 2131951910;
        public static final int NoSpaceActionBarTheme = 2131951932;
        public static final int ToolbarSubtitle = 2131952378;
        public static final int ToolbarTitle = 2131952379;
        public static final int WaitDialogStyle = 2131952380;
        public static final int anim_dialog_slide_from_bottom = 2131952765;
        public static final int appBtn = 2131952766;
        public static final int circleImageStyle = 2131952773;
        public static final int dialog_float_base = 2131952775;
        public static final int take_popWin_anim = 2131952787;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] OutlineFrameLayout = new int[]{2130969550};
        public static final int OutlineFrameLayout_radius = 0;

        private styleable() {
        }
    }
}
