package jp.co.telvitia.SubetewoHiraku.online;

import java.util.List;

/**
 * トロフィー一覧 (/exam/getTrophy.php)
 * localTrophies holds event keys.
 */
public class DataTrophyList {
	public List<DataTrophy> trophies;
	public List<String> localTrophies;

	private DataTrophyList() {
	}
}
