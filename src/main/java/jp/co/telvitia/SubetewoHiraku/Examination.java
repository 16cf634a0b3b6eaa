/*
 * Reads exam definitions from exam.json on the card path and merges them with answer records kept
 * in the database. readExamList goes through a static cache of the parsed examList array, reused
 * while the file's modification time is unchanged. It then attaches the stored score and date to
 * each exam and drops exams whose achievement code has no matching row. getExam rereads the file
 * on every call. On the answer side the class stores scores, builds the answer history as JSON,
 * clears it, and starts a sync task with that history.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.content.Context;
import android.text.format.DateFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.database.AchievementModel;
import jp.co.telvitia.SubetewoHiraku.database.AnswerModel;
import jp.co.telvitia.SubetewoHiraku.database.ExamAnswerModel;
import jp.co.telvitia.SubetewoHiraku.online.DataExamHistory;
import jp.co.telvitia.SubetewoHiraku.online.SyncExamAnswerTask;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;
import jp.co.telvitia.tool.database.DatabaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Examination {
	private final Context mContext;
	private final DatabaseManager mDb;

	/**
	 * Shared by every instance and held weakly, so the parsed array can be collected and the next
	 * call parses again. The exam objects in it are the same objects readExamList later edits with
	 * put and remove.
	 */
	private static WeakReference<JSONArray> sCachedExamList = new WeakReference<>(null);
	/**
	 * -1 means nothing has been cached yet, so the first call always reads the file.
	 */
	private static long sLastCachedTime = -1;

	public Examination(Context context, DatabaseManager db) {
		mContext = context;
		mDb = db;
	}

	@SuppressWarnings("ConstantConditions")
	private JSONArray expandExamList() throws JSONException, IOException {
		final File file = getExamFile();
		final long time = file.lastModified();
		// A cache hit needs both a matching modification time and a still reachable array. For
		// example, a stored time of 500 with the file still at 500 returns the cache, while a
		// touched file is parsed again.
		if(0 <= sLastCachedTime && sLastCachedTime == time) {
			final JSONArray cache = sCachedExamList.get();
			if(null != cache) {
				return cache;
			}
		}

		final String json = readFileAll(file);
		final JSONArray examList = new JSONObject(json).getJSONArray("examList");
		sCachedExamList = new WeakReference<>(examList);
		sLastCachedTime = time;
		return examList;
	}

	private File getExamFile() throws IOException {
		final File examFile = new File(FileUtil.getSdCardPath(mContext), "exam.json");
		// A missing or unreadable file becomes a bare IOException, which the public callers wrap
		// in their own message.
		if (!examFile.exists() || !examFile.canRead()) {
			throw new IOException();
		}

		return examFile;
	}

	private int getMaxScore(int examId) {
		// Only the first returned row's score is used; -1 means there is no row for this exam.
		final List<ExamAnswerModel> models = mDb.select((new ExamAnswerModel()), "ExamId = ?", String.valueOf(examId));
		if (models.isEmpty()) {
			return -1;
		}

		return models.get(0).mScore;
	}

	private String readFileAll(File examFile) throws IOException {
		final StringBuilder sb = new StringBuilder();
		// Lines are concatenated without separators, and try-with-resources closes the reader even
		// when reading fails.
		try (final BufferedReader br = new BufferedReader(new FileReader(examFile))){
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}
		}

		return sb.toString();
	}

	public void clearExamHistory() {
		try {
			// Both tables are emptied in one transaction; on any failure it is rolled back and the
			// error is not passed on.
			mDb.begin();
			mDb.delete(new AnswerModel(), null);
			mDb.delete(new ExamAnswerModel(), null);
			mDb.commit();
		} catch (Exception e) {
			mDb.rollback();
		}
	}

	public JSONObject getExam(int e) throws Exception {
		try {
			final String json = readFileAll(getExamFile());
			final JSONObject header = new JSONObject(json);
			final JSONArray examList = header.getJSONArray("examList");
			// Linear search by examId that returns null if no exam matches. The score key is set
			// only when a stored score exists. Any read or parse error becomes an Exception with
			// the exam_error_data message.
			for (int i = 0; i < examList.length(); i++) {
				final JSONObject exam = examList.getJSONObject(i);
				final int examId = exam.getInt("examId");
				if (examId == e) {
					final int maxScore = getMaxScore(e);

					if (-1 != maxScore) {
						exam.put("score", maxScore);
					}
					return exam;
				}
			}
		} catch (Exception e1) {
			throw new Exception(mContext.getString(R.string.exam_error_data));
		}

		return null;
	}

	public JSONArray getExamHistory() {
		// Returns null both when there are no rows and when building the JSON fails.
		final List<AnswerModel> models = mDb.select(new AnswerModel(), null);
		if (models.isEmpty()) {
			return null;
		}

		try {
			final JSONArray examAnswersArray = new JSONArray();
			for (AnswerModel model : models) {
				// Rows without an answer date are left out, so the result can be an empty array
				// even when rows exist.
				if (model.mAnswerDate == null) continue;

				final JSONObject questionAnswer = new JSONObject();
				questionAnswer.put("examId", model.mExamId);
				questionAnswer.put("number", model.mQuestionNo);
				questionAnswer.put("correct", model.mCorrect);
				// Locale.US fixes this pattern's output whatever the device locale is.
				final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
				questionAnswer.put("date", dateFormat.format(model.mAnswerDate));
				examAnswersArray.put(questionAnswer);
			}

			return examAnswersArray;

		} catch (Exception e1) {
			// DO NOTHING
		}

		return null;
	}

	/**
	 * @param linkCode nullの場合すべてを参照する
	 */
	public JSONArray readExamList(String linkCode) throws Exception {
		try {
			final JSONArray examList = expandExamList();
			final JSONArray filteredArray = new JSONArray();
			for (int i = 0; i < examList.length(); i++) {
				final JSONObject exam = examList.getJSONObject(i);
				// A null linkCode keeps every exam; otherwise only exams whose linkCode equals it
				// are kept.
				if (linkCode != null && !linkCode.equals(exam.getString("linkCode"))) {
					continue;
				}

				final ExamAnswerModel model = mDb.selectOne(new ExamAnswerModel(), "ExamId = ?", exam.getString("examId"));
				// Score and date come from the stored answer only when it has a date. Otherwise
				// they are removed, because the cached object may still carry values from an
				// earlier call.
				if (model != null && model.mAnswerDate != null) {
					exam.put("score", model.mScore);
					// Uses the device's long date format, unlike the fixed pattern in
					// getExamHistory.
					final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(mContext);
					exam.put("date", dateFormat.format(model.mAnswerDate));
				} else {
					exam.remove("score");
					exam.remove("date");
				}

				// getString throws when the key is absent, which ends the whole call with the
				// exam_no_data error.
				String achievement = exam.getString("achievement");
				// An exam with an achievement code is kept only if an AchievementModel with that
				// code exists; an empty code always keeps it.
				if (!Utility.isNullLenZero(achievement)) {
					final AchievementModel achievementModel = mDb.selectOne(new AchievementModel(), "Code = ?", achievement);
					if (achievementModel != null) {
						filteredArray.put(exam);
					}

				} else {
					filteredArray.put(exam);
				}
			}

			return filteredArray;

		} catch (Exception e) {
			throw new Exception(mContext.getString(R.string.exam_no_data), e);
		}
	}

	public void setExamScoreDb(final DataExamHistory examHistory) {
		try {
			final ExamAnswerModel examAnswerModel = new ExamAnswerModel();
			examAnswerModel.mExamId = examHistory.examId;
			examAnswerModel.mScore = examHistory.score;
			examAnswerModel.mAnswerDate = examHistory.date;
			// Upsert keyed on ExamId that writes only Score and AnswerDate. Errors are reported
			// through ErrorReportWorker instead of being thrown.
			mDb.insertOrUpdate(examAnswerModel, new String[]{"Score", "AnswerDate"}, "ExamId = ?", String.valueOf(examAnswerModel.mExamId));

		} catch (Exception e) {
			ErrorReportWorker.sendSingle(mContext, "Examination", null, e);
		}
	}

	public boolean syncAnswer(boolean postMessageToList) {
		// Returns true when the sync task was started. The history handed to it is null when
		// nothing has been answered.
		if (AppSettings.syncEnabled(mContext)) {
			new SyncExamAnswerTask(postMessageToList, getExamHistory())
					.execute(mContext);
			return true;

		} else {
			return false;
		}
	}

} // Examination
