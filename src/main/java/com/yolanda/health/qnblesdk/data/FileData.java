/*
 * Plain mutable holder for a configuration record: top-level app settings plus a list of per-model
 * ModelsBean entries, each carrying a bit mask that isFlagSet tests one bit at a time. Getters
 * return the stored references as they are, so the models list is shared with whoever set it, and
 * toString nests each entry's own toString.
 */
package com.yolanda.health.qnblesdk.data;

import java.util.List;

public class FileData {

    private String appId;
    private int serverType;
    /**
     * Kept as one String; nothing here splits it into separate names.
     */
    private String packageNameArray;
    private int connectOther;
    private String defaultModel;
    private int defaultMethod;
    /**
     * Top-level counterpart of bodyIndexFlag; no bit test is provided for it here.
     */
    private long defaultIndexFlag;
    private long updateTimeStamp;
    /**
     * Null until setModels is called; no default empty list is created.
     */
    private List<ModelsBean> models;

    public String getAppId() {
        return appId;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setDefaultIndexFlag(long defaultIndexFlag) {
        this.defaultIndexFlag = defaultIndexFlag;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public int getServerType() {
        return serverType;
    }
    public void setConnectOther(int connectOther) {
        this.connectOther = connectOther;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }
    public void setPackageNameArray(String packageNameArray) {
        this.packageNameArray = packageNameArray;
    }
    public String getPackageNameArray() {
        return packageNameArray;
    }


    public void setDefaultMethod(int defaultMethod) {
        this.defaultMethod = defaultMethod;
    }


    public void setDefaultModel(String defaultModel) {
        this.defaultModel = defaultModel;
    }


    public int getConnectOther() {
        return connectOther;
    }

    public String getDefaultModel() {
        return defaultModel;
    }

    public int getDefaultMethod() {
        return defaultMethod;
    }

    public long getDefaultIndexFlag() {
        return defaultIndexFlag;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    @Override
    public String toString() {
        // Joins every field for logging; models prints through each ModelsBean.toString, or as
        // null when unset.
        return "FileData{" +
                "appId='" + appId + '\'' +
                ", serverType=" + serverType +
                ", packageNameArray='" + packageNameArray + '\'' +
                ", connectOther=" + connectOther +
                ", defaultModel='" + defaultModel + '\'' +
                ", defaultMethod=" + defaultMethod +
                ", defaultIndexFlag=" + defaultIndexFlag +
                ", updateTimeStamp=" + updateTimeStamp +
                ", models=" + models +
                '}';
    }

    public static class ModelsBean {

        private String model;
        private int method;
        private String internalModel;
        /**
         * Bit mask read by isFlagSet, where bit n is tested by index n.
         */
        private long bodyIndexFlag;

        public String getModel() {
            return model;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setBodyIndexFlag(long bodyIndexFlag) {
            this.bodyIndexFlag = bodyIndexFlag;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getMethod() {
            return method;
        }

        public void setInternalModel(String internalModel) {
            this.internalModel = internalModel;
        }

        /**
         * Shifts the mask right by index and keeps the lowest bit; for example a mask of 5 (binary
         * 101) gives true for index 0 and 2 and false for index 1. Java uses only the low six bits
         * of a long shift distance, so index 64 tests bit 0 again and a negative index wraps, e.g.
         * -1 tests bit 63.
         */
        public boolean isFlagSet(int index) {
            return ((int) (this.bodyIndexFlag >> index) & 1) == 1;
        }

        public String getInternalModel() {
            return internalModel;
        }

        public long getBodyIndexFlag() {
            return bodyIndexFlag;
        }
        @Override
        public String toString() {
            return "ModelsBean{" +
                    "model='" + model + '\'' +
                    ", method=" + method +
                    ", internalModel='" + internalModel + '\'' +
                    ", bodyIndexFlag=" + bodyIndexFlag +
                    '}';
        }
    }
}
