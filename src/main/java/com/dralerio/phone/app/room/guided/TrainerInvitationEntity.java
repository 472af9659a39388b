/*
 * Plain holder for one trainer invitation, filled either by Gson from JSON using the keys in the
 * @SerializedName annotations or by TrainerInvitationDao_Impl from the trainer_invites columns.
 * All eight fields are unvalidated, nullable strings, and the DAO writes null fields as SQL NULL.
 */
package com.dralerio.phone.app.room.guided;

import com.google.gson.annotations.SerializedName;

public class TrainerInvitationEntity {
    /**
     * The JSON key is _id; the DAO stores this value in trainer_id and uses it to match rows for
     * delete and update.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("trainer_email")
    private String trainerEmail;

    /**
     * Stored in the trainer_member_mail column.
     */
    @SerializedName("member_email")
    private String memberEmail;

    @SerializedName("trainer_name")
    private String trainerName;

    @SerializedName("trainer_gym")
    private String trainerGym;

    @SerializedName("trainer_specialization")
    private String trainerSpecialization;

    @SerializedName("trainer_profile_pic")
    private String trainerProfilepic;

    /**
     * Read from the JSON key trainer_status but stored and queried in the trainer_ap_id column, so
     * the DAO's apId filter compares against this value.
     */
    @SerializedName("trainer_status")
    private String trainerStatus;

    public String getTrainerStatus() {
        return trainerStatus;
    }

    public void setTrainerStatus(String trainerStatus) {
        this.trainerStatus = trainerStatus;
    }

    @Override
    public String toString() {
        // Prints every field; because of string concatenation, null fields appear as 'null'.
        return "Data_TPinvitationsEntity{" +
                "id='" + id + '\'' +
                ", trainerEmail='" + trainerEmail + '\'' +
                ", memberEmail='" + memberEmail + '\'' +
                ", trainerName='" + trainerName + '\'' +
                ", trainerGym='" + trainerGym + '\'' +
                ", trainerSpecialization='" + trainerSpecialization + '\'' +
                ", trainerProfilepic='" + trainerProfilepic + '\'' +
                ", trainerStatus='" + trainerStatus + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerGym() {
        return trainerGym;
    }

    public void setTrainerGym(String trainerGym) {
        this.trainerGym = trainerGym;
    }

    public String getTrainerSpecialization() {
        return trainerSpecialization;
    }

    public void setTrainerSpecialization(String trainerSpecialization) {
        this.trainerSpecialization = trainerSpecialization;
    }

    public String getTrainerProfilepic() {
        return trainerProfilepic;
    }

    public void setTrainerProfilepic(String trainerProfilepic) {
        this.trainerProfilepic = trainerProfilepic;
    }
}
