/*
 * Lets a download report bytes received and ask whether to stop.
 */
package jp.co.telvitia.SubetewoHiraku.online;

/**
 * ダウンロード量と中止の管理
 *
 */
public interface IDownloadDue {
	void addDownloaded(long size);
	void setDownloadedSize(long size);
	boolean isCanceled();
	boolean isDownloadSizeExceeded();
}
