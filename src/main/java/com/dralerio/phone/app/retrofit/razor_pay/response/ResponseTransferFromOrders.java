/*
 * Gson fills this bean from the order reply through the @SerializedName keys, so Java field names
 * can change while the key strings must stay exactly as the server sends them. Every field is a
 * boxed type or a list, and a key missing from the reply leaves its field null, so callers unbox
 * amounts only after a null check. The transfers array is read into ResponseTransfer objects in
 * the order the reply gives.
 */
package com.dralerio.phone.app.retrofit.razor_pay.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of POST orders: the order and its transfers.
 */
public class ResponseTransferFromOrders {

    @SerializedName("id")
    private String id;
    @SerializedName("entity")
    private String entity;
    /**
     * amount, amount_paid and amount_due are kept exactly as received; nothing here checks that
     * paid plus due adds up to amount.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("amount_paid")
    private Integer amountPaid;
    @SerializedName("amount_due")
    private Integer amountDue;
    @SerializedName("currency")
    private String currency;
    @SerializedName("status")
    private String status;
    /**
     * The JSON key is transfers; a reply without it leaves this list null rather than empty, so
     * iterate only after a null check.
     */
    @SerializedName("transfers")
    private List<ResponseTransfer> responseTransfers;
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

    public Integer getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(Integer amountDue) {
        this.amountDue = amountDue;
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

    public List<ResponseTransfer> getResponseTransfers() {
        return responseTransfers;
    }

    public void setResponseTransfers(List<ResponseTransfer> responseTransfers) {
        this.responseTransfers = responseTransfers;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        // The transfers appear through each ResponseTransfer's own toString, so the output is only
        // as detailed as that method.
        return "ResponseTransferFromOrders{" + "id=" + id + ", entity=" + entity + ", amount=" + amount + ", amountPaid=" + amountPaid + ", amountDue=" + amountDue + ", currency=" + currency + ", status=" + status + ", responseTransfers=" + responseTransfers + ", createdAt=" + createdAt + "}";
    }
}
