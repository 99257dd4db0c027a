/*
 * Groups four income figures as primitive doubles, so a new instance reports 0.0 for each and none
 * can be null. The class only stores the figures; nothing ties them together, so for example the
 * settled total is not recomputed when the withdrawable amount changes.
 */
package com.dratalin.dratalin_purchase.entity;

public class ProfitManageEntity {
    /**
     * 今日收益
     */
    private double todayIncome;
    /**
     * 待结算收益
     */
    private double toBeSettlement;
    /**
     * 可提现收益
     */
    private double withdrawableIncome;

    /**
     * 已结算总收益
     */
    private double totalSettledIncome;
    public double getTotalSettledIncome() {
        return totalSettledIncome;
    }

    public void setTotalSettledIncome(double totalSettledIncome) {
        this.totalSettledIncome = totalSettledIncome;
    }

    public double getWithdrawableIncome() {
        return withdrawableIncome;
    }

    public void setWithdrawableIncome(double withdrawableIncome) {
        this.withdrawableIncome = withdrawableIncome;
    }

    public double getToBeSettlement() {
        return toBeSettlement;
    }

    public void setToBeSettlement(double toBeSettlement) {
        this.toBeSettlement = toBeSettlement;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }
}
