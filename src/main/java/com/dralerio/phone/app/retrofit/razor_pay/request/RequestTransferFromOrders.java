/*
 * Gson serializes this as the order request body, and each RequestTransfer becomes one element of
 * the transfers array.
 */
package com.dralerio.phone.app.retrofit.razor_pay.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of POST orders: the amount in paise and its split into transfers.
 */
public class RequestTransferFromOrders {

    /**
     * Paise as an Integer, so an order of 1250.50 rupees carries 125050.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    /**
     * An Integer rather than a boolean, so it is written as a JSON number.
     */
    @SerializedName("payment_capture")
    private Integer paymentCapture;
    /**
     * The Java name differs from the "transfers" key, and only the annotation decides the JSON
     * name.
     */
    @SerializedName("transfers")
    private List<RequestTransfer> requestTransfers;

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

    public Integer getPaymentCapture() {
        return paymentCapture;
    }

    public void setPaymentCapture(Integer paymentCapture) {
        this.paymentCapture = paymentCapture;
    }

    public List<RequestTransfer> getRequestTransfers() {
        return requestTransfers;
    }

    public void setRequestTransfers(List<RequestTransfer> requestTransfers) {
        this.requestTransfers = requestTransfers;
    }

    @Override
    public String toString() {
        return "RequestTransferFromOrders{" + "amount=" + amount + ", currency=" + currency + ", paymentCapture=" + paymentCapture + ", requestTransfers=" + requestTransfers + "}";
    }
}
