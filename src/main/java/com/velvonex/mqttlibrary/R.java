package com.velvonex.mqttlibrary;

public final class R {
    private R() {}

    public static final class array {
        public static final int Subscribes = 2130903041;
        public static final int UserSubscribes = 2130903042;

        private array() {}
    }

    public static final class string {
        public static final int UserMqttHost = 2131886091;
        public static final int UserMqttPoint = 2131886092;
        public static final int healthUserName = 2131886456;
        public static final int healthUserPw = 2131886457;
        public static final int mqttServerIP = 2131886600;
        public static final int mqttServerPoint = 2131886601;
        public static final int mqttServiceProtocol = 2131886602;
        public static final int pushAlarmData = 2131886798;
        public static final int pushCheckServerStatus = 2131886799;
        public static final int pushEvents = 2131886800;
        public static final int pushGroupMassage = 2131886801;
        public static final int pushHistory = 2131886802;
        public static final int pushResponse = 2131886803;
        public static final int pushState = 2131886804;
        public static final int userMqttProtocol = 2131886981;
        public static final int userUserName = 2131886982;
        public static final int userUserPw = 2131886983;

        private string() {}
    }
}
