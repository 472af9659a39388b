/*
 * Gson writes one element of the order's transfers array from these fields.
 */
package com.dralerio.phone.app.retrofit.razor_pay.request;

import com.google.gson.annotations.SerializedName;

/**
 * One transfer of an order: amount in paise to a linked account.
 */
public class RequestTransfer {

    @SerializedName("account")
    private String account;
    /**
     * A whole number of paise, so 499.00 rupees is sent as 49900. Fractions of a paisa cannot be
     * expressed.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    /**
     * Optional: with Gson's default settings, null notes are left out of the JSON.
     */
    @SerializedName("notes")
    private Notes notes;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    @Override
    public String toString() {
        return "RequestTransfer{" + "account=" + account + ", amount=" + amount + ", currency=" + currency + ", notes=" + notes + "}";
    }
}
