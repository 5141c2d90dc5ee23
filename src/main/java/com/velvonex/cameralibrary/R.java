package com.velvonex.cameralibrary;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ico_flash = 2131231006;

        private drawable() {}
    }

    public static final class id {
        public static final int graphic_overlay = 2131296667;
        public static final int preview_view = 2131296999;

        private id() {}
    }

    public static final class layout {
        public static final int camera_layout = 2131492939;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886176;
        public static final int pref_key_camera_live_viewport = 2131886784;
        public static final int pref_key_front_camera_picture_size = 2131886785;
        public static final int pref_key_front_camera_preview_size = 2131886786;
        public static final int pref_key_rear_camera_picture_size = 2131886787;
        public static final int pref_key_rear_camera_preview_size = 2131886788;

        private string() {}
    }
}
