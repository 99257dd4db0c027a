/*
 * Carries four int counters (notstarted, soldout, selling and all), each a primitive field that
 * starts at 0 and is never null. Nothing here ties allCount to the other three; each is set on its
 * own.
 */
package com.dratalin.dratalin_purchase.entity;

public class GroupGoodsStatusEntity {
    private int notstartedCount;
    private int soldoutCount;
    private int allCount;

    private int sellingCount;

    public int getNotstartedCount() {
        return notstartedCount;
    }

    public void setNotstartedCount(int notstartedCount) {
        this.notstartedCount = notstartedCount;
    }

    public int getSoldoutCount() {
        return soldoutCount;
    }

    public void setSoldoutCount(int soldoutCount) {
        this.soldoutCount = soldoutCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getSellingCount() {
        return sellingCount;
    }

    public void setSellingCount(int sellingCount) {
        this.sellingCount = sellingCount;
    }
}
