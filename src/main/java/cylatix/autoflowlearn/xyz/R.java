package cylatix.autoflowlearn.xyz;

public final class R {

    private R() {
    }

    public static final class color {
        public static int background_dark = 2131034141;
        public static int black = 2131034146;
        public static int blue_500 = 2131034147;
        public static int blue_700 = 2131034148;
        public static int card_dark = 2131034159;
        public static int green_log = 2131034210;
        public static int primary_blue = 2131034866;
        public static int red_500 = 2131034875;
        public static int red_logout = 2131034876;
        public static int slate_900 = 2131034883;
        public static int teal_200 = 2131034890;
        public static int teal_700 = 2131034891;
        public static int text_hint = 2131034892;
        public static int text_primary = 2131034893;
        public static int text_secondary = 2131034894;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnChooseFile = 2131230818;
        public static int btnClear = 2131230819;
        public static int btnGenerate = 2131230820;
        public static int btnLogin = 2131230821;
        public static int btnLogout = 2131230822;
        public static int cardView = 2131230827;
        public static int etInputText = 2131230905;
        public static int etPassword = 2131230906;
        public static int etUsername = 2131230907;
        public static int etVoiceId = 2131230908;
        public static int footerLayout = 2131230925;
        public static int progressBar = 2131231084;
        public static int sliderPitch = 2131231131;
        public static int sliderSpeed = 2131231132;
        public static int splashProgress = 2131231140;
        public static int topBar = 2131231198;
        public static int tvAppTitle = 2131231209;
        public static int tvLogs = 2131231210;
        public static int tvPitchLabel = 2131231211;
        public static int tvSpeedLabel = 2131231212;
        public static int tvStatus = 2131231213;
        public static int tvUsername = 2131231214;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_splash = 2131427358;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_VoxaFlow = 2131755633;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int provider_paths = 2131886082;

        private xml() {
        }
    }
}
