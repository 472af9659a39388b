/*
 * Reads session records from a Firebase DataSnapshot and stores each one as a SessionLogEntity
 * through the Room SessionLogDao, off the main thread. The constructor fetches the application
 * context and the DAO. doInBackground then either walks every child of the snapshot or treats the
 * snapshot itself as one session, depending on isAllData. Each session passes through
 * insertDataForSnapshot, which filters and guards it, and then through parseSessionLog, which
 * converts the fields and inserts the row.
 */
package com.dralerio.phone.utils.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sessionlog.SessionLogDao;
import com.dralerio.phone.app.room.sessionlog.SessionLogEntity;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.google.firebase.database.DataSnapshot;

public class InsertSessionFromFirebase extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "nnn_InsertSessionFrom";
    DataSnapshot dataSnapshot;
    Context context;
    SessionLogDao sessionLogDao;
    /**
     * When true, the snapshot is a parent whose children are sessions; when false, it is one
     * session node.
     */
    boolean isAllData;

    public InsertSessionFromFirebase(DataSnapshot dataSnapshot, boolean isAllData) {
        this.dataSnapshot = dataSnapshot;
        this.isAllData = isAllData;

        context = ApplicationClass.getAppContext();
        sessionLogDao = RoomDB.getRoomDB(context).sessionLogDao();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        if (isAllData) {
            for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                insertDataForSnapshot(dataSnapshot1);
            }
        } else {
            insertDataForSnapshot(dataSnapshot);
        }

        return null;
    }

    private void insertDataForSnapshot(DataSnapshot dataSnapshot) {

        // Any exception while parsing or inserting is printed and only this session is skipped,
        // for example a missing totalDuration or avgHR value reaching Integer.parseInt as null. In
        // the all-data case the loop goes on with the next child.
        try {
            String resultID = dataSnapshot.getKey();
            DataSnapshot sessionLog = dataSnapshot.child("Session_Log");

            // Sessions without a totalCalories value are skipped, so parseSessionLog never parses
            // a null calorie value.
            if(sessionLog.child("totalCalories").getValue() != null) {
                parseSessionLog(resultID, sessionLog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseSessionLog(String resultID, DataSnapshot sessionLog) {
        float totalCal;
        Object calValue = sessionLog.child("totalCalories").getValue();

        try {
            // The value is turned into a string first, so a stored number such as 250 or 250.5 and
            // a string "250.5" all parse to a float.
            totalCal = Float.parseFloat(String.valueOf(calValue));
        } catch (NumberFormatException nfe) {
            totalCal = Integer.parseInt(String.valueOf(calValue));
        }

        Object sessionNameValue = sessionLog.child("session_name").getValue();
        String sessionName = sessionNameValue == null ?
                context.getResources().getString(R.string.gym) : String.valueOf(sessionNameValue);
        // A missing session_type becomes 0, just as a missing session_name becomes the gym string
        // resource.
        int type = sessionLog.child("session_type").getValue() == null ?
                0 : Integer.parseInt(String.valueOf(sessionLog.child("session_type").getValue()));
        String duration = sessionLog.child("totalDuration").getValue(String.class);
        String hrList = sessionLog.child("hrValues").getValue(String.class);
        String hr = sessionLog.child("avgHR").getValue(String.class);

        SessionLogEntity sessionLogEntity = new SessionLogEntity();
        sessionLogEntity.setResultID(resultID);

        // The result ID is the session start time
        long timeStamp = TimeToString.stringDateToMillis(resultID, "yyyyMMddHHmmss");
        // The snapshot key is read with the fourteen-digit yyyyMMddHHmmss pattern.
        sessionLogEntity.setTimeStamp(timeStamp);
        sessionLogEntity.setEventName(sessionName);
        sessionLogEntity.setEventType(type);
        sessionLogEntity.setCalories(totalCal);
        // totalDuration and avgHR are read as strings and parsed as whole numbers, so a value like
        // "90.5" throws here and drops the session.
        sessionLogEntity.setDurationInSeconds(Integer.parseInt(duration));
        sessionLogEntity.setHeartRate(Integer.parseInt(hr));
        sessionLogEntity.setHrList(hrList);

        sessionLogDao.insert(sessionLogEntity);
    }
}
