/*
 * Groups summary figures as mutable fields behind getters and setters, with no logic of its own.
 * Only withdrawableIncome is numeric, a Double defaulting to 0.0. The other six values, including
 * totalIncome and waitSettleIncome, are strings that stay null until set.
 */
package com.dratalin.dratalin_purchase.entity;

public class GroupBaseInfoEntity {
    private String afterSaleCount;
    /**
     * Defaults to 0.0, so getWithdrawableIncome yields 0.0, not null, when it was never assigned.
     * The counts and the other incomes have no such default.
     */
    private Double withdrawableIncome = 0.0;
    private String totalIncome;
    private String buyerCount;
    private String waitPickeupCount;
    private String sellingGoodsCount;
    private String waitSettleIncome;

    public String getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(String afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }


    public Double getWithdrawableIncome() {
        return withdrawableIncome;
    }

    public void setWithdrawableIncome(Double withdrawableIncome) {
        this.withdrawableIncome = withdrawableIncome;
    }

    public String getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(String buyerCount) {
        this.buyerCount = buyerCount;
    }

    public String getWaitPickeupCount() {
        return waitPickeupCount;
    }

    public void setWaitPickeupCount(String waitPickeupCount) {
        this.waitPickeupCount = waitPickeupCount;
    }

    public String getSellingGoodsCount() {
        return sellingGoodsCount;
    }

    public void setSellingGoodsCount(String sellingGoodsCount) {
        this.sellingGoodsCount = sellingGoodsCount;
    }

    public String getWaitSettleIncome() {
        return waitSettleIncome;
    }

    public void setWaitSettleIncome(String waitSettleIncome) {
        this.waitSettleIncome = waitSettleIncome;
    }
}
