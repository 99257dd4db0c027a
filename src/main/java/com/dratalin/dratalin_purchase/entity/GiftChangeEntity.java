/*
 * Carries the outcome of a redeem-code lookup: a redeemed flag, a ticket string and a nested
 * DataBean with the code's scheme, validity times, counters and what it grants. DataBean in turn
 * holds RedeemItemBean, which keeps flat vipBuyType, deposit and vouchers strings next to three
 * optional payload beans (VIP, goods with a package list, vouchers), each carrying its own
 * redeem_type. Every class here implements Serializable, so the whole tree can go through Java
 * serialization, provided each element of the packages lists is serializable too. Accessors only
 * read and write fields; nothing validates them or links one to another.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品兑换详情
 */

public class GiftChangeEntity implements Serializable {

    /**
     * redeemed : 当前兑换码未兑换
     * ticket : null
     */
    //数据集
    private DataBean data;
    //兑换状态
    private boolean redeemed;
    /**
     * DataBean declares no ticket field, so this outer field is the only place a ticket value is
     * held.
     */
    private String ticket;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive boolean, so an object that was never filled reads false, the same as a code that
     * was checked and found not redeemed.
     */
    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Validity comes in pairs: effective_time and expire_time are ints, while the *_str fields
     * keep separate text forms; nothing derives one from the other, so changing one leaves its
     * partner as it was.
     */
    public static class DataBean implements Serializable {
        /**
         * description : 成为VIP Android兑换码3
         * effective_time : 1489665600
         * effective_time_str : 2017-03-16
         * create_time : 1489552577
         * status : 1
         * redeem_type : 1
         * only_member : 0
         * expire_time : 1489766399
         * expire_time_str : 2017-03-17 23:59:59
         * pattern : 1
         * code_length : 10
         * prefix : 1
         * suffix : aaa
         * code_count : 99
         * scheme_id : 36
         * scheme_name : 兑换码:规则3
         * code_id : 3
         * redeem_code : REDEEM_CODE
         * redeem_order_sn :
         * redeem_count : 0
         * code_type : 0
         * ticket : null
         * record_id : 0
         * redeem_time : 0
         * member_id : 0
         */
        //描述
        private String description;
        //兑换码生效时间
        private int effective_time;
        //兑换码生效时间字符串
        private String effective_time_str;
        //创建时间
        private int create_time;
        //状态
        private int status;
        //兑换码类型
        private int redeem_type;
        /**
         * A String while sibling values such as status and redeem_type are ints, so a check here
         * compares text like "0" rather than a number.
         */
        private String only_member;
        //过期时间
        private int expire_time;
        //过期时间字符串
        private String expire_time_str;
        //pattern
        private String pattern;
        //长度
        private int code_length;
        //前缀
        private String prefix;
        //后缀
        private String suffix;
        //兑换数
        private int code_count;
        /**
         * Like the other int fields in DataBean, this reads 0 when absent, so a missing id cannot
         * be told apart from a real 0.
         */
        private int scheme_id;
        //兑换码名称
        private String scheme_name;
        //兑换内容
        private RedeemItemBean redeemItem;
        //兑换码id
        private int code_id;
        //兑换码
        private String redeem_code;
        private String redeem_order_sn;
        /**
         * These ids and counters are primitive ints that read 0 until set, matching the sample
         * values of a code that has not been redeemed yet; they offer no separate missing state.
         */
        private int redeem_count;
        private int record_id;
        private int redeem_time;
        private int member_id;

        public int getScheme_id() {
            return scheme_id;
        }

        public void setScheme_id(int scheme_id) {
            this.scheme_id = scheme_id;
        }

        public String getScheme_name() {
            return scheme_name;
        }

