/*
 * Holds a confirmed order's trade number and trade type as text, plus a price detail whose type is
 * the PriceBean nested in CartListEntity; all three are null until set.
 */
package com.dratalin.dratalin_purchase.entity;

public class ConfirmOrderEntity {

    /**
     * Typed as CartListEntity.PriceBean, not ComfirmOrderEntity.PriceDetailBean, so the two price
     * objects cannot be assigned to each other.
     */
    private CartListEntity.PriceBean price_detail;
    private String tradeType;

    public String getTrade_sn() {
        return trade_sn;
    }

    public void setTrade_sn(String trade_sn) {
        this.trade_sn = trade_sn;
    }

    private String trade_sn;


    public CartListEntity.PriceBean getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(CartListEntity.PriceBean price_detail) {
        this.price_detail = price_detail;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
