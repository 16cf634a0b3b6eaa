package jp.co.telvitia.SubetewoHiraku.online;

/**
 * トロフィー情報 (/exam/getTrophy.php)
 * pickUpUntil is in epoch seconds; shared is 1 for a shared trophy.
 */
public class DataTrophy {
	public String categoryName;
	public int sort;
	public String caption;
	public String description;
	public String image;
	public int shared;
	public long pickUpUntil;
	public String hash;
	public long size;

	private DataTrophy() {
	}
}
