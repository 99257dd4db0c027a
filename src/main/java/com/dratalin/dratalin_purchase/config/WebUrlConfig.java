package com.dratalin.dratalin_purchase.config;

/**
 * Addresses of the web pages the app opens or shares, all on UrlConfig.BASE_URL. The %s slots are
 * filled by callers with String.format.
 */
public class WebUrlConfig {

    private static final String H5 = UrlConfig.BASE_URL + "h5/";

    /**
     * 用户服务协议
     */
    public static final String USER_AGREEMENT = H5 + "agreement.html";
    /**
     * 关于我们
     */
    public static final String ABOUT_URL = H5 + "about.html";
    /**
     * 购买流程
     */
    public static final String BUY_PROCEDURE_URL = H5 + "help/buy-procedure.html";
    /**
     * 会员体系
     */
    public static final String VIP_SYSTEM_URL = H5 + "help/vip-system.html";
    /**
     * 现金券说明
     */
    public static final String CASH_COUPON_URL = H5 + "help/cash-coupon.html";
    /**
     * 常见问题
     */
    public static final String COMMON_QUESTION_URL = H5 + "help/common-question.html";
    /**
     * 开通会员说明
     */
    public static final String BUY_VIP_URL = H5 + "vip/buy-vip.html";
    /**
     * 粉丝活动, %s = authToken
     */
    public static final String FUNS_ACTIVE = H5 + "fans/active.html?token=%s";
    /**
     * 商品详情分享, %s = goods id, %s = share code
     */
    public static final String SHARE_GOODS_DETAIL_URL = H5 + "goods/detail.html?goods_id=%s&share_code=%s";
    /**
     * IP品牌店铺分享, the share code goes in both slots (inviter and shop)
     */
    public static final String SHARE_MICRONE_URL = H5 + "microne/index.html?share_code=%s&shop_code=%s";
    /**
     * 分享赚钱邀请注册, %s = share code
     */
    public static final String SHARE_MAKE_MONEY_URL = H5 + "share/register.html?share_code=%s";
    /**
     * 赠送好友领取, %s = share code
     */
    public static final String GIVE_FRIEND_URL = H5 + "gift/receive.html?share_code=%s";
}
