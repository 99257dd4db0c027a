/*
 * Holds one stock-up record as plain mutable data: scalar fields for the record and its goods,
 * plus a list of StockupListBean entries that each carry their own price, voucher and count
 * values. Every field is reached only through a getter/setter pair with no validation or
 * conversion, so values come back exactly as set. Most values, including fields such as
 * stockup_num, start_date and cost, are held as strings. The entry beans keep price, vouchers and
 * their vip counterparts as Double with a 0.0 default.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class GoodsStockupEntity {
    private String stockup_id;
    private String stockup_name;
    private String img_url;
    private String goods_id;
    private String stockup_num;
    private String start_date;
    private String end_date;
    private String max_overdue;
    private String status;
    private String isdisplay;
    private String seller_id;
    private String create_time;
    private String goods_name;
    private String enable_quantity;
    private String cost;
    private String mktprice;
    /**
     * Starts null, not empty, so callers reading getList must handle null until setList is called.
     * The setter stores the reference passed in, so later changes to that list show through this
     * object.
     */
    private List<StockupListBean> list;

    public String getStockup_id() {
        return stockup_id;
    }

    public void setStockup_id(String stockup_id) {
        this.stockup_id = stockup_id;
    }

    public String getStockup_name() {
        return stockup_name;
    }

    public void setStockup_name(String stockup_name) {
        this.stockup_name = stockup_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStockup_num() {
        return stockup_num;
    }

    public void setStockup_num(String stockup_num) {
        this.stockup_num = stockup_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getMax_overdue() {
        return max_overdue;
    }

    public void setMax_overdue(String max_overdue) {
        this.max_overdue = max_overdue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsdisplay() {
        return isdisplay;
    }

    public void setIsdisplay(String isdisplay) {
        this.isdisplay = isdisplay;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getEnable_quantity() {
        return enable_quantity;
    }

    public void setEnable_quantity(String enable_quantity) {
        this.enable_quantity = enable_quantity;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<StockupListBean> getList() {
        return list;
    }

    public void setList(List<StockupListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the enclosing list. Its stockup_id is a separate value, and nothing here keeps
     * it in step with the enclosing object's stockup_id.
     */
    public static class StockupListBean {

        private String price_id;
        private String stockup_id;
        private String buy_num;
        /**
         * price, vouchers, vip_price and vip_vouchers start at 0.0, so their getters return 0.0
         * rather than null until set. Passing null to one of these setters makes its getter return
         * null again.
         */
        private Double price=0.0;
        private Double vouchers=0.0;
        private Double vip_price=0.0;
        private Double vip_vouchers=0.0;
        /**
         * Unlike the four Double fields above, the partner price and voucher values are strings
         * with no default, so they read as null until set. The same holds for commission,
         * center_commission and ship_free_count.
         */
        private String partner_price;
        private String partner_vouchers;
        private String commission;
        private String center_commission;
        private String ship_free_count;

        public String getPrice_id() {
            return price_id;
        }

        public void setPrice_id(String price_id) {
            this.price_id = price_id;
        }

        public String getStockup_id() {
            return stockup_id;
        }

        public void setStockup_id(String stockup_id) {
            this.stockup_id = stockup_id;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getVouchers() {
            return vouchers;
        }

        public void setVouchers(Double vouchers) {
            this.vouchers = vouchers;
        }

        public Double getVip_price() {
            return vip_price;
        }

        public void setVip_price(Double vip_price) {
            this.vip_price = vip_price;
        }

        public Double getVip_vouchers() {
            return vip_vouchers;
        }

        public void setVip_vouchers(Double vip_vouchers) {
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

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCenter_commission() {
            return center_commission;
        }

        public void setCenter_commission(String center_commission) {
            this.center_commission = center_commission;
        }

        public String getShip_free_count() {
            return ship_free_count;
        }

        public void setShip_free_count(String ship_free_count) {
            this.ship_free_count = ship_free_count;
        }
    }
}
