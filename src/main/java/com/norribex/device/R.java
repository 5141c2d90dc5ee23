package com.norribex.device;

public final class R {
    public static class id {
        public static final int aliasTitle = 2131296338;
        public static final int bt_confirm = 2131296392;
        public static final int bt_next = 2131296395;
        public static final int bt_qr_scan = 2131296398;
        public static final int bt_to_distribution = 2131296402;
        public static final int btn_ok = 2131296415;

        public static final int center_circle_view = 2131296434;

        public static final int cl_add_explain_container = 2131296448;

        public static final int cl_bpc_device = 2131296460;

        public static final int cl_container = 2131296466;

        public static final int cl_device_connect_container = 2131296468;

        public static final int cl_distribution = 2131296470;

        public static final int cl_dt_temp_device = 2131296471;

        public static final int cl_ecg_device = 2131296473;

        public static final int cl_manual_add_container = 2131296483;

        public static final int cl_multi_type_device = 2131296491;

        public static final int cl_name_container = 2131296492;

        public static final int cl_sn_container = 2131296508;

        public static final int cl_sphygmomanometer_device = 2131296509;

        public static final int cl_sphygmomanometer_network_device = 2131296510;

        public static final int cl_sphygmomanometer_wifi_device = 2131296511;

        public static final int cl_ventilator_device = 2131296522;

        public static final int cl_wifi_set = 2131296524;

        public static final int edit_alias = 2131296600;
        public static final int et_password = 2131296627;

        public static final int fl_container = 2131296647;

        public static final int guideline = 2131296674;
        public static final int guideline_middle = 2131296680;

        public static final int iv_add_tip = 2131296713;

        public static final int iv_bpc_device_icon = 2131296725;
        public static final int iv_bpc_device_remark = 2131296726;

        public static final int iv_device = 2131296736;

        public static final int iv_dt_temp_device_icon = 2131296740;
        public static final int iv_dt_temp_device_remark = 2131296741;

        public static final int iv_ecg_device_icon = 2131296743;
        public static final int iv_ecg_device_remark = 2131296744;

        public static final int iv_product = 2131296785;
        public static final int iv_result = 2131296790;

        public static final int iv_sphygmomanometer_device_icon = 2131296795;
        public static final int iv_sphygmomanometer_network_device_icon = 2131296796;
        public static final int iv_sphygmomanometer_network_remark = 2131296797;
        public static final int iv_sphygmomanometer_remark = 2131296798;
        public static final int iv_sphygmomanometer_wifi_device_icon = 2131296799;
        public static final int iv_sphygmomanometer_wifi_remark = 2131296800;
        public static final int iv_ventilator_remark = 2131296807;
        public static final int iv_watch_device_icon = 2131296808;
        public static final int ll_device_scan_container = 2131296836;

        public static final int point1 = 2131296990;
        public static final int point2 = 2131296991;

        public static final int scannerView = 2131297051;
        public static final int sn_title = 2131297079;

        public static final int tv_add_help = 2131297183;

        public static final int tv_add_tips = 2131297184;

        public static final int tv_bpc_device = 2131297233;
        public static final int tv_change_network = 2131297236;

        public static final int tv_connect_result = 2131297247;
        public static final int tv_connect_tip = 2131297248;
        public static final int tv_distribution_tip = 2131297274;
        public static final int tv_dt_temp_device = 2131297275;
        public static final int tv_ecg_device = 2131297276;
        public static final int tv_empty_device_hint = 2131297277;
        public static final int tv_no_distribution = 2131297357;
        public static final int tv_scanner_again = 2131297405;
        public static final int tv_scanner_hint = 2131297406;
        public static final int tv_scanner_status = 2131297407;
        public static final int tv_sn = 2131297419;

        public static final int tv_sphygmomanometer = 2131297421;

        public static final int tv_sphygmomanometer_network = 2131297422;

        public static final int tv_sphygmomanometer_wifi = 2131297423;

        public static final int tv_ssid = 2131297424;

        public static final int tv_ventilator = 2131297474;

        id() {
        }
    }

    public static final class drawable {
        public static final int bottom_line = 2131230914;
        public static final int device_edit_bg = 2131230962;
        public static final int top_line = 2131231106;

        private drawable() {
        }
    }

    public static final class color {
        public static final int bg_color_f8f8f8 = 2131099695;

        public static final int line_color = 2131099856;

        public static final int text_blue_color = 2131100568;
        public static final int text_color_333333 = 2131100570;
        public static final int text_color_464646 = 2131100572;
        public static final int text_color_666666 = 2131100573;
        public static final int white = 2131100592;

        private color() {
        }
    }

