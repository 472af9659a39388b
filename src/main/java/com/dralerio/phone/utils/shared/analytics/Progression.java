/*
 * Holder for the progression totals ProgressionQueries reads from exercise_log as strings: a range
 * label in toDate plus session, set and rep totals.
 */
package com.dralerio.phone.utils.shared.analytics;

public class Progression {
    /**
     * ProgressionQueries fills only toDate, so this stays empty unless a caller sets it.
     */
    private String fromDate="";
    private String toDate="";
    /**
     * These start as null, unlike the dates. They are read with getString, so a reps sum over no
     * rows stays null while the counts read "0".
     */
    private String totalSessions;
    private String totalSets;
    private String totalReps;

    @Override
    public String toString() {
        return "Progression{" +
                "fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", totalSessions=" + totalSessions +
                ", totalSets=" + totalSets +
                ", totalReps=" + totalReps +
                '}';
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTotalSessions() {
        return totalSessions;
    }

    public void setTotalSessions(String totalSessions) {
        this.totalSessions = totalSessions;
    }

    public String getTotalSets() {
        return totalSets;
    }

    public void setTotalSets(String totalSets) {
        this.totalSets = totalSets;
    }

    public String getTotalReps() {
        return totalReps;
    }

    public void setTotalReps(String totalReps) {
        this.totalReps = totalReps;
    }


}
