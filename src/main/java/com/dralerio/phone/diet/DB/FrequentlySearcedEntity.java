/*
 * Room entity for the diet_frquentsearch table, with ndb_id as the string primary key and
 * item_name as a second string column. FSearchDao_Impl builds rows with the no-argument
 * constructor and fills them through the setters.
 */
package com.dralerio.phone.diet.DB;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName =  "diet_frquentsearch")
public class FrequentlySearcedEntity {

    /**
     * The primary key is the value that delete and update use to find the row, and that insert
     * uses to detect a conflict to replace.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ndb_id")
    private String ndbID;

    @ColumnInfo(name = "item_name")
    private String itemName;

    @Override
    public String toString() {
        return "FrequentlySearcedEntity{" +
                "ndbID='" + ndbID + '\'' +
                ", itemName='" + itemName + '\'' +
                '}';
    }

    public String getNdbID() {
        return ndbID;
    }

    public void setNdbID(String ndbID) {
        this.ndbID = ndbID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
