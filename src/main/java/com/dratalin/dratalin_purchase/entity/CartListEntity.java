/*
 * Holds one cart group as plain data: identifiers, warehouse and seller details and flags as text,
 * a PriceBean of amounts, a FreightPmBean of freight figures, and lists of products and
 * promotions. No method computes, validates or converts anything, so the totals in PriceBean are
 * not kept in step with productList or with each other. Most numbers are Strings that callers must
 * parse, while a few are int, double or Double with their own defaults, so the same kind of value
 * needs different handling depending on which field holds it.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class CartListEntity {



    /**
     * cartId : B744098319520f1fb6434123af1f95ed
     * seller_id : 1
     * warehouse_id : 37
     * warehouse_name : 华东仓库
     * bonded_warehouse : 0
     * pickup_station : []
     * choiceness_warehouse : 0
     * shipping_type_id : []
     * seller_name : 自营
     * weight : 2.50
     * price : {"original_price":"670.00","goods_price":"670","goods_vouchers":"14", "freight_price":"", "vouchers_price":"14", "discount_price":"0", "total_price":"656", "payment_price":"656","is_free_freight":"1","is_deductible_freight":"0", "deductible_freight":"0", "exchange_point":"0","vip_economical": "17","voucher_economical":"0"}
     * giftPoint : 0
     * batchGoods : 2411242790e7586fa9839fc3a755c691ffaeac-2-1-675,
     * freightPm : {"freeFreightAmount":"99","deductibleFreightAmount":"99","cartTotal":670, "spreadFreePrice":29, "spreadDeductiblePrice":0}
     * isStockup : noStockup
     * giftList : []
     * giftCouponList : []
     */

    private String cartId;
    /**
     * Identifiers are kept as Strings, so they compare as text: "37" and "037" are different
     * values.
     */
    private String seller_id;
    private String warehouse_id;
    private String warehouse_name;
    /**
     * bonded_warehouse and choiceness_warehouse hold flags as text, "0" in the sample, so compare
     * them with equals rather than ==.
     */
    private String bonded_warehouse;
    private String pickup_station;
    private String choiceness_warehouse;
    private String shipping_type_id;
    private String seller_name;
    /**
     * weight is text such as 2.50; parse it before any arithmetic, because string comparison
     * orders "10.00" before "2.50".
     */
    private String weight;
    /**
     * price and freightPm are null until set, so calling getPrice().getTotal_price() on a fresh
     * instance throws NullPointerException.
     */
    private PriceBean price;
    private String giftPoint;
    /**
     * batchGoods is a single String; this class does not split or interpret it.
     */
    private String batchGoods;
    private FreightPmBean freightPm;
    /**
     * isStockup is free text compared by value; the sample holds a word rather than the 0 or 1
     * used by the warehouse flags.
     */
    private String isStockup;
    /**
     * A plain int that reads 0 until set; PromotionListBean keeps its own checked as a String, so
     * the two cannot be compared directly.
     */
    private int checked;//是否选择，0、不选，1、选择
    /**
     * Starts at 1 rather than null, but as an Integer it can still be set to null, and unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer deliver_duration = 1;
    /**
     * productList and promotionList are null until set; their getters return the stored lists
     * themselves, so changes made through them alter this object.
     */
    private List<ProductListBean> productList;
    /**
     * The three List<?> fields accept a list of any element type; through the wildcard nothing but
     * null can be added, and callers must cast elements to whatever type they expect.
     */
    private List<?> couponList;
    private List<?> giftList;
    private List<?> giftCouponList;
    private List<PromotionListBean> promotionList;




    private String assembleId;//拼团id

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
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

    public String getBonded_warehouse() {
        return bonded_warehouse;
    }

    public void setBonded_warehouse(String bonded_warehouse) {
        this.bonded_warehouse = bonded_warehouse;
    }

    public String getPickup_station() {
        return pickup_station;
    }

    public void setPickup_station(String pickup_station) {
        this.pickup_station = pickup_station;
    }

    public String getChoiceness_warehouse() {
        return choiceness_warehouse;
    }

    public void setChoiceness_warehouse(String choiceness_warehouse) {
        this.choiceness_warehouse = choiceness_warehouse;
    }

    public String getShipping_type_id() {
        return shipping_type_id;
    }

    public void setShipping_type_id(String shipping_type_id) {
        this.shipping_type_id = shipping_type_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public String getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(String giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getBatchGoods() {
        return batchGoods;
    }

    public void setBatchGoods(String batchGoods) {
        this.batchGoods = batchGoods;
    }

    public FreightPmBean getFreightPm() {
        return freightPm;
    }

    public void setFreightPm(FreightPmBean freightPm) {
        this.freightPm = freightPm;
    }

    public String getIsStockup() {
        return isStockup;
    }

    public void setIsStockup(String isStockup) {
        this.isStockup = isStockup;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<?> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<?> couponList) {
        this.couponList = couponList;
    }

    public List<?> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<?> giftList) {
        this.giftList = giftList;
    }

    public List<?> getGiftCouponList() {
        return giftCouponList;
    }

    public void setGiftCouponList(List<?> giftCouponList) {
        this.giftCouponList = giftCouponList;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    public String getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(String assembleId) {
        this.assembleId = assembleId;
    }

    public Integer getDeliver_duration() {
        return deliver_duration;
    }

    public void setDeliver_duration(Integer deliver_duration) {
        this.deliver_duration = deliver_duration;
    }


    /**
     * Price summary of the group with no field derived from another: in the sample total_price 656
     * equals goods_price 670 less vouchers_price 14, but this class does not do that subtraction,
     * so setting goods_price leaves total_price and payment_price unchanged.
     */
    public static class PriceBean {
        /**
         * original_price : 670.00
         * goods_price : 670
         * goods_vouchers : 14
         * freight_price :
         * vouchers_price : 14
         * discount_price : 0
         * total_price : 656
         * payment_price : 656
         * is_free_freight : 1
         * is_deductible_freight : 0
         * deductible_freight : 0
         * exchange_point : 0
         * vip_economical: 17
         * voucher_economical:0
         */

        private String original_price;
        /**
         * Amounts are text as received; the sample's freight_price is empty, so parsing must
         * handle empty strings as well as null.
         */
        private String goods_vouchers;
        private String freight_price;
        private String vouchers_price;
        private String discount_price;
        private String total_price;
        private String payment_price;
        /**
         * is_free_freight and is_deductible_freight are text flags, "1" or "0" in the sample, so
         * test them with equals rather than as booleans.
         */
        private String is_free_freight;
        private String is_deductible_freight;
        private String deductible_freight;
        /**
         * vip_economical is a String while its neighbour voucher_economical is a Double, so the
         * two savings figures need different handling.
         */
        private String vip_economical;
        /**
         * Initialised to 0.0 so the getters return a number on a fresh instance; the setters still
         * accept null.
         */
        private Double goods_price=0.0;
        private Double voucher_economical=0.0;

        /**
         * deposit, taxation, taxation_vouchers and deductible_taxation have no sample values and
         * no defaults, so they read null until set and callers must allow for that.
         */
        private String deposit;//定金
        private String taxation;//税金
        private String taxation_vouchers;//税金代金券
        private String deductible_taxation;//减免税金
        private String exchange_point;//积分兑换就扣掉的金钱

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public Double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(Double goods_price) {
            this.goods_price = goods_price;
        }

        public Double getVoucher_economical() {
            return voucher_economical;
        }

        public void setVoucher_economical(Double voucher_economical) {
            this.voucher_economical = voucher_economical;
        }

        public String getVip_economical() {
            return vip_economical;
        }

        public void setVip_economical(String vip_economical) {
            this.vip_economical = vip_economical;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public String getGoods_vouchers() {
            return goods_vouchers;
        }

        public void setGoods_vouchers(String goods_vouchers) {
            this.goods_vouchers = goods_vouchers;
        }

        public String getFreight_vouchers() {
            return freight_vouchers;
        }

        public void setFreight_vouchers(String freight_vouchers) {
            this.freight_vouchers = freight_vouchers;
        }

        /**
         * Declared after its accessors; its position has no effect, and it is null until set.
         */
        private String freight_vouchers;


        public String getVouchers_price() {
            return vouchers_price;
        }

        public void setVouchers_price(String vouchers_price) {
            this.vouchers_price = vouchers_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public void setPayment_price(String payment_price) {
            this.payment_price = payment_price;
        }

        public String getIs_free_freight() {
            return is_free_freight;
        }

        public void setIs_free_freight(String is_free_freight) {
            this.is_free_freight = is_free_freight;
        }

        public String getIs_deductible_freight() {
            return is_deductible_freight;
        }

        public void setIs_deductible_freight(String is_deductible_freight) {
            this.is_deductible_freight = is_deductible_freight;
        }

        public String getDeductible_freight() {
            return deductible_freight;
        }

        public void setDeductible_freight(String deductible_freight) {
            this.deductible_freight = deductible_freight;
        }

        public String getExchange_point() {
            return exchange_point;
        }

        public void setExchange_point(String exchange_point) {
            this.exchange_point = exchange_point;
        }

        public String getTaxation() {
            return taxation;
        }

        public void setTaxation(String taxation) {
            this.taxation = taxation;
        }

        public String getDeductible_taxation() {
            return deductible_taxation;
        }

        public void setDeductible_taxation(String deductible_taxation) {
            this.deductible_taxation = deductible_taxation;
        }

        public String getTaxation_vouchers() {
            return taxation_vouchers;
        }

        public void setTaxation_vouchers(String taxation_vouchers) {
            this.taxation_vouchers = taxation_vouchers;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
    /**
     * Freight figures: the two amounts and cartTotal are Strings, while the two spread values are
     * primitive doubles that read 0.0 when unset and can never be null.
     */
    public static class FreightPmBean {
        /**
         * freeFreightAmount : 99
         * deductibleFreightAmount : 99
         * cartTotal : 670
         * spreadFreePrice : 29
         * spreadDeductiblePrice : 0
         */

        private String freeFreightAmount;
        private String deductibleFreightAmount;
        /**
         * cartTotal is a String even though the sample gives it unquoted as 670; nothing here
         * checks it against the PriceBean totals.
         */
        private String cartTotal;
        /**
         * As primitives, an explicit setSpreadFreePrice(0) and an unset value look the same.
         */
        private double spreadFreePrice;
        private double spreadDeductiblePrice;

        public String getFreeFreightAmount() {
            return freeFreightAmount;
        }

        public void setFreeFreightAmount(String freeFreightAmount) {
            this.freeFreightAmount = freeFreightAmount;
        }

        public String getDeductibleFreightAmount() {
            return deductibleFreightAmount;
        }

        public void setDeductibleFreightAmount(String deductibleFreightAmount) {
            this.deductibleFreightAmount = deductibleFreightAmount;
        }

        public String getCartTotal() {
            return cartTotal;
        }

        public void setCartTotal(String cartTotal) {
            this.cartTotal = cartTotal;
        }

        public double getSpreadFreePrice() {
            return spreadFreePrice;
        }

        public void setSpreadFreePrice(double spreadFreePrice) {
            this.spreadFreePrice = spreadFreePrice;
        }

        public double getSpreadDeductiblePrice() {
            return spreadDeductiblePrice;
        }

        public void setSpreadDeductiblePrice(double spreadDeductiblePrice) {
            this.spreadDeductiblePrice = spreadDeductiblePrice;
        }
    }
    /**
     * One promotion entry with its own productList; every scalar field is a String, so checked and
     * limitCount compare as text, "0" rather than 0, unlike the outer class's int checked.
     */
    public static class PromotionListBean {
        /**
         * promotionId : 0
         * subtotal : 145
         * spreadPrice : 10
         * discountPrice : 2
         * checked : 0
         * limitCount : 2
         */

        private String subtotal;
        /**
         * subtotal, spreadPrice and discountPrice are text amounts such as 145, 10 and 2 in the
         * sample; parse them before any arithmetic.
         */
        private String spreadPrice;
        private String discountPrice;
        private String checked;
        /**
         * limitCount is text, and nothing here enforces it against the size of productList.
         */
        private String limitCount;
        /**
         * Separate from the outer productList; nothing here keeps the two in step.
         */
        private List<ProductListBean> productList;

        /**
         * is_group has no sample value and no default, so it stays null until set.
         */
        private String is_group;

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public String getSpreadPrice() {
            return spreadPrice;
        }

        public void setSpreadPrice(String spreadPrice) {
            this.spreadPrice = spreadPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }
    }


}
