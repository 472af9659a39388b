package com.melsavia.blemidautumn.heart.model.zg;

import java.util.ArrayList;
import java.util.List;

/**
 * The dates (up to seven) the band holds data for.
 */
public class SevenDayStore {

    public int totalDays;
    public List<EveryDayInfo> storeDateObject = new ArrayList<>();
}
