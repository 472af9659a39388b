package com.dralerio.phone.utils.shared.vo.firebase;

/**
 * The user profile written to user/<uid>/profile in the Realtime Database at sign-up. The
 * getters name the stored children: name, phone_no and email.
 */
public class Profile {

    private String name;
    private String phone_no;
    private String email;

    public Profile() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
