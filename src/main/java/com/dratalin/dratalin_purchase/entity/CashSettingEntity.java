/*
 * Holds withdrawal limits and fee settings as a mutable bean whose setters store values as given,
 * so nothing keeps min_withdraw at or below max_withdraw.
 */
package com.dratalin.dratalin_purchase.entity;

public class CashSettingEntity {

    private double min_withdraw;
    private double max_withdraw;
    /**
     * The charge is text while service_rate is a double, so a caller combining them must parse
     * service_charge first.
     */
    private String service_charge;
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int month_withdraw_count;
    private double service_rate;

    public double getMin_withdraw() {
        return min_withdraw;
    }

    public void setMin_withdraw(double min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public double getMax_withdraw() {
        return max_withdraw;
    }

    public void setMax_withdraw(double max_withdraw) {
        this.max_withdraw = max_withdraw;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public int getMonth_withdraw_count() {
        return month_withdraw_count;
    }

    public void setMonth_withdraw_count(int month_withdraw_count) {
        this.month_withdraw_count = month_withdraw_count;
    }

    public double getService_rate() {
        return service_rate;
    }

    public void setService_rate(double service_rate) {
        this.service_rate = service_rate;
    }
}
