/*
 * Plain mutable holder for one record of nineteen values, set either all at once through the full
 * constructor or one by one through the no-argument constructor and the setters. Thirteen values
 * are boxed Doubles, three are Strings, then a long, an int and a final String. No equals or
 * hashCode is overridden, so two instances holding the same values are still unequal and hash
 * apart.
 */
package com.dralerio.phone.utils.shared.jivine;

public class SS_Parameter {
    /**
     * The thirteen Double fields are boxed, so each can be null; a caller that unboxes a getter
     * result into a primitive double throws NullPointerException when that field was never set.
     */
    Double weight;
    Double bmi;
    Double bodyfat;
    Double fatfreeweight;
    Double subfat;
    Double visfat;
    Double bodywater;
    Double skemuscle;
    Double musmass;
    Double bonemass;
    Double protine;
    Double bmr;
    Double metaage;
    /**
     * These String fields, like dates, stay null after the no-argument constructor, and toString
     * then prints them as 'null' inside quotes.
     */
    String physique;
    String userid;
    /**
     * helthscore is kept as a String rather than a number, so any arithmetic on it needs the
     * caller to parse it first.
     */
    String helthscore;
    /**
     * Primitive fields default to 0 when the no-argument constructor is used, so a record built
     * that way reports timestemp 0 and type 0 until they are set.
     */
    long timestemp;
    int type;
    String dates;

    /**
     * Arguments are taken in the same order as the field declarations; because most of them share
     * the Double type, swapping two neighbours compiles without error and silently stores values
     * in the wrong fields.
     */
    public SS_Parameter(Double weight, Double bmi, Double bodyfat, Double fatfreeweight, Double subfat, Double visfat, Double bodywater, Double skemuscle, Double musmass, Double bonemass, Double protine, Double bmr, Double metaage, String physique, String userid, String helthscore,long timestemp,int type,String dates) {
        this.weight = weight;
        this.bmi = bmi;
        this.bodyfat = bodyfat;
        this.fatfreeweight = fatfreeweight;
        this.subfat = subfat;
        this.visfat = visfat;
        this.bodywater = bodywater;
        this.skemuscle = skemuscle;
        this.musmass = musmass;
        this.bonemass = bonemass;
        this.protine = protine;
        this.bmr = bmr;
        this.metaage = metaage;
        this.physique = physique;
        this.userid = userid;
        this.helthscore = helthscore;
        this.timestemp=timestemp;
        this.type=type;
        this.dates=dates;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the numeric ones are not; a null Double
        // prints as null, e.g. weight=null.
        return "SS_Parameter{" +
                "weight=" + weight +
                ", bmi=" + bmi +
                ", bodyfat=" + bodyfat +
                ", fatfreeweight=" + fatfreeweight +
                ", subfat=" + subfat +
                ", visfat=" + visfat +
                ", bodywater=" + bodywater +
                ", skemuscle=" + skemuscle +
                ", musmass=" + musmass +
                ", bonemass=" + bonemass +
                ", protine=" + protine +
                ", bmr=" + bmr +
                ", metaage=" + metaage +
                ", physique='" + physique + '\'' +
                ", userid='" + userid + '\'' +
                ", helthscore='" + helthscore + '\'' +
                ", timestemp=" + timestemp +
                ", type=" + type +
                ", dates='" + dates + '\'' +
                '}';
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

    public void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }

    /**
     * Leaves every reference field null, which suits frameworks that build the object reflectively
     * and then call the setters.
     */
    public SS_Parameter() {

    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getBmi() {
        return bmi;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public Double getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(Double bodyfat) {
        this.bodyfat = bodyfat;
    }

    public Double getFatfreeweight() {
        return fatfreeweight;
    }

    public void setFatfreeweight(Double fatfreeweight) {
        this.fatfreeweight = fatfreeweight;
    }

    public Double getSubfat() {
        return subfat;
    }

    public void setSubfat(Double subfat) {
        this.subfat = subfat;
    }

    public Double getVisfat() {
        return visfat;
    }

    public void setVisfat(Double visfat) {
        this.visfat = visfat;
    }

    public Double getBodywater() {
        return bodywater;
    }

    public void setBodywater(Double bodywater) {
        this.bodywater = bodywater;
    }

    public Double getSkemuscle() {
        return skemuscle;
    }

    public void setSkemuscle(Double skemuscle) {
        this.skemuscle = skemuscle;
    }

    public Double getMusmass() {
        return musmass;
    }

    public void setMusmass(Double musmass) {
        this.musmass = musmass;
    }

    public Double getBonemass() {
        return bonemass;
    }

    public void setBonemass(Double bonemass) {
        this.bonemass = bonemass;
    }

    public Double getProtine() {
        return protine;
    }

    public void setProtine(Double protine) {
        this.protine = protine;
    }

    public Double getBmr() {
        return bmr;
    }

    public void setBmr(Double bmr) {
        this.bmr = bmr;
    }

    public Double getMetaage() {
        return metaage;
    }

    public void setMetaage(Double metaage) {
        this.metaage = metaage;
    }

    public String getPhysique() {
        return physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getHelthscore() {
        return helthscore;
    }

    public void setHelthscore(String helthscore) {
        this.helthscore = helthscore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
