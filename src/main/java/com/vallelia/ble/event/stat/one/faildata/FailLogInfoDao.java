/*
 * Keeps FailLogInfo rows in one SQLite table through the SQLiteOpenHelper it is given: createTable
 * must have run on that database first, loadAll reads every row, insertOrReplace writes one, and
 * deletes are built with queryBuilder from Properties conditions, which are joined with AND into
 * one parameterized DELETE.
 */
package com.vallelia.ble.event.stat.one.faildata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the FAIL_LOG_INFO table (TIME text primary key, CONTENT text).
 */
public class FailLogInfoDao {
    public static final String TABLENAME = "FAIL_LOG_INFO";

    /**
     * Columns of the table.
     */
    public static class Properties {
        public static final Property Time = new Property("TIME");
        public static final Property Content = new Property("CONTENT");
    }

    public static class Property {
        final String columnName;

        Property(String columnName) {
            this.columnName = columnName;
        }

        /**
         * Gives a "COLUMN = ?" clause and keeps the value apart as its bound argument, e.g.
         * Time.eq("1700") yields "TIME = ?" with argument "1700".
         */
        public WhereCondition eq(String value) {
            return new WhereCondition(columnName + " = ?", value);
        }
    }

    public static class WhereCondition {
        final String clause;
        final String value;

        WhereCondition(String clause, String value) {
            this.clause = clause;
            this.value = value;
        }
    }

    public class QueryBuilder {
        private final List<WhereCondition> conditions = new ArrayList<>();

        public QueryBuilder where(WhereCondition condition) {
            conditions.add(condition);
            return this;
        }

        public DeleteQuery buildDelete() {
            return new DeleteQuery(conditions);
        }
    }

    public class DeleteQuery {
        private final List<WhereCondition> conditions;

        /**
         * Keeps the builder's own list rather than a copy, so a where added to that builder
         * afterwards also applies to this query.
         */
        DeleteQuery(List<WhereCondition> conditions) {
            this.conditions = conditions;
        }

        public void executeDeleteWithoutDetachingEntities() {
            StringBuilder where = new StringBuilder();
            String[] args = new String[conditions.size()];
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    where.append(" AND ");
                }
                where.append(conditions.get(i).clause);
                args[i] = conditions.get(i).value;
            }
            // Two conditions give "TIME = ? AND CONTENT = ?" with args in the same order; with
            // none, both clause and args are null and SQLiteDatabase.delete removes every row of
            // the table.
            mHelper.getWritableDatabase().delete(TABLENAME, conditions.isEmpty() ? null : where.toString(), conditions.isEmpty() ? null : args);
        }
    }

    private final SQLiteOpenHelper mHelper;

    public FailLogInfoDao(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on every open without error; TIME as primary key allows only
        // one row per time string.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLENAME + " (TIME TEXT PRIMARY KEY NOT NULL, CONTENT TEXT)");
    }

    public List<FailLogInfo> loadAll() {
        List<FailLogInfo> list = new ArrayList<>();
        // Rows are sorted by TIME as text, which matches numeric order only while keys have the
        // same number of digits; the cursor is closed in finally even when reading a row throws.
        Cursor cursor = mHelper.getReadableDatabase().query(TABLENAME, new String[]{"TIME", "CONTENT"}, null, null, null, null, "TIME");
        try {
            while (cursor.moveToNext()) {
                list.add(new FailLogInfo(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void insertOrReplace(FailLogInfo info) {
        ContentValues values = new ContentValues();
        values.put("TIME", info.getTime());
        values.put("CONTENT", info.getContent());
        // CONFLICT_REPLACE makes a row with an existing TIME overwrite the stored one, so two
        // failures keyed to the same millisecond keep only the later one.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLENAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }
}
