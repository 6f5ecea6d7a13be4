package ir.zallario.libs.tools;

public final class R {
    public static final class attr {
        public static final int add_border = 2130772006;
        public static final int add_hashour = 2130772007;
        public static final int add_highlight = 2130772008;
        public static final int count = 2130771995;
        public static final int des = 2130771994;
        public static final int des_color = 2130771998;
        public static final int hashour_alpha = 2130772009;
        public static final int hashour_type = 2130771986;
        public static final int image = 2130771987;
        public static final int image_down = 2130771991;
        public static final int image_left = 2130771988;
        public static final int image_right = 2130771990;
        public static final int image_up = 2130771989;
        public static final int max_height = 2130772002;
        public static final int max_width = 2130772001;
        public static final int mul_height = 2130772004;
        public static final int mul_width = 2130772003;
        public static final int on_click = 2130771999;
        public static final int on_long_click = 2130772000;
        public static final int single_line = 2130772005;
        public static final int size_type = 2130771985;
        public static final int text = 2130771993;
        public static final int text_color = 2130771997;
        public static final int title = 2130771992;
        public static final int title_color = 2130771996;
        public static final int typeface_address = 2130772010;
    }

    public static final class color {
        public static final int hco_black_blue = 2130968612;
        public static final int hco_black_darkblue = 2130968611;
        public static final int hco_black_darkdarkblue = 2130968610;
        public static final int hco_black_darkdarkgreen = 2130968606;
        public static final int hco_black_darkdarkgreenblue = 2130968622;
        public static final int hco_black_darkdarkpurple = 2130968618;
        public static final int hco_black_darkdarkred = 2130968602;
        public static final int hco_black_darkdarkyellow = 2130968614;
        public static final int hco_black_darkgreen = 2130968607;
        public static final int hco_black_darkgreenblue = 2130968623;
        public static final int hco_black_darkpurple = 2130968619;
        public static final int hco_black_darkred = 2130968603;
        public static final int hco_black_darkyellow = 2130968615;
        public static final int hco_black_green = 2130968608;
        public static final int hco_black_greenblue = 2130968624;
        public static final int hco_black_lightblue = 2130968613;
        public static final int hco_black_lightgreen = 2130968609;
        public static final int hco_black_lightgreenblue = 2130968625;
        public static final int hco_black_lightpurple = 2130968621;
        public static final int hco_black_lightred = 2130968605;
        public static final int hco_black_lightyellow = 2130968617;
        public static final int hco_black_purple = 2130968620;
        public static final int hco_black_red = 2130968604;
        public static final int hco_black_yellow = 2130968616;
        public static final int hco_gray = 2130968627;
        public static final int hco_gray_dark = 2130968626;
        public static final int hco_gray_light = 2130968628;
        public static final int hco_white_blue = 2130968636;
        public static final int hco_white_darkblue = 2130968635;
        public static final int hco_white_darkgreen = 2130968632;
        public static final int hco_white_darkred = 2130968629;
        public static final int hco_white_green = 2130968633;
        public static final int hco_white_lightblue = 2130968637;
        public static final int hco_white_lightgreen = 2130968634;
        public static final int hco_white_lightred = 2130968631;
        public static final int hco_white_red = 2130968630;
        public static final int metro_black = 2130968587;
        public static final int metro_blue = 2130968596;
        public static final int metro_brown = 2130968592;
        public static final int metro_darkdarkgreen = 2130968601;
        public static final int metro_darkgreen = 2130968600;
        public static final int metro_green = 2130968599;
        public static final int metro_lime = 2130968591;
        public static final int metro_magenta = 2130968589;
        public static final int metro_orange = 2130968594;
        public static final int metro_orange2 = 2130968595;
        public static final int metro_pink = 2130968593;
        public static final int metro_purple = 2130968588;
        public static final int metro_red = 2130968597;
        public static final int metro_redpink = 2130968598;
        public static final int metro_teal = 2130968590;
        public static final int metro_white = 2130968586;
        public static final int nulll = 2130968646;
        public static final int win8_blue = 2130968639;
        public static final int win8_darkpurple = 2130968641;
        public static final int win8_green = 2130968644;
        public static final int win8_orange = 2130968643;
        public static final int win8_purple = 2130968640;
        public static final int win8_red = 2130968642;
        public static final int win8_skyblue = 2130968645;
        public static final int win8_teal = 2130968638;
    }

