/*
 * Unlike the leaderboard reply, data here is one Person object, not a list: Gson reads the user's
 * name, url and email and a result array of PersonalRankVO entries into it. Callers go through
 * getData() and then getResult(), and either step can return null when the reply lacks that key.
 */
package com.dralerio.phone.app.retrofit.response.response_clan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's own ranks per metric.
 */
public class ResponseGetPersonalRanking {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * An object, not an array; a reply whose data is a JSON array fails Gson parsing for this
     * type.
     */
    @SerializedName("data")
    private Person data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Person getData() {
        return data;
    }

    public void setData(Person data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseGetPersonalRanking{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    public static class Person {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;
        @SerializedName("email")
        private String email;
        /**
         * One PersonalRankVO per entry of the result array, in the server's order, kept as
         * received.
         */
        @SerializedName("result")
        private List<PersonalRankVO> result;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<PersonalRankVO> getResult() {
            return result;
        }

        public void setResult(List<PersonalRankVO> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // result appears through each PersonalRankVO's own toString.
            return "Person{" + "name=" + name + ", url=" + url + ", email=" + email + ", result=" + result + "}";
        }
    }
}
