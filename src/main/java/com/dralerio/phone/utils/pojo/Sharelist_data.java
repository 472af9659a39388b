/*
 * Plain data holder for eighteen values, all stored as strings except timestemp, which is a long.
 * The constructor assigns every field, and each field has a getter and setter that neither check
 * nor convert the value.
 */
package com.dralerio.phone.utils.pojo;

public class Sharelist_data {
    /**
     * The fields have package access, so classes in this package can read or change them without
     * going through the accessors.
     */
    String userid;
    String weight;
    String bmi;
    String bodyfat;
    String physique;
    String fatfreeweight;
    String subfat;
    String visfat;
    String bodywater;
    String skemuscle;
    String musclemass;
    String bonemass;
    String protein;
    String bmr;
    String metaage;
    String dates;
    /**
     * The only numeric field; every other value is kept as text, so any parsing, units or empty
     * checks are left to the code that reads it.
     */
    long timestemp;
    String helthscore;

    /**
     * The arguments are positional and sixteen of the first seventeen are Strings, so passing two
     * of them in the wrong order still compiles and silently swaps the fields. Null is accepted
     * for any String argument.
     */
    public Sharelist_data(String userid, String weight, String bmi, String bodyfat, String physique, String fatfreeweight, String subfat, String visfat, String bodywater, String skemuscle, String musclemass, String bonemass, String protein, String bmr, String metaage, String dates, long timestemp, String helthscore) {
        this.userid = userid;
        this.weight = weight;
        this.bmi = bmi;
        this.bodyfat = bodyfat;
        this.physique = physique;
        this.fatfreeweight = fatfreeweight;
        this.subfat = subfat;
        this.visfat = visfat;
        this.bodywater = bodywater;
        this.skemuscle = skemuscle;
        this.musclemass = musclemass;
        this.bonemass = bonemass;
        this.protein = protein;
        this.bmr = bmr;
        this.metaage = metaage;
        this.dates = dates;
        this.timestemp = timestemp;
        this.helthscore = helthscore;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * This setter and the others replace the field as given, with no null or format check, so a
     * getter can return null or text that is not numeric.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    public String getPhysique() {
        return physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public String getFatfreeweight() {
        return fatfreeweight;
    }

    public void setFatfreeweight(String fatfreeweight) {
        this.fatfreeweight = fatfreeweight;
    }

    public String getSubfat() {
        return subfat;
    }

    public void setSubfat(String subfat) {
        this.subfat = subfat;
    }

    public String getVisfat() {
        return visfat;
    }

    public void setVisfat(String visfat) {
        this.visfat = visfat;
    }

    public String getBodywater() {
        return bodywater;
    }

    public void setBodywater(String bodywater) {
        this.bodywater = bodywater;
    }

    public String getSkemuscle() {
        return skemuscle;
    }

    public void setSkemuscle(String skemuscle) {
        this.skemuscle = skemuscle;
    }

    public String getMusclemass() {
        return musclemass;
    }

    public void setMusclemass(String musclemass) {
        this.musclemass = musclemass;
    }

    public String getBonemass() {
        return bonemass;
    }

    public void setBonemass(String bonemass) {
        this.bonemass = bonemass;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getMetaage() {
        return metaage;
    }

    public void setMetaage(String metaage) {
        this.metaage = metaage;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public long getTimestemp() {
        return timestemp;
    }

    /**
     * Sets the long value directly; no range or sign check is done.
     */
    public void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }

    public String getHelthscore() {
        return helthscore;
    }

    public void setHelthscore(String helthscore) {
        this.helthscore = helthscore;
    }
}
