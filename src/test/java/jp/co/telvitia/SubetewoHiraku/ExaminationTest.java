/*
 * These tests check how Examination reads exam.json, found under the SD-card path, together with
 * database rows. The list is filtered by link code and by unlocked achievements. Saved scores are
 * attached to the list, and clearing the history removes them. The answer history reports dates on
 * a 24-hour clock.
 */
package jp.co.telvitia.SubetewoHiraku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import jp.co.telvitia.SubetewoHiraku.database.AchievementModel;
import jp.co.telvitia.SubetewoHiraku.database.AnswerModel;
import jp.co.telvitia.SubetewoHiraku.database.ExamAnswerModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void examsAreListedByLinkAndAchievement() throws Exception {
        // Examination reads its exams from this file, so each test writes the file before building
        // an Examination.
        File file = new File(FileUtil.getSdCardPath(context), "exam.json");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Exams 1 and 3 share link code np1, exam 2 has np2, and only exam 3 is gated, by
            // achievement ac1.
            out.write(("{\"examList\":[\n"
                    + "{\"examId\":1,\"examTitle\":\"一\",\"linkCode\":\"np1\",\"achievement\":\"\",\"questionList\":[]},\n"
                    + "{\"examId\":2,\"examTitle\":\"二\",\"linkCode\":\"np2\",\"achievement\":\"\",\"questionList\":[]},\n"
                    + "{\"examId\":3,\"examTitle\":\"三\",\"linkCode\":\"np1\",\"achievement\":\"ac1\",\"questionList\":[]}\n"
                    + "]}").getBytes(StandardCharsets.UTF_8));
        }
        MyDatabaseManager db = new MyDatabaseManager(context);
        Examination examination = new Examination(context, db);

        // With a null link code, 2 of the 3 exams come back. Exams 1 and 2 pass even though their
        // links differ, and exam 3 is held back because ac1 is not stored yet.
        assertEquals(2, examination.readExamList(null).length());
        JSONArray np1 = examination.readExamList("np1");
        // Under np1, only exam 1 is listed while exam 3's achievement is missing.
        assertEquals(1, np1.length());
        assertEquals("一", np1.getJSONObject(0).getString("examTitle"));
        // getExam looks an exam up by examId and returns null for an id such as 9 that the file
        // lacks. It does not apply the achievement gate.
        assertEquals("二", examination.getExam(2).getString("examTitle"));
        assertNull(examination.getExam(9));

        // The exam gated by an achievement is listed once it is achieved.
        AchievementModel achievement = new AchievementModel();
        achievement.mCode = "ac1";
        db.insert(achievement);
        // After the achievement row is stored, the np1 list grows from 1 to 2 with exam 3.
        assertEquals(2, examination.readExamList("np1").length());
    }

    @Test
    public void clearedExamsAreListedWithoutTheirScore() throws Exception {
        File file = new File(FileUtil.getSdCardPath(context), "exam.json");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("{\"examList\":[{\"examId\":1,\"examTitle\":\"一\",\"linkCode\":\"np1\","
                    + "\"achievement\":\"\",\"questionList\":[]}]}").getBytes(StandardCharsets.UTF_8));
        }
        MyDatabaseManager db = new MyDatabaseManager(context);
        ExamAnswerModel answered = new ExamAnswerModel();
        answered.mExamId = 1;
        answered.mScore = 80;
        answered.mAnswerDate = new Date();
        // A stored answer for exam 1 with score 80 should show up on that exam's list entry.
        db.insert(answered);
        Examination examination = new Examination(context, db);
        // The score is merged into the listed exam's JSON as the key "score".
        assertEquals(80, examination.readExamList(null).getJSONObject(0).getInt("score"));

        // After the history is cleared, the listed exam carries neither "score" nor "date".
        examination.clearExamHistory();
        JSONObject exam = examination.readExamList(null).getJSONObject(0);
        assertFalse(exam.has("score"));
        assertFalse(exam.has("date"));
    }

    @Test
    public void answerDatesAreSentOnA24HourClock() throws Exception {
        MyDatabaseManager db = new MyDatabaseManager(context);
        AnswerModel answer = new AnswerModel();
        answer.mExamId = 1;
        answer.mQuestionNo = 1;
        Calendar afternoon = Calendar.getInstance();
        // An afternoon hour (15) is used so that a 12-hour format would print 03 and fail.
        afternoon.set(2026, Calendar.DECEMBER, 16, 15, 4, 5);
        answer.mAnswerDate = afternoon.getTime();
        db.insert(answer);

        assertEquals("2026/12/16 15:04:05",
                new Examination(context, db).getExamHistory().getJSONObject(0).getString("date"));
    }
}
