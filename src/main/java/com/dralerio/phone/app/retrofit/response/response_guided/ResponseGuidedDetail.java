/*
 * Gson reads the reply in two levels: the outer object gives code and message, and data holds one
 * workout as a Data object whose exercise array becomes GuidedDayEntity objects, one per day.
 * Callers reach the days through getData().getExercise(), and both calls can return null when the
 * reply lacks data or exercise.
 */
package com.dralerio.phone.app.retrofit.response.response_guided;

import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One guided workout with its days; each day holds its exercises (exerciseData).
 */
public class ResponseGuidedDetail {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseGuidedDetail{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    public static class Data {

        /**
         * _id and workout_id are separate JSON keys; neither is derived from the other here.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("workout_id")
        private String workoutId;
        @SerializedName("name")
        private String name;
        /**
         * The key is exercise although each element is a GuidedDayEntity for one day; the list
         * keeps the server's day order.
         */
        @SerializedName("exercise")
        private List<GuidedDayEntity> exercise;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkoutId() {
            return workoutId;
        }

        public void setWorkoutId(String workoutId) {
            this.workoutId = workoutId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GuidedDayEntity> getExercise() {
            return exercise;
        }

        public void setExercise(List<GuidedDayEntity> exercise) {
            this.exercise = exercise;
        }

        @Override
        public String toString() {
            return "Data{" + "id=" + id + ", workoutId=" + workoutId + ", name=" + name + ", exercise=" + exercise + "}";
        }
    }
}
