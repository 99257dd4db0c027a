/*
 * Holds one order of the money-saving detail as plain fields. The goods arrive as JSON array text
 * in info, and the reader must parse that text into ProductListBean items.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One order of the money-saving detail: order info, the goods as a JSON array text (info) and
 * the amounts saved.
 */
public class SaveMoneyDetailEntity {
    private String sn;
    private String type;
    private String create_time;//秒
    /**
     * info stays null when never set, so check it before parsing.
     */
    private String info;//JSON array of ProductListBean
    private Double order_price;
    /**
     * member_type is a primitive int, so a missing value reads as 0 and fails an == 2 test.
     */
    private int member_type;//2:VIP
    /**
     * vip_economical, vouchers_price and order_price are boxed Double and may be null; unboxing a
     * null one in a sum throws NullPointerException.
     */
    private Double vip_economical;
    private Double vouchers_price;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(Double order_price) {
        this.order_price = order_price;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public Double getVip_economical() {
        return vip_economical;
    }

    public void setVip_economical(Double vip_economical) {
        this.vip_economical = vip_economical;
    }

    public Double getVouchers_price() {
        return vouchers_price;
    }

    public void setVouchers_price(Double vouchers_price) {
        this.vouchers_price = vouchers_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
