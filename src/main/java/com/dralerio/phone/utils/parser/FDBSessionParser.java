/*
 * Reads a downloaded result snapshot with Session_Log and Ex_Log children, and the constructor
 * runs the parse at once. Ex_Log children are folded into a text summary of exercise id and rep
 * pairs, and the session fields are read into local values. Any failure while reading is caught
 * and printed, so construction itself does not throw from the parse.
 */
package com.dralerio.phone.utils.parser;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;

public class FDBSessionParser {
    Context context;
    String resultID;
    DataSnapshot dataSnapshot;
    public FDBSessionParser(Context context, String resultID, DataSnapshot dataSnapshot) {
        this.context = context;
        this.resultID = resultID;
        this.dataSnapshot = dataSnapshot;

        // Parsing happens during construction, so the snapshot must already hold the full result
        // when the object is created.
        parseResult();
    }

    public void parseResult() {
        try {
            DataSnapshot sessionLog = dataSnapshot.child("Session_Log");
            DataSnapshot exLogSnapshot = dataSnapshot.child("Ex_Log");
            String summary = "";
            for (DataSnapshot dataValues : exLogSnapshot.getChildren()) {
                // The id is read as Object and joined to "" so numeric and text ids both become
                // strings; a missing child becomes "null". Ids "A1" with 10 reps then "B2" with 8
                // give "A1:10, B2:8, ".
                String excr_id = dataValues.child("excr_id").getValue(Object.class)+"";
                String reps = dataValues.child("Reps").getValue(Integer.class)+"";
                summary = summary+ excr_id + ":" + reps + ", ";
            }

            // Each getValue converts to the requested type; a stored value that cannot be
            // converted throws, which lands in the catch below and skips the remaining reads.
            String avgHR = sessionLog.child("avgHR").getValue(String.class);
            String session_start_time = sessionLog.child("session_start_time").getValue(String.class);
            String session_end_time = sessionLog.child("session_end_time").getValue(String.class);
            String sampling_rate = sessionLog.child("sampling_rate").getValue(String.class);
            String status = sessionLog.child("status").getValue(String.class);
            Float totalCalories = sessionLog.child("totalCalories").getValue(Float.class);
            String totalDuration = sessionLog.child("totalDuration").getValue(String.class);
            String url = sessionLog.child("url").getValue(String.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
