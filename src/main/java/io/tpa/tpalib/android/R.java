package io.tpa.tpalib.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class anim {
        public static final int feedback_activity_animation = 0x7f01001c;
        public static final int feedback_activity_send_animation = 0x7f01001d;
        public static final int popup_hide = 0x7f010025;
        public static final int popup_show = 0x7f010026;

        private anim() {}
    }

    public static final class color {
        public static final int ui_background_color = 0x7f0502bb;
        public static final int ui_borderless_btn = 0x7f0502bc;
        public static final int ui_draw_color_1 = 0x7f0502bd;
        public static final int ui_draw_color_2 = 0x7f0502be;
        public static final int ui_draw_color_3 = 0x7f0502bf;
        public static final int ui_draw_color_4 = 0x7f0502c0;
        public static final int ui_lollipop_green = 0x7f0502c1;
        public static final int ui_white = 0x7f0502c2;

        private color() {}
    }

    public static final class dimen {
        public static final int ui_bottom_bar_height = 0x7f0602b2;
        public static final int ui_color_picker_button_size = 0x7f0602b3;
        public static final int ui_color_picker_margin_size = 0x7f0602b4;
        public static final int ui_comment_text_size = 0x7f0602b5;
        public static final int ui_draw_circle_width = 0x7f0602b6;
        public static final int ui_draw_paint_width = 0x7f0602b7;
        public static final int ui_elevation = 0x7f0602b8;
        public static final int ui_top_bar_height = 0x7f0602b9;

        private dimen() {}
    }

    public static final class drawable {
        public static final int borderless_btn = 0x7f070064;
        public static final int button_update = 0x7f07006e;
        public static final int button_update_normal = 0x7f07006f;
        public static final int button_update_pressed = 0x7f070070;
        public static final int button_update_selected = 0x7f070071;
        public static final int edittext_cursor = 0x7f070096;
        public static final int header_update_landscape = 0x7f0700b6;
        public static final int header_update_portrait = 0x7f0700b7;
        public static final int ic_arrow_back_white_24dp = 0x7f0700c4;
        public static final int ic_border_color_white_24dp = 0x7f0700d2;
        public static final int ic_border_mask = 0x7f0700d3;
        public static final int ic_comment_white_24dp = 0x7f0700e1;
        public static final int ic_delete_white_24dp = 0x7f0700e2;
        public static final int ic_done_white_24dp = 0x7f0700e3;
        public static final int ic_send_white_24dp = 0x7f070136;
        public static final int ic_undo_white_24dp = 0x7f07014a;
        public static final int notification_icon = 0x7f070190;
        public static final int popup_background = 0x7f07019d;
        public static final int popup_background_left = 0x7f07019e;

        private drawable() {}
    }

    public static final class id {
        public static final int feedback_button_back = 0x7f080211;
        public static final int feedback_button_bar = 0x7f080212;
        public static final int feedback_button_cancel = 0x7f080213;
        public static final int feedback_button_clear = 0x7f080214;
        public static final int feedback_button_color = 0x7f080215;
        public static final int feedback_button_comment = 0x7f080216;
        public static final int feedback_button_delete = 0x7f080217;
        public static final int feedback_button_ok = 0x7f080218;
        public static final int feedback_button_send = 0x7f080219;
        public static final int feedback_button_undo = 0x7f08021a;
        public static final int feedback_comment_text = 0x7f08021b;
        public static final int feedback_top_bar = 0x7f08021e;
        public static final int screenshot_view = 0x7f0803e5;
        public static final int web_view = 0x7f0804e7;

        private id() {}
    }

    public static final class layout {
        public static final int color_picker = 0x7f0b0051;
        public static final int comment_popup = 0x7f0b0053;
        public static final int feedback_activity = 0x7f0b009c;
        public static final int web_view_list_item = 0x7f0b014a;

        private layout() {}
    }

    public static final class string {
        public static final int crash_dialog_message = 0x7f10016a;
        public static final int crash_dialog_negative_button = 0x7f10016b;
        public static final int crash_dialog_positive_button = 0x7f10016c;
        public static final int crash_dialog_title = 0x7f10016d;
        public static final int download_failed_dialog_message = 0x7f100193;
        public static final int download_failed_dialog_negative_button = 0x7f100194;
        public static final int download_failed_dialog_positive_button = 0x7f100195;
        public static final int download_failed_dialog_title = 0x7f100196;
        public static final int feedback_back_description = 0x7f1001de;
        public static final int feedback_comment_cancel = 0x7f1001df;
        public static final int feedback_comment_clear = 0x7f1001e0;
        public static final int feedback_comment_ok = 0x7f1001e1;
        public static final int feedback_comment_placeholder = 0x7f1001e2;
        public static final int feedback_comment_popup_title = 0x7f1001e3;
        public static final int feedback_delete_drawings_description = 0x7f1001e4;
        public static final int feedback_pick_color_description = 0x7f1001e5;
        public static final int feedback_screenshot = 0x7f1001e6;
        public static final int feedback_send_description = 0x7f1001e7;
        public static final int feedback_sent_toast = 0x7f1001e8;
        public static final int feedback_title = 0x7f1001e9;
        public static final int feedback_undo_drawings_description = 0x7f1001ea;
        public static final int feedback_write_comment_description = 0x7f1001eb;
        public static final int update_available = 0x7f100405;
        public static final int update_available_ticker = 0x7f100406;
        public static final int update_dialog_message = 0x7f100408;
        public static final int update_dialog_negative_button = 0x7f100409;
        public static final int update_dialog_neutral_button = 0x7f10040a;
        public static final int update_dialog_positive_button = 0x7f10040b;
        public static final int update_dialog_title = 0x7f10040c;

        private string() {}
    }

    public static final class style {
        public static final int PopupAnimations = 0x7f110194;
        public static final int Theme_InvisibleActivity = 0x7f110279;

        private style() {}
    }
}
