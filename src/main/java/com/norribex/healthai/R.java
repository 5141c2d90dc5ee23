package com.norribex.healthai;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }

        public static final int Data_Error = 2131886080;

        public static final int FilePath_Error = 2131886081;

        public static final int NetworkUnavailable = 2131886082;

        public static final int ServerProcess_Error = 2131886086;

        public static final int ServerRequest_Error = 2131886087;

        public static final int Service_Error = 2131886088;

        public static final int SuccessfulOperation = 2131886089;

        public static final int operationFailed = 2131886709;

        public static final int requestNetworkTimeout = 2131886841;
    }
}
