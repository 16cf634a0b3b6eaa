/*
 * Plain holder for the notice list response: its DataNotice entries and a lastUpdate text.
 */
package jp.co.telvitia.SubetewoHiraku.online;

import java.util.List;

/**
 * お知らせ一覧 (/notice.php)
 */
public class DataNoticeList {
	public List<DataNotice> list;
	public String lastUpdate;

	private DataNoticeList() {
	}
}
