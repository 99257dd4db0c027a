/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, whose implementation Retrofit
 * generates at runtime from the annotations on each method. Most methods return
 * Observable<Response<BaseModle<T>>>, which needs an RxJava call adapter and lets subscribers read
 * both the HTTP status and the server's BaseModle envelope. A few return Call for synchronous or
 * callback use, including the payment-parameter calls that fetch raw HTML as ResponseBody.
 * Arguments travel as @Query pairs, as fastjson JSONObject maps through @QueryMap or @Body, as
 * @Path segments, or as multipart parts. Relative paths resolve against the Retrofit base URL,
 * paths starting with "/" replace the base URL's path, and absolute URLs bypass it, as the two
 * external OAuth calls do.
 */
package com.dratalin.dratalin_purchase.net;

import com.alibaba.fastjson.JSONObject;
import com.dratalin.dratalin_purchase.activity.OrderTotalDetailEntity;
import com.dratalin.dratalin_purchase.entity.AddressAreaEntity;
import com.dratalin.dratalin_purchase.entity.AfterSaleDetailEntity;
import com.dratalin.dratalin_purchase.entity.AfterSaleOrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.AfterSaleOrderEntity;
import com.dratalin.dratalin_purchase.entity.ApplyCashEntity;
import com.dratalin.dratalin_purchase.entity.AuthenticationEntity;
import com.dratalin.dratalin_purchase.entity.BannerAdvertEntity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.BatchListEntity;
import com.dratalin.dratalin_purchase.entity.BindInfoEntity;
import com.dratalin.dratalin_purchase.entity.BrandDetailEntity;
import com.dratalin.dratalin_purchase.entity.BrandDetailGoodsEntity;
import com.dratalin.dratalin_purchase.entity.BrandGoodsEntity;
import com.dratalin.dratalin_purchase.entity.BuyVipEntity;
import com.dratalin.dratalin_purchase.entity.CartListEntity;
import com.dratalin.dratalin_purchase.entity.CartPriceEntity;
import com.dratalin.dratalin_purchase.entity.CartRecommenedGoodsEntity;
import com.dratalin.dratalin_purchase.entity.CashCouponListEntity;
import com.dratalin.dratalin_purchase.entity.CashOutRecordEntity;
import com.dratalin.dratalin_purchase.entity.CashSettingEntity;
import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;
import com.dratalin.dratalin_purchase.entity.CollectActivityEntity;
import com.dratalin.dratalin_purchase.entity.CollectionGoodsEntity;
import com.dratalin.dratalin_purchase.entity.CollectionOrderEntity;
import com.dratalin.dratalin_purchase.entity.ComfirmOrderEntity;
import com.dratalin.dratalin_purchase.entity.CommentEntity;
import com.dratalin.dratalin_purchase.entity.ConfirmGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ConfirmOrderEntity;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;
import com.dratalin.dratalin_purchase.entity.ConsultationModle;
import com.dratalin.dratalin_purchase.entity.CustomerInfoEntity;
import com.dratalin.dratalin_purchase.entity.CustomerManageEntity;
import com.dratalin.dratalin_purchase.entity.DealerConfigEntity;
import com.dratalin.dratalin_purchase.entity.DealerCouponEntity;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.DealerHistoryEntity;
import com.dratalin.dratalin_purchase.entity.DefaultAddressEntity;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailBean;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailEntity;
import com.dratalin.dratalin_purchase.entity.EvaluateModel;
import com.dratalin.dratalin_purchase.entity.ExtensionGoodsBean;
import com.dratalin.dratalin_purchase.entity.FactoryDetailEntity;
import com.dratalin.dratalin_purchase.entity.FactoryListEntity;
import com.dratalin.dratalin_purchase.entity.FollowBrandListEntity;
import com.dratalin.dratalin_purchase.entity.FullReturnGoodsEntity;
import com.dratalin.dratalin_purchase.entity.FullReturnInfoEntity;
import com.dratalin.dratalin_purchase.entity.FunsActiveEntity;
import com.dratalin.dratalin_purchase.entity.FunsListEntity;
import com.dratalin.dratalin_purchase.entity.GiftChangeEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.GoodsDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsListEntity;
import com.dratalin.dratalin_purchase.entity.GoodsStockupEntity;
import com.dratalin.dratalin_purchase.entity.GroupAlreadyOrderEntity;
import com.dratalin.dratalin_purchase.entity.GroupBannerEntity;
import com.dratalin.dratalin_purchase.entity.GroupBaseInfoEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyListEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyRecordModle;
import com.dratalin.dratalin_purchase.entity.GroupCashOutEntity;
import com.dratalin.dratalin_purchase.entity.GroupCommissionListEntity;
import com.dratalin.dratalin_purchase.entity.GroupGoodsEntity;
import com.dratalin.dratalin_purchase.entity.GroupGoodsStatusEntity;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.entity.GroupMyReceiptEntity;
import com.dratalin.dratalin_purchase.entity.GroupOrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.GroupOrderListEntity;
import com.dratalin.dratalin_purchase.entity.GroupRecordEntity;
import com.dratalin.dratalin_purchase.entity.GroupSaleInfoEntity;
import com.dratalin.dratalin_purchase.entity.HomeTimeEntity;
import com.dratalin.dratalin_purchase.entity.HotClassityEntity;
import com.dratalin.dratalin_purchase.entity.IncomeEntity;
import com.dratalin.dratalin_purchase.entity.IncomeManageEntity;
import com.dratalin.dratalin_purchase.entity.IntegraEntity;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.MicroneGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MyDistributorEntity;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;
import com.dratalin.dratalin_purchase.entity.OrderBatchOrderEntity;
import com.dratalin.dratalin_purchase.entity.OrderListEntity;
import com.dratalin.dratalin_purchase.entity.PastDueRecordEntity;
import com.dratalin.dratalin_purchase.entity.PendingOrderStatusEntity;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.entity.PresenterRecordEntity;
import com.dratalin.dratalin_purchase.entity.ProfitManageEntity;
import com.dratalin.dratalin_purchase.entity.PromotionEntity;
import com.dratalin.dratalin_purchase.entity.ReceiveRecordEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.entity.RegimentalListEntity;
import com.dratalin.dratalin_purchase.entity.ReturnListEntity;
import com.dratalin.dratalin_purchase.entity.SaveMoneyDetailEntity;
import com.dratalin.dratalin_purchase.entity.ShareGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ShareVipPriceEntity;
import com.dratalin.dratalin_purchase.entity.ShopAfterSaleEntity;
import com.dratalin.dratalin_purchase.entity.ShopHomeOrderEntity;
import com.dratalin.dratalin_purchase.entity.ShopOrderEntity;
import com.dratalin.dratalin_purchase.entity.ShopVipOrderEntity;
import com.dratalin.dratalin_purchase.entity.ShopkeeperEntity;
import com.dratalin.dratalin_purchase.entity.SignListEntity;
import com.dratalin.dratalin_purchase.entity.SignRuleEntity;
import com.dratalin.dratalin_purchase.entity.SignStatusEntity;
import com.dratalin.dratalin_purchase.entity.StockRecordEntity;
import com.dratalin.dratalin_purchase.entity.StockRoomEntity;
import com.dratalin.dratalin_purchase.entity.StockupDetailEntity;
import com.dratalin.dratalin_purchase.entity.SuperDealerEntity;
import com.dratalin.dratalin_purchase.entity.SystemConfig;
import com.dratalin.dratalin_purchase.entity.TakeStockSucEntity;
import com.dratalin.dratalin_purchase.entity.TimeGoodsEntity;
import com.dratalin.dratalin_purchase.entity.TotalCustomerEntity;
import com.dratalin.dratalin_purchase.entity.TrackingsEntity;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.entity.VipOrderEntity;
import com.dratalin.dratalin_purchase.entity.VipRecordEntity;
import com.dratalin.dratalin_purchase.entity.WxLoginEntity;
import com.dratalin.dratalin_purchase.event.StockupShareConfEntity;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @ 此类描述 retrofit-api 接口
 */
public interface ApiService {
    /*
    ===========================注册/登录 接口========================================
     */
    /**
     * 手机号码注册
     *
     * @param map
     * @return
     */
    @POST("/api/shop/member/mobile-regist.do")
    Call<BaseModle<MemberEntity>> registerMobile(@QueryMap JSONObject map);

    /**
     * 密码登录
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/staticPwd-login.do")
    Observable<Response<BaseModle<MemberEntity>>> loginByPassword(@QueryMap JSONObject map);

    /**
     * 验证码登录
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/dynamic-login.do")
    Observable<Response<BaseModle<UserInfo>>> loginByCode(@QueryMap JSONObject map);

    /**
     * 通过微信授权码获取access_token
     *
     * @param map
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<Response<WxLoginEntity>> getWxLoginUrl(@QueryMap Map<String, String> map);

    /**
     * 获取微信用户信息
     *
     * @param map
     * @return
     */
    @POST("https://api.weixin.qq.com/sns/userinfo")
    Observable<Response<JSONObject>> getWxUserInfo(@QueryMap Map<String, String> map);

