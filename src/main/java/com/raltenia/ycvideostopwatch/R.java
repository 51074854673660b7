package com.raltenia.ycvideostopwatch;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820571;
        public static final int bbh = 2131820573;
        public static final int qsn = 2131820694;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_VideoStopwatch = 2131886573;

        private style() {
        }
    }

    public static final class mipmap {
        public static final int icon = 2131623939;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492934;
        public static final int activity_webview = 2131492936;
        public static final int ad_reward_tt = 2131492938;
        public static final int ad_splash_tt = 2131492939;
        public static final int dialog_xy_agreement = 2131492976;
        public static final int float_view_common = 2131492977;
        public static final int full_screen = 2131492980;
        public static final int history_look = 2131492981;
        public static final int item_live_danmu = 2131492984;
        public static final int look_common = 2131492996;
        public static final int look_vedio = 2131492997;
        public static final int playvideo = 2131493056;
        public static final int set_dialog01 = 2131493063;
        public static final int setmain = 2131493064;
        public static final int stopwatch_common = 2131493066;
        public static final int stopwatch_photo = 2131493067;

        private layout() {
        }
    }

    public static final class id {
        public static final int LinearLayout = 2131296265;
        public static final int RecyclerView = 2131296268;
        public static final int Set_img1 = 2131296275;
        public static final int Set_img2 = 2131296276;
        public static final int Set_t1 = 2131296277;
        public static final int System_Time_TextView = 2131296278;
        public static final int TextView01 = 2131296281;
        public static final int TextView02 = 2131296282;
        public static final int TextView03 = 2131296283;
        public static final int Time_TextView = 2131296284;
        public static final int Time_TextView01 = 2131296285;
        public static final int causeTxt = 2131296394;
        public static final int common_rela01 = 2131296454;
        public static final int drawer_view = 2131296498;
        public static final int float_viewclose = 2131296534;
        public static final int float_viewre01 = 2131296535;
        public static final int full = 2131296540;
        public static final int full_float = 2131296542;
        public static final int full_t1 = 2131296543;
        public static final int full_t2 = 2131296544;
        public static final int h_all = 2131296559;
        public static final int h_cancel = 2131296560;
        public static final int h_cancel02 = 2131296561;
        public static final int h_delete = 2131296562;
        public static final int h_down = 2131296563;
        public static final int h_lin1 = 2131296564;
        public static final int h_list = 2131296565;
        public static final int h_relative01 = 2131296566;
        public static final int h_title_bar = 2131296567;
        public static final int home_tips = 2131296572;
        public static final int id_content = 2131296583;
        public static final int id_title_bar = 2131296610;
        public static final int indicator = 2131296628;
        public static final int l_common_edit = 2131296666;
        public static final int l_common_editimg = 2131296667;
        public static final int l_common_img = 2131296668;
        public static final int l_common_record = 2131296669;
        public static final int l_common_share = 2131296670;
        public static final int l_common_title_bar = 2131296671;
        public static final int l_video_look_index = 2131296672;
        public static final int l_video_look_lin01 = 2131296673;
        public static final int l_video_look_record = 2131296674;
        public static final int l_video_look_show = 2131296675;
        public static final int l_video_look_titlebar = 2131296676;
        public static final int main_drawer_layout = 2131296709;
        public static final int main_fullscreen = 2131296710;
        public static final int main_list = 2131296711;
        public static final int main_millSecond = 2131296712;
        public static final int main_millSecond_ = 2131296713;
        public static final int main_time = 2131296714;
        public static final int main_time_ = 2131296715;
        public static final int main_titlebar = 2131296716;
        public static final int msg = 2131296751;
        public static final int myda = 2131296776;
        public static final int pause = 2131296809;
        public static final int record = 2131296827;
        public static final int record_control = 2131296828;
        public static final int record_surfaceView = 2131296829;
        public static final int reward = 2131296842;
        public static final int set_b1 = 2131296883;
        public static final int set_image = 2131296884;
        public static final int set_items = 2131296885;
        public static final int set_login = 2131296886;
        public static final int setmain_delete = 2131296887;
        public static final int setmain_istext = 2131296888;
        public static final int setmain_titlebar = 2131296889;
        public static final int splash_container = 2131296908;
        public static final int start_dialog01_check01 = 2131296922;
        public static final int stop_re01 = 2131296927;
        public static final int textView10 = 2131296957;
        public static final int time = 2131296967;
        public static final int tv_cancel = 2131297018;
        public static final int tv_sure = 2131297043;
        public static final int tv_title = 2131297045;
        public static final int video_look_index = 2131297059;
        public static final int video_look_record = 2131297060;
        public static final int video_look_show = 2131297061;
        public static final int video_look_titlebar = 2131297062;
        public static final int video_title_bar = 2131297063;
        public static final int webView = 2131297075;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bianhua01 = 2131230846;
        public static final int bianhua02 = 2131230847;
        public static final int bianhua03 = 2131230848;
        public static final int border01 = 2131230850;
        public static final int border02 = 2131230851;
        public static final int border03 = 2131230852;
        public static final int border04 = 2131230853;
        public static final int common = 2131230891;
        public static final int delete = 2131230899;
        public static final int full = 2131230909;
        public static final int fullscreen = 2131230910;
        public static final int over_record = 2131230997;
        public static final int photo = 2131230998;
        public static final int photo_stopwatch = 2131230999;
        public static final int set = 2131231001;
        public static final int set_server = 2131231005;
        public static final int share = 2131231009;
        public static final int start = 2131231011;
        public static final int start_record = 2131231012;
        public static final int stop_record = 2131231013;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int dp_10 = 2131165328;
        public static final int dp_20 = 2131165329;

        private dimen() {
        }
    }

    public static final class color {
        public static final int black = 2131099719;
        public static final int colorAccent = 2131099733;
        public static final int colorPrimary = 2131099735;
        public static final int colorPrimaryDark = 2131099736;
        public static final int color_show_normal01 = 2131099739;
        public static final int photo01 = 2131099907;
        public static final int photo02 = 2131099908;
        public static final int photo03 = 2131099909;
        public static final int purple_200 = 2131099918;
        public static final int purple_500 = 2131099919;
        public static final int purple_700 = 2131099920;
        public static final int teal_200 = 2131099938;
        public static final int teal_700 = 2131099939;
        public static final int transparent = 2131099960;
        public static final int white = 2131099973;

        private color() {
        }
    }

    public static final class attr {
        public static final int maxItem = 2130969206;
        public static final int stick_indicator_anim_time = 2130969435;
        public static final int stick_indicator_big_dot_width = 2130969436;
        public static final int stick_indicator_default_color = 2130969437;
        public static final int stick_indicator_dot_padding = 2130969438;
        public static final int stick_indicator_select_color = 2130969439;
        public static final int stick_indicator_show_count = 2130969440;
        public static final int stick_indicator_small_dot_width = 2130969441;
        public static final int stick_indicator_stick_enable = 2130969442;

        private attr() {
        }
    }

    public static final class anim {
        public static final int slide_in_left = 2130772040;
        public static final int slide_in_right = 2130772041;
        public static final int slide_out_left = 2130772042;
        public static final int slide_out_right = 2130772043;

        private anim() {
        }
    }

    public static final class styleable {
        public static final int[] MyDanmuView = {R.attr.maxItem};
        public static final int MyDanmuView_maxItem = 0;
        public static final int[] YStickIndicator = {R.attr.stick_indicator_anim_time, R.attr.stick_indicator_big_dot_width, R.attr.stick_indicator_default_color, R.attr.stick_indicator_dot_padding, R.attr.stick_indicator_select_color, R.attr.stick_indicator_show_count, R.attr.stick_indicator_small_dot_width, R.attr.stick_indicator_stick_enable};
        public static final int YStickIndicator_stick_indicator_anim_time = 0;
        public static final int YStickIndicator_stick_indicator_big_dot_width = 1;
        public static final int YStickIndicator_stick_indicator_default_color = 2;
        public static final int YStickIndicator_stick_indicator_dot_padding = 3;
        public static final int YStickIndicator_stick_indicator_select_color = 4;
        public static final int YStickIndicator_stick_indicator_show_count = 5;
        public static final int YStickIndicator_stick_indicator_small_dot_width = 6;
        public static final int YStickIndicator_stick_indicator_stick_enable = 7;

        private styleable() {
        }
    }

    public static final class array {
        public static final int classfiy_list = 2130903040;

        private array() {
        }
    }
}
