/*
 * Lists dimension resource IDs. Resources.getDimension returns the size in pixels as a float, and
 * getDimensionPixelSize returns it rounded to an int, so the number seen at run time depends on
 * the screen density and not on the ID.
 */
package jp.co.telvitia.hiraku;

public final class R$dimen {
    public static int check_list_setting_dialog_width = 2131165273;
    public static int clock_text_size = 2131165275;
    public static int clock_text_size_seconds = 2131165276;
    public static int menu_list_text_size = 2131165424;
    public static int message_dialog_width_three_buttons_bugfix = 2131165432;
    public static int text_l_text_size = 2131165712;
    public static int text_size_medium_fixed = 2131165722;
    public static int text_size_very_big_fixed = 2131165725;
    public static int top_menu_text_large = 2131165746;
    public static int top_menu_text_medium = 2131165747;
    public static int top_menu_text_small = 2131165748;
}
