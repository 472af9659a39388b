/*
 * Gson model for one food search result. The JSON keys "ndb_no" and "product_name" map to two
 * strings, each of which stays null when its key is missing.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class searchedFoodData {

    @SerializedName("ndb_no")
    @Expose
    private String ndbNo;
    @SerializedName("product_name")
    @Expose
    private String productName;

    public String getNdbNo() {
        return ndbNo;
    }

    public void setNdbNo(String ndbNo) {
        this.ndbNo = ndbNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Wraps both values in quotes. For example, ndbNo "123" and productName "Apple" give
     * searchedFoodData{ndbNo='123', productName='Apple'}, and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "searchedFoodData{" +
                "ndbNo='" + ndbNo + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
