package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130903339;
        public static final int fontProviderAuthority = 2130903342;
        public static final int fontProviderCerts = 2130903343;
        public static final int fontProviderFetchStrategy = 2130903344;
        public static final int fontProviderFetchTimeout = 2130903345;
        public static final int fontProviderPackage = 2130903346;
        public static final int fontProviderQuery = 2130903347;
        public static final int fontStyle = 2130903348;
        public static final int fontWeight = 2130903350;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131034293;
        public static final int notification_icon_bg_color = 2131034294;
        public static final int notification_material_background_media_default_color = 2131034295;
        public static final int primary_text_default_material_dark = 2131034308;
        public static final int ripple_material_light = 2131034314;
        public static final int secondary_text_default_material_dark = 2131034316;
        public static final int secondary_text_default_material_light = 2131034317;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131099737;
        public static final int compat_button_inset_vertical_material = 2131099738;
        public static final int compat_button_padding_horizontal_material = 2131099739;
        public static final int compat_button_padding_vertical_material = 2131099740;
        public static final int compat_control_corner_material = 2131099741;
        public static final int notification_action_icon_size = 2131099882;
        public static final int notification_action_text_size = 2131099883;
        public static final int notification_big_circle_margin = 2131099884;
        public static final int notification_content_margin_start = 2131099885;
        public static final int notification_large_icon_height = 2131099886;
        public static final int notification_large_icon_width = 2131099887;
        public static final int notification_main_column_padding_top = 2131099888;
        public static final int notification_media_narrow_margin = 2131099889;
        public static final int notification_right_icon_size = 2131099890;
        public static final int notification_right_side_padding_top = 2131099891;
        public static final int notification_small_icon_background_padding = 2131099892;
        public static final int notification_small_icon_size_as_large = 2131099893;
        public static final int notification_subtext_size = 2131099894;
        public static final int notification_top_pad = 2131099895;
        public static final int notification_top_pad_large_text = 2131099896;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131165479;
        public static final int notification_bg = 2131165480;
        public static final int notification_bg_low = 2131165481;
        public static final int notification_bg_low_normal = 2131165482;
        public static final int notification_bg_low_pressed = 2131165483;
        public static final int notification_bg_normal = 2131165484;
        public static final int notification_bg_normal_pressed = 2131165485;
        public static final int notification_icon_background = 2131165486;
        public static final int notification_template_icon_bg = 2131165487;
        public static final int notification_template_icon_low_bg = 2131165488;
        public static final int notification_tile_bg = 2131165489;
        public static final int notify_panel_notification_icon_bg = 2131165490;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296278;
        public static final int action_container = 2131296286;
        public static final int action_divider = 2131296288;
        public static final int action_image = 2131296289;
        public static final int action_text = 2131296295;
        public static final int actions = 2131296296;
        public static final int async = 2131296309;
        public static final int blocking = 2131296319;
        public static final int cancel_action = 2131296336;
        public static final int chronometer = 2131296346;
        public static final int end_padder = 2131296458;
        public static final int forever = 2131296541;
        public static final int icon = 2131296554;
        public static final int icon_group = 2131296555;
        public static final int info = 2131296574;
        public static final int italic = 2131296577;
        public static final int line1 = 2131296679;
        public static final int line3 = 2131296680;
        public static final int media_actions = 2131296742;
        public static final int normal = 2131296761;
        public static final int notification_background = 2131296762;
        public static final int notification_main_column = 2131296763;
        public static final int notification_main_column_container = 2131296764;
        public static final int right_icon = 2131296836;
        public static final int right_side = 2131296837;
        public static final int status_bar_latest_event_content = 2131296984;
        public static final int text = 2131296996;
        public static final int text2 = 2131296997;
        public static final int time = 2131297008;
        public static final int title = 2131297009;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493018;
        public static final int notification_action_tombstone = 2131493019;
        public static final int notification_media_action = 2131493020;
        public static final int notification_media_cancel_action = 2131493021;
        public static final int notification_template_big_media = 2131493022;
        public static final int notification_template_big_media_custom = 2131493023;
        public static final int notification_template_big_media_narrow = 2131493024;
        public static final int notification_template_big_media_narrow_custom = 2131493025;
        public static final int notification_template_custom_big = 2131493026;
        public static final int notification_template_icon_group = 2131493027;
        public static final int notification_template_lines_media = 2131493028;
        public static final int notification_template_media = 2131493029;
        public static final int notification_template_media_custom = 2131493030;
        public static final int notification_template_part_chronometer = 2131493031;
        public static final int notification_template_part_time = 2131493032;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131755065;
        public static final int status_bar_notification_info_overflow = 2131755139;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131820846;
        public static final int TextAppearance_Compat_Notification_Info = 2131820847;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820848;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820849;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820850;
        public static final int TextAppearance_Compat_Notification_Media = 2131820851;
        public static final int TextAppearance_Compat_Notification_Time = 2131820852;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820853;
        public static final int TextAppearance_Compat_Notification_Title = 2131820854;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820855;
        public static final int Widget_Compat_NotificationActionContainer = 2131821028;
        public static final int Widget_Compat_NotificationActionText = 2131821029;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903339, 2130903348, 2130903349, 2130903350, 2130903770};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
