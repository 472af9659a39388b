/*
 * Declares reads over ClanSessionEntity rows, single-row writes and a bulk deleteAll. The four
 * ranking reads come in pairs: a List version that returns a snapshot once, and a LiveData version
 * that callers observe.
 */
package com.dralerio.phone.app.room.endurance;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ClanSessionDao {

    List<ClanSessionEntity> getSessionByHR();

    LiveData<List<ClanSessionEntity>> getLiveSessionByHR();

    List<ClanSessionEntity> getSessionByEffortScore();

    LiveData<List<ClanSessionEntity>> getLiveSessionByEffortScore();

    List<ClanSessionEntity> getSessionByCalories();

    LiveData<List<ClanSessionEntity>> getLiveSessionByCalories();

    List<ClanSessionEntity> getSessionByIntensity();

    LiveData<List<ClanSessionEntity>> getLiveSessionByIntensity();

    /**
     * Returns one observable entity for the given user_id rather than a list.
     */
    LiveData<ClanSessionEntity> getCurrentUserData(String user_id);

    void insert(ClanSessionEntity sessions);

    void update(ClanSessionEntity sessions);

    void delete(ClanSessionEntity sessions);

    void deleteAll();

    List<ClanSessionEntity> getAllData();
}
