package com.dralerio.phone.progress.fragment.utils;

import java.util.Comparator;

/**
 * One endurance session type in the analytics ranking: the type id, its icon (drawable) and name
 * (string resource), the summed value (time or calories) and that value's share of the total in
 * percent.
 */
public class EnduranceRankings {

    /**
     * Orders rankings by value, highest first.
     */
    public static final Comparator<EnduranceRankings> valueComparator =
            (first, second) -> Double.compare(second.value, first.value);

    public int type;
    public int image;
    public int title;
    public double value;
    public int progress;

    public EnduranceRankings(int type, int image, int title, double value, int progress) {
        this.type = type;
        this.image = image;
        this.title = title;
        this.value = value;
        this.progress = progress;
    }

    public int getTitle() {
        return title;
    }
}
