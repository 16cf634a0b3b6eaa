/*
 * Chooses and records one trophy per group code. Definitions are parsed from a JSON setting file
 * into a map from group code to definition list, and the choice for each group is stored as a
 * LocalTrophyModel row in the database. get reuses a stored choice first; otherwise it stores and
 * returns the first definition whose conditions match. list returns every stored choice that still
 * has a definition, ordered by sort, and both share the parsed map through a weakly held static
 * cache.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.LocalTrophyModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.tool.common.FunctionWithException;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;
import jp.co.telvitia.tool.database.DatabaseManager;

public class LocalTrophyManager {
	/**
	 * Weakly held, so the parsed map can be garbage collected once no caller holds it; the next
	 * getData then parses it again.
	 */
	private static WeakReference<Map<String, List<LocalTrophyData>>> sCache = new WeakReference<>(null);
	/**
	 * Supplies the raw JSON text; getData reads the definitions only through this field.
	 */
	private static FunctionWithException<Context, String> sSource = LocalTrophyManager::readSettingFile;

	public static LocalTrophyData get(Context context, String groupCode, Map<String, String> conditions) {
		return get(context, groupCode, conditions, false);
	}

	/**
	 * nullify deletes the group's stored row first, so a fresh definition is picked even when an
	 * earlier choice was stored.
	 */
	public static LocalTrophyData get(Context context, String groupCode, Map<String, String> conditions, boolean nullify) {
        Map<String, List<LocalTrophyData>> data = getData(context);
        DatabaseManager manager = new MyDatabaseManager(context);

        if (nullify) {
            manager.delete(new LocalTrophyModel(), "GroupCode = ?", groupCode);
        } else {
            // A stored row whose definition no longer exists maps to NO_DATA, whose empty path
            // makes it fall through to a fresh pick.
            LocalTrophyData prev = LocalTrophyData.find(data, manager.selectOne(new LocalTrophyModel(), "GroupCode = ?", groupCode));
            if (!prev.isEmpty())
                return prev;
        }

        List<LocalTrophyData> dataList = data.get(groupCode);
        if (dataList == null)
            return LocalTrophyData.NO_DATA;

        // List order decides: the first definition whose conditions match wins, and later ones are
        // not checked.
        for (LocalTrophyData datum : dataList) {
            if (!datum.matches(conditions))
                continue;

            // Replaces the group's earlier row and any row already holding this trophy id (the key)
            // before inserting the chosen one.
            manager.deleteInsert(datum.toModel(groupCode), "Id = ? OR GroupCode = ?", String.valueOf(datum.id), groupCode);
            return datum;
        }

        // NOT_MATCHED means the group exists but no definition matched, unlike NO_DATA, which
        // means the group is unknown.
        return LocalTrophyData.NOT_MATCHED;
	}

	private static Map<String, List<LocalTrophyData>> getData(Context context) {
		Map<String, List<LocalTrophyData>> cache = sCache.get();
		if (cache != null)
			return cache;

        Map<String, List<LocalTrophyData>> data;
        try {
            String s = sSource.apply(context);
            // Dates such as pickupUntil must use the yyyy/MM/dd HH:mm:ss format.
            data = new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm:ss").create().fromJson(s, new TypeToken<Map<String, List<LocalTrophyData>>>() {}.getType());
            // Failed or null loads return a new empty map that is not cached, so the next call
            // reads again; a missing file is only printed, while other errors are also reported.
            if (data == null) {
                return new HashMap<>();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return new HashMap<>();

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReportWorker.sendSingle(context, "LocalTrophy", null, e);
            return new HashMap<>();
        }

        sCache = new WeakReference<>(data);
        return data;
    }

	public static List<LocalTrophyData> list(Context context) {
		DatabaseManager manager = new MyDatabaseManager(context);
		List<LocalTrophyModel> models = manager.select(new LocalTrophyModel(), null);
		List<LocalTrophyData> loaded = new LinkedList<>();

		Map<String, List<LocalTrophyData>> data = getData(context);
		for (LocalTrophyModel model : models) {
			LocalTrophyData trophyData = LocalTrophyData.find(data, model);
			if (!trophyData.isEmpty()) {
				loaded.add(trophyData);
			}
        }
		// Ascending by sort, so sorts 5, 1, 3 come out as 1, 3, 5; the sort is stable, so equal
		// values keep database row order.
		Collections.sort(loaded, (a, b) -> a.sort - b.sort);
		return loaded;
	}

	private static String readSettingFile(Context context) throws FileNotFoundException {
		File sdCardPath = FileUtil.getSdCardPathOrThrow(context);
		// The setting file is local_trophies.json at the top of the storage path given by
		// FileUtil.
		File file = new File(sdCardPath, "local_trophies.json");
		return FileUtil.getContent(file);
	}
}
