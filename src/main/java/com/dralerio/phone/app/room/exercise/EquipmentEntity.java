/*
 * Room row for the equipment table, with the id in the primary key column equipment_id and a
 * nullable name in equipment_name, read and set through plain getters and setters.
 */
package com.dralerio.phone.app.room.exercise;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One piece of gym equipment from the catalogue: its id and display name.
 */
@Entity(tableName = "equipment")
public class EquipmentEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "equipment_id")
    String id;

    @ColumnInfo(name = "equipment_name")
    String name;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EquipmentEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
