/*
 * Gson reads the outer reply of code, message and data, where data is the nested Data class
 * carrying the plan's id, programId, title and a list of ProgramDatum entries. A missing key at
 * any level leaves its field null, so callers check data and programData before walking the days.
 */
package com.dralerio.phone.diet.modal.dite_detail;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A trainer's diet plan: its days (programData), each with five meal lists.
 */
public class DitedetailResponce {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DitedetailResponce{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    /**
     * Static, so Gson can build it without an enclosing DitedetailResponce instance.
     */
    public static class Data {

        @SerializedName("_id")
        private String id;
        @SerializedName("program_id")
        private String programId;
        @SerializedName("title")
        private String title;
        /**
         * Null when the key is absent; each element's shape comes from ProgramDatum.
         */
        @SerializedName("program_data")
        private List<ProgramDatum> programData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProgramDatum> getProgramData() {
            return programData;
        }

        public void setProgramData(List<ProgramDatum> programData) {
            this.programData = programData;
        }

        @Override
        public String toString() {
            // Nests programData through each ProgramDatum's toString.
            return "Data{" + "id=" + id + ", programId=" + programId + ", title=" + title + ", programData=" + programData + "}";
        }
    }
}
