package com.dralerio.phone.app.room.guided;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a guided workout (week, day, title), stored in Room and also filled from JSON by
 * Gson, where it carries the day's exercise sets in exerciseData.
 */
@Entity(tableName = "guided_days",
        foreignKeys = @ForeignKey(entity = GuidedProgramEntity.class,
                parentColumns = "workout_id",
                childColumns = "workout_id",
                onDelete = ForeignKey.CASCADE),
        indices = @Index("workout_id"))
public class GuidedDayEntity {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private @NonNull String id = "";

    // Not in the JSON: the caller sets it after parsing.
    @ColumnInfo(name = "workout_id")
    private transient String workoutId;

    // Week and day joined as digits (week 2, day 3 gives 23), set by the caller; orders the days.
    @ColumnInfo(name = "day_sequence")
    private transient int daySequence;

    @SerializedName("week")
    private int week;

    @SerializedName("day")
    private int day;

    @SerializedName("title")
    private String title;

    // Only in the JSON; the sets are stored in guided_workout_details.
    @Ignore
    @SerializedName("exerciseData")
    private List<GuidedDetailEntity> exerciseData;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }

    public int getDaySequence() {
        return daySequence;
    }

    public void setDaySequence(int daySequence) {
        this.daySequence = daySequence;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Never null: a day parsed without exerciseData gives an empty list.
     */
    public List<GuidedDetailEntity> getExerciseData() {
        if (exerciseData == null) {
            exerciseData = new ArrayList<>();
        }
        return exerciseData;
    }

    public void setExerciseData(List<GuidedDetailEntity> exerciseData) {
        this.exerciseData = exerciseData;
    }

    @Override
    public String toString() {
        return "GuidedDayEntity{" +
                "id='" + id + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", daySequence=" + daySequence +
                ", week=" + week +
                ", day=" + day +
                ", title='" + title + '\'' +
                '}';
    }
}
