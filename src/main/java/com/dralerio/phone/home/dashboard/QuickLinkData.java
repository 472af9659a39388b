/*
 * Holds one quick link's display data: a name, a number shown as text, and drawable resource ids
 * for its icon and background, as read by QuickLinkAdapter.
 */
package com.dralerio.phone.home.dashboard;

public class QuickLinkData {


    String qlname;
    int qltype;
    int img;
    int backg;

    public QuickLinkData(String qlname, int qltype, int img, int backg) {
        this.qlname = qlname;
        this.qltype = qltype;
        this.img = img;
        this.backg = backg;

    }


    public String getQlname() {
        return qlname;
    }

    public int getQltype() {
        return qltype;
    }

    public int getImg() {
        return img;
    }

    public int getBackg() {
        return backg;
    }


}
