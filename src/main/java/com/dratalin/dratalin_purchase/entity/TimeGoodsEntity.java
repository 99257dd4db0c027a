/*
 * Carries one flash-sale goods record as a plain data holder: identifiers for the goods, store and
 * sale sessions, descriptive text and images, counts, times, and several parallel sets of prices
 * and vouchers. Almost every value is a String, but vip_price and vip_vouchers are double and the
 * two gift deposit fields are Integer, so readers must handle mixed types. No constructor logic
 * runs and no method derives one field from another; each getter returns exactly what its setter
 * stored. Flash-sale and usual prices and vouchers sit side by side, and choosing between them is
 * left to callers.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 闪购商品
 */
public class TimeGoodsEntity {

    /**
     * Unless set, every String field here is null, the two double fields are 0.0 and the two
     * Integer fields are 0.
     */
    private String remark;
    private String img_url;
    private String goods_name;
    /**
     * visual_num, saled_num, goods_num and view_num are counts held as strings, so any sum or
     * comparison needs parsing first and must handle null or non-numeric text.
     */
    private String visual_num;
    private String saled_num;
    private String vouchers;
    /**
     * add_time, like start_time, end_time, fs_day, interval_day, interval_time and duration, is an
     * unparsed String; this class fixes no date or time format.
     */
    private String add_time;
    private String store_id;
    private String goods_num;
    /**
     * fs_id, fsg_id, fsg_act_id, goods_id and store_id are separate string identifiers; nothing
     * here checks that they refer to one another consistently.
     */
    private String fs_id;
    private String view_num;
    private String original_price;
    /**
     * fsg_status has no allowed values defined in this class; any status check compares the raw
     * string somewhere else.
     */
    private String fsg_status;
    private String fsg_id;
    private String duration;
    private String goods_id;
    private String fsg_title;
    private String fsg_name;
    private String interval_day;
    private String interval_time;
    /**
     * price is a String while vip_price below is a double, so comparing or combining the two needs
     * a conversion first; original_price and mktprice are further separate strings.
     */
    private String price;
    private String goods_brief;
    //原价
    private String mktprice;
    //缩略图
    private String thumbnail;
    private String national_flag;
    private String mark_img;

    private String start_time;
    private String end_time;

    private String fs_day;
    private String fsg_act_id;

    /**
     * partner_vouchers and vouchers are strings but vip_vouchers is a double, so the three voucher
     * values for one item do not share a type.
     */
    private String partner_vouchers;
    private double vip_vouchers;
    /**
     * The usual_ fields form a second set of voucher and price values for the same three kinds
     * (plain, vip, partner), all strings, kept beside the flash-sale set; no code here picks
     * between them.
     */
    private String usual_partner_vouchers;
    private String usual_vip_vouchers;
    private String usual_vouchers;
    private String usual_partner_price;
    private String usual_vip_price;
    private String usual_price;
    private String commission;
    /**
     * The only camelCase field, so its accessors are getShowSaled and setShowSaled and its bean
     * property is showSaled, not show_saled.
     */
    private String showSaled;

    /**
     * Primitive double, so it cannot be null and defaults to 0.0; an unset VIP price and a real
     * zero price look the same to callers.
     */
    private double vip_price;
    private String partner_price;
    private String limit_num;

    /**
     * Integer starting at 0, but the setter takes an Integer, so null can be stored and the getter
     * then returns null.
     */
    private Integer gift_deposit=0;
    //领取收货奖励的条件
    private Integer gift_deposit_condition=0;

    /**
     * Accessors keep the snake_case field names, so bean property names match the fields, for
     * example fsg_id for getFsg_id; renaming only one side splits the property.
     */
    public String getFsg_id() {
        return fsg_id;
    }

    public void setFsg_id(String fsg_id) {
        this.fsg_id = fsg_id;
    }

    public String getFs_id() {
        return fs_id;
    }

    public void setFs_id(String fs_id) {
        this.fs_id = fs_id;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    public String getInterval_day() {
        return interval_day;
    }

    public void setInterval_day(String interval_day) {
        this.interval_day = interval_day;
    }

    public String getFsg_name() {
        return fsg_name;
    }

    public void setFsg_name(String fsg_name) {
        this.fsg_name = fsg_name;
    }

    public String getFsg_title() {
        return fsg_title;
    }

    public void setFsg_title(String fsg_title) {
        this.fsg_title = fsg_title;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFsg_status() {
        return fsg_status;
    }

    public void setFsg_status(String fsg_status) {
        this.fsg_status = fsg_status;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getVisual_num() {
        return visual_num;
    }

    public void setVisual_num(String visual_num) {
        this.visual_num = visual_num;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getSaled_num() {
        return saled_num;
    }

    public void setSaled_num(String saled_num) {
        this.saled_num = saled_num;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the primitive, so 0.0 when setVip_price was never called.
     */
    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public String getPartner_price() {
        return partner_price;
    }

    public void setPartner_price(String partner_price) {
        this.partner_price = partner_price;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Behaves like getVip_price: 0.0 when unset, never null.
     */
    public double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getPartner_vouchers() {
        return partner_vouchers;
    }

    public void setPartner_vouchers(String partner_vouchers) {
        this.partner_vouchers = partner_vouchers;
    }

    public String getFsg_act_id() {
        return fsg_act_id;
    }

    public void setFsg_act_id(String fsg_act_id) {
        this.fsg_act_id = fsg_act_id;
    }

    public String getFs_day() {
        return fs_day;
    }

    public void setFs_day(String fs_day) {
        this.fs_day = fs_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getMark_img() {
        return mark_img;
    }

    public void setMark_img(String mark_img) {
        this.mark_img = mark_img;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getUsual_price() {
        return usual_price;
    }

    public void setUsual_price(String usual_price) {
        this.usual_price = usual_price;
    }

    public String getUsual_vip_price() {
        return usual_vip_price;
    }

    public void setUsual_vip_price(String usual_vip_price) {
        this.usual_vip_price = usual_vip_price;
    }

    public String getUsual_partner_price() {
        return usual_partner_price;
    }

    public void setUsual_partner_price(String usual_partner_price) {
        this.usual_partner_price = usual_partner_price;
    }

    public String getUsual_vouchers() {
        return usual_vouchers;
    }

    public void setUsual_vouchers(String usual_vouchers) {
        this.usual_vouchers = usual_vouchers;
    }

    public String getUsual_vip_vouchers() {
        return usual_vip_vouchers;
    }

    public void setUsual_vip_vouchers(String usual_vip_vouchers) {
        this.usual_vip_vouchers = usual_vip_vouchers;
    }

    public String getUsual_partner_vouchers() {
        return usual_partner_vouchers;
    }

    public void setUsual_partner_vouchers(String usual_partner_vouchers) {
        this.usual_partner_vouchers = usual_partner_vouchers;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getShowSaled() {
        return showSaled;
    }

    public void setShowSaled(String showSaled) {
        this.showSaled = showSaled;
    }

    /**
     * Returns the boxed value; callers that unbox it to int must first rule out null, which
     * setGift_deposit can store.
     */
    public Integer getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(Integer gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public Integer getGift_deposit_condition() {
        return gift_deposit_condition;
    }

    /**
     * Accepts null, unlike the int setter for the config bean's field of the same name, so this
     * value may be absent even though it starts at 0.
     */
    public void setGift_deposit_condition(Integer gift_deposit_condition) {
        this.gift_deposit_condition = gift_deposit_condition;
    }
}