    public static final class dimen {
        public static final int connect_result_image_width = 2131165286;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int activity_add_device = 2131492894;
        public static final int fragment_add_explain = 2131492962;
        public static final int fragment_device_connect = 2131492969;
        public static final int fragment_device_distribution_net = 2131492970;
        public static final int fragment_device_scan = 2131492974;
        public static final int fragment_manual_add = 2131492982;
        public static final int fragment_multi_type_device_list = 2131492984;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_add_tips = 2131689488;
        public static final int ic_blood_pressure_pair = 2131689509;
        public static final int ic_bpc_6801_product = 2131689512;
        public static final int ic_bpc_pair = 2131689513;
        public static final int ic_cloud = 2131689526;
        public static final int ic_connect_failure = 2131689527;
        public static final int ic_connect_success = 2131689528;
        public static final int ic_dt_temperature_pair = 2131689539;
        public static final int ic_dt_temperature_product = 2131689540;
        public static final int ic_ecg_100_product = 2131689541;
        public static final int ic_ecg_pair = 2131689549;
        public static final int ic_manual_add_bg = 2131689591;
        public static final int ic_near_ble_device = 2131689600;
        public static final int ic_password = 2131689604;
        public static final int ic_permission_gps = 2131689606;
        public static final int ic_permission_location = 2131689607;
        public static final int ic_phone = 2131689608;
        public static final int ic_point = 2131689609;
        public static final int ic_respirator_pair = 2131689614;
        public static final int ic_respirator_product = 2131689615;
        public static final int ic_respirator_product1 = 2131689616;
        public static final int ic_sphygmomanometer_4g_product = 2131689628;
        public static final int ic_sphygmomanometer_ble_product = 2131689629;
        public static final int ic_sphygmomanometer_product = 2131689630;
        public static final int ic_sphygmomanometer_wifi_product = 2131689631;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_4g_device_success = 2131886128;

        public static final int add_device = 2131886129;

        public static final int add_device_request_permission = 2131886130;
        public static final int add_device_success = 2131886131;

        public static final int add_device_tips = 2131886132;
        public static final int app_use_help_link = 2131886178;
        public static final int bpc_device_series = 2131886254;

        public static final int cancel = 2131886273;
        public static final int cancel_distribution = 2131886275;
        public static final int cancel_distribution_network_tip = 2131886276;
        public static final int change_network = 2131886282;

        public static final int change_wifi_network = 2131886283;
        public static final int complete = 2131886319;
        public static final int connect = 2131886323;
        public static final int connect_failed = 2131886324;
        public static final int connect_success = 2131886325;

        public static final int device = 2131886351;

        public static final int deviceAlias = 2131886352;

        public static final int deviceSN = 2131886353;

        public static final int device_add_tips = 2131886354;
        public static final int device_check_network = 2131886357;

        public static final int device_distribution_failed = 2131886363;
        public static final int device_distribution_success = 2131886364;
        public static final int device_distribution_tip = 2131886365;
        public static final int device_info_incorrect = 2131886366;

        public static final int device_network_config = 2131886368;

        public static final int device_not_connect = 2131886370;
        public static final int device_on_connecting = 2131886371;

        public static final int device_redistribution_success = 2131886373;

        public static final int device_user_guide = 2131886377;

        public static final int device_verify_failed = 2131886378;
        public static final int device_verify_server = 2131886379;
        public static final int device_verify_success = 2131886380;
        public static final int device_view_help = 2131886381;

        public static final int device_wifi_password_length_tips = 2131886382;

        public static final int dt_temp_device_series = 2131886386;
        public static final int ecg_device_series = 2131886388;

        public static final int empty_device_hint = 2131886414;

        public static final int go_distribution_network = 2131886454;
        public static final int go_distribution_network2 = 2131886455;

        public static final int inputDeviceAlias = 2131886487;

        public static final int look_help = 2131886522;

        public static final int matching = 2131886551;

        public static final int need_open_ble_hint = 2131886670;

        public static final int need_open_location_hint = 2131886671;

        public static final int need_permission_location_hint = 2131886672;

        public static final int next_step = 2131886676;
        public static final int noDeviceLegend = 2131886680;
        public static final int noDeviceList = 2131886681;

        public static final int no_distribution_network = 2131886686;
        public static final int no_network = 2131886689;
        public static final int not_open_for_now = 2131886694;

        public static final int ok = 2131886698;

        public static final int open_bluetooth_permission = 2131886705;
        public static final int open_location_permission = 2131886706;
        public static final int open_permission = 2131886707;
        public static final int open_service = 2131886708;

        public static final int please_input_wifi_password = 2131886774;

        public static final int qrError = 2131886806;
        public static final int realMonitoring = 2131886808;

        public static final int request_permission_reject_tips = 2131886842;

        public static final int retry = 2131886844;

        public static final int scan_request_permission = 2131886856;
        public static final int scanner_again = 2131886857;

        public static final int scanner_finish = 2131886858;

        public static final int scanner_no_device = 2131886861;
        public static final int scanner_qr_code = 2131886862;
        public static final int scanning = 2131886863;

        public static final int scanning_device = 2131886864;
        public static final int select_device = 2131886873;
        public static final int serviceBusy = 2131886884;

        public static final int set_wifi = 2131886887;

        public static final int set_wifi_tip = 2131886888;

        public static final int sphygmomanometer_ble_series = 2131886899;
        public static final int sphygmomanometer_network_series = 2131886900;
        public static final int sphygmomanometer_wifi_series = 2131886901;
        public static final int tip_need_storage_permission = 2131886953;

        public static final int tips = 2131886954;
        public static final int tips_connect_wifi = 2131886955;

        public static final int to_connect = 2131886967;

        public static final int ventilator_series = 2131886989;
        public static final int verify = 2131886990;

        public static final int verifyFail = 2131886992;
        public static final int verifySuccess = 2131886995;

        private string() {
        }
    }

    public static final class style {
        public static final int roundedImageStyle = 2131952780;

        public static final int roundedImageStyle2 = 2131952781;

        public static final int rounded_stroke_image_style = 2131952782;

        private style() {
        }
    }

    private R() {
    }
}
