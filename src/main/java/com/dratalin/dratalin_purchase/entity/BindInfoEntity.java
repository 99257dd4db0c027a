/*
 * Holds the member's real name and three withdrawal accounts as strings, and each setter stores
 * its argument as is.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * The member's real name and the withdrawal accounts bound to it; empty accounts are not bound.
 */
public class BindInfoEntity {
    private String real_name;
    /**
     * Nothing here turns null into "", so a check that an account is bound must treat both null
     * and "" as unbound.
     */
    private String wx_account;
    private String alipay_account;
    private String bank_account;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }
}
