/*
 * Holds a current time, a current interval and a list of interval times as strings, with plain
 * accessors. intervalTimes is null until set. The getter hands back the stored list itself, so
 * changes made to it show in this object.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class HomeTimeEntity {
    private String currentTime;
    private String currentInterval;
    private List<String> intervalTimes;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentInterval()
    {
        return currentInterval;
    }

    public void setCurrentInterval(String currentInterval)
    {
        this.currentInterval = currentInterval;
    }

    public List<String> getIntervalTimes()
    {
        return intervalTimes;
    }

    public void setIntervalTimes(List<String> intervalTimes)
    {
        this.intervalTimes = intervalTimes;
    }
}
