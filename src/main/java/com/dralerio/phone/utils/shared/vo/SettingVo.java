package com.dralerio.phone.utils.shared.vo;

/**
 * One row of the settings list: the action id the click handler dispatches on, the label and the
 * icon drawable.
 */
public class SettingVo {

    private int tagId;
    private String tagName;
    private int image;

    public SettingVo(int tagId, String tagName, int image) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.image = image;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getImage() {
        return image;
    }
}
