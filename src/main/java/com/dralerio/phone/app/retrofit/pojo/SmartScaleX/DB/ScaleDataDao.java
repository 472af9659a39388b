/*
 * Declares the storage operations for scale readings: deleting all readings or one by timestamp,
 * inserting and updating one entity, and lookups by recency, time range or exact timestamp.
 * Several queries come in pairs, returning LiveData for observers or a plain list for direct
 * calls.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB;

import androidx.lifecycle.LiveData;

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;

import java.util.List;

public interface ScaleDataDao {

    void deleteScaleReading();

    void deleteSingleReading(long timestamp);

    long insert(ScaleDataEntity scaleData_);

    void update(ScaleDataEntity scaleData__);

    LiveData<ScaleDataEntity> getLastReadingSSX();

    LiveData<ScaleDataEntity> getSecondLastReadingSSX();

    LiveData<List<ScaleDataEntity>> getSSXData();

    List<ScaleDataEntity> getAllData();

    LiveData<List<ScaleDataEntity>> getAllDataLive();


    List<ScaleDataEntity> getDataBetween(long from, long to);


    List<ScaleDataEntity> getAllDataForADay(long from, long to);

    List<Long> getAllTimeStampsForUser();


    LiveData<List<ScaleDataEntity>> getWMYReadingsLive(long from);



    List<ScaleDataEntity> getWMYReadings(long from);

    ScaleDataEntity getDataByTimeStamp(long timestamp);

}
