/*
 * Maps color resource names to int IDs. Code passes an ID to ContextCompat.getColor or
 * Resources.getColor to get the real ARGB value. An ID passed straight to a setter that expects a
 * color paints the wrong color.
 */
package jp.co.telvitia.hiraku;

public final class R$color {
    public static int calendar_black = 2131099689;
    public static int calendar_blue = 2131099690;
    public static int calendar_red = 2131099692;
    public static int check_result_error = 2131099701;
    public static int check_result_success = 2131099702;
    public static int history_count_category_background = 2131099766;
    public static int history_count_category_background_selected = 2131099767;
    public static int history_count_list_background_even = 2131099768;
    public static int history_count_list_background_odd = 2131099769;
    public static int menu_content_header_background = 2131099808;
    public static int menu_content_locked_background = 2131099809;
    public static int menu_content_locked_text_color = 2131099810;
    public static int menu_content_text_color = 2131099811;
    public static int online_update_chip_error = 2131099874;
    public static int online_update_chip_latest = 2131099875;
    public static int online_update_chip_update = 2131099876;
}
