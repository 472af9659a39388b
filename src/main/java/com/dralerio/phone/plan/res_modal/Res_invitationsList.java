/*
 * Describes one entry of the "invitations" array: a batch with its id, name, activity type,
 * trainer, start and end times and repeat statuses, plus gym contact fields, an fcm_id and a
 * device value. Every field except Trinee_newName is mapped by @SerializedName onto a same-named
 * field. All values stay as raw strings with no parsing or checks. The no-arg constructor plus
 * setters, or the all-fields constructor, are the two ways to fill an instance.
 */
package com.dralerio.phone.plan.res_modal;

import com.google.gson.annotations.SerializedName;

public class Res_invitationsList {

    public String Trinee_newName;

    public String getTrinee_newName() {
        return Trinee_newName;
    }

    public void setTrinee_newName(String trinee_newName) {
        Trinee_newName = trinee_newName;
    }

    /**
     * repeat_status is package-private and stores the passed array itself; getRepeat_status
     * returns that same array, so edits to it change this object.
     */
    @SerializedName("repeat_status")
    String[] repeat_status;

    @SerializedName("_id")
    public String id;

    @SerializedName("gym_game")
    public String gym_game;

    @SerializedName("gym_phone")
    public String gym_phone;

    @SerializedName("fcm_id")
    public String fcm_id;

    @SerializedName("batch_id")
    public String batch_id;

    @SerializedName("batch_name")
    public String batch_name;

    @SerializedName("activity_type")
    public String activity_type;

    @SerializedName("trainer_name")
    public String trainer_name;

    /**
     * start_time and end_time are kept as raw strings, and this class does no parsing or ordering
     * of them.
     */
    @SerializedName("start_time")
    public String start_time;

    @SerializedName("end_time")
    public String end_time;

    @SerializedName("device")
    public String device;


    /**
     * Assigns the twelve mapped fields from arguments given in the same order as the field
     * declarations.
     */
    public Res_invitationsList(String[] repeat_status, String id, String gym_game, String gym_phone, String fcm_id, String batch_id, String batch_name, String activity_type, String trainer_name, String start_time, String end_time, String device) {
        this.repeat_status = repeat_status;
        this.id = id;
        this.gym_game = gym_game;
        this.gym_phone = gym_phone;
        this.fcm_id = fcm_id;
        this.batch_id = batch_id;
        this.batch_name = batch_name;
        this.activity_type = activity_type;
        this.trainer_name = trainer_name;
        this.start_time = start_time;
        this.end_time = end_time;
        this.device = device;
    }

    /**
     * Leaves every field null so the object can be filled one field at a time through the setters.
     */
    public Res_invitationsList() {
    }

    public String[] getRepeat_status() {
        return repeat_status;
    }

    public void setRepeat_status(String[] repeat_status) {
        this.repeat_status = repeat_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGym_game() {
        return gym_game;
    }

    public void setGym_game(String gym_game) {
        this.gym_game = gym_game;
    }

    public String getGym_phone() {
        return gym_phone;
    }

    public void setGym_phone(String gym_phone) {
        this.gym_phone = gym_phone;
    }

    public String getFcm_id() {
        return fcm_id;
    }

    public void setFcm_id(String fcm_id) {
        this.fcm_id = fcm_id;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
