package com.telberex.tamkeen;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int items = 2130903040;
        public static int lines = 2130903041;
        public static int surat_nas = 2130903042;
    }

    public static final class color {
        private color() {
        }

        public static int black_transparent = 2131099681;
        public static int colorAccent = 2131099696;
        public static int colorPrimary = 2131099697;
        public static int colorPrimaryDark = 2131099698;
        public static int gray = 2131099745;
        public static int half_white = 2131099746;
        public static int white = 2131100434;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int quran_page_view_margin = 2131166018;
        public static int tool_bar_height = 2131166020;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrow_down = 2131230839;
        public static int aya_background = 2131230842;
        public static int aya_shape_e = 2131230843;
        public static int ayah_shape_e = 2131230844;
        public static int bg = 2131230845;
        public static int bottom_gray_border = 2131230846;
        public static int circle = 2131230855;
        public static int curved_ = 2131230856;
        public static int dark_green = 2131230857;
        public static int darko_greeno = 2131230858;
        public static int greeno = 2131230864;
        public static int how_to_use = 2131230865;
        public static int ic_bookmark_border_white_24dp = 2131230867;
        public static int ic_bookmark_white_24dp = 2131230868;
        public static int ic_clear_white_24dp = 2131230876;
        public static int ic_menu_white_24dp = 2131230882;
        public static int ic_mic_white_24dp = 2131230883;
        public static int ic_more_vert_white_24dp = 2131230884;
        public static int ic_pause_white_24dp = 2131230889;
        public static int ic_play_arrow_black_36dp = 2131230890;
        public static int ic_search_white_24dp = 2131230892;
        public static int ic_undo_black_24dp = 2131230893;
        public static int light_green = 2131230895;
        public static int long_click = 2131230896;
        public static int outer_right_edge = 2131230982;
        public static int pape_line = 2131230983;
        public static int promary_oval = 2131230984;
        public static int right_arrow = 2131230985;
        public static int right_half_line = 2131230986;
        public static int righto = 2131230987;
        public static int search_mic = 2131230988;
        public static int shower1 = 2131230989;
        public static int shower2 = 2131230990;
        public static int sp = 2131230991;
        public static int splash_screen = 2131230992;
        public static int sss = 2131230993;
        public static int tooltip_arrow = 2131230995;
        public static int tooltip_background = 2131230996;
    }

    public static final class id {
        private id() {
        }

        public static int about_tamkeen = 2131296270;
        public static int activity_main = 2131296327;
        public static int bar = 2131296347;
        public static int book_mark = 2131296355;
        public static int clear_image = 2131296379;
        public static int contact_us = 2131296389;
        public static int curren_spoken_word_index = 2131296399;
        public static int donate_with_tamkeen = 2131296425;
        public static int edit_text = 2131296442;
        public static int fragment_container = 2131296469;
        public static int help = 2131296483;
        public static int how_to_use = 2131296492;
        public static int insider_page_liner = 2131296503;
        public static int kashef_tutorial = 2131296511;
        public static int last_drawn_index = 2131296513;
        public static int long_tutorial_image = 2131296524;
        public static int menu_book_marks = 2131296569;
        public static int more_option_icon = 2131296579;
        public static int new_game = 2131296617;
        public static int night_mode = 2131296618;
        public static int outer_page_liner = 2131296647;
        public static int page_container = 2131296652;
        public static int page_number = 2131296653;
        public static int page_seekBar = 2131296654;
        public static int page_view = 2131296655;
        public static int progress_view_container = 2131296673;
        public static int record_button = 2131296676;
        public static int recording_button_tutorial = 2131296677;
        public static int recording_text_tutorial = 2131296678;
        public static int recycler_view = 2131296680;
        public static int separator = 2131296713;
        public static int skip_button = 2131296722;
        public static int sowar_menu_icon = 2131296732;
        public static int speechProgress = 2131296735;
        public static int spoken_text = 2131296738;
        public static int tap_container = 2131296773;
        public static int text = 2131296774;
        public static int text_view = 2131296785;
        public static int tool_bar = 2131296797;
        public static int touch = 2131296800;
        public static int toucher = 2131296802;
        public static int tutorial_background = 2131296814;
        public static int tutorial_long_click_container = 2131296815;
        public static int view_pager = 2131296824;
        public static int voice_search_click = 2131296832;
        public static int voice_search_tooltip = 2131296833;
        public static int voice_search_tooltip_arrow = 2131296834;
        public static int wordImageIndicator = 2131296839;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131492892;
        public static int dialog_fragment_bookmarks = 2131492909;
        public static int fragment_main = 2131492910;
        public static int fragment_quran_page = 2131492911;
        public static int fragment_typing_search_dialog = 2131492912;
        public static int list_item = 2131492915;
        public static int listening_search_dialog = 2131492916;
        public static int stub_image = 2131492996;
        public static int tool_bar = 2131492998;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu = 2131623936;
        public static int more_options_menu = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int aya_green = 2131689472;
        public static int ayah_draft = 2131689473;
        public static int ic_launcher = 2131689474;
    }

    public static final class string {
        private string() {
        }

        public static int about_tamkeen = 2131886107;
        public static int about_tamkeen_text = 2131886108;
        public static int app_name = 2131886111;
        public static int aya = 2131886113;
        public static int ayat_kashef_tutorial = 2131886114;
        public static int bookmarks = 2131886115;
        public static int cancel = 2131886129;
        public static int cancel_night_mode = 2131886130;
        public static int contact_us = 2131886136;
        public static int contact_us_dilaog_info = 2131886137;
        public static int donate_with_tamkeen = 2131886139;
        public static int first_long_press_content = 2131886145;
        public static int hello_blank_fragment = 2131886146;
        public static int help = 2131886147;
        public static int how_to_use = 2131886149;
        public static int last_visit_page = 2131886152;
        public static int new_game = 2131886255;
        public static int night_mode = 2131886256;
        public static int record_audio_is_required = 2131886262;
        public static int recording_tutorial = 2131886263;
        public static int sowar = 2131886270;
        public static int tutorial_long_click = 2131886272;
        public static int typing_search = 2131886273;
        public static int voice_search = 2131886274;
        public static int voice_search_tooltip = 2131886275;
        public static int volunteer = 2131886276;
        public static int words_kashif_tutorial = 2131886277;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131951627;
        public static int SplashTheme = 2131952026;
    }
}
