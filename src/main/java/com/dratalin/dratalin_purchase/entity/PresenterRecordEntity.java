/*
 * Holds one gift record of stock goods as plain fields: the goods, how many were given and taken,
 * the share code, the status and the receivers. share_num and taked_num are int while per_take_num
 * is text, so arithmetic across them needs a parse.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One gift (赠送) record of stock goods. nickname and face hold the receivers, comma-separated
 * in the same order.
 */
public class PresenterRecordEntity {
    private String config_id;
    /**
     * config_id, order_sn and share_code are separate identifiers, each stored and returned
     * exactly as given.
     */
    private String order_sn;
    private String share_code;
    private String goods_name;
    private String thumbnail;
    private String unit_price;
    private int share_num;//赠送数量
    /**
     * With share_num 5 and taked_num 3, 2 are still unclaimed; both counts read 0 when never set.
     */
    private int taked_num;//已领取数量
    private String per_take_num;//每人领取数量
    private String end_date;//秒
    /**
     * status is a text code, so compare it with "1".equals(getStatus()), which is also false for
     * null.
     */
    private String status;//0:赠送中 1:已领完 2:已取消 3:已过期
    /**
     * Split nickname and face on "," and pair the parts by index: nickname "a,b" with face "x,y"
     * gives receiver a with picture x and receiver b with picture y. A null or empty value leaves
     * nothing to split.
     */
    private String nickname;
    private String face;

    public String getConfig_id() {
        return config_id;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getTaked_num() {
        return taked_num;
    }

    public void setTaked_num(int taked_num) {
        this.taked_num = taked_num;
    }

    public String getPer_take_num() {
        return per_take_num;
    }

    public void setPer_take_num(String per_take_num) {
        this.per_take_num = per_take_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
