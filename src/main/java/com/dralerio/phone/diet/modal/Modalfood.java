/*
 * Gson model for a food search response: a code and a list of entries, each pairing an ndb_no with
 * a product name.
 */
package com.dralerio.phone.diet.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modalfood {
    @SerializedName("code")
    Integer code;
    /**
     * Has no SerializedName, so Gson matches it by field name and the JSON key must be exactly
     * "data". A missing key leaves it null.
     */
    List<Data> data;

    public Modalfood(Integer code, List<Data> data) {
        this.code = code;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * An inner class, so building one in code needs a Modalfood instance.
     */
    public class Data {
        @SerializedName("ndb_no")
        String ndb_no;
        @SerializedName("product_name")
        String product_name;

        @Override
        public String toString() {
            // For ndb_no 123 and product_name Rice this gives Data{ndb_no='123',
            // product_name='Rice'}, and a null field prints as null.
            return "Data{" +
                    "ndb_no='" + ndb_no + '\'' +
                    ", product_name='" + product_name + '\'' +
                    '}';
        }

        public Data(String ndb_no, String product_name) {
            this.ndb_no = ndb_no;
            this.product_name = product_name;
        }

        public String getNdb_no() {
            return ndb_no;
        }

        public void setNdb_no(String ndb_no) {
            this.ndb_no = ndb_no;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
