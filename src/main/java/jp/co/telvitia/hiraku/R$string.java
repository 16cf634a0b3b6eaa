/*
 * Lists string resource IDs for the app's text: titles, labels, progress steps and error or
 * confirmation messages. Code reads them with Context.getString or Resources.getString, or passes
 * the ID straight to TextView.setText, Toast.makeText or AlertDialog.Builder methods, which
 * resolve it for the current locale. Strings with placeholders are filled with getString(id,
 * args); the number and types of the arguments must match the placeholders in the resource, or
 * String.format throws at run time.
 */
package jp.co.telvitia.hiraku;

/**
 * The fields are not final, so they cannot be switch case labels. Picking a message by state takes
 * if/else chains or a lookup table built at run time.
 */
public final class R$string {
    public static int advanced_settings_browser_check_not_available = 2131755037;
    public static int advanced_settings_browser_check_ok = 2131755038;
    public static int advanced_settings_browser_check_system_update = 2131755039;
    public static int advanced_settings_browser_check_webview_update = 2131755040;
    public static int advanced_settings_clear_exam_confirm = 2131755042;
    public static int advanced_settings_clear_exam_failure = 2131755043;
    public static int advanced_settings_clear_exam_success = 2131755044;
    public static int advanced_settings_support_cancel = 2131755046;
    public static int advanced_settings_support_change = 2131755047;
    public static int advanced_settings_support_confirm = 2131755048;
    public static int advanced_settings_support_explain = 2131755049;
    public static int advanced_settings_title = 2131755050;
    public static int app_name = 2131755052;
    public static int back = 2131755055;
    public static int battery_level_percent = 2131755056;
    public static int battery_status_charging = 2131755057;
    public static int browser_connect_failed = 2131755060;
    public static int browser_need_online_update = 2131755061;
    public static int browser_not_enabled = 2131755062;
    public static int browser_server_error = 2131755063;
    public static int cancel = 2131755072;
    public static int check_list_select_year_month = 2131755088;
    /**
     * The checker_ strings fall into file, sdcard and settings groups, each with its own _name and
     * _description entries plus cause-specific errors. The groups share no entry, so a new check
     * needs its own strings.
     */
    public static int checker_file_cannot_read_file = 2131755099;
    public static int checker_file_description = 2131755100;
    public static int checker_file_hash_description = 2131755101;
    public static int checker_file_hash_error = 2131755102;
    public static int checker_file_hash_name = 2131755103;
    public static int checker_file_name = 2131755104;
    public static int checker_file_no_network = 2131755105;
    public static int checker_file_read_files_dir_failed = 2131755106;
    public static int checker_no_error = 2131755107;
    public static int checker_progress = 2131755108;
    public static int checker_sdcard_description = 2131755109;
    public static int checker_sdcard_error = 2131755110;
    public static int checker_sdcard_internal_small = 2131755111;
    public static int checker_sdcard_name = 2131755112;
    public static int checker_sdcard_none = 2131755113;
    public static int checker_sdcard_small = 2131755114;
    public static int checker_settings_brightness = 2131755115;
    public static int checker_settings_contents = 2131755116;
    public static int checker_settings_description = 2131755117;
    public static int checker_settings_easy_mode = 2131755118;
    public static int checker_settings_name = 2131755119;
    public static int checker_settings_no_network = 2131755120;
    public static int checker_settings_volume = 2131755121;
    /**
     * The contents_action_purchase_ messages are split by cause, such as no network, not enough,
     * the three permission_error variants for content, product and other, and need_app_update.
     * Each cause is a separate ID, so showing a new cause means adding an entry rather than
     * reusing a near one.
     */
    public static int contents_action_coupon_count = 2131755131;
    public static int contents_action_internet = 2131755133;
    public static int contents_action_later = 2131755134;
    public static int contents_action_online_update_short = 2131755136;
    public static int contents_action_purchase_cannot_purchase = 2131755137;
    public static int contents_action_purchase_confirm = 2131755138;
    public static int contents_action_purchase_confirm_free = 2131755139;
    public static int contents_action_purchase_direct_purchase = 2131755140;
    public static int contents_action_purchase_direct_purchase_finished = 2131755141;
    public static int contents_action_purchase_failed = 2131755142;
    public static int contents_action_purchase_finished = 2131755143;
    public static int contents_action_purchase_need_app_update = 2131755144;
    public static int contents_action_purchase_no_network = 2131755145;
    public static int contents_action_purchase_not_enough = 2131755146;
    public static int contents_action_purchase_not_enough_after_purchase = 2131755147;
    public static int contents_action_purchase_not_enough_after_purchase_confirm = 2131755148;
    public static int contents_action_purchase_not_selected = 2131755149;
    public static int contents_action_purchase_paid_not_enough = 2131755150;
    public static int contents_action_purchase_permission_error = 2131755151;
    public static int contents_action_purchase_permission_error_content = 2131755152;
    public static int contents_action_purchase_permission_error_other = 2131755153;
    public static int contents_action_purchase_permission_error_product = 2131755154;
    public static int contents_action_purchase_single_only = 2131755155;
    public static int contents_cannot_purchase = 2131755156;
    public static int contents_get_not_purchase = 2131755157;
    public static int contents_installed_not_purchase = 2131755158;
    public static int contents_need_update = 2131755162;
    public static int contents_offline_purchase_cannot_purchase = 2131755163;
    public static int contents_purchase_charge_by_code = 2131755170;
    public static int contents_purchase_reward_coupon = 2131755176;
    public static int contents_purchase_shortage_count = 2131755177;
    public static int contents_settings_title = 2131755195;
    public static int delete_content_confirm = 2131755208;
    public static int delete_content_done = 2131755209;
    public static int delete_content_not_supported = 2131755211;
    public static int delete_content_open = 2131755212;
    public static int delete_content_total_price = 2131755213;
    /**
     * Prefixes like device_model_ group entries only by naming. Building a name at run time and
     * resolving it with Resources.getIdentifier(name, "string", packageName) returns 0 when no
     * such entry exists, and getString(0) then throws Resources.NotFoundException, so such a
     * lookup needs a fallback like device_model_unknown.
     */
    public static int device_model_black = 2131755215;
    public static int device_model_m10 = 2131755216;
    public static int device_model_m11 = 2131755217;
    public static int device_model_silver = 2131755218;
    public static int device_model_silver_sim = 2131755219;
    public static int device_model_smart = 2131755220;
    public static int device_model_smart_sim = 2131755221;
    public static int device_model_t1155 = 2131755222;
    public static int device_model_t1165 = 2131755223;
    public static int device_model_t1175 = 2131755224;
    public static int device_model_unknown = 2131755225;
    public static int device_model_yt11 = 2131755226;
    public static int direct_app_download = 2131755227;
    public static int exam_bottom_message_answer = 2131755230;
    public static int exam_bottom_message_question = 2131755231;
    public static int exam_bottom_message_title = 2131755232;
    public static int exam_button_answer = 2131755233;
    public static int exam_button_end = 2131755234;
    public static int exam_button_next = 2131755235;
    public static int exam_button_previous = 2131755236;
    public static int exam_button_quit = 2131755237;
    public static int exam_button_start = 2131755238;
    public static int exam_confirm_answer = 2131755239;
    public static int exam_error_data = 2131755240;
    public static int exam_max_score = 2131755241;
    public static int exam_no_answer = 2131755242;
    public static int exam_no_data = 2131755243;
    public static int exam_question_number = 2131755244;
    public static int exam_result_correct = 2131755245;
    public static int exam_result_incorrect = 2131755246;
    public static int exam_result_title = 2131755248;
    public static int exam_title = 2131755249;
    public static int for_you_close = 2131755254;
    public static int for_you_purchase_charge_by_card = 2131755256;
    public static int for_you_purchase_not_purchased = 2131755257;
    public static int for_you_purchase_purchased = 2131755258;
    public static int history_count_exam = 2131755263;
    public static int history_count_last_access = 2131755264;
    public static int history_count_last_access_exam = 2131755265;
    public static int history_count_last_access_none = 2131755266;
    public static int history_count_last_access_none_exam = 2131755267;
    public static int history_count_last_content_none = 2131755269;
    public static int history_count_rate_complete = 2131755270;
    public static int history_count_rate_exam = 2131755271;
    public static int history_count_rate_progress = 2131755272;
    public static int history_count_title = 2131755273;
    public static int history_detail_get_point = 2131755275;
    public static int history_detail_get_point_limit = 2131755276;
    public static int history_detail_time_range = 2131755277;
    public static int history_detail_time_range_short = 2131755278;
    public static int history_detail_title = 2131755279;
    public static int history_open_exam = 2131755281;
    public static int history_play_content = 2131755282;
    public static int history_play_next_content = 2131755283;
    public static int history_summary_coupon_description_expiration_count = 2131755287;
    public static int history_summary_coupon_description_expiration_count_rest = 2131755288;
    public static int history_summary_coupon_description_expiration_paid_all = 2131755289;
    public static int history_summary_coupon_description_expiration_paid_count = 2131755290;
    public static int history_summary_coupon_label = 2131755295;
    public static int history_summary_coupon_many = 2131755296;
    public static int history_summary_coupon_paid = 2131755297;
    public static int history_summary_disable_coupon_count = 2131755298;
    public static int history_summary_disable_coupon_disable = 2131755299;
    public static int history_summary_disable_coupon_enable = 2131755300;
    public static int history_summary_finished = 2131755303;
    public static int history_summary_not_finished = 2131755307;
    public static int history_summary_title = 2131755329;
    /**
     * The http_connect_ names carry the HTTP status they describe: 400, 403, 404, 406, 412 and
     * 503. Any other status, for example 401 or 500, has no field of its own, leaving
     * http_connect_other_error and http_connect_no_connect as the remaining entries in this
     * family.
     */
    public static int http_connect_400_bad_request = 2131755335;
    public static int http_connect_403_forbidden = 2131755336;
    public static int http_connect_404_not_found = 2131755337;
    public static int http_connect_406_not_acceptable = 2131755338;
    public static int http_connect_412_precon_failed = 2131755339;
    public static int http_connect_503_unavailable = 2131755340;
    public static int http_connect_no_connect = 2131755341;
    public static int http_connect_other_error = 2131755342;
    public static int initial_setup_error_invalid = 2131755345;
    public static int initial_setup_error_other = 2131755346;
    public static int initial_setup_error_password = 2131755347;
    public static int initial_setup_title = 2131755354;
    public static int initialize_confirm = 2131755358;
    public static int initialize_delete_content = 2131755359;
    public static int initialize_delete_data = 2131755360;
    public static int menu_back = 2131755392;
    public static int menu_check_list = 2131755393;
    public static int menu_internet_setting = 2131755396;
    public static int menu_oshogyo_search = 2131755398;
    public static int menu_oshogyo_title = 2131755399;
    public static int menu_otsutome_title = 2131755400;
    public static int menu_take_message = 2131755401;
    public static int menu_trophy = 2131755402;
    public static int message_camera_cancel = 2131755403;
    public static int message_camera_photograph_shoot = 2131755404;
    public static int message_camera_quit = 2131755405;
    public static int message_camera_rec_error_dir = 2131755406;
    /**
     * The message_camera_rec_error_ entries name separate causes: dir, max_count, no_free_space,
     * problem and save_problem. message_camera_rec_success_save is the single success message
     * beside them.
     */
    public static int message_camera_rec_error_max_count = 2131755407;
    public static int message_camera_rec_error_no_free_space = 2131755408;
    public static int message_camera_rec_error_problem = 2131755409;
    public static int message_camera_rec_error_save_problem = 2131755410;
    public static int message_camera_rec_success_save = 2131755411;
    public static int message_camera_record_cancel = 2131755412;
    public static int message_camera_record_save = 2131755413;
    public static int message_camera_record_start = 2131755414;
    public static int message_camera_record_stop = 2131755415;
    public static int message_camera_take_movie = 2131755417;
    /**
     * The quality strings are listed high, low, normal, which is alphabetical and not quality
     * order (2131755419, 2131755420, 2131755421). A list shown in quality order must name each
     * field in the wanted order.
     */
    public static int message_camera_take_quality_high = 2131755419;
    public static int message_camera_take_quality_low = 2131755420;
    public static int message_camera_take_quality_normal = 2131755421;
    public static int message_default_movie_player = 2131755423;
    public static int message_default_pdf_reader = 2131755424;
    public static int message_easy_mode_locked = 2131755425;
    public static int message_error_rename_ban_char = 2131755426;
    public static int message_error_rename_problem = 2131755427;
    public static int message_error_rename_same_name = 2131755428;
    public static int message_exit_confirm = 2131755429;
    public static int message_list_delete_confirm = 2131755433;
    public static int message_list_display_movie = 2131755434;
    public static int message_list_display_photo = 2131755435;
    /**
     * photo_show and photo_hide, movie_show and movie_hide, and protect_on and protect_off come in
     * pairs, one ID per state, so a toggle swaps the text by choosing the other ID.
     */
    public static int message_list_movie_hide = 2131755436;
    public static int message_list_movie_show = 2131755437;
    public static int message_list_photo_hide = 2131755441;
    public static int message_list_photo_show = 2131755442;
    public static int message_list_protect_off = 2131755443;
    public static int message_list_protect_on = 2131755444;
    public static int message_list_receive = 2131755445;
    public static int message_list_send = 2131755450;
    public static int message_menu_title = 2131755451;
    public static int message_open_failed = 2131755452;
    public static int message_rec_cancel_confirm = 2131755453;
    public static int message_receive_failed = 2131755455;
    public static int message_receive_sending = 2131755456;
    public static int message_receive_sent = 2131755457;
    public static int message_send_failed = 2131755459;
    public static int message_send_sending = 2131755460;
    public static int message_send_sent = 2131755461;
    public static int ok = 2131755505;
    public static int open_content_failed = 2131755506;
    public static int oshogyo_tag_all = 2131755512;
    public static int otsutome_dialog_otsutome_name = 2131755524;
    public static int pdf_reader_debug = 2131755533;
    /**
     * point_label_default sits beside the event, karuta, view and with_others labels. Nothing in
     * this table ties a label to a point type; that choice belongs to the code that reads them.
     */
    public static int point_label_default = 2131755534;
    public static int point_label_event = 2131755535;
    public static int point_label_karuta = 2131755536;
    public static int point_label_view = 2131755537;
    public static int point_label_with_others = 2131755538;
    public static int qr_code_already_get_point = 2131755540;
    public static int qr_code_already_read = 2131755541;
    public static int qr_code_get_nothing = 2131755546;
    public static int qr_code_get_point = 2131755547;
    public static int qr_code_get_trophy = 2131755548;
    public static int qr_code_get_trophy_point = 2131755549;
    public static int qr_code_other = 2131755551;
    public static int qr_code_sample = 2131755553;
    public static int relation_navigation_back = 2131755556;
    public static int service_notification_message = 2131755561;
    public static int service_notification_title = 2131755562;
    public static int stamp_card_title = 2131755564;
    /**
     * storage_internal_small, storage_sd_card_none and storage_sd_card_small are distinct IDs from
     * checker_sdcard_internal_small, checker_sdcard_none and checker_sdcard_small. The two sets
     * may hold different text, so one should not replace the other without checking the resources.
     */
    public static int storage_internal_small = 2131755566;
    public static int storage_sd_card_none = 2131755567;
    public static int storage_sd_card_small = 2131755568;
    public static int supporter_settings_delete_history_description = 2131755571;
    public static int supporter_settings_delete_history_failed = 2131755572;
    public static int supporter_settings_delete_history_success = 2131755573;
    public static int supporter_settings_password_not_match = 2131755579;
    public static int supporter_settings_sync_history_description = 2131755581;
    public static int supporter_settings_sync_history_failed = 2131755582;
    public static int supporter_settings_sync_history_success = 2131755583;
    public static int supporter_settings_title = 2131755584;
    public static int top_menu_ak = 2131755586;
    public static int top_menu_album = 2131755587;
    public static int top_menu_an = 2131755588;
    public static int top_menu_karuta = 2131755591;
    public static int top_menu_kyougaku = 2131755592;
    public static int top_menu_next = 2131755593;
    public static int top_menu_om = 2131755601;
    public static int top_menu_ot = 2131755602;
    public static int top_menu_prev = 2131755603;
    public static int top_menu_rd = 2131755606;
    public static int top_menu_sg = 2131755607;
    public static int top_menu_sm = 2131755608;
    public static int top_menu_tc = 2131755610;
    public static int top_menu_tw = 2131755612;
    public static int trophy_confirm_online_update_initial = 2131755614;
    public static int trophy_confirm_online_update_new = 2131755615;
    public static int update_app_reboot = 2131755617;
    public static int update_app_update = 2131755618;
    public static int update_app_update_running = 2131755620;
    public static int update_cancel_running = 2131755621;
    /**
     * update_chip_error, update_chip_latest and update_chip_update have color entries in R$color
     * under the online_update_chip_ prefix, but update_chip_new has none. Code that picks a chip
     * color by state needs its own choice for the new state.
     */
    public static int update_chip_error = 2131755622;
    public static int update_chip_latest = 2131755623;
    public static int update_chip_new = 2131755624;
    public static int update_chip_update = 2131755625;
    public static int update_confirm_close = 2131755629;
    public static int update_confirm_close_usb = 2131755630;
    public static int update_confirm_online_in_foryou = 2131755631;
    /**
     * Of the update_error_ entries, only update_error_unknown is not tied to a named cause; each
     * of the others names one specific failure.
     */
    public static int update_error_download_failed = 2131755634;
    public static int update_error_hash_not_match = 2131755635;
    public static int update_error_install_failed = 2131755636;
    public static int update_error_no_network = 2131755637;
    public static int update_error_not_foryou_found = 2131755638;
    public static int update_error_not_foryou_supported = 2131755639;
    public static int update_error_not_updated = 2131755640;
    public static int update_error_path_not_found = 2131755641;
    public static int update_error_unknown = 2131755642;
    public static int update_foryou_client_target_none = 2131755644;
    public static int update_foryou_server_confirm_stop = 2131755647;
    public static int update_foryou_server_sending = 2131755650;
    public static int update_foryou_server_started = 2131755652;
    public static int update_foryou_server_starting = 2131755653;
    public static int update_foryou_server_stopping = 2131755655;
    public static int update_group_app = 2131755656;
    public static int update_group_home = 2131755657;
    public static int update_initial_setting_failed = 2131755660;
    public static int update_latest = 2131755662;
    public static int update_list_item_license = 2131755663;
    public static int update_list_item_merged_count = 2131755664;
    public static int update_list_item_merged_count_update = 2131755665;
    public static int update_list_item_trophy = 2131755666;
    public static int update_product_total_price = 2131755668;
    public static int update_progress_after_update = 2131755669;
    public static int update_progress_app_update = 2131755670;
    /**
     * The update_progress_ entries are listed alphabetically, so their order here says nothing
     * about the order of the update steps they label.
     */
    public static int update_progress_calculate_hash = 2131755671;
    public static int update_progress_check_app = 2131755672;
    public static int update_progress_check_license = 2131755673;
    public static int update_progress_check_setting = 2131755674;
    public static int update_progress_check_trophy = 2131755675;
    public static int update_progress_convert_hash = 2131755676;
    public static int update_progress_do_download = 2131755677;
    public static int update_progress_do_update = 2131755678;
    public static int update_progress_load_file_list = 2131755679;
    public static int update_progress_sync_exam = 2131755680;
    public static int update_progress_sync_point = 2131755681;
    public static int update_progress_sync_trophy = 2131755682;
    public static int update_single_update_button = 2131755686;
    public static int update_title = 2131755690;
    public static int update_title_foryou = 2131755691;
    public static int update_update_no_limit = 2131755693;
    public static int update_update_running = 2131755694;
    public static int usb_update_button_unMount = 2131755695;
    public static int usb_update_config_error = 2131755696;
    public static int usb_update_title = 2131755698;
    public static int usb_update_usb_mount_failed = 2131755700;
    public static int usb_update_usb_unmounted = 2131755701;
    public static int user_settings_advanced_settings_cancel = 2131755702;
    public static int user_settings_advanced_settings_info = 2131755703;
    public static int user_settings_advanced_settings_open = 2131755704;
    public static int user_settings_brightness_error = 2131755706;
    public static int user_settings_device_name_prefix = 2131755716;
    public static int user_settings_device_name_value = 2131755717;
    public static int user_settings_easy_mode_cancel = 2131755718;
    public static int user_settings_easy_mode_info = 2131755719;
    public static int user_settings_easy_mode_set = 2131755720;
    public static int user_settings_last_update_none = 2131755722;
    public static int user_settings_tablet_info_value = 2131755730;
    public static int user_settings_title = 2131755732;
    public static int user_settings_volume_info_kk = 2131755733;
    public static int wallpaper_default = 2131755745;
}
