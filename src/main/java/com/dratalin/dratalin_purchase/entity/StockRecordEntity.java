/*
 * Holds one stock record for a goods item: name, thumbnail, message, quantity, type, status and
 * two times. Unlike most entities here, counts and times are boxed Integer and Long values, so
 * they need no parsing but each may be null until set.
 */
package com.dratalin.dratalin_purchase.entity;

public class StockRecordEntity {

    private String goods_name;
    private String record_msg;
    /**
     * Unboxing a null record_time or final_time, as in long t = getRecord_time(), throws
     * NullPointerException.
     */
    private Long record_time;
    /**
     * goods_num, record_type and status are Integer objects, so comparing two of them with ==
     * tests identity and matches reliably only within the cached range of -128 to 127; equals
     * compares values.
     */
    private Integer goods_num;
    private Integer record_type;

    private Long final_time;
    private Integer status;
    private String thumbnail;

    public Long getRecord_time() {
        return record_time;
    }

    public void setRecord_time(Long record_time) {
        this.record_time = record_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getRecord_msg() {
        return record_msg;
    }

    public void setRecord_msg(String record_msg) {
        this.record_msg = record_msg;
    }

    public Integer getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(Integer goods_num) {
        this.goods_num = goods_num;
    }

    public Integer getRecord_type() {
        return record_type;
    }

    public void setRecord_type(Integer record_type) {
        this.record_type = record_type;
    }

    public Long getFinal_time() {
        return final_time;
    }

    public void setFinal_time(Long final_time) {
        this.final_time = final_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
