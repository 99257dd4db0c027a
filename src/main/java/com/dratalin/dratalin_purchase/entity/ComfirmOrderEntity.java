/*
 * Holds the data behind an order confirmation as one mutable object: a delivery type, four boolean
 * flags (bondedCart, choicenessCart, staionCart, success), a message, and references to station,
 * config, member, address, authentication, receipt and price-detail objects. Every member is a
 * private field with a public getter and setter that store and return the value exactly as given.
 * No method validates, copies or computes anything. Three nested static classes carry sub-records:
 * ReceiptBean for invoice data, PriceDetailBean for amounts, and ConfigBean with its two
 * reward-tier row types.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class ComfirmOrderEntity {

    /**
     * Free text with no allowed-value check here; it reads null until set.
     */
    private String deliveryType;
    /**
     * The three cart flags and success are primitive booleans, so they read false until set and
     * can never hold null; their is-prefixed getters make JavaBean introspection report them as
     * properties bondedCart, choicenessCart, staionCart and success.
     */
    private boolean bondedCart;
    private boolean choicenessCart;
    private boolean staionCart;
    /**
     * Null until set, so a chained read such as getReceipt().getNeed_receipt() throws
     * NullPointerException on a fresh object.
     */
    private ReceiptBean receipt;
    /**
     * Plain text with no length or format rule in this class; null until set.
     */
    private String message;

    public boolean isStaionCart() {
        return staionCart;
    }

    public void setStaionCart(boolean staionCart) {
        this.staionCart = staionCart;
    }

    public boolean isBondedCart() {
        return bondedCart;
    }

    public void setBondedCart(boolean bondedCart) {
        this.bondedCart = bondedCart;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared after its accessors; Java matches fields by name, not position, so this is the same
     * flag that isSuccess and setSuccess use.
     */
    private boolean success;

    /**
     * This and the four reference fields below start null; each setter keeps the reference it is
     * given and each getter hands back that same object, so changes made through a returned object
     * are visible here as well.
     */
    private GroupInfoEntity station;

    private OrderConfigEntity config;

    private MemberEntity memberInfo;

    private ReceivingAddressEntity address;

    private AuthenticationEntity authInfo;

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }



    public boolean isChoicenessCart() {
        return choicenessCart;
    }

    public void setChoicenessCart(boolean choicenessCart) {
        this.choicenessCart = choicenessCart;
    }

    public ReceiptBean getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptBean receipt) {
        this.receipt = receipt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GroupInfoEntity getStation() {
        return station;
    }

    public void setStation(GroupInfoEntity station) {
        this.station = station;
    }

    public OrderConfigEntity getConfig() {
        return config;
    }

    public void setConfig(OrderConfigEntity config) {
        this.config = config;
    }

    public MemberEntity getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberEntity memberInfo) {
        this.memberInfo = memberInfo;
    }

    public ReceivingAddressEntity getAddress() {
        return address;
    }

    public void setAddress(ReceivingAddressEntity address) {
        this.address = address;
    }

    public AuthenticationEntity getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthenticationEntity authInfo) {
        this.authInfo = authInfo;
    }





    /**
     * priceDetail itself is null until set, even though the fields inside a new PriceDetailBean
     * start at zero; a caller must assign a bean before reading amounts through this getter.
     */
    public PriceDetailBean getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(PriceDetailBean priceDetail) {
        this.priceDetail = priceDetail;
    }

    private PriceDetailBean priceDetail;



    /**
     * One invoice record. need_receipt is text, is_default and add_time are ints, and every other
     * field is typed Object, so any value type fits and readers must check the runtime type before
     * casting.
     */
    public static class ReceiptBean {

        /**
         * Holds only what the setter is given; no method here turns it into a boolean.
         */
        private String need_receipt;
        /**
         * Object-typed, like the fields below it, so a String, a Number or null are all accepted
         * without complaint.
         */
        private Object addr;
        private Object bank;
        private Object duty;
        private Object title;
        private Object type;
        private Object bank_account;
        private Object tel;
        private Object duty_invoice;
        /**
         * member_id and id are Object, so a numeric id and a text id compare unequal through
         * equals even when they print the same, e.g. Integer 5 versus "5".
         */
        private Object member_id;
        private Object content;
        /**
         * is_default and add_time are primitive ints: 0 until set, never null, limited to at most
         * 2147483647, so a long value must be narrowed by the caller before setAdd_time accepts
         * it.
         */
        private int is_default;
        private int add_time;
        private Object id;


        /**
         * The accessor names keep the underscores, so JavaBean introspection reports properties
         * named need_receipt, bank_account, duty_invoice, is_default and add_time, exactly as the
         * fields are spelled.
         */
        public String getNeed_receipt() {
            return need_receipt;
        }

        public void setNeed_receipt(String need_receipt) {
            this.need_receipt = need_receipt;
        }

        public Object getAddr() {
            return addr;
        }

        public void setAddr(Object addr) {
            this.addr = addr;
        }

        public Object getBank() {
            return bank;
        }

        public void setBank(Object bank) {
            this.bank = bank;
        }

        public Object getDuty() {
            return duty;
        }

        public void setDuty(Object duty) {
            this.duty = duty;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getBank_account() {
            return bank_account;
        }

        public void setBank_account(Object bank_account) {
            this.bank_account = bank_account;
        }

        public Object getTel() {
            return tel;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public Object getDuty_invoice() {
            return duty_invoice;
        }

        public void setDuty_invoice(Object duty_invoice) {
            this.duty_invoice = duty_invoice;
        }

        public Object getMember_id() {
            return member_id;
        }

        public void setMember_id(Object member_id) {
            this.member_id = member_id;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }
    }

    /**
     * Twelve thresholds, counts and rates are all stored as String, so any caller that compares or
     * multiplies them must parse first, e.g. Double.parseDouble("0.05") gives 0.05, while
     * non-numeric text throws NumberFormatException and null throws NullPointerException.
     */
    public static class ConfigBean {
        private String amountOfFormalLvl1;
        private String amountForUpgradeLvl2;
        private String amountForUpgradeLvl3;
        private String lvlThreeRecommondRewardRate;
        private String lvlTwoRecommondRewardRate;
        private String subCountUpgradeLVL2;
        private String referreCountUpgradeLVL2;
        private String subCountUpgradeLVL3;
        private String referreCountUpgradeLVL3;
        private String subLVL3CountToODM;
        private String rateOfTeamSaleCommissionAsReward;
        private String rateOfVipPaymentAsCommission;
        /**
         * Both tier lists are null until set, and the getters return the stored list itself, so
         * adding a row to a returned list changes this config directly.
         */
        private List<RewardForLVL3StandardBean> rewardForLVL3Standard;
        private List<RewardForODMPerMonthBean> rewardForODMPerMonth;

        /**
         * The accessors are not in field order; the pairing is by name only.
         */
        public String getAmountForUpgradeLvl3() {
            return amountForUpgradeLvl3;
        }

        public void setAmountForUpgradeLvl3(String amountForUpgradeLvl3) {
            this.amountForUpgradeLvl3 = amountForUpgradeLvl3;
        }

        public String getAmountOfFormalLvl1() {
            return amountOfFormalLvl1;
        }

        public void setAmountOfFormalLvl1(String amountOfFormalLvl1) {
            this.amountOfFormalLvl1 = amountOfFormalLvl1;
        }

        public String getLvlThreeRecommondRewardRate() {
            return lvlThreeRecommondRewardRate;
        }

        public void setLvlThreeRecommondRewardRate(String lvlThreeRecommondRewardRate) {
            this.lvlThreeRecommondRewardRate = lvlThreeRecommondRewardRate;
        }

        public String getLvlTwoRecommondRewardRate() {
            return lvlTwoRecommondRewardRate;
        }

        public void setLvlTwoRecommondRewardRate(String lvlTwoRecommondRewardRate) {
            this.lvlTwoRecommondRewardRate = lvlTwoRecommondRewardRate;
        }

        public String getSubCountUpgradeLVL2() {
            return subCountUpgradeLVL2;
        }

        public void setSubCountUpgradeLVL2(String subCountUpgradeLVL2) {
            this.subCountUpgradeLVL2 = subCountUpgradeLVL2;
        }

        public String getReferreCountUpgradeLVL2() {
            return referreCountUpgradeLVL2;
        }

        public void setReferreCountUpgradeLVL2(String referreCountUpgradeLVL2) {
            this.referreCountUpgradeLVL2 = referreCountUpgradeLVL2;
        }

        public String getRateOfVipPaymentAsCommission() {
            return rateOfVipPaymentAsCommission;
        }

        public void setRateOfVipPaymentAsCommission(String rateOfVipPaymentAsCommission) {
            this.rateOfVipPaymentAsCommission = rateOfVipPaymentAsCommission;
        }

        public String getAmountForUpgradeLvl2() {
            return amountForUpgradeLvl2;
        }

        public void setAmountForUpgradeLvl2(String amountForUpgradeLvl2) {
            this.amountForUpgradeLvl2 = amountForUpgradeLvl2;
        }

        public String getSubCountUpgradeLVL3() {
            return subCountUpgradeLVL3;
        }

        public void setSubCountUpgradeLVL3(String subCountUpgradeLVL3) {
            this.subCountUpgradeLVL3 = subCountUpgradeLVL3;
        }

        public String getReferreCountUpgradeLVL3() {
            return referreCountUpgradeLVL3;
        }

        public void setReferreCountUpgradeLVL3(String referreCountUpgradeLVL3) {
            this.referreCountUpgradeLVL3 = referreCountUpgradeLVL3;
        }

        public String getSubLVL3CountToODM() {
            return subLVL3CountToODM;
        }

        public void setSubLVL3CountToODM(String subLVL3CountToODM) {
            this.subLVL3CountToODM = subLVL3CountToODM;
        }

        public String getRateOfTeamSaleCommissionAsReward() {
            return rateOfTeamSaleCommissionAsReward;
        }

        public void setRateOfTeamSaleCommissionAsReward(String rateOfTeamSaleCommissionAsReward) {
            this.rateOfTeamSaleCommissionAsReward = rateOfTeamSaleCommissionAsReward;
        }

        public List<RewardForLVL3StandardBean> getRewardForLVL3Standard() {
            return rewardForLVL3Standard;
        }

        public void setRewardForLVL3Standard(List<RewardForLVL3StandardBean> rewardForLVL3Standard) {
            this.rewardForLVL3Standard = rewardForLVL3Standard;
        }

        public List<RewardForODMPerMonthBean> getRewardForODMPerMonth() {
            return rewardForODMPerMonth;
        }

        public void setRewardForODMPerMonth(List<RewardForODMPerMonthBean> rewardForODMPerMonth) {
            this.rewardForODMPerMonth = rewardForODMPerMonth;
        }



        /**
         * A single tier row pairing a saleAmount with a rewardValue, both kept as unparsed text.
         */
        public static class RewardForLVL3StandardBean {
            private String saleAmount;
            private String rewardValue;

            public String getSaleAmount() {
                return saleAmount;
            }

            public void setSaleAmount(String saleAmount) {
                this.saleAmount = saleAmount;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public void setRewardValue(String rewardValue) {
                this.rewardValue = rewardValue;
            }
        }

        /**
         * Has the same shape as RewardForLVL3StandardBean but is a separate type, so a List of one
         * cannot be passed where a List of the other is expected.
         */
        public static class RewardForODMPerMonthBean {

            private String saleAmount;
            private String rewardValue;

            public String getSaleAmount() {
                return saleAmount;
            }

            public void setSaleAmount(String saleAmount) {
                this.saleAmount = saleAmount;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public void setRewardValue(String rewardValue) {
                this.rewardValue = rewardValue;
            }
        }
    }

    /**
     * Each Double field and the one Integer field start at zero, so a fresh bean reads 0.0 rather
     * than null; only deposit_gold starts null. The setters still accept null, and after that,
     * unboxing such as getTotal_price() + 1 throws NullPointerException.
     */
    public static class PriceDetailBean {

        private Double original_price=0.0;
        private Double goods_price=0.0;
        private Double voucher_economical=0.0;
        private Double vip_economical=0.0;
        private Double freight_price=0.0;
        private Double goods_vouchers=0.0;
        private Double freight_vouchers=0.0;
        private Double vouchers_price=0.0;
        private Double discount_price=0.0;
        /**
         * Nothing here derives total_price or payment_price from the other amounts. Each holds
         * whatever was last set, so the figures only agree with one another if the caller sets
         * them that way.
         */
        private Double total_price=0.0;
        private Double payment_price=0.0;
        /**
         * is_free_freight is a Double while is_deductible_freight is an Integer, so
         * getIs_free_freight().equals(1) is false even when the field holds 1.0, because an
         * Integer never equals a Double.
         */
        private Double is_free_freight=0.0;
        private Integer is_deductible_freight=0;
        private Double deductible_freight=0.0;
        private Double exchange_point=0.0;
        private Double taxation=0.0;
        private Double deductible_taxation=0.0;
        private Double taxation_vouchers=0.0;
        private Double deposit=0.0;
        /**
         * The only text field in the bean; it starts null, unlike the numeric deposit beside it.
         */
        private String deposit_gold;

        public Double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Double original_price) {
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

        public Double getVip_economical() {
            return vip_economical;
        }

        public void setVip_economical(Double vip_economical) {
            this.vip_economical = vip_economical;
        }

        public Double getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(Double freight_price) {
            this.freight_price = freight_price;
        }

        public Double getGoods_vouchers() {
            return goods_vouchers;
        }

        public void setGoods_vouchers(Double goods_vouchers) {
            this.goods_vouchers = goods_vouchers;
        }

        public Double getFreight_vouchers() {
            return freight_vouchers;
        }

        public void setFreight_vouchers(Double freight_vouchers) {
            this.freight_vouchers = freight_vouchers;
        }

        public Double getVouchers_price() {
            return vouchers_price;
        }

        public void setVouchers_price(Double vouchers_price) {
            this.vouchers_price = vouchers_price;
        }

        public Double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(Double discount_price) {
            this.discount_price = discount_price;
        }

        public Double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(Double total_price) {
            this.total_price = total_price;
        }

        public Double getPayment_price() {
            return payment_price;
        }

        public void setPayment_price(Double payment_price) {
            this.payment_price = payment_price;
        }

        public Double getIs_free_freight() {
            return is_free_freight;
        }

        public void setIs_free_freight(Double is_free_freight) {
            this.is_free_freight = is_free_freight;
        }

        public Integer getIs_deductible_freight() {
            return is_deductible_freight;
        }

        public void setIs_deductible_freight(Integer is_deductible_freight) {
            this.is_deductible_freight = is_deductible_freight;
        }

        public Double getDeductible_freight() {
            return deductible_freight;
        }

        public void setDeductible_freight(Double deductible_freight) {
            this.deductible_freight = deductible_freight;
        }

        public Double getExchange_point() {
            return exchange_point;
        }

        public void setExchange_point(Double exchange_point) {
            this.exchange_point = exchange_point;
        }

        public Double getTaxation() {
            return taxation;
        }

        public void setTaxation(Double taxation) {
            this.taxation = taxation;
        }

        public Double getDeductible_taxation() {
            return deductible_taxation;
        }

        public void setDeductible_taxation(Double deductible_taxation) {
            this.deductible_taxation = deductible_taxation;
        }

        public Double getTaxation_vouchers() {
            return taxation_vouchers;
        }

        public void setTaxation_vouchers(Double taxation_vouchers) {
            this.taxation_vouchers = taxation_vouchers;
        }

        public Double getDeposit() {
            return deposit;
        }

        public void setDeposit(Double deposit) {
            this.deposit = deposit;
        }

        public String getDeposit_gold() {
            return deposit_gold;
        }

        public void setDeposit_gold(String deposit_gold) {
            this.deposit_gold = deposit_gold;
        }
    }
}
