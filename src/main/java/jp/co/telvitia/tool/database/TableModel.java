/*
 * Base class for objects mapped to database tables. Subclasses declare public fields marked with
 * the nested annotations, which Utility reads by reflection to build column metadata. Subclasses
 * also override the SQL hook methods, which return null by default, to supply their own queries.
 * The table name is the simple class name with a trailing "Model" removed, and it is cached on the
 * first call. The static helpers build IN and LIKE condition fragments with one question-mark
 * placeholder for each bound argument.
 */
package jp.co.telvitia.tool.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Constructor;

/**
 * DB テーブル構造表現モデル
 */
public abstract class TableModel {
    /** 改行 (SQL 組み立て用) */
    public static final String LF = "\n";

    /**
     * Marks a field as part of the primary key. Several marked fields form a composite key, and
     * only a key with exactly one marked field is flagged as a single key.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface PrimaryKey {}

    /**
     * On a class that has no PrimaryKey field, makes the inherited m_id field the auto-increment
     * primary key column, named _id.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface UseIdAsPrimaryKey {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface AutoIncrement {}

    /**
     * Literal default value for the column. A column with a default is never treated as not-null.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Default {
        String value();
    }

    /**
     * Forces not-null on a boxed or reference field. A primitive field is already not-null unless
     * it is auto-increment or has a default.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NotNull {}

    /**
     * Excludes a public field from column mapping even when its name starts with m.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NotColumn {}

    /** _id カラム用 */
    public @NotColumn long m_id;

    /**
     * Caches the table name. It is private, so getFields never returns it as a column candidate.
     */
    @NotColumn
    private String mTableNameCache;
    
    public TableModel() {
    	mTableNameCache = null;
    }

    /**
     * 同一クラスの新規インスタンス生成
     */
    public TableModel createInstance() {
        try {
            // Needs a public no-argument constructor. If that is missing or throws, the exception
            // is printed and null is returned.
            Constructor<?> c = getClass().getConstructor();
            return (TableModel) c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Derives the name once and then reuses it. For a class named OrderModel the result is Order,
     * and a class without the suffix keeps its full simple name.
     */
    public String getTableName() {
        if (mTableNameCache != null) return mTableNameCache;

        String name = getClass().getSimpleName();
        if (name.endsWith("Model")) {
            name = name.substring(0, name.length() - 5);
        }
        mTableNameCache = name;
        return name;
    }

    /**
     * おまけ
     */
    public static String inCondition(String cols, int num) {
        // For cols "id" and num 3 this yields " id IN (?,?,?)". A num of 1 or less still yields
        // one placeholder.
        StringBuilder builder = new StringBuilder(" ");
        builder.append(cols);
        builder.append(" IN (?");
        for (int i = 1; i < num; ++i) {
            builder.append(",?");
        }
        builder.append(')');

        return builder.toString();
    }

    public static String likeInCondition(String cols, int num) {
        // For cols "name" and num 2 this yields " (name LIKE ? OR name LIKE ?)". The parentheses
        // keep the OR group together when the fragment is joined with AND, and a num below 2 gives
        // a single LIKE.
        StringBuilder builder = new StringBuilder(" (");
        builder.append(cols);
        builder.append(" LIKE ?");
        for (int i = 1; i < num; ++i) {
            builder.append(" OR ");
            builder.append(cols);
            builder.append(" LIKE ?");
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * 引数の変換
     */
    public String[] replaceSelectionArgs(String selection, String[] selectionArgs) {
        // Returns the array exactly as given, so callers see no conversion unless a subclass
        // overrides this method.
        return selectionArgs;
    }

    /**
     * 新しく SQL を生成
     */
    public String getSql(String selection, String[] selectionArgs) {
        // for override
        return null;
    }

    /**
     * カウント用 SQL を生成
     */
    public String getCountSql(String selection, String[] selectionArgs) {
        // for override
        return null;
    }

    /**
     * ORDER BY 句生成
     */
    public String getOrderBy(String selection, String[] selectionArgs) {
        // for override
        return null;
    }

    /**
     * LIMIT 句生成
     */
    public String getLimit(String selection, String[] selectionArgs) {
        // for override
        return null;
    }

    /**
     * 初期化用 SQL
     */
    public String getCreateSql() {
        // for override
        return null;
    }

    /**
     * 作成時に付与するオプション
     */
    public String getCreateOption() {
        // Empty by default. Utility copies this value into the cached table info when it first
        // builds it, so a later change has no effect on that entry.
        return "";
    }
    
    /**
     * インデックス作成用の SQL
     */
    public String[] getIndexSql() {
        // for override
        return new String[0];
    }
}
