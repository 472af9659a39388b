/*
 * Gson reads the catalogue reply into code, message and a list of Item pairs, and getMap() turns
 * that list into an id-to-name lookup. The map is rebuilt on each call, so edits to the returned
 * map do not reach data, and a later change to data needs a fresh call.
 */
package com.dralerio.phone.app.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Exercise or equipment catalogue: data is a list of {_id, name}; getMap() gives id -> name.
 */
public class ResponseExerciseList {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<Item> data;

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

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /** id -> name, in the order of the list. */
    public Map<String, String> getMap() {
        // LinkedHashMap keeps list order; a repeated id overwrites the earlier name but keeps the
        // first position, e.g. [(a,Run),(b,Row),(a,Jog)] gives {a=Jog, b=Row}.
        Map<String, String> map = new LinkedHashMap<>();
        // A reply without data yields an empty map, not null.
        if (data != null) {
            for (Item item : data) {
                map.put(item.getId(), item.getName());
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return "ResponseExerciseList{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    public static class Item {

        /**
         * The catalogue key is _id, not id.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Item{" + "id=" + id + ", name=" + name + "}";
        }
    }
}
