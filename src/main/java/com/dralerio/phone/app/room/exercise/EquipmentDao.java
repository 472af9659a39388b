/*
 * Declares equipment storage: varargs writes, a lookup by String id for the whole entity or only
 * its name, and a list of all names.
 */
package com.dralerio.phone.app.room.exercise;

import java.util.List;

public interface EquipmentDao {
    void insert(EquipmentEntity... equipment);

    void delete(EquipmentEntity... equipment);

    void update(EquipmentEntity... equipment);

    EquipmentEntity getEquipment(String id);

    String getEquipmentName(String id);

    List<String> getAllEquipmentNames();
}
