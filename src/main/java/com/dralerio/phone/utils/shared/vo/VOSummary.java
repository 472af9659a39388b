/*
 * Mutable holder pairing a date string with two lists of VOSummaryDetail records. toString prints
 * all three, showing each list through its elements' toString.
 */
package com.dralerio.phone.utils.shared.vo;

import java.util.ArrayList;

public class VOSummary {

    /**
     * Package-private fields with no initialisers, so all three stay null until set. The setters
     * store the given list references without copying.
     */
    String date;

    ArrayList<VOSummaryDetail> historyDetails;

    ArrayList<VOSummaryDetail> historyMonth;

    @Override
    public String toString() {
        return "VOSummary{" +
                "date='" + date + '\'' +
                ", historyDetails=" + historyDetails +
                ", historyMonth=" + historyMonth +
                '}';
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<VOSummaryDetail> getHistoryDetails() {
        return historyDetails;
    }

    public void setHistoryDetails(ArrayList<VOSummaryDetail> historyDetails) {
        this.historyDetails = historyDetails;
    }

    public void setHistoryMonth(ArrayList<VOSummaryDetail> historyMonth) {
        this.historyMonth = historyMonth;
    }
}
