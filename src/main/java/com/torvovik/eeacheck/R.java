package com.torvovik.eeacheck;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher_background=2131034136;
        public static final int ic_launcher_foreground=2131034137;
        private drawable(){}
    }
    public static final class string  {
        public static final int app_name=2131361798;
        private string(){}
    }
    public static final class xml {
        public static final int backup_rules=2131558400;
        public static final int data_extraction_rules=2131558401;
        private xml(){}
    }
}
