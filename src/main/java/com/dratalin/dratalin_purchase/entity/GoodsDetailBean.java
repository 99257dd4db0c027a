/*
 * Holds one item's detail record as a flat set of private fields, each reached only through its
 * own getter and setter. No method computes, validates or converts anything, so every value comes
 * back exactly as it was set. Most values are kept as String, and every boxed Double and Integer
 * field is preset to zero. The others are cost as a primitive double, isSeleted as a primitive
 * int, and brandGoodsList as a list reference. Instances serve both as the main record and as the
 * entries of specsGoodsList in GoodsDetailEntity, and the class implements Serializable so whole
 * objects can be written with Java serialization.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes brandGoodsList, so that list object and each
 * BrandGoodsEntity in it must be serializable as well, or ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class GoodsDetailBean implements Serializable {
    /**
     * Like most fields here this is plain text with no parsing: a value such as "12" stays a
     * String, String fields start null, and a caller that needs a number must convert it and
     * handle null itself.
     */
    private String goods_id;
    private String category_id;
    private String category_name;
    private String shop_cat_id;
    private String brand_id;
    private String goods_name;
    private String sn;
    /**
     * Boxed and preset to 0.0, so getPrice returns 0.0 on a fresh object; setPrice still accepts
     * null, after which unboxing, as in double p = getPrice(), throws NullPointerException.
     */
    private Double price = 0.0;
    /**
     * Primitive, so it starts at 0.0 and can't hold null; unlike price, an unset cost can't be
     * told apart from a real zero.
     */
    private double cost;
    /**
     * Text while price is a Double, so comparing the two means parsing this string first, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String mktprice;
    private String weight;
    private String goods_transfee_charge;
    private String have_spec;
    /**
     * Text, kept separately from the Integer enable_quantity below; nothing here links them, so
     * setting one leaves the other unchanged.
     */
    private String quantity;
    private String disabled;
    private String market_enable;
    private String seller_id;
    /**
     * Preset to 0, so on a fresh object this reads 0 while the text quantity above is still null.
     */
    private Integer enable_quantity = 0;
    private String buy_count;
    private String small;
    private String page_title;
    private String meta_keywords;
    private String meta_description;
    private String vip_flag;
    /**
     * vip_price, vouchers and vip_vouchers follow price: boxed, preset to 0.0, and nullable only
     * through their setters, whereas partner_price and partner_vouchers beside them are text.
     */
    private Double vip_price = 0.0;
    private String partner_price;
    private Double vouchers = 0.0;
    private Double vip_vouchers = 0.0;
    private String partner_vouchers;
    private String factory_id;
    private String brief;
    private String is_auth;
    private String country_name;
    private String national_flag;
    private String brand_name;
    private String bar_code;
    private String efficiency;
    private String tax_goods;
    private String tax_deduction;
    private String warehouse_id;
    private String warehouse_name;
    private String tax_free;
    private String overseas_goods;
    private String version;
    private String sort_no;
    private String gift_goods;
    private String commission;
    /**
     * Integer preset to 0 here but a String starting null in GoodsListEntity, so copying between
     * the classes needs a conversion each way, e.g. Integer.valueOf("1") gives 1 and
     * String.valueOf(1) gives "1".
     */
    private Integer choiceness = 0;
    private String show_flag;
    private String odm;
    private String center_commission;
    private String lvl2_commission;
    private String lvl3_commission;
    private String gift_deposit;
    private String goods_type;
    private String view_count;
    private String point;
    private String sord;
    private String grade;
    private String is_pack;
    private String thumbnail;
    private String big;
    private String original;
    /**
     * Text here, while GoodsListEntity keeps its comment_num as an Integer preset to 0.
     */
    private String comment_num;
    private String seller_name;
    private String brand_logo;
    private String parent_id;
    private String category_path;
    private String batch_id;
    private String stockup_id;
    private String materisal_sum;
    private String sku_id;
    private String vip_tax;
    private String ordinary_tax;
    private String is_collect;
    /**
     * Accessor names follow each field's own spelling, so JavaBeans introspection reports this
     * property as memberPrice but the one above as vip_price; anything mapping by name must use
     * these exact spellings.
     */
    private String memberPrice;
    private String intro;
    /**
     * Starts null, not empty, so iterating a fresh object's list without a null check throws
     * NullPointerException.
     */
    private List<BrandGoodsEntity> brandGoodsList;
    /**
     * Primitive int starting at 0 with plain int accessors and no boolean form, so callers compare
     * the number themselves.
     */
    private int isSeleted;
    private String factory_name;//制造商
    private String activityType;//活动类型
    /**
     * limitNum, goodsNum and specs_num are preset to 0 so an object whose setters never ran reads
     * zero rather than null.
     */
    private Integer limitNum = 0;//活动限购数量
    private Integer goodsNum = 0;//活动销售数量
    private String refund_period; //退换期限
    private Integer specs_num = 0;//商品规格数量
    private String assemble_id;//拼团活动ID

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getShop_cat_id() {
        return shop_cat_id;
    }

    public void setShop_cat_id(String shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns the boxed field itself: 0.0 until setPrice runs, and null if setPrice(null) was
     * called.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Stores the argument without checks, so negative values and null are kept exactly as given.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public double getCost() {
        return cost;
    }

    /**
     * The primitive parameter can't receive null; passing a null Double, for example from getPrice
     * after setPrice(null), throws NullPointerException during unboxing before this method runs.
     */
    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGoods_transfee_charge() {
        return goods_transfee_charge;
    }

    public void setGoods_transfee_charge(String goods_transfee_charge) {
        this.goods_transfee_charge = goods_transfee_charge;
    }

    public String getHave_spec() {
        return have_spec;
    }

    public void setHave_spec(String have_spec) {
        this.have_spec = have_spec;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getMarket_enable() {
        return market_enable;
    }

    public void setMarket_enable(String market_enable) {
        this.market_enable = market_enable;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    /**
     * Being an Integer, this result compared with == compares references, so two equal counts
     * outside the boxed cache range of -128 to 127, such as 1000 and 1000, may compare unequal;
     * use equals or unbox first.
     */
    public Integer getEnable_quantity() {
        return enable_quantity;
    }

    /**
     * Accepts null, which replaces the preset 0 and makes later unboxing of getEnable_quantity
     * throw.
     */
    public void setEnable_quantity(Integer enable_quantity) {
        this.enable_quantity = enable_quantity;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getMeta_keywords() {
        return meta_keywords;
    }

    public void setMeta_keywords(String meta_keywords) {
        this.meta_keywords = meta_keywords;
    }

    public String getMeta_description() {
        return meta_description;
    }

    public void setMeta_description(String meta_description) {
        this.meta_description = meta_description;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    /**
     * Same contract as getPrice: 0.0 by default, null only after setVip_price(null).
     */
    public Double getVip_price() {
        return vip_price;
    }

    public void setVip_price(Double vip_price) {
        this.vip_price = vip_price;
    }

    public String getPartner_price() {
        return partner_price;
    }

    public void setPartner_price(String partner_price) {
        this.partner_price = partner_price;
    }

    /**
     * Returns 0.0 on a fresh object; arithmetic on it, such as getVouchers() + getVip_vouchers(),
     * unboxes both and throws NullPointerException once either setter stored null.
     */
    public Double getVouchers() {
        return vouchers;
    }

    public void setVouchers(Double vouchers) {
        this.vouchers = vouchers;
    }

    public Double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(Double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getPartner_vouchers() {
        return partner_vouchers;
    }

    public void setPartner_vouchers(String partner_vouchers) {
        this.partner_vouchers = partner_vouchers;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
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

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getTax_goods() {
        return tax_goods;
    }

    public void setTax_goods(String tax_goods) {
        this.tax_goods = tax_goods;
    }

    public String getTax_deduction() {
        return tax_deduction;
    }

    public void setTax_deduction(String tax_deduction) {
        this.tax_deduction = tax_deduction;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getTax_free() {
        return tax_free;
    }

    public void setTax_free(String tax_free) {
        this.tax_free = tax_free;
    }

    public String getOverseas_goods() {
        return overseas_goods;
    }

    public void setOverseas_goods(String overseas_goods) {
        this.overseas_goods = overseas_goods;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSort_no() {
        return sort_no;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public String getGift_goods() {
        return gift_goods;
    }

    public void setGift_goods(String gift_goods) {
        this.gift_goods = gift_goods;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Returns 0 until setChoiceness is called; GoodsListEntity.getChoiceness returns a String for
     * the same name, so the two results are not interchangeable.
     */
    public Integer getChoiceness() {
        return choiceness;
    }

    public void setChoiceness(Integer choiceness) {
        this.choiceness = choiceness;
    }

    public String getShow_flag() {
        return show_flag;
    }

    public void setShow_flag(String show_flag) {
        this.show_flag = show_flag;
    }

    public String getOdm() {
        return odm;
    }

    public void setOdm(String odm) {
        this.odm = odm;
    }

    public String getCenter_commission() {
        return center_commission;
    }

    public void setCenter_commission(String center_commission) {
        this.center_commission = center_commission;
    }

    public String getLvl2_commission() {
        return lvl2_commission;
    }

    public void setLvl2_commission(String lvl2_commission) {
        this.lvl2_commission = lvl2_commission;
    }

    public String getLvl3_commission() {
        return lvl3_commission;
    }

    public void setLvl3_commission(String lvl3_commission) {
        this.lvl3_commission = lvl3_commission;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSord() {
        return sord;
    }

    public void setSord(String sord) {
        this.sord = sord;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIs_pack() {
        return is_pack;
    }

    public void setIs_pack(String is_pack) {
        this.is_pack = is_pack;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCategory_path() {
        return category_path;
    }

    public void setCategory_path(String category_path) {
        this.category_path = category_path;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getStockup_id() {
        return stockup_id;
    }

    public void setStockup_id(String stockup_id) {
        this.stockup_id = stockup_id;
    }

    public String getMaterisal_sum() {
        return materisal_sum;
    }

    public void setMaterisal_sum(String materisal_sum) {
        this.materisal_sum = materisal_sum;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getVip_tax() {
        return vip_tax;
    }

    public void setVip_tax(String vip_tax) {
        this.vip_tax = vip_tax;
    }

    public String getOrdinary_tax() {
        return ordinary_tax;
    }

    public void setOrdinary_tax(String ordinary_tax) {
        this.ordinary_tax = ordinary_tax;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
    /**
     * Text, independent of the Double vip_price and the String partner_price; the class keeps no
     * relation among these price fields, so each must be set on its own.
     */
    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<BrandGoodsEntity> getBrandGoodsList() {
        return brandGoodsList;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list, or to the
     * one returned by getBrandGoodsList, are seen through this object too.
     */
    public void setBrandGoodsList(List<BrandGoodsEntity> brandGoodsList) {
        this.brandGoodsList = brandGoodsList;
    }

    public int getIsSeleted() {
        return isSeleted;
    }

    /**
     * Any int is stored; nothing restricts it to 0 and 1.
     */
    public void setIsSeleted(int isSeleted) {
        this.isSeleted = isSeleted;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Returns 0 on a fresh object; after setLimitNum(null) it returns null, so unboxing then
     * throws NullPointerException.
     */
    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * Independent of limitNum: the class does not compare goodsNum against limitNum, so a count
     * above the limit is stored as given.
     */
    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getRefund_period() {
        return refund_period;
    }

    public void setRefund_period(String refund_period) {
        this.refund_period = refund_period;
    }

    /**
     * Returns 0 until set, even when specsGoodsList in GoodsDetailEntity holds entries; nothing
     * keeps the two in step.
     */
    public Integer getSpecs_num() {
        return specs_num;
    }

    public void setSpecs_num(Integer specs_num) {
        this.specs_num = specs_num;
    }

    public String getAssemble_id() {
        return assemble_id;
    }

    /**
     * Stored as given; passing null clears a previously set value.
     */
    public void setAssemble_id(String assemble_id) {
        this.assemble_id = assemble_id;
    }
}
