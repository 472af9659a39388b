/*
 * Gson binds one member record from the gym CRM, matching each JSON key to a field through
 * @SerializedName, so Java names can differ from the keys (dob becomes dOB). Every field is a
 * boxed or reference type, so a key missing from the response leaves null rather than a default
 * such as 0 or false. Dates and timestamps stay as the raw strings the server sent; nothing here
 * parses or checks them. Apart from plain accessors and toString, the class has no behaviour.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A member record of the gym CRM.
 */
public class GymMember {

    @SerializedName("id")
    private Integer id;
    @SerializedName("member_code")
    private String memberCode;
    @SerializedName("name")
    private String name;
    @SerializedName("dob")
    private String dOB;
    @SerializedName("photo")
    private String photo;
    @SerializedName("proof")
    private String proof;
    @SerializedName("email")
    private String email;
    @SerializedName("address")
    private String address;
    @SerializedName("status")
    private String status;
    @SerializedName("proof_name")
    private String proofName;
    @SerializedName("gender")
    private String gender;
    /**
     * The number is kept as text, so a leading zero or a "+" prefix survives decoding.
     */
    @SerializedName("contact")
    private String contact;
    @SerializedName("emergency_contact")
    private String emergencyContact;
    @SerializedName("health_issues")
    private String healthIssues;
    /**
     * As an Integer, this accepts a JSON number or a numeric string; the string "012345" decodes
     * to 12345, losing the leading zero. Text with letters in it makes Gson fail the whole parse
     * with a JsonSyntaxException.
     */
    @SerializedName("pin_code")
    private Integer pinCode;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("aim")
    private String aim;
    @SerializedName("clubid")
    private String clubid;
    @SerializedName("referred_by")
    private String referredBy;
    @SerializedName("source")
    private String source;
    /**
     * createdBy and updatedBy are Integer ids; they are null when absent, and unboxing a null into
     * an int throws NullPointerException.
     */
    @SerializedName("created_by")
    private Integer createdBy;
    @SerializedName("updated_by")
    private Integer updatedBy;
    @SerializedName("invoice_id")
    private Integer invoiceId;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    /**
     * This field has three states: true, false, and null when the key is missing. Writing if
     * (member.getIsRenewal()) throws on null, while Boolean.TRUE.equals(member.getIsRenewal())
     * treats null as false.
     */
    @SerializedName("is_renewal")
    private Boolean isRenewal;
    /**
     * Only whole amounts fit: a value such as 499.5 makes Gson fail the whole member parse, and a
     * missing key leaves null.
     */
    @SerializedName("payment_amount")
    private Integer paymentAmount;
    @SerializedName("note")
    private String note;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * The JSON value must be an array; a bare string or number under "plan_id" fails the parse.
     * The entries stay strings even when they look numeric, while GymPlans.id is an Integer, so
     * matching a plan means converting one side (for example "7" against 7).
     */
    @SerializedName("plan_id")
    private List<String> planId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProof() {
        return proof;
    }

    public void setProof(String proof) {
        this.proof = proof;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProofName() {
        return proofName;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getHealthIssues() {
        return healthIssues;
    }

    public void setHealthIssues(String healthIssues) {
        this.healthIssues = healthIssues;
    }

    public Integer getPinCode() {
        return pinCode;
    }

    public void setPinCode(Integer pinCode) {
        this.pinCode = pinCode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public String getClubid() {
        return clubid;
    }

    public void setClubid(String clubid) {
        this.clubid = clubid;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Boolean getIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(Boolean isRenewal) {
        this.isRenewal = isRenewal;
    }

    public Integer getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Integer paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<String> getPlanId() {
        return planId;
    }

    public void setPlanId(List<String> planId) {
        // The given list is stored as it is, so later changes to that list also show through
        // getPlanId.
        this.planId = planId;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, null fields print as "null", and planId
        // uses List.toString, for example [3, 5].
        return "GymMember{" + "id=" + id + ", memberCode=" + memberCode + ", name=" + name + ", dOB=" + dOB + ", photo=" + photo + ", proof=" + proof + ", email=" + email + ", address=" + address + ", status=" + status + ", proofName=" + proofName + ", gender=" + gender + ", contact=" + contact + ", emergencyContact=" + emergencyContact + ", healthIssues=" + healthIssues + ", pinCode=" + pinCode + ", occupation=" + occupation + ", aim=" + aim + ", clubid=" + clubid + ", referredBy=" + referredBy + ", source=" + source + ", createdBy=" + createdBy + ", updatedBy=" + updatedBy + ", invoiceId=" + invoiceId + ", startDate=" + startDate + ", endDate=" + endDate + ", isRenewal=" + isRenewal + ", paymentAmount=" + paymentAmount + ", note=" + note + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", planId=" + planId + "}";
    }
}
