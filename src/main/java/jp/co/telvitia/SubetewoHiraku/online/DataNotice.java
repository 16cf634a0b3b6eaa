package jp.co.telvitia.SubetewoHiraku.online;

/**
 * お知らせ (/notice.php)
 * date is epoch seconds as text.
 */
public class DataNotice {
	public String date;
	public String title;
	public String msg;
	public String code;
	public String type;

	private DataNotice() {
	}
}
