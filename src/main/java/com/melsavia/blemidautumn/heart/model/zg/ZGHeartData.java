package com.melsavia.blemidautumn.heart.model.zg;

/**
 * One day's heart rate: one value per minute from midnight (0 where none was measured) and the
 * day's average, highest and lowest. index is the day offset the data was asked for.
 */
public class ZGHeartData {

    private int year;
    private int month;
    private int day;
    private int index;
    private int averageHeart;
    private int highestHeart;
    private int lowHeart;
    private int[] staticHeart = new int[0];

    public ZGHeartData(int year, int month, int day, int index, int averageHeart, int highestHeart,
                       int lowHeart, int[] staticHeart) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.index = index;
        this.averageHeart = averageHeart;
        this.highestHeart = highestHeart;
        this.lowHeart = lowHeart;
        this.staticHeart = staticHeart;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getIndex() {
        return index;
    }

    public int getAverageHeart() {
        return averageHeart;
    }

    public int getHighestHeart() {
        return highestHeart;
    }

    public int getLowHeart() {
        return lowHeart;
    }

    public int[] getStaticHeart() {
        return staticHeart;
    }
}
