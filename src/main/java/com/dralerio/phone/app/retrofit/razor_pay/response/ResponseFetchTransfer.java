/*
 * Gson fills the order fields from Razorpay's reply, including the expanded transfers list.
 */
package com.dralerio.phone.app.retrofit.razor_pay.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GET orders/{id}?expand[]=transfers: the order with its status ("created" until paid).
 */
public class ResponseFetchTransfer {

    @SerializedName("id")
    private String id;
    @SerializedName("entity")
    private String entity;
    /**
     * The order total in paise, so 49900 is 499.00 rupees.
     */
    @SerializedName("amount")
    private Integer amount;
    /**
     * Paise paid so far. Compared with amount, 49900 of 49900 means fully paid, and 0 of 49900
     * means nothing is paid yet.
     */
    @SerializedName("amount_paid")
    private Integer amountPaid;
    @SerializedName("currency")
    private String currency;
    /**
     * A plain String, so compare it with equals() rather than ==.
     */
    @SerializedName("status")
    private String status;
    /**
     * Null when the reply holds no transfers key, and each element is parsed as a
     * ResponseTransfer.
     */
    @SerializedName("transfers")
    private List<ResponseTransfer> transfers;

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

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Integer amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResponseTransfer> getTransfers() {
        return transfers;
    }

    public void setTransfers(List<ResponseTransfer> transfers) {
        this.transfers = transfers;
    }

    @Override
    public String toString() {
        return "ResponseFetchTransfer{" + "id=" + id + ", entity=" + entity + ", amount=" + amount + ", amountPaid=" + amountPaid + ", currency=" + currency + ", status=" + status + ", transfers=" + transfers + "}";
    }
}
