package jp.co.telvitia.SubetewoHiraku.online;

import java.util.Date;

/**
 * 確認テスト成績 (/exam/syncExamHistory.php)
 * date arrives as "yyyy/MM/dd HH:mm:ss".
 */
public class DataExamHistory {
	public int examId;
	public int score;
	public Date date;

	private DataExamHistory() {
	}
}
