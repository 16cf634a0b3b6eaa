/*
 * Holds one integer resource ID; Resources.getInteger reads the int value it names.
 */
package jp.co.telvitia.hiraku;

public final class R$integer {
    public static int top_menu_notice_font_size = 2131361824;
}
