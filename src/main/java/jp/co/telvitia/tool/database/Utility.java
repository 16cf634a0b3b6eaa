/*
 * Connects TableModel subclasses to Android SQLite by reflection. getTableInfo builds column
 * metadata from a model's public fields once per table name and caches it in a static map. Three
 * value methods then use each ColumnInfo to move one field's value into ContentValues, out of a
 * Cursor, or into a compiled statement. Field types map to INTEGER, REAL or TEXT storage, with
 * booleans stored as 0 or 1 and Date stored as epoch milliseconds. Reflection and conversion
 * exceptions are printed and swallowed rather than thrown, so a failed column is skipped without
 * notice.
 */
package jp.co.telvitia.tool.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Utility {

    /**
     * Only these field types become columns. A field of any other type, such as a byte array, is
     * dropped by getColumnInfo.
     */
    private static final Map<Class<?>, ColumnType> TYPE_DATA_TO_COLUMN = new HashMap<>();

    static {
        TYPE_DATA_TO_COLUMN.put(int.class, ColumnType.INTEGER);
        TYPE_DATA_TO_COLUMN.put(long.class, ColumnType.INTEGER);
        TYPE_DATA_TO_COLUMN.put(float.class, ColumnType.REAL);
        TYPE_DATA_TO_COLUMN.put(double.class, ColumnType.REAL);
        TYPE_DATA_TO_COLUMN.put(boolean.class, ColumnType.INTEGER);

        TYPE_DATA_TO_COLUMN.put(Integer.class, ColumnType.INTEGER);
        TYPE_DATA_TO_COLUMN.put(Long.class, ColumnType.INTEGER);
        TYPE_DATA_TO_COLUMN.put(Float.class, ColumnType.REAL);
        TYPE_DATA_TO_COLUMN.put(Double.class, ColumnType.REAL);
        TYPE_DATA_TO_COLUMN.put(Boolean.class, ColumnType.INTEGER);

        TYPE_DATA_TO_COLUMN.put(String.class, ColumnType.TEXT);
        TYPE_DATA_TO_COLUMN.put(Date.class, ColumnType.INTEGER);
    }

    /**
     * Keyed by table name, so two model classes that derive the same name share whichever entry
     * was built first.
     */
    private static final Map<String, TableInfo> TABLE_INFO_MAP = new HashMap<>();

    public static TableInfo getTableInfo(TableModel model) {
        String name = model.getTableName();
        TableInfo info = TABLE_INFO_MAP.get(name);
        if (info == null) {
            info = createTableInfo(model);
            TABLE_INFO_MAP.put(name, info);
        }
        return info;
    }

    private static TableInfo createTableInfo(TableModel model) {
        Class<? extends TableModel> c = model.getClass();
        // getFields returns only public fields, including inherited ones. The LinkedHashMap keeps
        // the columns in the order reflection returned them.
        Field[] fs = c.getFields();
        Map<String, ColumnInfo> columnInfoMap = new LinkedHashMap<>(fs.length);
        List<ColumnInfo> primaryKeyList = new ArrayList<>();
        ColumnInfo singlePrimaryKeyInfo = null;

        for (Field f : fs) {
            ColumnInfo info = getColumnInfo(f);
            if (info == null) continue;

            columnInfoMap.put(info.mName, info);
            // Every marked field is collected, and the variable ends up holding the last one. This
            // only matters when exactly one field is marked.
            if (f.isAnnotationPresent(TableModel.PrimaryKey.class)) {
                primaryKeyList.add(info);
                singlePrimaryKeyInfo = info;
            }
        }
        // m_id carries NotColumn, so the loop never adds it. _id is added here only when no field
        // was marked PrimaryKey, and it becomes the last column in the map.
        if (primaryKeyList.isEmpty() && c.isAnnotationPresent(TableModel.UseIdAsPrimaryKey.class)) {
            ColumnInfo info = getIdColumnInfo(c);
            columnInfoMap.put(info.mName, info);
            primaryKeyList.add(info);
        }
        // 主キーが 1 つだけのときは単一主キーとする
        if (primaryKeyList.size() == 1 && singlePrimaryKeyInfo != null) {
            // With two or more marked fields, none is flagged. In the _id case
            // singlePrimaryKeyInfo is null, because getIdColumnInfo has already set the flag.
            singlePrimaryKeyInfo.mIsSinglePrimaryKey = true;
        }

        TableInfo info = new TableInfo();
        info.mName = model.getTableName();
        info.mColumnInfoMap = columnInfoMap;
        info.mPrimaryKey = primaryKeyList;
        info.mCreateOption = model.getCreateOption();
        return info;
    }

    private static ColumnInfo getColumnInfo(Field f) {
        if (f.isAnnotationPresent(TableModel.NotColumn.class)) {
            // 除外対象
            return null;
        }

        String name = f.getName();
        // Public fields without the m prefix are ignored.
        if (!name.startsWith("m")) {
            // m で始まるものはすべて DB 対象にする
            return null;
        }

        Class<?> dataType = f.getType();
        ColumnType type = TYPE_DATA_TO_COLUMN.get(dataType);
        if (type == null) {
            // 対象外
            return null;
        }

        ColumnInfo info = new ColumnInfo();
        // The column name drops the first letter, so mUserName becomes UserName.
        info.mName = name.substring(1);
        info.mColumnType = type;
        info.mDataType = dataType;
        info.mIsAutoIncrement = f.isAnnotationPresent(TableModel.AutoIncrement.class);
        TableModel.Default def = f.getAnnotation(TableModel.Default.class);
        info.mDefault = (def == null) ? null : def.value();
        // A column is not-null only when it has no auto-increment and no default, and its field is
        // primitive or marked NotNull. For example, a plain int is not-null, but an Integer
        // without NotNull is nullable.
        info.mIsNotNull = !info.mIsAutoIncrement && info.mDefault == null && (dataType.isPrimitive() || f.isAnnotationPresent(TableModel.NotNull.class));

        info.mField = f;

        return info;
    }

    private static ColumnInfo getIdColumnInfo(Class<? extends TableModel> model) {
        ColumnInfo info = new ColumnInfo();
        info.mName = "_id";
        info.mColumnType = ColumnType.INTEGER;
        info.mDataType = long.class;
        info.mIsAutoIncrement = true;
        info.mDefault = null;
        info.mIsNotNull = false;
        info.mIsSinglePrimaryKey = true;
        try {
            Field f = model.getField("m_id");
            info.mField = f;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return info;
    }

    public static void addColumnValue(ContentValues v, TableModel model, ColumnInfo info, boolean isInsert) {
        // Updates never write auto-increment or _id columns, so the stored key is left untouched.
        // Inserts include these columns with whatever value the field holds.
        if (!isInsert && (info.mIsAutoIncrement || info.mName.equals("_id")) ) {
            return;
        }

        try {
            Field f = info.mField;
            Object o = f.get(model);
            switch (info.mColumnType) {
                case INTEGER:
                case NUMERIC:
                    if (o == null) {
                        // A null in a not-null column can only come from a boxed field marked
                        // NotNull, and it is written as 0 instead of NULL.
                        v.put(info.mName, info.mIsNotNull ? 0L : null);
                    } else {
                        if (info.mDataType.equals(Date.class)) {
                            v.put(info.mName, ((Date)o).getTime());
                        } else if (info.mDataType.equals(boolean.class) || info.mDataType.equals(Boolean.class)) {
                            v.put(info.mName, ((Boolean)o) ? 1L : 0L);
                        } else if (info.mDataType.equals(int.class) || info.mDataType.equals(Integer.class)) {
                            v.put(info.mName, (Integer)o);
                        } else {
                            // The only types the map routes here are long and Long.
                            v.put(info.mName, (Long)o);
                        }
                    }
                    break;
                case REAL:
                    if (o == null) {
                        // Writes 0.0 for a null in a not-null REAL column.
                        v.put(info.mName, info.mIsNotNull ? 0.0f : null);
                    } else {
                        if (info.mDataType.equals(float.class) || info.mDataType.equals(Float.class)) {
                            v.put(info.mName, (Float)o);
                        } else {
                            v.put(info.mName, (Double)o);
                        }
                    }
                    break;
                default:
                    if (o == null) {
                        // Writes an empty string for a null in a not-null text column.
                        v.put(info.mName, info.mIsNotNull ? "" : null);
                    } else {
                        v.put(info.mName, o.toString());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any reflection or cast failure is printed, and the column is simply missing from
            // v.
            e.printStackTrace();
        }
    }

    public static void addDataValue(TableModel model, Cursor c, int columnIndex, ColumnInfo info) {
        try {
            Field f = info.mField;
            String data = c.getString(columnIndex);
            // NULL is stored in the field only for nullable columns. A NULL read for a not-null
            // column falls through and becomes 0, false, 0.0 or an empty string.
            if (data == null && !info.mIsNotNull) {
                f.set(model, null);
            } else {
                switch (info.mColumnType) {
                    case INTEGER:
                    case NUMERIC:
                        // The value is read as text and then parsed. For a Date field, a stored 5
                        // becomes new Date(5).
                        long value = (data == null) ? 0 : Long.parseLong(data);
                        if (info.mDataType.equals(Date.class)) {
                            f.set(model, new Date(value));
                        } else if (info.mDataType.equals(boolean.class) || info.mDataType.equals(Boolean.class)) {
                            // Only exactly 1 reads as true, so a stored 2 reads as false.
                            f.set(model, value == 1L);
                        } else if (info.mDataType.equals(int.class) || info.mDataType.equals(Integer.class)) {
                            // Narrowed to int for int and Integer fields.
                            f.set(model, (int)value);
                        } else {
                            f.set(model, value);
                        }
                        break;
                    case REAL:
                        if (info.mDataType.equals(float.class) || info.mDataType.equals(Float.class)) {
                            f.set(model, parseFloat(data));
                        } else {
                            f.set(model, parseDouble(data));
                        }
                        break;
                    default:
                        f.set(model, data != null ? data : "");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double.parseDouble rejects the text "inf" and "-inf", so these map to plus or minus
     * Double.MAX_VALUE. Null and any other unparsable text give 0.
     */
    private static double parseDouble(String str) {
        if (str == null) return 0;
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            if ("inf".equals(str)) return Double.MAX_VALUE;
            if ("-inf".equals(str)) return -Double.MAX_VALUE;
        }
        return 0;
    }

    /**
     * Float counterpart of parseDouble, which maps "inf" and "-inf" to plus or minus
     * Float.MAX_VALUE.
     */
    private static float parseFloat(String str) {
        if (str == null) return 0;
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            if ("inf".equals(str)) return Float.MAX_VALUE;
            if ("-inf".equals(str)) return -Float.MAX_VALUE;
        }
        return 0;
    }

    public static void bindStatementValue(SQLiteStatement stmt, int index, TableModel model, ColumnInfo info) {
        try {
            Field f = info.mField;
            Object o = f.get(model);
            // A null field binds NULL even for a not-null column. addColumnValue instead
            // substitutes 0 or an empty string.
            if (o == null) {
                stmt.bindNull(index);
            } else {
                switch (info.mColumnType) {
                    case INTEGER:
                    case NUMERIC:
                        if (info.mDataType.equals(Date.class)) {
                            stmt.bindLong(index, ((Date)o).getTime());
                        } else if (info.mDataType.equals(boolean.class) || info.mDataType.equals(Boolean.class)) {
                            stmt.bindLong(index, ((Boolean)o) ? 1L : 0L);
                        } else if (info.mDataType.equals(int.class) || info.mDataType.equals(Integer.class)) {
                            stmt.bindLong(index, (Integer)o);
                        } else {
                            stmt.bindLong(index, (Long)o);
                        }
                        break;
                    case REAL:
                        if (info.mDataType.equals(float.class) || info.mDataType.equals(Float.class)) {
                            // The float value is widened to double for bindDouble.
                            stmt.bindDouble(index, (Float)o);
                        } else {
                            stmt.bindDouble(index, (Double)o);
                        }
                        break;
                    default:
                        // Text and any other non-numeric column types bind the value's toString.
                        stmt.bindString(index, o.toString());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
