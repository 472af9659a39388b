/*
 * Describes a workout program for lists and detail views. Its fields are declared between the
 * accessors instead of in one block. The ten-argument constructor fills the summary and sync
 * fields (mongoDbID, syncWearStatus, lastPerformOn, goal). The fourteen-argument constructor fills
 * the descriptive fields (session, subData, expName, program, workoutName, workoutProgram,
 * subName, completion). Neither constructor sets programId. getProgramMainName and getProgramName
 * read the same programName field. level, duration, info, session and program are public and can
 * be changed without their setters.
 */
package com.dralerio.phone.utils.shared.vo;

/**
 * The WorkoutProgram instance.
 */
public class VOProgramMain {
    private int programId;
    /**
     * Starts at 0 and stays 0 after the fourteen-argument constructor; only the ten-argument
     * constructor or the setter changes it.
     */
    private int syncWearStatus=0;
    private String programName;
    private String mongoDbID;
    /**
     * Reads 0 unless the ten-argument constructor or the setter fills it.
     */
    private long lastPerformOn;
    private String goal;


    public VOProgramMain() {
    }

    /**
     * Note the argument order: mongoDbID comes first and noOfExercises last. This constructor
     * leaves programId at 0 and leaves session, program, subData, expName, workoutName,
     * workoutProgram, subName and completion null.
     */
    public VOProgramMain(String mongoDbID, String programName, String programBy, String level, String duration, String info, int syncWearStatus, long lastPerformOn, String goal, String noOfExercises) {
        this.programName = programName;
        this.ProgramBy = programBy;
        this.level = level;
        this.duration = duration;
        this.noOfExercises = noOfExercises;
        this.info = info;
        this.syncWearStatus = syncWearStatus;
        this.mongoDbID = mongoDbID;
        this.lastPerformOn = lastPerformOn;
        this.goal = goal;
    }

    /**
     * These five fields are set only by the fourteen-argument constructor or by their own setters.
     */
    private String subData;
    private String expName ;
    private String workoutName ;
    private String workoutProgram;
    private String subName;

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getProgramBy() {
        return ProgramBy;
    }

    public void setProgramBy(String programBy) {
        ProgramBy = programBy;
    }

    /**
     * None of the fields declared between the accessors has an initializer, so where they sit does
     * not change their starting null value.
     */
    private String ProgramBy ;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

   /**
    * Public, like duration, info, session and program, so direct writes bypass the setter.
    */
   public String level ;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String duration ;

    /**
     * The program argument goes into the program field, separate from programName. This
     * constructor does not set programId, mongoDbID, syncWearStatus, lastPerformOn or goal.
     */
    public VOProgramMain(String session, String programName,String subData,String expName, String program,
                         String workoutName,String workoutProgram,String subName,String programBy,
                         String level, String duration, String noOfExercises, String completion, String info) {
        this.session = session;
        this.programName = programName;
        this.subData = subData;
        this.expName = expName;
        this.program = program;
        this.workoutName=workoutName;
        this.workoutProgram=workoutProgram;
        this.subName=subName;
        this.ProgramBy=programBy;
        this.level=level;
        this.duration=duration;
        this.noOfExercises=noOfExercises;
        this.completion=completion;
        this.info=info;

    }

    public String getNoOfExercises() {
        return noOfExercises;
    }

    public void setNoOfExercises(String noOfExercises) {
        this.noOfExercises = noOfExercises;
    }

    private String noOfExercises ;

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    private String completion;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String info ;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String session ;

    /**
     * Alias for programName; setProgramMainName and setProgramName write the same field.
     */
    public String getProgramMainName() {
        return programName;
    }

    public void setProgramMainName(String programName) {
        this.programName = programName;
    }

    public String getSubData() {
        return subData;
    }

    public void setSubData(String subData) {
        this.subData = subData;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public String getWorkoutProgram() {
        return workoutProgram;
    }

    public void setWorkoutProgram(String workoutProgram) {
        this.workoutProgram = workoutProgram;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String program ;
    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getSyncWearStatus() {
        return syncWearStatus;
    }

    public void setSyncWearStatus(int syncWearStatus) {
        this.syncWearStatus = syncWearStatus;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getMongoDbID() {
        return mongoDbID;
    }

    public void setMongoDbID(String mongoDbID) {
        this.mongoDbID = mongoDbID;
    }

    public long getLastPerformOn() {
        return lastPerformOn;
    }

    public void setLastPerformOn(long lastPerformOn) {
        this.lastPerformOn = lastPerformOn;
    }

    @Override
    public String toString() {
        // Joins programId, programName, ProgramBy and subName with single spaces; fields that are
        // null print as "null", for example "0 Push null null".
        return programId + " " + programName + " " + ProgramBy + " " + subName;
    }
}
