/*
 * Gson-mapped holder of a club user's profile fields, with one derived value: getAge reads dob
 * with up to three date patterns and turns it into whole years. Fields that look numeric, such as
 * height and weight, are kept as strings.
 */
package com.dralerio.phone.beat.model;

import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A club user as the club backend keeps it (get_user results, add_update_user form fields).
 */
public class UserEntity {

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("email")
    private String email;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("dob")
    private String dob;
    @SerializedName("gender")
    private String gender;
    /**
     * Kept as text; the class does no parsing of height or weight.
     */
    @SerializedName("height_cm")
    private String height_cm;
    @SerializedName("weight_kg")
    private String weight_kg;
    @SerializedName("weight_unit")
    private String weightUnit;
    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("user_type")
    private int userType;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("device")
    private String device;
    @SerializedName("token")
    private String token;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight_cm() {
        return height_cm;
    }

    public void setHeight_cm(String height_cm) {
        this.height_cm = height_cm;
    }

    public String getWeight_kg() {
        return weight_kg;
    }

    public void setWeight_kg(String weight_kg) {
        this.weight_kg = weight_kg;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Whole years since dob ("dd/MM/yyyy" or "yyyy-MM-dd"); 0 when dob cannot be read. */
    public int getAge() {
        if (dob == null) return 0;
        Date birth = null;
        // Patterns are tried in order and the first that parses wins, with dd-MM-yyyy as the third
        // fallback; a failing pattern throws ParseException, which is caught so the next is tried,
        // and birth stays null if all three fail.
        for (String pattern : new String[]{"dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead
                // of rolling them into the next year.
                format.setLenient(false);
                birth = format.parse(dob);
                break;
            } catch (ParseException ignored) {
            }
        }
        if (birth == null) return 0;
        // Both calendars use the default time zone, the same zone the parser used.
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        // Takes the year difference first, then one less if this year's birthday has not yet come:
        // a difference of 24 with the birthday five days away gives 23. MONTH is zero-based on
        // both sides, so the comparison is unaffected.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        // A birth date in the future yields a negative count, clamped to 0 here, the same value as
        // an unreadable dob.
        return Math.max(age, 0);
    }

    @Override
    public String toString() {
        return "UserEntity{" + "uuid=" + uuid + ", email=" + email + ", displayName=" + displayName + ", phoneNumber=" + phoneNumber + ", dob=" + dob + ", gender=" + gender + ", height_cm=" + height_cm + ", weight_kg=" + weight_kg + ", weightUnit=" + weightUnit + ", userType=" + userType + ", profilePicture=" + profilePicture + ", device=" + device + ", token=" + token + "}";
    }
}
