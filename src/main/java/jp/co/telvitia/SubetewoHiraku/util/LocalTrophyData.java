/*
 * Holds one trophy definition as parsed from JSON: identity, display text, an image path relative
 * to a localtrophy folder, a sort order, an optional pickup deadline and a map of conditions. Two
 * sentinels with empty paths stand for lookups that found nothing, so callers test isEmpty rather
 * than null. find maps a stored database row back to its definition by group code and id, and
 * toModel builds such a row from a definition.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.LocalTrophyModel;

public class LocalTrophyData {
    /**
     * NOT_MATCHED (id -1) and NO_DATA (id -2) differ only by id; both report isEmpty.
     */
    public static final LocalTrophyData NOT_MATCHED = new LocalTrophyData(-1, "", "", "", "", 0, null, new HashMap<>(), true);
    public static final LocalTrophyData NO_DATA = new LocalTrophyData(-2, "", "", "", "", 0, null, new HashMap<>(), true);

    public final int id;
    public final String category;
    public final String name;
    public final String path;
    public final String description;
    public final int sort;
    public final Date pickupUntil;
    final Map<String, String> conditions;
    public final boolean pointEnabled;

    private LocalTrophyData(int id, String category, String name, String path, String description, int sort, Date pickupUntil, Map<String, String> conditions, boolean pointEnabled) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.path = path;
        this.description = description;
        this.sort = sort;
        this.pickupUntil = pickupUntil;
        this.conditions = conditions;
        this.pointEnabled = pointEnabled;
    }

    /**
     * A null model, an unknown group code or an id absent from that group's list all give NO_DATA.
     */
    @NonNull
    public static LocalTrophyData find(Map<String, List<LocalTrophyData>> data, @Nullable LocalTrophyModel model) {
        if (model == null)
            return NO_DATA;

        List<LocalTrophyData> dataList = data.get(model.mGroupCode);
        if (dataList != null) {
            for (LocalTrophyData datum : dataList) {
                if (datum.id == model.mId)
                    return datum;
            }
        }
        return NO_DATA;
    }

    public String getImagePath(Context context) throws FileNotFoundException {
        return FileUtil.getSdCardPathOrThrow(context) + File.separator + "localtrophy" + File.separator + path;
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    /**
     * True strictly before the deadline: a date equal to pickupUntil is not a pickup, and no
     * deadline means never.
     */
    public boolean isPickup(Date date) {
        return pickupUntil != null && pickupUntil.after(date);
    }

    /**
     * Every requested key must be present here with an equal value; extra keys in this trophy's
     * own conditions are ignored, and an empty request matches any trophy. For example, a request
     * of {level=3} matches {level=3, mode=a} but not {level=4}.
     */
    public boolean matches(Map<String, String> conditions) {
        for (Map.Entry<String, String> entry : conditions.entrySet()) {
            if (!entry.getValue().equals(this.conditions.get(entry.getKey())))
                return false;
        }
        return true;
    }

    public LocalTrophyModel toModel(String groupCode) {
        LocalTrophyModel model = new LocalTrophyModel();
        model.mId = id;
        model.mGroupCode = groupCode;
        return model;
    }
}