    /**
     * 微信登陆
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/appWxLogin.do")
    Observable<Response<BaseModle<JSONObject>>> wxLogin(@Body JSONObject map);


    /**
     * 绑定微信
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/bindAppWxAccount.do")
    Observable<Response<BaseModle<JSONObject>>> wxBind(@Body JSONObject map);

    /**
     * 微信登录并绑定手机号
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/appWxLoginByBindMobile.do")
    Observable<Response<BaseModle<MemberEntity>>> appWxLoginByBindMobile(@QueryMap JSONObject map);

    /**
     * 刷新token
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/refreshtoken.do")
    Call<BaseModle<MemberEntity>> getToken(@QueryMap JSONObject map);

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @GET("api/shop/member/send-sms-code.do")
    Observable<Response<BaseModle<Void>>> getCode(@QueryMap JSONObject map);

    /**
     * 获取图片验证码
     *
     * @param map
     * @return
     */
    @GET("validcode.do")
    Observable<Response<BaseModle<String>>> getImgCode(@QueryMap JSONObject map);


    /**
     * 绑定手机号
     *
     * @param map
     * @return
     */
    @GET("api/shop/member/member-mobile-validate.do")
    Observable<Response<BaseModle<Void>>> bindMobile(@QueryMap JSONObject map);

    /**
     * 更换手机号校验
     *
     * @param map
     * @return
     */
    @GET("api/shop/member/member-mobile-validate.do")
    Observable<Response<BaseModle<Void>>> requestChange(@QueryMap JSONObject map);
    /*
    ===========================注册/登录 接口end========================================
     */

    /*
    ===========================用户相关 接口========================================
     */
    /**
     * 保持连接
     *
     * @return
     */
    @GET("api/shop/member/keep.do")
    Call<ResponseBody> keepConnect();


    /**
     * 获取会员信息
     *
     * @return
     */
    @GET("api/shop/member/memberInfo.do")
    Observable<Response<BaseModle<MemberEntity>>> getTutorMemberInfo();


    /**
     * 获取导师信息
     *
     * @return
     */
    @GET("api/shop/distributor/myDistributorInfo.do")
    Observable<Response<BaseModle<MyDistributorEntity>>> getTutorInfo();


    /**
     * 修改个人基础信息
     *
     * @return
     */
    @POST("api/shop/member/modify-info.do")
    Observable<Response<BaseModle<Void>>> saveUserInfo(@QueryMap JSONObject map);


    /**
     * 修改收货地址
     *
     * @param map
     * @return
     */
    @POST("api/shop/member-address/edit.do")
    Observable<Response<BaseModle<Void>>> editAddress(@QueryMap JSONObject map);

    /**
     * 设置默认收货地址
     *
     * @param addr_id 收货地址Id
     * @return
     */
    @POST("api/shop/member-address/isdefaddr.do")
    Observable<Response<BaseModle<Void>>> setDefaultAddress(@Query("addr_id") String addr_id);

    /**
     * 删除地址
     *
     * @param addr_id
     * @return
     */
    @DELETE("api/shop/member-address/delete.do")
    Observable<Response<BaseModle<Void>>> deleteAddress(@Query("addr_id") String addr_id);

    /**
     * 获取地址列表
     *
     * @return
     */
    @GET("api/shop/member-address/consigneeList.do")
    Observable<Response<BaseModle<List<ReceivingAddressEntity>>>> getAddressList();

    /**
     * 添加收货地址
     *
     * @param map
     * @return
     */
    @POST("api/shop/member-address/add.do")
    Observable<Response<BaseModle<Void>>> addToAddress(@QueryMap JSONObject map);

    /**
     * 获取会员的收货地址列表
     *
     * @param memberId
     * @return
     */
    @GET("api/shop/dealer/member/addressList.do")
    Observable<Response<BaseModle<List<ReceivingAddressEntity>>>> queryAddressList(@Query("memberId") int memberId);


    /**
     * 查询行政区域
     *
     * @param regionId 行政区域的id，返回该行政区域下一级子地区
     * @return
     */
    @GET("api/base/region/get-children.do")
    Observable<Response<List<AddressAreaEntity>>> getAddressArea(@Query("regionid") String regionId);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @POST("api/shop/member/update-password.do")
    Observable<Response<BaseModle<Void>>> changePassword(@QueryMap JSONObject map);


    /**
     * 根据关键字查询平台用户信息
     *
     * @return
     */
    @GET("api/shop/dealer/customerInfo.do")
    Observable<Response<BaseModle<MemberEntity>>> getPlatformUserInfo(@Query("keyword") String keyword);


    /**
     * 获取经销商信息
     */
    @GET("api/shop/dealer/info.do")
    Observable<Response<BaseModle<DealerEntity>>> getDealerInfo();

    /**
     * 获取我的经销商信息
     */
    @GET("api/shop/dealer/myDealerInfo.do")
    Observable<Response<BaseModle<DealerEntity>>> getMyDealerInfo();


    /**
     * 上传base64图片
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("api/base/upload-image/upload-base64.do")
    Observable<Response<BaseModle<String>>> uploadImg(@Part MultipartBody.Part image);


    /**
     * 修改经销商信息
     */
    @POST("api/shop/dealer/edit.do")
    Observable<Response<BaseModle<Void>>> updateInfo(@Body JSONObject map);


    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api/base/upload-image/upload-image.do")
    Observable<Response<BaseModle<UploadEntity>>> uploadFile(@Part MultipartBody.Part file);


    /**
     * 获取经销商联系人
     *
     * @return
     */
    @GET("api/shop/dealer/linkman.do")
    Observable<Response<BaseModle<SuperDealerEntity>>> getPurchaseContact();


    /**
     * 签到
     *
     * @return
     */
    @POST("api/shop/signin/signIn.do")
    Observable<Response<BaseModle<Void>>> signIn();


    /**
     * 获取签到状态
     *
     * @return
     */
    @GET("api/shop/signin/status.do")
    Observable<Response<BaseModle<SignStatusEntity>>> getSignStatus();

    /**
     * 获取签到记录
     *
     * @param month
     * @return
     */
    @GET("api/shop/signin/records/{month}.do")
    Observable<Response<BaseModle<HashSet<SignListEntity>>>> getSignin(@Path(value = "month", encoded = true) String month);


    /**
     * 签到规则
     *
     * @return
     */
    @GET("api/shop/signin/rules.do")
    Observable<Response<BaseModle<SignRuleEntity>>> getSignRules();


    /**
     * 获取赠送的积分
     *
     * @return
     */
    @GET("api/shop/member/deposit/giftDeposit.do")
    Observable<Response<BaseModle<String>>> giftDeposit();

    /**
     * 确认兑换
     *
     * @param map
     * @return
     */
    @POST("api/shop/redeem/exchange.do")
    Observable<Response<BaseModle<Void>>> confirmExChangeGift(@QueryMap JSONObject map);

    /**
     * 查询兑换码信息
     *
     * @param map
     * @return
     */
    @GET("api/shop/redeem/info.do")
    Observable<Response<BaseModle<GiftChangeEntity>>> exchangeCode(@QueryMap JSONObject map);

    /**
     * 发布素材
     *
     * @param map
     * @return
     */
    @POST("api/shop/material/material_add.do")
    Observable<Response<BaseModle<Void>>> publishCircle(@QueryMap JSONObject map);


    /**
     * 获取经销商统计数据
     */
    @GET("api/shop/dealer/stats/dealer-stats.do")
    Observable<Response<BaseModle<ShopHomeOrderEntity>>> getDealerStatus();


    /*===========================个人中心 接口end========================================*/

    /*===========================购物车 接口========================================*/

    /**
     * 获取购物车
     *
     * @return
     */
    @GET("api/shop/order-create/cart.do")
    Observable<Response<List<CartListEntity>>> getCartList();

    /**
     * 购物车总计价格
     *
     * @return
     */
    @GET("api/shop/order-create/cart/total.do")
    Observable<Response<BaseModle<CartPriceEntity>>> getTotalPrice();

    /**
     * 全选
     *
     * @param checked
     * @return
     */
    @POST("api/shop/order-create/cart.do")
    Observable<Response<BaseModle<Void>>> totalIsCheck(@Query("checked") int checked);

    /**
     * 购物车校验所有商品是否有效
     *
     * @return
     */
    @POST("api/shop/order-create/cart/validate.do")
    Observable<Response<BaseModle<Void>>> checkOrderList();

    /**
     * 单选
     *
     * @param id
     * @return
     */
    @POST("api/shop/order-create/cart/{id}.do")
    Observable<Response<BaseModle<Void>>> ItemNotCheck(@Path("id") String id, @QueryMap JSONObject map);

    /**
     * 修改商品数量
     *
     * @param id
     * @param num
     * @return
     */
    @POST("/api/shop/order-create/cart/product/{id}.do")
    Observable<Response<BaseModle<Void>>> changeCount(@Path("id") String id, @Query("num") int num);

    /**
     * 设置货品选中状态
     *
     * @param id
     * @param checked
     * @return
     */
    @POST("api/shop/order-create/cart/product/{id}.do")
    Observable<Response<BaseModle<Void>>> subItemNotCheck(@Path("id") String id, @Query("checked") int checked);

