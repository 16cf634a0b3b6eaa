package jp.co.telvitia.SubetewoHiraku.online;

/**
 * レスポンス処理 (AHttpConnect.execute) の失敗。
 * The cause is the IOException that execute threw.
 */
public class ActionException extends RuntimeException {

	public ActionException(Throwable cause) {
		super(cause);
	}
}
