/*
 * Holds a set of daily goals and band settings: three strings for units and orientation, integer
 * counts, a float distance, and five integer alert settings. Data moves only through the two
 * constructors and the getters and setters. Nothing is validated or derived, so each field holds
 * whatever was last passed in. The toString override prints only four of the twelve fields.
 */
package com.dralerio.phone.utils.shared.vo.firebase;

public class Target {
    String distance_unit;
    String weight_lifting_unit;
    String band_orientation;
    /**
     * The goal counts have no initialiser, so they start at 0 like the explicit alert defaults
     * below.
     */
    int cal,step,sleep;
    float distance;
    int hydration_alert = 0;
    int idle_alert = 0;
    int hydration_min = 0;
    int idle_min = 0;
    int smart_alert =0;

    /**
     * Leaves the three strings null and every number 0, so a bare instance prints "null null null
     * 0.0" from toString.
     */
    public Target(){

    }

    /**
     * The parameters follow the field declaration order. Many of them are adjacent ints, and an
     * int also widens silently into the float distance, so the compiler will not catch most
     * swapped arguments. Callers must keep this order.
     */
    public Target(String distance_unit, String weight_lifting_unit, String band_orientation, int cal, int step, int sleep, float distance, int hydration_alert, int idle_alert, int hydration_min, int idle_min, int smart_alert) {
        this.distance_unit = distance_unit;
        this.weight_lifting_unit = weight_lifting_unit;
        this.band_orientation = band_orientation;
        this.cal = cal;
        this.step = step;
        this.sleep = sleep;
        this.distance = distance;
        this.hydration_alert = hydration_alert;
        this.idle_alert = idle_alert;
        this.hydration_min = hydration_min;
        this.idle_min = idle_min;
        this.smart_alert = smart_alert;

    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public String getDistance_unit() {
        return distance_unit;
    }

    public void setDistance_unit(String distance_unit) {
        this.distance_unit = distance_unit;
    }

    public String getWeight_lifting_unit() {
        return weight_lifting_unit;
    }

    public void setWeight_lifting_unit(String weight_lifting_unit) {
        this.weight_lifting_unit = weight_lifting_unit;
    }

    public String getBand_orientation() {
        return band_orientation;
    }

    public void setBand_orientation(String band_orientation) {
        this.band_orientation = band_orientation;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getHydration_alert() {
        return hydration_alert;
    }

    public void setHydration_alert(int hydration_alert) {
        this.hydration_alert = hydration_alert;
    }

    public int getIdle_alert() {
        return idle_alert;
    }

    public void setIdle_alert(int idle_alert) {
        this.idle_alert = idle_alert;
    }

    public int getHydration_min() {
        return hydration_min;
    }

    public void setHydration_min(int hydration_min) {
        this.hydration_min = hydration_min;
    }

    public int getIdle_min() {
        return idle_min;
    }

    public void setIdle_min(int idle_min) {
        this.idle_min = idle_min;
    }

    public int getSmart_alert() {
        return smart_alert;
    }

    public void setSmart_alert(int smart_alert) {
        this.smart_alert = smart_alert;
    }

    @Override
    public String toString() {
        // Counts, alerts and minutes are left out of the output. For example, units "a", "b",
        // orientation "c" and distance 2.5f print as "a b c 2.5".
        return distance_unit +" "+weight_lifting_unit +" "+band_orientation +" "+distance;
    }
}
