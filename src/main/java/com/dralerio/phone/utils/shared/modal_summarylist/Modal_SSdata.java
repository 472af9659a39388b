/*
 * Groups one date string with the list of MeasureDataList entries that belong to it; both start
 * null until their setters are called.
 */
package com.dralerio.phone.utils.shared.modal_summarylist;

import com.dralerio.phone.smartscale.modal.MeasureDataList;

import java.util.ArrayList;

public class Modal_SSdata {

    String date;
    ArrayList<MeasureDataList> measureDataLists;

    @Override
    public String toString() {
        return "Modal_SSdata{" +
                "date='" + date + '\'' +
                ", measureDataLists=" + measureDataLists +
                '}';
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Hands back the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public ArrayList<MeasureDataList> getMeasureDataLists() {
        return measureDataLists;
    }

    public void setMeasureDataLists(ArrayList<MeasureDataList> measureDataLists) {
        this.measureDataLists = measureDataLists;
    }
}