        public void setScheme_name(String scheme_name) {
            this.scheme_name = scheme_name;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        /**
         * The redeem_limit field is declared after these accessors; Java lets members appear in
         * any order, so the placement changes nothing.
         */
        public int getRedeem_limit() {
            return redeem_limit;
        }

        public void setRedeem_limit(int redeem_limit) {
            this.redeem_limit = redeem_limit;
        }

        //兑换码限制
        private int redeem_limit;

        public int getRedeem_type() {
            return redeem_type;
        }

        public void setRedeem_type(int redeem_type) {
            this.redeem_type = redeem_type;
        }

        public String getOnly_member() {
            return only_member;
        }

        public void setOnly_member(String only_member) {
            this.only_member = only_member;
        }

        /**
         * An int holds at most 2147483647, so a larger time value cannot be stored through this
         * setter without narrowing first.
         */
        public int getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(int effective_time) {
            this.effective_time = effective_time;
        }

        public String getEffective_time_str() {
            return effective_time_str;
        }

        public void setEffective_time_str(String effective_time_str) {
            this.effective_time_str = effective_time_str;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public String getExpire_time_str() {
            return expire_time_str;
        }

        public void setExpire_time_str(String expire_time_str) {
            this.expire_time_str = expire_time_str;
        }

        public int getCode_length() {
            return code_length;
        }

        public void setCode_length(int code_length) {
            this.code_length = code_length;
        }

        public int getCode_count() {
            return code_count;
        }

        public void setCode_count(int code_count) {
            this.code_count = code_count;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCode_id() {
            return code_id;
        }

        public void setCode_id(int code_id) {
            this.code_id = code_id;
        }

        public String getRedeem_code() {
            return redeem_code;
        }

        public void setRedeem_code(String redeem_code) {
            this.redeem_code = redeem_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRedeem_count() {
            return redeem_count;
        }

        public void setRedeem_count(int redeem_count) {
            this.redeem_count = redeem_count;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getRedeem_time() {
            return redeem_time;
        }

        public void setRedeem_time(int redeem_time) {
            this.redeem_time = redeem_time;
        }

        public String getRedeem_order_sn() {
            return redeem_order_sn;
        }

        public void setRedeem_order_sn(String redeem_order_sn) {
            this.redeem_order_sn = redeem_order_sn;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public RedeemItemBean getRedeemItem() {
            return redeemItem;
        }

        public void setRedeemItem(RedeemItemBean redeemItem) {
            this.redeemItem = redeemItem;
        }

        /**
         * redeem_type starts at -1 rather than null or 0, so an unfilled object reports -1, while
         * the nested beans' int redeem_type fields start at 0.
         */
        public static class RedeemItemBean implements Serializable {
            /**
             * vipBuyType : van_vip
             * deposit : 1.666
             * vouchers : 220
             * redeem_type : 3
             */
            //vip购买类型
            private String vipBuyType;
            //储值
            private String deposit;
            //优惠券
            private String vouchers;
            //兑换码类型
            private Integer redeem_type = -1;


            /**
             * Each of the three payload beans starts null and only those that were filled get set,
             * so a caller must null-check before reading any of them.
             */
            private GoodsItemBean goodsItem;//买商品
            private VouchersItemBean vouchersItem;//买服务
            private VipItemBean vipItem;//买vip
            /**
             * A second packages list beside GoodsItemBean.packages; the two are separate fields,
             * so filling one leaves the other null.
             */
            private List<GoodsPackageBean> packages;//商品详情

            /**
             * Returns the boxed Integer; unboxing into int works for the default -1 but throws
             * NullPointerException after setRedeem_type(null).
             */
            public Integer getRedeem_type() {
                return redeem_type;
            }

            public void setRedeem_type(Integer redeem_type) {
                this.redeem_type = redeem_type;
            }

            public VipItemBean getVipItem() {
                return vipItem;
            }

            public void setVipItem(VipItemBean vipItem) {
                this.vipItem = vipItem;
            }

            public GoodsItemBean getGoodsItem() {
                return goodsItem;
            }

            public void setGoodsItem(GoodsItemBean goodsItem) {
                this.goodsItem = goodsItem;
            }

            public VouchersItemBean getVouchersItem() {
                return vouchersItem;
            }

            public void setVouchersItem(VouchersItemBean vouchersItem) {
                this.vouchersItem = vouchersItem;
            }

            public String getVouchers() {
                return vouchers;
            }

            public void setVouchers(String vouchers) {
                this.vouchers = vouchers;
            }

            public List<GoodsPackageBean> getPackages() {
                return packages;
            }

            public void setPackages(List<GoodsPackageBean> packages) {
                this.packages = packages;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getVipBuyType() {
                return vipBuyType;
            }

            public void setVipBuyType(String vipBuyType) {
                this.vipBuyType = vipBuyType;
            }

            /**
             * 购买服务
             */
            public static class VouchersItemBean implements Serializable {
                private int redeem_type;
                /**
                 * An int here, while RedeemItemBean.vouchers is a String, so the same kind of
                 * quantity has a different type depending on which field a caller reads.
                 */
                private int vouchers;

                public int getRedeem_type() {
                    return redeem_type;
                }

                public void setRedeem_type(int redeem_type) {
                    this.redeem_type = redeem_type;
                }

                public int getVouchers() {
                    return vouchers;
                }

                public void setVouchers(int vouchers) {
                    this.vouchers = vouchers;
                }
            }

            public static class GoodsItemBean implements Serializable {

                private int redeem_type;
                private List<GoodsPackageBean> packages;

                public int getRedeem_type() {
                    return redeem_type;
                }

                public void setRedeem_type(int redeem_type) {
                    this.redeem_type = redeem_type;
                }

                public List<GoodsPackageBean> getPackages() {
                    return packages;
                }

                public void setPackages(List<GoodsPackageBean> packages) {
                    this.packages = packages;
                }
            }

            /**
             * Pairs its own redeem_type with a vipBuyType String, just as RedeemItemBean keeps a
             * flat vipBuyType; the two copies are independent.
             */
            public static class VipItemBean implements Serializable {
                private int redeem_type;
                private String vipBuyType;

                public int getRedeem_type() {
                    return redeem_type;
                }

                public void setRedeem_type(int redeem_type) {
                    this.redeem_type = redeem_type;
                }

                public String getVipBuyType() {
                    return vipBuyType;
                }

                public void setVipBuyType(String vipBuyType) {
                    this.vipBuyType = vipBuyType;
                }
            }
        }
    }
}
