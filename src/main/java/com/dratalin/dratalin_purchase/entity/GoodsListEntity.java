/*
 * Holds one entry's data as private fields with a getter and setter each, plus an item type that
 * it reports as a MultiItemEntity. No method computes or validates, so values come back exactly as
 * set. Many fields share names with GoodsDetailBean but not types: price and vouchers are String
 * here and Double there, and vip_price and vip_vouchers are primitive double here. comment_num and
 * choiceness also swap between Integer and String, so converting between the two classes needs
 * explicit parsing or formatting.
 */
package com.dratalin.dratalin_purchase.entity;

import com.drabeto.androidutils.recyclerviewhelper.entity.MultiItemEntity;

/**
 * Unlike GoodsDetailBean, this class does not implement Serializable; its only interface is
 * MultiItemEntity.
 */
public class GoodsListEntity implements MultiItemEntity {
    private String goods_id;
    private String name;
    private String thumbnail;
    private String small;
    /**
     * Text here, unlike the Double price in GoodsDetailBean: a value like "19.90" must be parsed
     * before any arithmetic, and Double.parseDouble throws on null or non-numeric text.
     */
    private String price;
    /**
     * Primitive, so it starts at 0.0 and can't hold null; passing a null Double from
     * GoodsDetailBean.getVip_price into setVip_price throws NullPointerException on unboxing.
     */
    private double vip_price;
    /**
     * Both are text; only the names differ, mkt_price here and mktprice in GoodsDetailBean.
     */
    private String mkt_price;
    private String buy_count;
    /**
     * Integer preset to 0 here, text starting null in GoodsDetailBean.
     */
    private Integer comment_num = 0;
    private String quantity;
    private String efficiency;
    /**
     * String here while vip_vouchers just below is a primitive double starting at 0.0, so the two
     * are read differently even though they sit side by side.
     */
    private String vouchers;
    private double vip_vouchers;
    private String partner_price;
    private String partner_vouchers;
    private String country_name;
    private String national_flag;
    private String brand_name;
    private String factory_id;
    private String tax_goods;
    private String overseas_goods;
    private String goods_transfee_charge;
    private String vip_flag;
    private String have_spec;
    private String commission;
    private String name_quanpin;
    private String name_header_py;
    private String grade;
    private String sort_no;
    private String brand_id;
    private String category_id;
    /**
     * Named catpath here and category_path in GoodsDetailBean; both are text, so only the names
     * differ.
     */
    private String catpath;
    private String market_enable;
    private String disabled;
    private String show_flag;
    private String is_auth;
    private String createtime;
    /**
     * Preset to 0 like comment_num, so a fresh entry reports zero rather than null.
     */
    private Integer praise_num = 0;
    /**
     * String here but an Integer preset to 0 in GoodsDetailBean; this one starts null.
     */
    private String choiceness;
    private String odm;
    private String gift_deposit;
    /**
     * Primitive int defaulting to 0; it is set separately from the data fields above and is the
     * value returned by the only overridden method.
     */
    private int itemType;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns a primitive, so callers get 0.0 when nothing was set and never see null.
     */
    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public String getMkt_price() {
        return mkt_price;
    }

    public void setMkt_price(String mkt_price) {
        this.mkt_price = mkt_price;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    /**
     * Returns 0 on a fresh object, null only after setComment_num(null).
     */
    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public double getVip_vouchers() {
        return vip_vouchers;
    }

    /**
     * Takes a primitive, so passing GoodsDetailBean.getVip_vouchers() works only while that value
     * is non-null.
     */
    public void setVip_vouchers(double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getPartner_price() {
        return partner_price;
    }

    public void setPartner_price(String partner_price) {
        this.partner_price = partner_price;
    }

    public String getPartner_vouchers() {
        return partner_vouchers;
    }

    public void setPartner_vouchers(String partner_vouchers) {
        this.partner_vouchers = partner_vouchers;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getTax_goods() {
        return tax_goods;
    }

    public void setTax_goods(String tax_goods) {
        this.tax_goods = tax_goods;
    }

    public String getOverseas_goods() {
        return overseas_goods;
    }

    public void setOverseas_goods(String overseas_goods) {
        this.overseas_goods = overseas_goods;
    }

    public String getGoods_transfee_charge() {
        return goods_transfee_charge;
    }

    public void setGoods_transfee_charge(String goods_transfee_charge) {
        this.goods_transfee_charge = goods_transfee_charge;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public String getHave_spec() {
        return have_spec;
    }

    public void setHave_spec(String have_spec) {
        this.have_spec = have_spec;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getName_quanpin() {
        return name_quanpin;
    }

    public void setName_quanpin(String name_quanpin) {
        this.name_quanpin = name_quanpin;
    }

    public String getName_header_py() {
        return name_header_py;
    }

    public void setName_header_py(String name_header_py) {
        this.name_header_py = name_header_py;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSort_no() {
        return sort_no;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCatpath() {
        return catpath;
    }

    public void setCatpath(String catpath) {
        this.catpath = catpath;
    }

    public String getMarket_enable() {
        return market_enable;
    }

    public void setMarket_enable(String market_enable) {
        this.market_enable = market_enable;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getShow_flag() {
        return show_flag;
    }

    public void setShow_flag(String show_flag) {
        this.show_flag = show_flag;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns 0 until set; after setPraise_num(null) it returns null and unboxing throws.
     */
    public Integer getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public String getChoiceness() {
        return choiceness;
    }

    public void setChoiceness(String choiceness) {
        this.choiceness = choiceness;
    }

    public String getOdm() {
        return odm;
    }

    public void setOdm(String odm) {
        this.odm = odm;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements MultiItemEntity by returning the stored itemType as is; nothing derives it from
     * the data fields, so an entry with a price but no setItemType call still reports 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
