package com.dralerio.phone.utils.call_sms;

/**
 * One received SMS: the joined body of its parts and the sender's contact.
 */
public class Sms {

    private String body;
    private Contact contact;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return "Sms{contact=" + contact + ", body=" + body + "}";
    }
}
