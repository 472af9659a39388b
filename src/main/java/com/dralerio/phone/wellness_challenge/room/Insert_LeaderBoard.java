/*
 * A Room table whose primary key is the user id alone; week is an ordinary column. The table
 * therefore holds at most one row per user, whatever week it belongs to. name and score are stored
 * as TEXT, exactly as given.
 */
package com.dralerio.phone.wellness_challenge.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room class for one wellness challenge leaderboard entry of a week: the user's id, name and
 * score, all kept as text.
 */
@Entity(tableName = "tbl_leader_board")
public class Insert_LeaderBoard {

    /**
     * The column is named "id" while the Java field is uid, so SQL in queries must say id.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    private String uid;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * Stored as TEXT, so ORDER BY score sorts as strings unless the query casts it to a number.
     */
    @ColumnInfo(name = "score")
    private String score;

    @ColumnInfo(name = "week")
    private String week;

    /**
     * With no no-argument constructor, Room builds rows through this one, matching its parameter
     * names to the fields; renaming a parameter without its field breaks that match.
     */
    public Insert_LeaderBoard(@NonNull String uid, String name, String score, String week) {
        this.uid = uid;
        this.name = name;
        this.score = score;
        this.week = week;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "Insert_LeaderBoard{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", score='" + score + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
