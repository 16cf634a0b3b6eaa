/*
 * Sends local exam answers to syncExamHistory.php and replaces the local exam history with the
 * list the server returns. execute starts run on a background task. run does nothing when sync is
 * disabled. Every exception is caught and ignored at both levels, so failures never reach the
 * caller.
 */
package jp.co.telvitia.SubetewoHiraku.online;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Examination;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.tool.common.ObservableTask;

import org.json.JSONArray;

/**
 * 確認テスト成績同期
 * 失敗は無視。
 */
public class SyncExamAnswerTask {
	private final boolean mIsClear;
	private final JSONArray mExamAnswerArray;

	public SyncExamAnswerTask(boolean isClear, JSONArray jsonAnswers) {
		mIsClear = isClear;
		mExamAnswerArray = jsonAnswers;
	}

	/**
	 * 実際に実行を開始（非同期処理開始）
	 * 失敗は無視
	 * @param c
	 */
	public void execute(Context c) {
		ObservableTask.run(() -> {
			run(c);
		}).subscribe(() -> {
		});
	}

	public void run(Context c) {
		if (!AppSettings.syncEnabled(c)) {
			return;
		}

		try {
			httpSyncExamHistory(c, mIsClear, mExamAnswerArray);
		} catch (Exception e) {
			//そのまま無視します
		}
	}

	/**
	 * 確認テスト成績同期 送受
	 * @param c
	 * @param isClear
	 * @param examAnswer
	 */
	private void httpSyncExamHistory(Context c, boolean isClear, JSONArray examAnswer) {
		try {
			if (examAnswer == null) {
				// A null answer list is sent as an empty JSON array.
				examAnswer = new JSONArray();
			}

			AHttpConnect api = new AHttpConnect(c, "/exam/syncExamHistory.php", AHttpConnect.Method.POST){

				@Override
				public void execute() throws IOException {
					String response = getResponseText();
					// Dates in the reply are parsed with the pattern yyyy/MM/dd HH:mm:ss.
					List<DataExamHistory> resList = (List<DataExamHistory>) new GsonBuilder()
							.setDateFormat("yyyy/MM/dd HH:mm:ss")
							.create()
							.fromJson(response, new TypeToken<ArrayList<DataExamHistory>>() {}.getType());

					Examination examination = new Examination(mContext, new MyDatabaseManager(mContext));
					// Local history is cleared before the server list is written, so after a
					// successful reply the stored history is the server's list.
					examination.clearExamHistory();
					for (DataExamHistory examHistory : resList) {
						examination.setExamScoreDb(examHistory);
					}
				}
			};
			api.addParam("id", "A" + Utility.getSerialNumber(c));
			api.addParam("clear", isClear);
			api.addParam("answerList", examAnswer);
			api.connect();
		} catch (Exception e) {
			//そのまま無視します
		}
	}
}
