/*
 * Declares storage access for EnduranceEntity sessions. It offers varargs writes and lookups by
 * numeric sessionID or by String result ID, each with a LiveData twin for observers. It also
 * offers aggregate reads over a startTime to endTime window. Several aggregates also take an int
 * type filter, and they return the imported EnduranceTotals or GraphTotals types or bare numbers.
 */
package com.dralerio.phone.app.room.endurance;

import androidx.lifecycle.LiveData;

import com.dralerio.phone.progress.fragment.utils.EnduranceTotals;
import com.dralerio.phone.progress.fragment.utils.GraphTotals;

import java.util.List;

public interface EnduranceDao {

    void insert(EnduranceEntity... session);

    void update(EnduranceEntity... session);

    void delete(EnduranceEntity... session);

    List<EnduranceEntity> getAllData();

    List<EnduranceEntity> getGraphData(int type, long startTime);

    LiveData<EnduranceEntity> getEnduranceSessionLive(long sessionID);

    EnduranceEntity getEnduranceSession(long sessionID);

    EnduranceEntity getEnduranceSessionByResultID(String sessionID);

    LiveData<EnduranceEntity> getEnduranceSessionByResultIDLive(String sessionID);

    EnduranceTotals getEnduranceTotals(long startTime, long endTime);

    EnduranceTotals getEnduranceTotalsForType(int type, long startTime, long endTime);

    GraphTotals getGraphTotals(int type, long startTime, long endTime);

    double getSumOfTotalTime(int type, long startTime, long endTime);

    double getSumOfCalories(int type, long startTime, long endTime);

    int getTotalTime(long startTime, long endTime);

    double getTotalCalories(long startTime, long endTime);

    List<Integer> getUniqueSessionsTypes();

    /**
     * Takes a String id, while getEnduranceSession takes a long.
     */
    void deleteSession(String sessionId);

}
