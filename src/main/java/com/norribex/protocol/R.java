package com.norribex.protocol;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060046;
        public static final int purple_200 = 0x7f060378;
        public static final int purple_500 = 0x7f060379;
        public static final int purple_700 = 0x7f06037a;
        public static final int teal_200 = 0x7f060391;
        public static final int teal_700 = 0x7f060392;
        public static final int white = 0x7f0603b0;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f08010f;
        public static final int ic_launcher_foreground = 0x7f080110;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0068;
        public static final int ic_launcher_round = 0x7f0f006a;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f120060;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UniversalProtocol = 0x7f130287;

        private style() {}
    }
}
