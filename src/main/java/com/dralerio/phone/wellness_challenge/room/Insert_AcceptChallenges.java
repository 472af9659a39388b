/*
 * A Room table with at most one row per userid, the primary key. A second insert for the same id
 * conflicts unless the DAO's conflict strategy replaces the row. flag is free text, so an
 * acceptance check compares strings.
 */
package com.dralerio.phone.wellness_challenge.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room class marking that a user accepted the wellness challenge: flag "true" once accepted.
 */
@Entity(tableName = "tbl_accept_challenges")
public class Insert_AcceptChallenges {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "userid")
    private String userid = "";

    @ColumnInfo(name = "flag")
    private String flag;

    @NonNull
    public String getUserid() {
        return userid;
    }

    public void setUserid(@NonNull String userid) {
        this.userid = userid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "Insert_AcceptChallenges{" +
                "userid='" + userid + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
