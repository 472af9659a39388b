/*
 * Describes one user in the list returned by the user-list call. Gson fills the annotated fields
 * from snake_case keys such as "user_id" and "user_dob", while token and profpic have no
 * annotation and match only keys with exactly those names. Every value, height and weight
 * included, arrives as text, with its unit in a separate field. Gson uses the no-argument
 * constructor to create the object before setting fields, and other code can build an entry by
 * hand with the long constructor.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

public class Result_GetAlluser {


    /**
     * Has no annotation, so Gson would read it from a "profpic" key as a JSON array of numbers; it
     * is separate from the profile_pic text field.
     */
    byte[] profpic;

    public byte[] getProfpic() {
        return profpic;
    }

    public void setProfpic(byte[] profpic) {
        this.profpic = profpic;
    }

    @SerializedName("user_id")
    String userid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Matched by the plain key "token"; the long constructor takes it as its last argument, after
     * user_dob.
     */
    String token;

    @SerializedName("user_name")
    String username;

    @SerializedName("user_type")
    String usertype;

    @SerializedName("email")
    String email;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsergender() {
        return usergender;
    }

    public void setUsergender(String usergender) {
        this.usergender = usergender;
    }

    public String getUserhight() {
        return userhight;
    }

    public void setUserhight(String userhight) {
        this.userhight = userhight;
    }

    public String getHeightunit() {
        return heightunit;
    }

    public void setHeightunit(String heightunit) {
        this.heightunit = heightunit;
    }

    public String getUserweight() {
        return userweight;
    }

    public void setUserweight(String userweight) {
        this.userweight = userweight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getUser_dob() {
        return user_dob;
    }

    public void setUser_dob(String user_dob) {
        this.user_dob = user_dob;
    }

    @SerializedName("user_gender")
    String usergender;

    /**
     * The JSON key is spelled "user_hight" and must stay that way for the server value to land
     * here.
     */
    @SerializedName("user_hight")
    String userhight;

    /**
     * Gives the unit of userhight, since the height itself is an unqualified string; weight_unit
     * does the same for userweight.
     */
    @SerializedName("height_unit")
    String heightunit;

    @SerializedName("user_weight")
    String userweight;

    @SerializedName("weight_unit")
    String weight_unit;

    @SerializedName("profile_pic")
    String profile_pic;

    @SerializedName("user_dob")
    String user_dob;

   /**
    * Arguments follow the field order from userid through user_dob and then token; profpic is not
    * set here and stays null.
    */
   public Result_GetAlluser(String userid, String username, String usertype, String email, String usergender, String userhight, String heightunit, String userweight, String weight_unit, String profile_pic, String user_dob,String token) {
        this.userid = userid;
        this.username = username;
        this.usertype = usertype;
        this.email = email;
        this.usergender = usergender;
        this.userhight = userhight;
        this.heightunit = heightunit;
        this.userweight = userweight;
        this.weight_unit = weight_unit;
        this.profile_pic = profile_pic;
        this.user_dob = user_dob;
        this.token = token;
    }
    /**
     * Gson uses this to create the instance, and every field starts null until it is set.
     */
    public Result_GetAlluser(){

    }
}