    /**
     * 提醒发货
     *
     * @param str
     * @return
     */
    @POST("api/shop/order/urge-process.do")
    Observable<Response<BaseModle<Void>>> remindDelivery(@Query("ordersn") String str);

    /**
     * 添加购物车
     *
     * @param map
     * @return
     */
    @POST("api/shop/order-create/cart/goods.do")
    Observable<Response<BaseModle<Void>>> addCart(@QueryMap JSONObject map);

    /**
     * 删除商品
     *
     * @param ids
     * @return
     */
    @DELETE("api/shop/order-create/cart/product/{ids}.do")
    Observable<Response<BaseModle<Void>>> delPro(@Path("ids") String ids);


    /**
     * Deletes a whole cart entry by goods id, unlike delPro, which removes product ids. The id is
     * placed into the path and URL-encoded by Retrofit because encoded is not set, so a value
     * containing "/" is sent as "%2F" rather than splitting the path. The result is a plain
     * JSONObject rather than a BaseModle envelope, so callers must read the server's status fields
     * from raw JSON. With Response as the emitted type, a non-2xx reply still arrives through
     * onNext with a null body, and only transport failures reach onError.
     */
    @DELETE("api/shop/order-create/cart/goods/{goodsId}.do")
    Observable<Response<JSONObject>> delCart(@Path("goodsId") String goodsId);

    @POST("api/shop/order-create/cart/goods/update-num.do")
    Observable<Response<JSONObject>> updateNum(@Query("goodsId") String goodsId, @Query("num") int num);

    /**
     * 获取商品数量
     *
     * @param goodsIds
     * @return
     */
    @GET("api/shop/order-create/goods-count.do")
    Observable<Response<JSONObject>> getGroupGiveCount(@Query("goodsIds") String goodsIds);


    /*===========================购物车 接口========================================*/

    /*===========================商品库列表 接口========================================*/

    /**
     * 根据备注获取商品集合
     *
     * @param mark
     * @param size
     * @return
     */
    @GET("api/shop/tags-goods/tagsGoodsByMark.do")
    Observable<Response<BaseModle<List<MarkGoodsEntity>>>> getTagsGoodsByMark(@Query("mark") String mark, @Query("size") String size);


    /**
     * 获取精选商品列表
     *
     * @param sc
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/goods/choiceness/goods-list.do")
    Observable<Response<BaseModle<BaseListEntity<MicroneGoodsEntity>>>> getMicroneExcellentGoods(@Query("sc") String sc, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取购物车推荐
     *
     * @return
     */
    @GET("api/shop/tags-goods/list/HOT_RECOMMEND.do")
    Observable<Response<BaseModle<List<CartRecommenedGoodsEntity>>>> getRecommendGoods(@QueryMap JSONObject json);

    /**
     * 获取VIP精选商品列表
     *
     * @param sc
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/tags-goods/tagsGoodsByMark.do")
    Observable<Response<BaseModle<BaseListEntity<MicroneGoodsEntity>>>> getVipSelectedGoodsList(@Query("sc") String sc, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * VIP 获取分类信息
     *
     * @return
     */
    @GET("api/shop/tags-goods/memberVipGoodsCategory.do")
    Observable<Response<BaseModle<List<OnLevelEntity>>>> getVipTab();


    /**
     * VIP 商品页面数据
     *
     * @param cateId
     * @return
     */
    @GET("api/shop/tags-goods/{cateId}/memberVipGoods.do")
    Observable<Response<BaseModle<List<GoodsDetailBean>>>> getVipGoods(@Path("cateId") String cateId);

    /*===========================商品库商品列表 接口end========================================*/


    /*===========================确认订单 接口========================================*/

    /**
     * 获取商品信息
     *
     * @param orderType 订单来源
     * @return
     */
    @GET("api/shop/order-create/cart/cartSelectGoodsList.do")
    Observable<Response<BaseModle<ConfirmGoodsEntity>>> getGoodsInfo(@Query("orderFrom") int orderType);

    /**
     * 获取默认地址
     *
     * @return
     */
    @GET("api/shop/member-address/list.do")
    Observable<Response<BaseModle<DefaultAddressEntity>>> getDefaultAddress();


    /**
     * 获取下单所需配置
     */
    @GET("api/shop/order-create/{fromType}/setting.do")
    Observable<Response<BaseModle<ComfirmOrderEntity>>> comfirmSetting(@Path("fromType") String comfirmtype);

    /**
     * 选择收货地址
     *
     * @param id
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/addressid/{addressId}.do")
    Observable<Response<BaseModle<Void>>> setReceivingAddress(@Path("fromType") String comfirmtype, @Path("addressId") String id);

    /**
     * 配送方式
     *
     * @param deliveryType
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/delivery-type.do")
    Observable<Response<BaseModle<Void>>> setDeliveryType(@Path("fromType") String comfirmtype, @Query("type") int deliveryType);


    /**
     * 获取默认站点
     *
     * @return
     */
    @GET("api/shop/group-buy/defaultStationCheck.do")
    Observable<Response<BaseModle<GroupInfoEntity>>> getDefaultStationCheck();


    /**
     * 获取默认站点
     *
     * @return
     */
    @GET("api/shop/pickupstation/default.do")
    Observable<Response<BaseModle<GroupInfoEntity>>> getDefaultPickupstation();


    /**
     * 设置默认站点
     *
     * @return
     */
    @POST("api/shop/pickupstation/default.do")
    Observable<Response<BaseModle<String>>> setDefaultStation(@Query("stationId") String stationId);

    /**
     * 通过stationId获取站点
     *
     * @return
     */
    @GET("api/shop/pickupstation/info.do")
    Observable<Response<BaseModle<GroupInfoEntity>>> getPickupstation(@Query("stationId") String stationId);


    /**
     * 修改订单配送站点 (站点类型的自提)
     *
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/pickup-station/{stationId}.do")
    Observable<Response<BaseModle<GoodsStockupEntity>>> setConfirmStation(@Path("fromType") String comfirmtype, @Path("stationId") String stationId);


    /**
     * 设置订单备注
     *
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/remark.do")
    Observable<Response<BaseModle<Void>>> setConfirmRemark(@Path("fromType") String comfirmtype, @Query("remark") String remark);


    /**
     * 获取商品备货信息
     *
     * @return
     */
    @GET("api/shop/stockup/stockupInfo.do")
    Observable<Response<BaseModle<GoodsStockupEntity>>> getGoodsDetailStockUpData(@Query("goodsId") String goodsId);


    /**
     * 提交备货订单
     *
     * @return
     */
    @POST("/api/shop/stockup/{payType}.do")
    Observable<Response<BaseModle<DefaultAddressEntity>>> stockSelftake(@Path("payType") String ordertype, @QueryMap JSONObject json);


    /**
     * 提交备货分享订单
     *
     * @param str
     * @return
     */
    @POST("api/shop/stockup/{isShareConfFree}.do")
    Observable<Response<BaseModle<StockupShareConfEntity>>> submitStockupShareConfVo(@Path("isShareConfFree") String orderType, @QueryMap JSONObject str);

    /**
     * 备货立即购买
     *
     * @return
     */
    @POST("api/shop/order-create/buynow/stockup.do")
    Observable<Response<BaseModle<Void>>> confirmStockupOrder(@QueryMap JSONObject map);


    /**
     * 确认订单抵扣金额
     *
     * @param fromType
     * @param json
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/vouchersAndDeposit.do")
    Observable<Response<BaseModle<Void>>> setCouponInfo(@Path("fromType") String fromType, @QueryMap JSONObject json);


    /**
     * 立即购买设置抵扣
     *
     * @param json
     * @return
     */
    @GET("api/shop/order-create/buynow-param/vouchersAndDeposit.do")
    Observable<Response<BaseModle<Void>>> setVoucher(@QueryMap JSONObject json);


    /**
     * 设置实名认证信息
     *
     * @return
     */
    @POST("api/shop/order-create/{fromType}-param/authInfo.do")
    Observable<Response<BaseModle<Void>>> setRealAuthentication(@Path("fromType") String comfirmtype, @Query("authId") String authId);


    /**
     * 购物车提交订单
     *
     * @param json
     * @return
     */
    @POST("api/shop/order-create/trade.do")
    Observable<Response<BaseModle<ConfirmOrderEntity>>> submitOrderByCart(@QueryMap JSONObject json);

    /**
     * 立即购买提交订单
     *
     * @param json
     * @return
     */
    @POST("api/shop/order-create/buyNowTrade.do")
    Observable<Response<BaseModle<ConfirmOrderEntity>>> submitOrderByBuyNow(@QueryMap JSONObject json);


    /**
     * 立即购买
     *
     * @param
     * @return
     */
    @POST("api/shop/order-create/buynow/{type}.do")
    Observable<Response<BaseModle<Void>>> commonBuyNow(@Path("type") String ordertype, @QueryMap JSONObject json);

    /**
     * 获取支付方式
     *
     * @param
     * @return
     */
    @GET("order-pay/pay/{type}_{order_sn}.do")
    @Headers("Accept:text/html;charset=utf-8")
    Call<ResponseBody> getPayParms(@Path("type") String order_type, @Path("order_sn") String order_sn, @QueryMap JSONObject json);

