package com.dralerio.phone.ui_elements;

import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.util.List;

/**
 * Delivers the two LifeLogTrack lists once a task has produced them.
 */
public interface OnTaskComplete {
    void provideObjects(List<LifeLogTrack> subActivityList, List<LifeLogTrack> olaList);
}
