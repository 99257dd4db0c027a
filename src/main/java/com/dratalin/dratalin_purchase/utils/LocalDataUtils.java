package com.dratalin.dratalin_purchase.utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据
 * The fixed icon and label lists of the app's grids. Callers react to clicks by position, so the
 * order of every list below is part of its contract.
 */
public class LocalDataUtils {
    private static final LocalDataUtils INSTANCE = new LocalDataUtils();

    /**
     * 门店头部菜单: labels in click order, 采购 at 0 to 推广 at 7.
     */
    private static final String[] SHOP_HEAD_NAMES = {"采购", "进货", "客户", "利润", "订单", "售后", "渠道", "推广"};
    private static final int[] SHOP_HEAD_ICONS = {R.drawable.shop_icon_purchase, R.drawable.shop_icon_stock,
            R.drawable.shop_icon_customer, R.drawable.shop_icon_profit, R.drawable.shop_icon_order,
            R.drawable.shop_icon_after_sale, R.drawable.shop_icon_channel, R.drawable.shop_icon_extension};

    private LocalDataUtils() {
    }

    public static LocalDataUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 收银台支付方式. The id is the payMode sent for payment: 1 Alipay (the default, first row),
     * 2 WeChat.
     */
    public static List<LocalResEntity> getPayModeData() {
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(1, "支付宝支付", R.drawable.pay_alipay, "推荐支付宝用户使用"));
        list.add(new LocalResEntity(2, "微信支付", R.drawable.share_weixin, "推荐微信用户使用"));
        return list;
    }

    /**
     * 首页图标: 分享赚钱, 签到赚钱, 全返内购, 团购, 微商臻选.
     */
    public List<LocalResEntity> buildData() {
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(0, "分享赚钱", R.drawable.home_icon_share, null));
        list.add(new LocalResEntity(1, "签到赚钱", R.drawable.home_icon_sign, null));
        list.add(new LocalResEntity(2, "全返内购", R.drawable.home_icon_full_return, null));
        list.add(new LocalResEntity(3, "团购", R.drawable.home_icon_group, null));
        list.add(new LocalResEntity(4, "微商臻选", R.drawable.home_icon_microne, null));
        return list;
    }

    /**
     * 总经销商 (level 3) head menu.
     */
    public List<LocalResEntity> buildShopHeadIcons() {
        return buildShopIcons();
    }

    /**
     * 经销商 (level 2) head menu; same entries and order as the level-3 one.
     */
    public List<LocalResEntity> buildTwoLvlHeadIcons() {
        return buildShopIcons();
    }

    /**
     * 轻创客 (level 1) head menu; same entries and order as the level-3 one.
     */
    public List<LocalResEntity> buildThreeLvlHeadIcons() {
        return buildShopIcons();
    }

    /**
     * VIP特权: the describe text is shown under the grid for the selected entry.
     */
    public List<LocalResEntity> buildVipPowerData() {
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(0, "专享VIP价", R.drawable.vip_power_price,
                "VIP会员购买商品享受VIP专享价，每一单都比普通会员更省钱。"));
        list.add(new LocalResEntity(1, "赠送现金券", R.drawable.vip_power_coupon,
                "开通VIP即送现金券，下单时可直接抵扣现金。"));
        list.add(new LocalResEntity(2, "分享赚钱", R.drawable.vip_power_share,
                "分享商品给好友，好友下单后即可获得收益。"));
        list.add(new LocalResEntity(3, "邀请粉丝", R.drawable.vip_power_fans,
                "邀请好友成为粉丝，达到目标人数即可激活更多权益。"));
        return list;
    }

    /**
     * 分享: 微信好友, 朋友圈, 复制链接, 图片分享. ShareDialog may show only the first three.
     */
    public List<LocalResEntity> buildShareData() {
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(0, "微信好友", R.drawable.share_weixin, null));
        list.add(new LocalResEntity(1, "朋友圈", R.drawable.share_circle, null));
        list.add(new LocalResEntity(2, "复制链接", R.drawable.share_copy_link, null));
        list.add(new LocalResEntity(3, "图片分享", R.drawable.share_image, null));
        return list;
    }

    /**
     * 图片分享: 微信好友, 朋友圈, 保存图片.
     */
    public List<LocalResEntity> buildShareImageData() {
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(0, "微信好友", R.drawable.share_weixin, null));
        list.add(new LocalResEntity(1, "朋友圈", R.drawable.share_circle, null));
        list.add(new LocalResEntity(2, "保存图片", R.drawable.share_save, null));
        return list;
    }

    private List<LocalResEntity> buildShopIcons() {
        List<LocalResEntity> list = new ArrayList<>();
        for (int i = 0; i < SHOP_HEAD_NAMES.length; i++) {
            list.add(new LocalResEntity(i, SHOP_HEAD_NAMES[i], SHOP_HEAD_ICONS[i], null));
        }
        return list;
    }
}