    /**
     * 获取支付方式---订单
     *
     * @param
     * @return
     */
    @GET("order-pay/order/{order_sn}.do")
    @Headers("Accept:text/html;charset=utf-8")
    Call<ResponseBody> getOrderPayParms(@Path("order_sn") String order_sn, @QueryMap JSONObject json);

    /**
     * 获取支付方式---vip
     *
     * @param
     * @return
     */
    @GET("order-pay/viporder/{order_sn}.do")
    @Headers("Accept:text/html;charset=utf-8")
    Call<ResponseBody> getBuyVipPayParms(@Path("order_sn") String order_sn, @QueryMap JSONObject json);

    /**
     * 获取支付方式---发货
     *
     * @param
     * @return
     */
    @GET("order-pay/shiporder/{order_sn}.do")
    @Headers("Accept:text/html;charset=utf-8")
    Call<ResponseBody> getShipOrderPayParms(@Path("order_sn") String order_sn, @QueryMap JSONObject json);

    /**
     * 获取支付方式---交易单
     *
     * @param
     * @return
     */
    @GET("order-pay/trade/{order_sn}.do")
    @Headers("Accept:text/html;charset=utf-8")
    Call<ResponseBody> getTradePayParms(@Path("order_sn") String order_sn, @QueryMap JSONObject json);


    /*===========================确认订单 接口end========================================*/

    /*===========================我的订单 接口========================================*/

    /**
     * 获取订单列表
     *
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/shop/order/order-list/{type}.do")
    Observable<Response<BaseModle<OrderListEntity>>> getOrderList(@Path("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取待评价订单列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/shop/order/order-list/wait_comment.do")
    Observable<Response<BaseModle<EvaluateModel>>> getWaitEvaluateList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 删除订单
     *
     * @param ordersn
     * @return
     */
    @POST("api/shop/order/del.do")
    Observable<Response<BaseModle<Void>>> delOrder(@Query("ordersn") String ordersn);

    /**
     * 再次购买
     *
     * @param ordersn
     * @return
     */
    @POST("api/shop/order/buy-again.do")
    Observable<Response<BaseModle<String>>> againBuy(@Query("ordersn") String ordersn);

    /**
     * 取消订单
     *
     * @param orderId
     * @param reson 取消原因
     * @return
     */
    @POST("order-opration/mine/order/cancel/{orderId}.do")
    Observable<Response<BaseModle<Void>>> cancleOrder(@Path("orderId") String orderId, @Query("reson") String reson);

    /**
     * 完成订单
     *
     * @param ordersn
     * @return
     */
    @POST("order-opration/mine/order/complete/{ordersn}.do")
    Observable<Response<BaseModle<Void>>> completeOrder(@Path("ordersn") String ordersn);

    /**
     * 确认收货
     *
     * @param ordersn
     * @return
     */
    @POST("order-opration/mine/order/rog/{ordersn}.do")
    Observable<Response<BaseModle<Void>>> confirmOrder(@Path("ordersn") String ordersn);

    /*===========================我的订单 接口end========================================*/


    /*===========================首页 接口========================================*/

    /**
     * 获取首页轮播广告
     *
     * @param positionIds
     * @return
     */
    @GET("api/shop/focusPicture/pictures.do")
    Observable<Response<BaseModle<List<BannerAdvertEntity>>>> getHomeBanner(@Query("clientType") String positionIds);

    /**
     * 首页限时抢购
     *
     * @return
     */
    @GET("api/shop/flashsale/homeFlashSale.do")
    Observable<Response<BaseModle<HomeTimeEntity>>> getHomeFlashSale();


    /**
     * 限時搶購
     *
     * @return
     */
    @GET("api/shop/flashsale/flashSaleGoods.do")
    Observable<Response<BaseModle<BaseListEntity<TimeGoodsEntity>>>> getLimitedTimeGoods(@QueryMap JSONObject json);


    /**
     * 限時搶購明天
     *
     * @return
     */
    @GET("api/shop/flashsale/tomorrowFlashSaleGoods.do")
    Observable<Response<BaseModle<BaseListEntity<TimeGoodsEntity>>>> getLimitedTomorrowGoods(@QueryMap JSONObject json);

    /**
     * 获取会员价格列表
     *
     * @return
     */
    @GET("api/shop/vip/price-list.do")
    Observable<Response<BaseModle<List<BuyVipEntity>>>> getVipPriceList();

    /**
     * 我的会员订单
     *
     * @return
     */
    @GET("api/shop/viporder/list.do")
    Observable<Response<BaseModle<BaseListEntity<VipOrderEntity>>>> getVipOrderList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 提交会员订单
     *
     * @return
     */
    @POST("api/shop/vip/{orderType}.do")
    Observable<Response<BaseModle<VipOrderEntity>>> submitVipOrder(@Path("orderType") String orderType, @QueryMap JSONObject json);

    /**
     * 获取最近开通记录
     *
     * @return
     */
    @GET("api/shop/viporder/recently-records.do")
    Observable<Response<BaseModle<List<VipRecordEntity>>>> getviporder();

    /**
     * 今日热点
     *
     * @return
     */
    @GET("api/shop/discover/getDiscover.do")
    Observable<Response<BaseModle<BaseListEntity<EasyUseDetailBean>>>> getEasyUseList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 推荐微商
     *
     * @return
     */
    @GET("api/shop/distributor/personal-choiceness-list.do")
    Observable<Response<BaseModle<BaseListEntity<ShopkeeperEntity>>>> getPersonalShopkeeperList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /*===========================首页 接口========================================*/

    /*===========================物流工厂 接口=======================================*/

    /**
     * 获取热门品牌集合以及热门一级分类
     *
     * @return
     */
    @GET("api/shop/tags-cates/list/WAP_RECOM_HOT_BRAND/WAP_RECOM_HOT_CATEGROY.do")
    Observable<Response<BaseModle<HotClassityEntity>>> getHotCategroy();


    /**
     * 获取一级分类信息
     *
     * @return
     */
    @GET("api/shop/tags-cates/goodsCategory.do")
    Observable<Response<BaseModle<List<OnLevelEntity>>>> getOneLevel();

    /**
     * Overloads the no-argument getOneLevel on the same path so callers can add arbitrary filter
     * keys. Java picks the overload by argument count. An empty JSONObject builds the same URL as
     * the no-argument version. Each map entry becomes name=value, with the value turned into text
     * by Retrofit's string converter, so a number 5 is sent as "5". A null key or a null value
     * makes Retrofit throw IllegalArgumentException when the request is built, before any network
     * traffic, and subscribers see this as an error.
     */
    @GET("api/shop/tags-cates/goodsCategory.do")
    Observable<Response<BaseModle<List<OnLevelEntity>>>> getOneLevel(@QueryMap JSONObject json);


    /**
     * 获取二级分类
     *
     * @param parentId
     * @return
     */
    @GET("api/shop/tags-cates/{parentId}/goodsCategory.do")
    Observable<Response<BaseModle<ClassifyTwoLevelEntity>>> getTwoLevel(@Path("parentId") String parentId);


    /**
     * 获取品牌分类
     *
     * @return
     */
    @GET("api/shop/tags-cates/topBrand.do")
    Observable<Response<BaseModle<JSONObject>>> getBrandClassityLevel();

    /**
     * 品牌
     *
     * @return
     */
    @GET("api/shop/goods/brandHotSaleTopGoods.do")
    Observable<Response<BaseModle<List<BrandGoodsEntity>>>> getBrandList(@QueryMap JSONObject json);

    /**
     * 获取热销品牌下商品
     *
     * @param brandId
     * @param size
     * @return
     */
    @GET("api/shop/goods/brandHotSaleTopGoods.do")
    Observable<Response<BaseModle<List<BrandDetailGoodsEntity>>>> getBrandGoods(@Query("brandId") String brandId, @Query("size") int size);


    /**
     * 获取热门厂商分类
     *
     * @return
     */
    @GET("api/shop/tags-cates/topFactory.do")
    Observable<Response<BaseModle<List<FactoryListEntity>>>> topFactoryClassity();


    /**
     * 申请成为经销商
     *
     * @return
     */
    @POST("api/shop/dealer/apply/applyAddDealer.do")
    Observable<Response<BaseModle<String>>> applyAddDealer(@Body JSONObject jsonObject);


    /**
     * 经销商提升申请_顶级经销商
     *
     * @return
     */
    @POST("api/shop/dealer/apply/topDealer-applyStock.do")
    Observable<Response<BaseModle<String>>> topDealerApplyStock(@Body JSONObject jsonObject);


    /**
     * 经销商升级申请
     *
     * @return
     */
    @POST("api/shop/dealer/apply/applyUpgrade.do")
    Observable<Response<BaseModle<String>>> applyUpgrade(@Body JSONObject jsonObject);


    /**
     * 商品搜索
     *
     * @return
     */
    @POST("api/shop/goods-search/index.do")
    Observable<Response<BaseModle<BaseListEntity<GoodsListEntity>>>> getGoodsListData(@QueryMap JSONObject json);

