/*
 * Parsed by Gson from one element of an order's transfers array. Its notes reuse the request-side
 * Notes class, so the keys that are sent come back into the same type.
 */
package com.dralerio.phone.app.retrofit.razor_pay.response;

import com.dralerio.phone.app.retrofit.razor_pay.request.Notes;
import com.google.gson.annotations.SerializedName;

/**
 * A transfer of an order as Razorpay returns it.
 */
public class ResponseTransfer {

    @SerializedName("id")
    private String id;
    @SerializedName("entity")
    private String entity;
    @SerializedName("source")
    private String source;
    @SerializedName("recipient")
    private String recipient;
    /**
     * Paise as an Integer, like RequestTransfer.amount, so 49900 is 499.00 rupees.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    /**
     * Parsed with the same four keys that Notes writes on the request side, and null when the
     * transfer carries no notes.
     */
    @SerializedName("notes")
    private Notes notes;
    /**
     * A Long, so values beyond the int range still parse, and it is null when the key is absent.
     */
    @SerializedName("created_at")
    private Long createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Notes getNotes() {
        return notes;
    }

    public void setNotes(Notes notes) {
        this.notes = notes;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "ResponseTransfer{" + "id=" + id + ", entity=" + entity + ", source=" + source + ", recipient=" + recipient + ", amount=" + amount + ", currency=" + currency + ", notes=" + notes + ", createdAt=" + createdAt + "}";
    }
}