    public static final class drawable {
        public static final int hashoor = 2130837531;
        public static final int hashoor2 = 2130837532;
        public static final int hashoor3 = 2130837533;
        public static final int hashour = 2130837534;
        public static final int hashour2 = 2130837535;
        public static final int hashour3 = 2130837536;
        public static final int main_button_back = 2130837546;
        public static final int main_button_back_normal = 2130837547;
        public static final int main_button_back_pressed = 2130837548;
        public static final int main_button_border = 2130837549;
        public static final int nulll = 2130837552;
    }

    public static final class id {
        public static final int follow_height = 2131034118;
        public static final int follow_max = 2131034120;
        public static final int follow_min = 2131034119;
        public static final int follow_width = 2131034117;
        public static final int imageViewDown = 2131034165;
        public static final int imageViewLeft = 2131034161;
        public static final int imageViewRight = 2131034164;
        public static final int imageViewUp = 2131034160;
        public static final int left = 2131034123;
        public static final int normal = 2131034113;
        public static final int reverse = 2131034121;
        public static final int right = 2131034124;
        public static final int textViewCount = 2131034167;
        public static final int textViewDes = 2131034166;
        public static final int textViewText = 2131034163;
        public static final int textViewTitle = 2131034162;
        public static final int x = 2131034122;
    }

    public static final class layout {
        public static final int view_main_button = 2130903055;
    }

    public static final class styleable {
        public static final int[] AutoEditText = {2130771999, 2130772000, 2130772010};
        public static final int AutoEditText_on_click = 0;
        public static final int AutoEditText_on_long_click = 1;
        public static final int AutoEditText_typeface_address = 2;
        public static final int[] AutoTextView = {2130771999, 2130772000, 2130772010};
        public static final int AutoTextView_on_click = 0;
        public static final int AutoTextView_on_long_click = 1;
        public static final int AutoTextView_typeface_address = 2;
        public static final int MainButtonView_count = 7;
        public static final int MainButtonView_des = 6;
        public static final int MainButtonView_des_color = 10;
        public static final int MainButtonView_image_down = 3;
        public static final int MainButtonView_image_left = 0;
        public static final int MainButtonView_image_right = 2;
        public static final int MainButtonView_image_up = 1;
        public static final int[] MainButtonView = {2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
                2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130772010};
        public static final int MainButtonView_text = 5;
        public static final int MainButtonView_text_color = 9;
        public static final int MainButtonView_title = 4;
        public static final int MainButtonView_title_color = 8;
        public static final int MainButtonView_typeface_address = 11;
        public static final int[] SquareFrameLayout = {2130771985, 2130771986, 2130771999, 2130772000, 2130772001,
                2130772002, 2130772003, 2130772004, 2130772006, 2130772007, 2130772008, 2130772009};
        public static final int SquareFrameLayout_add_border = 8;
        public static final int SquareFrameLayout_add_hashour = 9;
        public static final int SquareFrameLayout_add_highlight = 10;
        public static final int SquareFrameLayout_hashour_alpha = 11;
        public static final int SquareFrameLayout_hashour_type = 1;
        public static final int SquareFrameLayout_max_height = 5;
        public static final int SquareFrameLayout_max_width = 4;
        public static final int SquareFrameLayout_mul_height = 7;
        public static final int SquareFrameLayout_mul_width = 6;
        public static final int SquareFrameLayout_on_click = 2;
        public static final int SquareFrameLayout_on_long_click = 3;
        public static final int SquareFrameLayout_size_type = 0;
    }
}