    /*===========================物流工厂 接口end========================================*/

    /*===========================商品详情 接口========================================*/

    /**
     * 获取商品拼团活动
     *
     * @param goodsId
     * @return
     */
    @GET("api/shop/goods/{goodsId}/assemble.do")
    Observable<Response<BaseModle<CollectActivityEntity>>> getCollectDetail(@Path("goodsId") String goodsId);

    /**
     * 获取拼团商品列表
     *
     * @param tpye
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/assemble/{tpye}/page.do")
    Observable<Response<BaseModle<BaseListEntity<CollectionGoodsEntity>>>> getCollectGoodsList(@Path("tpye") int tpye, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取拼团商品信息
     *
     * @param id
     * @return
     */
    @GET("api/shop/assemble/{id}/info.do")
    Observable<Response<BaseModle<CollectionGoodsEntity>>> getCollectionGoodInfo(@Path("id") String id);

    /**
     * 获取拼团成员
     *
     * @return
     */
    @GET("api/shop/assemble/member.do")
    Observable<Response<BaseModle<List<PeopleEntity>>>> getCollectPeopleList(@Query("pageNo") int pageNo);

    /**
     * 获取拼团订单列表
     *
     * @return
     */
    @GET("api/shop/assemble/ossembleOrder/{type}.do")
    Observable<Response<BaseModle<BaseListEntity<CollectionOrderEntity>>>> getCollectOrderList(@Path("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 拼团提醒
     *
     * @param id
     * @return
     */
    @GET("api/shop/assemble/{id}/remind.do")
    Observable<Response<BaseModle<Void>>> collectionRemind(@Path("id") String id);

    /**
     * 商品咨询列表
     *
     * @param goodsId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/shop/comment/goods/consultion.do")
    Observable<Response<BaseModle<BaseListEntity<ConsultationEntity>>>> getConsultListByGoods(@Query("goodsId") String goodsId, @Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 商品评价列表
     *
     * @param goodsId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/shop/comment/goods/comments.do")
    Observable<Response<BaseModle<BaseListEntity<CommentEntity>>>> getGoodsEvaluate(@Query("goodsId") String goodsId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取商品详情
     *
     * @param id
     * @return
     */
    @GET("api/shop/goods/{id}/detail.do")
    Observable<Response<BaseModle<GoodsDetailEntity>>> getGoodsDetail(@Path("id") String id);

    /**
     * 获取商品促销信息
     *
     * @param goodsId
     * @return
     */
    @GET("api/shop/goods/{goodsId}/promotion.do")
    Observable<Response<BaseModle<PromotionEntity>>> getGoodsActivityPromotion(@Path("goodsId") String goodsId);

    /**
     * 获取商品所属品牌信息
     *
     * @param brandId
     * @return
     */
    @GET("api/shop/brand/goodsBrand.do")
    Observable<Response<BaseModle<BrandDetailEntity>>> getGoodsBrand(@Query("brandId") String brandId);

    /**
     * 收藏商品
     *
     * @param
     * @return
     */
    @POST("api/shop/collect/add-collect.do")
    Observable<Response<BaseModle<Void>>> collectGoods(@Query("goods_id") String goods_id);

    /**
     * 获取我的收藏列表
     *
     * @param pageNoFirst
     * @param pageSize
     * @return
     */
    @GET("api/shop/collect/my-collect.do")
    Observable<Response<BaseModle<BaseListEntity<GoodsDetailBean>>>> getCollectGoods(@Query("page") int pageNoFirst, @Query("pageSize") int pageSize);


    /**
     * 批量取消收藏
     *
     * @param
     * @return
     */
    @POST("api/shop/collect/batch-cancel-json.do")
    Observable<Response<BaseModle<Void>>> cancelColletGoods(@Body JSONObject body);


    /*===========================商品详情 接口========================================*/
    //======聚商城=========================


    /**
     * 聚 拼團已下單
     *
     * @param
     * @return
     */
    @GET("api/shop/group-buy/buy-records/goods.do")
    Observable<Response<BaseModle<GroupBuyRecordModle>>> getGroupBuyRecords(@Query("gbId") String gbId);


    /**
     * 获取订单详情
     *
     * @param paySn
     * @return
     */
    @GET("order-query/mine/order/buyerOrderDetail/{orderSn}.do")
    Observable<Response<BaseModle<OrderTotalDetailEntity>>> getOrderDetail(@Path("orderSn") String paySn);

    /**
     * 聚 发现 详情
     *
     * @return
     */
    @GET("api/shop/discover/getDiscoverDetails.do")
    Observable<Response<BaseModle<EasyUseDetailEntity>>> getEasyUseDetail(@Query("article_id") String id);


    /**
     * 聚 我的关注 列表
     *
     * @return
     */
    @GET("api/shop/discover/myFollow.do")
    Observable<Response<BaseModle<BaseListEntity<EasyUseDetailBean>>>> myFollow(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 聚 其他发现
     *
     * @return
     */
    @GET("api/shop/discover/getOtherDiscover.do")
    Observable<Response<BaseModle<List<EasyUseDetailBean>>>> getOtherDiscover(@Query("article_id") String id);

    /**
     * 聚 关注发现
     *
     * @return
     */
    @POST("api/shop/discover/followDiscover.do")
    Observable<Response<BaseModle<Void>>> followDiscover(@Query("article_id") String id);

    /**
     * 聚 取消关注发现
     *
     * @return
     */
    @POST("api/shop/discover/cancelFollow.do")
    Observable<Response<BaseModle<Void>>> cancelDiscover(@Query("article_id") String id);

    /**
     * 关注
     *
     * @param id
     * @return
     */
    @POST("api/shop/discover/followDiscover.do")
    Observable<Response<BaseModle<Void>>> follow(@Query("article_id") String id);

    /**
     * 取消关注
     *
     * @param id
     * @return
     */
    @POST("api/shop/discover/cancelFollow.do")
    Observable<Response<BaseModle<Void>>> cancelFollow(@Query("article_id") String id);


    /**
     * 提交评价
     *
     * @param json
     * @return
     */
    @POST("api/b2b2c/store-comment-api/addComment.do")
    Observable<Response<BaseModle<Void>>> submitEvaluation(@QueryMap JSONObject json);

    /**
     * 商品评论（已经评论）
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/shop/comment/goods/my.do")
    Observable<Response<BaseModle<BaseListEntity<CommentEntity>>>> getAlreadyEvaluate(@Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);

    /*===========================我的经销商 接口========================================*/


    /**
     * 获取我的下级经销商
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/shop/dealer/referrer/my-sub-purchars-dealer.do")
    Observable<Response<BaseModle<BaseListEntity<DealerEntity>>>> getMySubPurcharsDealer(@Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Hits the same sub-dealer path as getMySubPurcharsDealer but sends no pageNo or pageSize, so
     * which slice of the list comes back is decided entirely by the server's defaults. The reply
     * is still a BaseListEntity page wrapper. Use the paged variant whenever the caller needs to
     * walk further pages or control how many rows come back.
     */
    @GET("api/shop/dealer/referrer/my-sub-purchars-dealer.do")
    Observable<Response<BaseModle<BaseListEntity<DealerEntity>>>> getMySubDealer();

    /**
     * 获取我推荐的经销商
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/shop/dealer/referrer/my-recommend.do")
    Observable<Response<BaseModle<BaseListEntity<DealerEntity>>>> getMyRecommend(@Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);


    /*===========================我的经销商 接口end========================================*/

    /*===========================导师端=========================================*/


    /**
     * 获取创业伙伴
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/shop/distributor/channel-choiceness-list.do")
    Observable<Response<BaseModle<BaseListEntity<ShopkeeperEntity>>>> getChannelShopkeeperList(@Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取当前或推荐分销商信息
     *
     * @return
     */
    @Deprecated
    @GET("api/shop/distributor/curOrReferDistributorInfo.do")
    Observable<Response<BaseModle<MyDistributorEntity>>> getDistributorInfo();

    /**
     * 获取今日收益
     *
     * @return
     */
    @GET("api/shop/distributor/income/today-income.do")
    Observable<Response<BaseModle<ProfitManageEntity>>> getProfitManage();

    /*===========================导师端 end========================================*/

    /**
     * 获取发现列表
     *
     * @param json
     * @return
     */
    @GET("api/shop/discover/getDiscover.do")
    Observable<Response<BaseModle<BaseListEntity<ShareGoodsEntity>>>> getDiscover(@QueryMap JSONObject json);

    /*===========================系统配置 接口  ========================================*/


    /**
     * 获取系统配置
     *
     * @return
     */
    @GET("api/shop/member/systemConfig.do")
    Call<BaseModle<SystemConfig>> getSystemConfigByCall();

    /**
     * 获取系统配置
     *
     * @return
     */
    @GET("api/shop/member/systemConfig.do")
    Observable<Response<BaseModle<SystemConfig>>> getSystemConfig();

    /**
     * 获取经销商配置
     *
     * @return
     */
    @GET("api/shop/dealer/config/info.do")
    Observable<Response<BaseModle<DealerConfigEntity>>> getDealerConfig();


    /*===========================系统配置 接口  end========================================*/

    /**
     * 上传证件图片
     *
     * @param str
     * @return
     */
    @Multipart
    @POST("/api/shop/member-auth/upload-id-img.do")
    Observable<Response<BaseModle<UploadEntity>>> uploadSensitiveFile(@Part MultipartBody.Part str);

    /**
     * 获取认证列表
     *
     * @return
     */
    @GET("api/shop/member-auth/list-certified.do")
    Observable<Response<BaseModle<List<AuthenticationEntity>>>> getAuthenticationList();

    /**
     * 保存认证信息
     *
     * @return
     */
    @POST("api/shop/member-auth/add.do")
    Observable<Response<BaseModle<Void>>> saveAuthenticationInfo(@QueryMap JSONObject str);

    /**
     * 修改认证信息
     *
     * @param str
     * @return
     */
    @POST("api/shop/member-auth/modify.do")
    Observable<Response<BaseModle<Void>>> edituthenticationInfo(@QueryMap JSONObject str);


    /**
     * 删除认证信息
     *
     * @param authId
     * @return
     */
    @DELETE("api/shop/member-auth/delete.do")
    Observable<Response<BaseModle<Void>>> authDelete(@Query("authId") String authId);

    /**
     * 校验交易密码
     *
     * @return
     */
    @GET("api/shop/member/withdraw-cash/checkPsw.do")
    Observable<Response<BaseModle<String>>> checkPwd();


    /**
     * 获取提现配置信息
     *
     * @return
     */
    @GET("api/shop/member/withdraw-cash/withdrawCashSetting.do")
    Observable<Response<BaseModle<CashSettingEntity>>> withdrawCashSetting();


    /**
     * 保存交易密码
     *
     * @param str
     * @return
     */
    @POST("api/shop/member/withdraw-cash/setPsw.do")
    Observable<Response<BaseModle<Void>>> saveTradePwd(@QueryMap JSONObject str);


    /**
     * 获取提现验证码
     *
     */
    @POST("api/shop/member/withdraw-cash/send-security-sms.do")
    Observable<Response<BaseModle<Void>>> getVerificationCode();


    /**
     * 申请提现
     *
     * @param str
     * @return
     */
    @POST("api/shop/member/withdraw-cash/apply-dist-withdraw-cash.do")
    Observable<Response<BaseModle<ApplyCashEntity>>> applyCashOut(@QueryMap JSONObject str);

    /**
     * 设置提现账户
     *
     * @param str
     * @return
     */
    @POST("api/shop/member/withdraw-cash/bind-bankcard.do")
    Observable<Response<BaseModle<Void>>> bindBankCard(@QueryMap JSONObject str);

    /**
     * 设置支付宝
     */
    @POST("api/shop/member/withdraw-cash/bind-alipay.do")
    Observable<Response<BaseModle<Void>>> bindBankAlipay(@QueryMap JSONObject str);


    /**
     * 获取提现账户
     *
     * @return
     */
    @GET("api/shop/member/withdraw-cash/myWithdrawAccount.do")
    Observable<Response<BaseModle<BindInfoEntity>>> getBindInfo();


    /**
     * 获取提现记录
     *
     * @return
     */
    @GET("api/shop/dealer/stats/withdrawCashDetail.do")
    Observable<Response<BaseModle<BaseListEntity<CashOutRecordEntity>>>> getCashOutRecord(@QueryMap JSONObject str);


    /**
     * 我的红包
     *
     * @return
     */
    @GET("api/shop/member/my-wealth/{type}.do")
    Observable<Response<BaseModle<CashCouponListEntity>>> getCashList(@Path("type") String type, @Query("page") int state, @Query("pageSize") int pageSize);

    /**
     * 获取积分记录
     *
     * @return
     */
    @GET("api/shop/member/deposit/record-list.do")
    Observable<Response<BaseModle<BaseListEntity<IntegraEntity>>>> getDeliveryGoodsIntegral(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取团员订单列表
     *
     * @return
     */
    @GET("api/shop/station/group/group-member-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<GroupCommissionListEntity>>>> getGroupCommissionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取团长统计信息
     *
     * @return
     */
    @GET("api/shop/station/group/leader-stats.do")
    Observable<Response<BaseModle<GroupBaseInfoEntity>>> getGroupBaseInfo();

    /**
     * 获取站点信息
     *
     * @return
     */
    @GET("api/shop/station/group/info.do")
    Observable<Response<BaseModle<GroupInfoEntity>>> getGroupInfo();


    /**
     * 获取销售统计
     *
     * @return
     */
    @GET("api/shop/station/group/sales-stats.do")
    Observable<Response<BaseModle<GroupSaleInfoEntity>>> getGroupSaleInfo(@Query("type") String type);


    /**
     * 获取待处理订单统计
     *
     * @return
     */
    @GET("api/shop/station/group/pending-order-stats.do")
    Observable<Response<BaseModle<PendingOrderStatusEntity>>> getPendingOrderStats();


    /**
     * 根据提货码获取订单
     *
     * @return
     */
    @GET("api/shop/station/group/order-detail-by-pickupcode.do")
    Observable<Response<BaseModle<GroupOrderListEntity>>> orderDetailByPickupcode(@Query("pickupCode") String pickupCode);

    /**
     * 根据订单号获取订单详情
     *
     * @return
     */
    @GET("api/shop/station/group/order-detail-by-ordersn.do")
    Observable<Response<BaseModle<GroupOrderDetailEntity>>> getGroupOrderdetail(@Query("order_sn") String ordersn);


    /**
     * 获取待提货订单列表
     *
     * @return
     */
    @GET("api/shop/station/group/wait-pickeup-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<GroupOrderListEntity>>>> getWaitPickeupOrderList(@Query("keywords") String keywords, @Query("deliveryType") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取售后订单列表
     *
     * @return
     */
    @GET("api/shop/station/group/after-sale-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<GroupOrderListEntity>>>> getGroupPendingOrderList(@Query("keywords") String keywords, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取团员详情
     *
     * @return
     */
    @GET("api/shop/station/group/group-member-detail.do")
    Observable<Response<BaseModle<TotalCustomerEntity>>> getGroupTotalCustomerList(@Query("member_id") String memberId);


    /**
     * 获取团员列表
     *
     * @return
     */
    @GET("api/shop/station/group/group-member-list.do")
    Observable<Response<BaseModle<BaseListEntity<GroupAlreadyOrderEntity>>>> getGroupMemberList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 单个订单确认配货
     *
     * @return
     */
    @POST("api/shop/station/group/checkd-by-ordersn.do")
    Observable<Response<BaseModle<Void>>> confirmDeliveryByList(@Query("order_sn") String ordersn);

    /**
     * 单个订单提醒自提
     *
     * @return
     */
    @POST("api/shop/station/group/notify-pickup.do")
    Observable<Response<BaseModle<Void>>> noticePickup(@Query("orderSn") String ordersn);


    /**
     * 根据提货码确认配货
     *
     * @return
     */
    @POST("api/shop/station/group/check-order.do")
    Observable<Response<BaseModle<Void>>> confirmDelivery(@Query("pickupCode") String pickupCode);

    /**
     * 确认签收
     *
     * @return
     */
    @POST("api/shop/station/group/sign-group-goods.do")
    Observable<Response<BaseModle<Void>>> confirmReceipt(@Body JSONObject obj);

    /**
     * 获取最近的配送单
     *
     * @return
     */
    @GET("api/shop/station/group/dispatchlist-recently.do")
    Observable<Response<BaseModle<GroupMyReceiptEntity>>> dispatchListRecently();

    /**
     * 获取上一个配送单
     *
     * @return
     */
    @GET("api/shop/station/group/dispatchlist-previous.do")
    Observable<Response<BaseModle<GroupMyReceiptEntity>>> dispatchListPrevious(@Query("listSn") String listSn, @Query("listId") String listId);

    /**
     * 获取下一个配送单
     *
     * @return
     */
    @GET("api/shop/station/group/dispatchlist-next.do")
    Observable<Response<BaseModle<GroupMyReceiptEntity>>> dispatchListNext(@Query("listSn") String listSn, @Query("listId") String listId);


    /**
     * 获取售后列表
     *
     * @return
     */
    @GET("api/shop/order/return-list.do")
    Observable<Response<BaseModle<ReturnListEntity<AfterSaleOrderEntity>>>> getReturnList(@Query("page") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 申请退款
     *
     * @param map
     * @return
     */
    @POST("after-sale/mine/refund/apply.do")
    Observable<Response<BaseModle<Void>>> applyAfterSaleByMoney(@QueryMap JSONObject map);

    /**
     * 取消退款申请
     *
     * @param sn
     * @return
     */
    @POST("after-sale/mine/refund/cancel/{sn}.do")
    Observable<Response<BaseModle<Void>>> cancleApply(@Path("sn") String sn);


    /**
     * 获取售后详情
     *
     * @param map
     * @return
     */
    @GET("after-sale/mine/refund/refundDetail.do")
    Observable<Response<BaseModle<AfterSaleDetailEntity>>> getAfterSaleDetail(@QueryMap JSONObject map);


    /**
     * 获取售后订单详情
     *
     * @param refund_sn
     * @return
     */
    @GET("api/shop/station/group/after-sale-order-detail.do")
    Observable<Response<BaseModle<AfterSaleOrderDetailEntity>>> getAfterSaleOrderdetail(@Query("refund_sn") String refund_sn);

    /**
     * 处理售后订单
     *
     * @param map
     * @return
     */
    @POST("api/shop/station/group/dealwith-aftersale-order.do")
    Observable<Response<BaseModle<Void>>> dealwithAftersaleOrder(@QueryMap JSONObject map);

    /**
     * 提交退货物流
     *
     * @param map
     * @return
     */
    @POST("after-sale/mine/sendback-goods.do")
    Observable<Response<BaseModle<Void>>> submitSendback(@QueryMap JSONObject map);


    /**
     * 申请退货
     *
     * @param map
     * @return
     */
    @POST("after-sale/mine/return-goods/apply.do")
    Observable<Response<BaseModle<Void>>> applyAfterSaleByGoods(@Body JSONObject map);


    /**
     * 修改退货物流
     *
     * @param map
     * @return
     */
    @POST("after-sale/mine/update-sendback.do")
    Observable<Response<BaseModle<Void>>> changeExpress(@QueryMap JSONObject map);


    /**
     * 获取物流信息
     *
     * @param ordersn
     * @return
     */
    @GET("api/shop/express/trackings.do")
    Observable<Response<BaseModle<TrackingsEntity>>> getTrackings(@Query("ordersn") String ordersn);


    /**
     * 获取我的发布资源
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/material/material_List_json_byMemberId.do")
    Observable<Response<BaseModle<BaseListEntity<MateriaEntity>>>> getMySourceMaterial(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取资源
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/material/material_list_json.do")
    Observable<Response<BaseModle<BaseListEntity<MateriaEntity>>>> getSourceMaterial(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 按资源获取素材
     *
     * @param resourceId
     * @param sourceType
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/shop/material/material_list_json.do")
    Observable<Response<BaseModle<BaseListEntity<MateriaEntity>>>> getSourceMaterial(@Query("resourceId") String resourceId, @Query("sourceType") int sourceType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取素材
     *
     * @param json
     * @return
     */
    @GET("api/shop/material/material_list_json.do")
    Observable<Response<BaseModle<BaseListEntity<MateriaEntity>>>> getMateriaData(@QueryMap JSONObject json);

    /**
     * 获取资源数量
     *
     * @return
     */
    @GET("api/shop/material/material_List_size.do")
    Observable<Response<BaseModle<String>>> getMymaterialSize();


    /**
     * 删除素材
     *
     * @return
     */
    @POST("api/shop/material/del_material.do")
    Observable<Response<BaseModle<Void>>> delMaterial(@Query("materialId") String id);


    /**
     * 切换营业状态
     *
     * @return
     */
    @POST("api/shop/station/group/toggle-biz.do")
    Observable<Response<BaseModle<Void>>> shutdownBiz(@QueryMap JSONObject map);


    /**
     * 设置置顶
     *
     * @return
     */
    @POST("api/shop/station/group/set-to-top.do")
    Observable<Response<BaseModle<Void>>> setToTop(@QueryMap JSONObject map);

    /**
     * 改变上下架
     *
     * @return
     */
    @POST("api/shop/station/group/toggle-updown.do")
    Observable<Response<BaseModle<Void>>> groupToggleUpdown(@QueryMap JSONObject map);

    /**
     * 修改站点信息
     *
     * @return
     */
    @POST("api/shop/station/group/station-update.do")
    Observable<Response<BaseModle<Void>>> updateStation(@Body JSONObject map);


    /**
     * 获取拼团商品
     *
     * @return
     */
    @GET("api/shop/station/group/groupbuy-goods.do")
    Observable<Response<BaseModle<BaseListEntity<GroupGoodsEntity>>>> getGroupGoodsList(@Query("type") String type, @Query("keywords") String keywords, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取拼团商品统计
     *
     * @return
     */
    @GET("api/shop/station/group/group-goods-stats.do")
    Observable<Response<BaseModle<GroupGoodsStatusEntity>>> getGroupGoodsStatus();


    /**
     * 提交商品咨询
     *
     * @return
     */
    @POST("api/b2b2c/store-comment-api/add.do")
    Observable<Response<BaseModle<Void>>> consultationApply(@QueryMap JSONObject map);

    /**
     * 我的问答
     *
     * @param page
     * @param pageSize
     * @param type     状态
     * @return
     */
    @GET("api/shop/member/my-ask.do")
    Observable<Response<BaseModle<ConsultationModle>>> getMyConsultationList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("status") int type);


    /**
     * 检测是否关注品牌
     *
     * @param id 品牌id
     * @return
     */
    @GET("api/shop/focusbrand/checkIsFocused.do")
    Observable<Response<BaseModle<JSONObject>>> checkIsFocused(@Query("brandId") String id);


    /**
     * 关注品牌
     *
     * @param id 品牌id
     * @return
     */
    @POST("api/shop/focusbrand/focus/{brandId}.do")
    Observable<Response<BaseModle<JSONObject>>> focusBrand(@Path("brandId") String id);


    /**
     * 取消关注品牌
     *
     * @param id 品牌id
     * @return
     */
    @DELETE("api/shop/focusbrand/cancle/{brandId}.do")
    Observable<Response<BaseModle<JSONObject>>> cancleFocusBrand(@Path("brandId") String id);


    /**
     * 获取我的关注品牌
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/shop/focusbrand/attention-brand.do")
    Observable<Response<BaseModle<FollowBrandListEntity>>> getFollowBrand(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取物流工厂 品牌厂商详情
     */
    @GET("api/shop/tags-factory/{factoryId}/factoryHome.do")
    Observable<Response<BaseModle<FactoryDetailEntity>>> getFactoryInfo(@Path("factoryId") String factoryId);

    /**
     * 获取站点列表
     */
    @GET("api/shop/pickupstation/listEs.do")
    Observable<Response<BaseModle<RegimentalListEntity>>> getRegimentalList(@QueryMap JSONObject str);

    /**
     * 修改站点地址
     *
     * @param map
     * @return
     */
    @POST("api/shop/station/group/station-update.do")
    Observable<Response<BaseModle<Void>>> editRroupAddress(@Body JSONObject map);


    /**
     * 获取赠送记录
     */
    @GET("api/shop/stockup/presenterRecord.do")
    Observable<Response<BaseModle<BaseListEntity<PresenterRecordEntity>>>> getPresenterRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 取消赠送
     */
    @POST("api/shop/stockup/cancel.do")
    Observable<Response<BaseModle<Void>>> cancelPresenter(@Query("configId") String configId);


    /**
     * 获取领取记录
     */
    @GET("api/shop/stockup/receiveRecord.do")
    Observable<Response<BaseModle<BaseListEntity<ReceiveRecordEntity>>>> getReceiveRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Fetches one page of expired stock-up records. It uses the same pageNo and pageSize query
     * pair as getPresenterRecord and getReceiveRecord, so all three can share paging logic. For
     * example, pageNo 2 and pageSize 10 build
     * "api/shop/stockup/pastDueRecord.do?pageNo=2&pageSize=10". Both values are primitive ints, so
     * they are always present in the URL and can never be omitted the way a null object parameter
     * would be.
     */
    @GET("api/shop/stockup/pastDueRecord.do")
    Observable<Response<BaseModle<BaseListEntity<PastDueRecordEntity>>>> getPastDueRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Lists stock-up orders one page at a time. Details for a single order come from the
     * stockup-order.do endpoint, which takes an orderSn query. That endpoint is declared twice:
     * getStockupOrderInfo parses the body into StockupDetailEntity, while getStockOrderDetail
     * declares a Void payload and so yields no typed data. A caller that needs the order's fields
     * must use the typed variant.
     */
    @GET("api/shop/stockup/stockup-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<StockRoomEntity>>>> getStockRoomList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取备货订单详情
     */
    @GET("api/shop/stockup/stockup-order.do")
    Observable<Response<BaseModle<Void>>> getStockOrderDetail(@Query("orderSn") String orderSn);

    /**
     * 获取备货订单信息
     */
    @GET("api/shop/stockup/stockup-order.do")
    Observable<Response<BaseModle<StockupDetailEntity>>> getStockupOrderInfo(@Query("orderSn") String orderSn);


    /**
     * 兑换现金
     */
    @POST("api/shop/stockup/exchange.do")
    Observable<Response<BaseModle<Void>>> exchangeGlod(@Query("orderSn") String orderSn, @Query("takeNum") String takeNum);

    /**
     * 续期
     */
    @POST("api/shop/order-batch-deliver/delayed-delivery.do")
    Observable<Response<BaseModle<OrderBatchOrderEntity>>> applyDelay(@Query("batchSn") String id, @Query("period") int time);

    /**
     * 获取批次列表
     */
    @GET("api/shop/order-batch-deliver/list-batch.do")
    Observable<Response<BaseModle<BatchListEntity>>> getBatchList(@Query("batchSn") String id);

    /**
     * 获取批次发货信息
     */
    @GET("api/shop/order-batch-deliver/info.do")
    Observable<Response<BaseModle<OrderBatchOrderEntity>>> getOrderBatchDeliver(@Query("batchSn") String id);


    /**
     * 修改地址
     */
    @POST("api/shop/order-batch-deliver/modify-addr.do")
    Observable<Response<BaseModle<Void>>> setStockDeliveryRecordAddress(@Query("batchSn") String id, @Query("addrId") String addrId);

    /**
     * 获取个人中心信息
     *
     * @return
     */
    @GET("api/shop/member/personalCenter.do")
    Observable<Response<BaseModle<MemberEntity>>> getPersonalCenterInfo();

    /**
     * 获取经销商订单列表
     *
     * @return
     */
    @GET("api/shop/dealer/order-list.do")
    Observable<Response<BaseModle<BaseListEntity<ShopOrderEntity>>>> getShopOrder(@QueryMap JSONObject json);

    /**
     * 获取经销商VIP订单列表
     */
    @GET("api/shop/dealer/vip-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<ShopVipOrderEntity>>>> getVipShopOrder(@QueryMap JSONObject json);

    /**
     * 获取经销商售后订单列表
     */
    @GET("api/shop/dealer/after-sale-order-list.do")
    Observable<Response<BaseModle<BaseListEntity<ShopAfterSaleEntity>>>> getShopAfterSaleList(@Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取收益明细
     *
     * @return
     */
    @GET("api/shop/dealer/stats/incomeDetail/{status}.do")
    Observable<Response<BaseModle<BaseListEntity<IncomeEntity>>>> getBudget(@Path("status") int status, @QueryMap JSONObject jsonObject);


    /**
     * 获取余额记录（钱包）
     *
     * @return
     */
    @GET("api/shop/dealer/stats/balanceDetail.do")
    Observable<Response<BaseModle<BaseListEntity<IncomeEntity>>>> getBalanceRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取节省金额明细
     *
     * @return
     */
    @GET("api/shop/member/stats/saving-detail.do")
    Observable<Response<BaseModle<BaseListEntity<SaveMoneyDetailEntity>>>> getSaveMoneyDetail();

    /**
     * 获取满返信息
     *
     * @return
     */
    @GET("api/shop/full/refund/info.do")
    Observable<Response<BaseModle<FullReturnInfoEntity>>> getFullReturnInfo(@Query("t") long time);

    /**
     * 获取满返货商品列表
     *
     * @return
     */
    @GET("api/shop/full/{fullRefundId}/page.do")
    Observable<Response<BaseModle<BaseListEntity<FullReturnGoodsEntity>>>> getFullReturnGoodsList(@Path("fullRefundId") String fullRefundId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取创业任务
     *
     * @return
     */
    @GET("api/shop/reward/rewardTaskProcess.do")
    Observable<Response<BaseModle<FunsActiveEntity>>> getFunsActive();


    /**
     * 获取我的粉丝
     *
     * @return
     */
    @GET("api/shop/member/my-fans.do")
    Observable<Response<BaseModle<FunsListEntity>>> getFunsList(@QueryMap JSONObject jsonObject);


    /**
     * 获取收益管理
     *
     * @return
     */
    @GET("api/shop/dealer/stats/incomeManage.do")
    Observable<Response<BaseModle<IncomeManageEntity>>> getIncomeManage();

    /**
     * 提交拿货申请
     *
     * @return
     */
    @POST("api/shop/dealer/stock/pickUp.do")
    Observable<Response<BaseModle<TakeStockSucEntity>>> getTakeStock(@Body JSONObject jsonObject);

    /**
     * 提交直调申请
     *
     * @return
     */
    @POST("api/shop/dealer/stock/changeStockup.do")
    Observable<Response<BaseModle<TakeStockSucEntity>>> changeStockUp(@Body JSONObject jsonObject);

    /**
     * 提交调拨申请
     *
     * @return
     */
    @POST("api/shop/dealer/stock/allot.do")
    Observable<Response<BaseModle<TakeStockSucEntity>>> getSupplyStock(@Body JSONObject jsonObject);

    /**
     * 获取VIP价格列表
     *
     * @return
     */
    @GET("api/shop/vip/price-list.do")
    Observable<Response<BaseModle<List<ShareVipPriceEntity>>>> getSharePriceList();

    /**
     * Fetches dealer extension goods, with every query key supplied by the caller through the
     * JSONObject. Paging and filters therefore depend on what the map holds. For example,
     * {"pageNo":1,"pageSize":20} yields "?pageNo=1&pageSize=20", with the pair order following the
     * map's iteration order. Retrofit URL-encodes names and values because encoded is not set. A
     * null value throws IllegalArgumentException while the request is built.
     */
    @GET("api/shop/dealer/extension-goods.do")
    Observable<Response<BaseModle<BaseListEntity<ExtensionGoodsBean>>>> getExtensionGoodsList(@QueryMap JSONObject jsonObject);

    /**
     * Pages through the stock movement records of one goods id. Note the argument order: paging
     * comes first and goodsId last. A null goodsId is dropped from the URL by Retrofit, so the
     * request then carries only the paging pair and the server decides what an unfiltered query
     * returns.
     */
    @GET("api/shop/dealer/stock/stockDetail.do")
    Observable<Response<BaseModle<BaseListEntity<StockRecordEntity>>>> getDealerStockDetail(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("goodsId") String goodsId);

    /**
     * The two-argument getDealerStock sends only paging. Java chooses between this and the
     * three-int overload below by argument count alone. Because every parameter is an int,
     * swapping arguments still compiles and silently sends the wrong values. For example,
     * getDealerStock(1, 20) builds "?pageNo=1&pageSize=20" with no dealerLvl parameter.
     */
    @GET("api/shop/dealer/stock/dealerStock.do")
    Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getDealerStock(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same stock endpoint with a leading dealerLvl filter. For example, getDealerStock(2, 1, 20)
     * builds "?dealerLvl=2&pageNo=1&pageSize=20". Dropping the first argument selects the two-int
     * overload, which sends those numbers as pageNo and pageSize instead. Because all three are
     * primitives, a level cannot be left out here; to omit it, use the other overload.
     */
    @GET("api/shop/dealer/stock/dealerStock.do")
    Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getDealerStock(@Query("dealerLvl") int dealerLvl, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取我的创业申请记录
     */
    @GET("api/shop/dealer/apply/my-apply-newdealer-records.do")
    Observable<Response<BaseModle<BaseListEntity<DealerHistoryEntity>>>> getNewDealerRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取分销商统计
     */
    @GET("api/shop/distributor/distributor-stats/{type}.do")
    Observable<Response<BaseModle<ShopHomeOrderEntity>>> getShopOrderInfo(@Path("type") int flag);


    /**
     * 获取经销商商品列表
     */
    @GET("api/shop/dealer/stock/goodsPage.do")
    Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getDealerGoods(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取经销商客户列表
     */
    @GET("api/shop/dealer/customer.do")
    Observable<Response<BaseModle<BaseListEntity<CustomerManageEntity>>>> getCustomerList(@QueryMap JSONObject json);

    /**
     * 获取经销商客户数量
     */
    @GET("api/shop/distributor/customer-stats.do")
    Observable<Response<BaseModle<CustomerInfoEntity>>> getCustomerInfo();


    /**
     * 获取经销商资金信息
     */
    @GET("api/shop/dealer/stats/fund.do")
    Observable<Response<BaseModle<DealerCouponEntity>>> getDealerCouponInfo();

    /**
     * 获取经销商仓库商品总货款
     */
    @GET("api/shop/dealer/stock/stockSumMoney.do")
    Observable<Response<BaseModle<Double>>> getStockSumMoney();

    /**
     * Pages through group-buy listings. The query names are "page" and "pageSize", like the order
     * and comment lists, not "pageNo" as most station and stock endpoints use. Shared paging
     * helpers must therefore pick the right name for each endpoint, because Retrofit sends exactly
     * the name given in the annotation.
     */
    @GET("api/shop/group-buy/list/page.do")
    Observable<Response<BaseModle<BaseListEntity<GroupBuyListEntity>>>> getGroupBuyList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * Fetches banner items for the group-buy list page. It returns a bare List inside BaseModle
     * rather than a paged BaseListEntity, so there is no total or page metadata to read. Which
     * banners come back depends on the keys the caller puts in the JSONObject, each sent as its
     * own query parameter. A null value in the map makes Retrofit fail when the request is built.
     */
    @GET("api/shop/adv/pageAdv.do")
    Observable<Response<BaseModle<List<GroupBannerEntity>>>> getGroupBuyListBanner(@QueryMap JSONObject jsonObject);


    /**
     * 获取拼客提现记录
     *
     * @return
     */
    @GET("api/shop/member/withdraw-cash/group-records.do")
    Observable<Response<BaseModle<BaseListEntity<GroupCashOutEntity>>>> getGroupCashOutList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取团长收益记录
     *
     * @return
     */
    @GET("api/shop/groupleader/group-income/record-list.do")
    Observable<Response<BaseModle<BaseListEntity<GroupRecordEntity>>>> getGroupRecordList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 下载文件（支持断点续传）
     *
     * @param range 请求头 Range
     * @param url   下载地址
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Header("Range") String range, @Url String url);

}
