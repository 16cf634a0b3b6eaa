/*
 * Stores achievements in the database. addAchievement inserts a code directly as already notified,
 * with no name or message. CheckTask reads ".acd" XML files from the SD card path and inserts an
 * achievement when any of its condition elements holds against HistorySummaryModel rows.
 * getNewAchievement runs that check, then marks unnotified named achievements as notified in one
 * transaction and returns them. Both insertion paths skip codes that getAchievement already finds.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.AchievementModel;
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.database.DatabaseManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AchievementChecker {
    /**
     * Stored with mNotified true and a null name, so getNewAchievement never returns it.
     */
    public static void addAchievement(DatabaseManager db, String code) {

        if (!isAchieved(db, code)) {
            AchievementModel model = new AchievementModel();
            model.mCode = code;
            model.mName = null;
            model.mMessage = null;
            model.mDate = TimeManager.getInstance().getDate();
            model.mNotified = true;
            db.insert(model);
        }
    }

    public static boolean hasAcquiredCategory(Context context, DatabaseManager db, String code) {
        // A code containing '%' is queried as a LIKE pattern. Arguments are bound as the current
        // timestamp string, then the code.
        String condition = code.contains("%") ? "SEARCH_LIKE_CODE_ACQUIRED" : "SEARCH_CODE_ACQUIRED";
        return 0 < db.count(new CategoryModel(), condition, TimeManager.getTimestampString(context), code);
    }

    public static boolean hasAcquiredContent(Context context, DatabaseManager db, String code) {
        String condition = code.contains("%") ? "SEARCH_LIKE_CODE_ACQUIRED" : "SEARCH_CODE_ACQUIRED";
        return 0 < db.count(new ContentModel(), condition, TimeManager.getTimestampString(context), code);
    }

    public static boolean isAchieved(DatabaseManager db, String code) {
        return getAchievement(db, code) != null;
    }

    public static class CheckTask {
        private final Context mContext;

        public CheckTask(Context context) {
            // Keeps the application context, not the caller's context.
            mContext = context.getApplicationContext();
        }

        /**
         * A "rate" element holds when the summary row for its code has CompleteCount > 0 or
         * AccessRate >= value. A "condition" element holds only when every child element holds;
         * text nodes are skipped, and an empty condition holds. Any other tag fails. For example,
         * a condition with rates for A at 50 and B at 80 needs both.
         */
        private boolean checkCondition(DatabaseManager db, Element element) {
            switch (element.getTagName()) {
                case "rate": {
                    String code = element.getAttribute("code");
                    String value = element.getAttribute("value");
                    return db.selectOne(new HistorySummaryModel(), "Code = ? AND (CompleteCount > 0 OR AccessRate >= ?)", code, value) != null;
                }
                case "condition": {
                    NodeList list = element.getChildNodes();
                    for (int i = 0; i < list.getLength(); i++) {
                        Node item = list.item(i);
                        if (!(item instanceof Element)) {
                            continue;
                        }
                        if (!checkCondition(db, (Element) item)) {
                            return false;
                        }
                    }
                    return true;
                }
                default:
                    return false;
            }
        }

        private String getChildElementText(Element parent, String tagName) {
            // getElementsByTagName searches all descendants, and only the first match is used.
            NodeList list = parent.getElementsByTagName(tagName);
            if (list.getLength() > 0) {
                String text = list.item(0).getTextContent();
                // Trims the text and turns each newline with its surrounding whitespace into
                // "<br>", so "Line1\n   Line2" becomes "Line1<br>Line2".
                text = text.trim().replaceAll("\\s*\\n\\s*", "<br>");
                return text;
            } else {
                return null;
            }
        }

        /**
         * A missing or unreadable directory, or a null listing, gives an empty array, so check
         * simply processes no files.
         */
        private File[] getConfigFiles() {
            File root = FileUtil.getSdCardPath(mContext);
            if (root == null || !root.isDirectory() || !root.canRead()) {
                return new File[0];
            }
            File[] list = root.listFiles((dir, name) -> name.endsWith(".acd"));
            if (list == null) {
                return new File[0];
            }
            return list;
        }

        public void check() {
            // One database manager is used for every file in this pass.
            DatabaseManager db = new MyDatabaseManager(mContext);
            for (File file : getConfigFiles()) {
                if (!file.canRead()) {
                    continue;
                }
                // A parse or I/O error abandons the rest of that file only. Achievements it
                // already inserted stay.
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // 外部エンティティを読み込まない
                    try {
                        // External entity loading is turned off. Parsers that reject these
                        // features still continue.
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (ParserConfigurationException ignored) {
                        // 未対応のパーサではそのまま続ける
                    }
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                    Element root = documentBuilder.parse(file).getDocumentElement();
                    if (!root.getNodeName().equals("achievement_list")) {
                        android.util.Log.d("AchievementChecker", "Unknown root " + root.getNodeName());
                        // Skips this file and goes on with the next one.
                        continue;
                    }
                    NodeList achievementList = root.getElementsByTagName("achievement");
                    for (int i = 0; i < achievementList.getLength(); i++) {
                        Element achievement = (Element) achievementList.item(i);
                        String code = achievement.getAttribute("code");
                        if (isAchieved(db, code)) {
                            continue;
                        }
                        // This lists every descendant condition element, nested ones included, and
                        // the first that holds triggers the insert.
                        NodeList conditionList = achievement.getElementsByTagName("condition");
                        for (int c = 0; c < conditionList.getLength(); c++) {
                            Element condition = (Element) conditionList.item(c);
                            if (checkCondition(db, condition)) {
                                AchievementModel model = new AchievementModel();
                                model.mCode = code;
                                model.mName = getChildElementText(achievement, "name");
                                model.mMessage = getChildElementText(achievement, "message");
                                model.mDate = TimeManager.getInstance().getDate();
                                // Left unnotified so getNewAchievement can report it, but only if
                                // a name element was present.
                                model.mNotified = false;
                                db.insert(model);
                                // Stops after one insert, so an achievement gets one row per pass.
                                break;
                            }
                        }
                    }
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    // 読み込めない設定ファイルは無視する
                }
            }
        }
    }

    public static AchievementModel getAchievement(DatabaseManager db, String code) {
        return db.selectOne(new AchievementModel(), "Code = ?", code);
    }

    /**
     * The file check runs outside the transaction. The select and updates share one transaction
     * that is rolled back and rethrown on any exception. Returned models already have mNotified
     * set to true.
     */
    public static List<AchievementModel> getNewAchievement(Context context, DatabaseManager db) {
        (new CheckTask(context)).check();
        db.begin();
        try {
            List<AchievementModel> list = db.select(new AchievementModel(), "Notified = 0 AND Name IS NOT NULL");
            for (AchievementModel achievement : list) {
                achievement.mNotified = true;
                // Only the Notified column is written, matched by Code.
                db.update(achievement, "Notified", "Code = ?", achievement.mCode);
            }
            db.commit();
            return list;
        } catch (Exception e) {
            db.rollback();
            throw e;
        }
    }
}
