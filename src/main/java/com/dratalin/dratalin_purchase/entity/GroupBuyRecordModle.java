/*
 * Pairs a totalBuyer count, which starts at 0, with a list of GroupBuyRecordEntity items.
 * recentlyRecords is null until setRecentlyRecords stores the caller's list reference.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class GroupBuyRecordModle {
    private Integer totalBuyer = 0;
    private List<GroupBuyRecordEntity> recentlyRecords;

    public Integer getTotalBuyer() {
        return totalBuyer;
    }

    public void setTotalBuyer(Integer totalBuyer) {
        this.totalBuyer = totalBuyer;
    }

    public List<GroupBuyRecordEntity> getRecentlyRecords() {
        return recentlyRecords;
    }

    public void setRecentlyRecords(List<GroupBuyRecordEntity> recentlyRecords) {
        this.recentlyRecords = recentlyRecords;
    }
}
