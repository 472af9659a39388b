package com.dralerio.phone.home.dashboard.views;

/**
 * One sport card of the endurance list: its name (string resource), icon and background
 * (drawable resources) and the event type passed on when the card is opened.
 */
public class EnduranceVO {

    private int title;
    private int icon;
    private int background;
    private int type;

    public EnduranceVO(int title, int icon, int background, int type) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.type = type;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getType() {
        return type;
    }
}
