package com.dralerio.phone.utils.call_sms;

/**
 * A phone number and the name the contacts book gives it; without a match the number itself is
 * shown as the name.
 */
public class Contact {

    private final String number;
    private String displayName;

    public Contact(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplayName() {
        return displayName != null ? displayName : number;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return "Contact{number=" + number + ", displayName=" + displayName + "}";
    }
}
