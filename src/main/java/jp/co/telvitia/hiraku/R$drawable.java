/*
 * Gives the int IDs of drawable resources. ImageView.setImageResource, View.setBackgroundResource
 * or ContextCompat.getDrawable take one of these to load the image; the ID only selects the
 * resource, and the resource file decides how it is drawn.
 */
package jp.co.telvitia.hiraku;

public final class R$drawable {
    public static int default_thumbnail = 2131230823;
    public static int error = 2131230830;
    public static int exam_result_circle = 2131230833;
    public static int exam_result_cross = 2131230834;
    public static int ic_small_icon = 2131230855;
    public static int icon = 2131230856;
    public static int menu_content_background = 2131230867;
    public static int menu_content_book = 2131230868;
    public static int menu_content_exam = 2131230869;
    public static int menu_content_streaming = 2131230870;
    public static int menu_content_video = 2131230871;
    public static int menu_icon_back_layered = 2131230875;
    public static int menu_icon_camera_layered = 2131230877;
    /**
     * menu_icon_notice_off and menu_icon_notice_on are two separate IDs, so changing the icon
     * between the two states means calling setImageResource again with the other ID.
     */
    public static int menu_icon_notice_off = 2131230882;
    public static int menu_icon_notice_on = 2131230883;
    public static int menu_icon_record_layered = 2131230888;
    public static int menu_icon_search_layered = 2131230890;
    public static int menu_icon_trophy_layered = 2131230893;
    public static int message_icon_movie_layered = 2131230901;
    public static int message_icon_photo_layered = 2131230903;
    public static int otsutome_content_video_large = 2131230933;
    public static int stamp_hanamaru = 2131230946;
    public static int stamp_maru = 2131230947;
    public static int stamp_tablin = 2131230948;
    public static int success = 2131230949;
    public static int tabchan = 2131230952;
    public static int tablin = 2131230953;
    public static int tabman = 2131230954;
    public static int top_icon_next = 2131230959;
    public static int top_icon_prev = 2131230960;
    public static int warning = 2131230966;
}
