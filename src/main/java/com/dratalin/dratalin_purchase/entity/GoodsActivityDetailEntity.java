/*
 * Holds one product as shown in a timed sale: ids, sale-specific name and title, prices and
 * vouchers for regular, VIP and partner buyers, stock and sales counters, images and a time
 * window. Two price sets sit side by side, the usual_* strings and the sale's price, vip_price,
 * vouchers and vip_vouchers Doubles, with partner values kept as Strings. Some fields are declared
 * between accessors instead of at the top, which Java allows without effect. Getters and setters
 * only read and write their field.
 */
package com.dratalin.dratalin_purchase.entity;

public class GoodsActivityDetailEntity {

	/**
	 * 商品ID
	 */
	private String fsg_id;
	private String fs_id;
	private String gift_deposit; // 加入购物车储值




	/**
	 * These usual_* values are Strings kept apart from the Double sale values below; nothing
	 * converts between the two sets, so comparing them needs each string parsed first.
	 */
	private String usual_price;
	private String usual_vip_price;
	private String usual_partner_price;
	private String usual_vouchers;
	private String usual_vip_vouchers;
	private String usual_partner_vouchers;

	// 活动中设置值
	private String fsg_name;
	private String fsg_title;
	/**
	 * Text, like start_time and end_time below; this class does no date parsing.
	 */
	private String fs_day;
	private String mktprice; // 市场价（不用于显示）
	private String goods_brief; // 商品简介（不用于显示）
	private String goods_id;
	private String goods_name;
	private String original_price;
	/**
	 * partner_price and partner_vouchers stay Strings while plain and VIP prices are Doubles, so
	 * mixing them in arithmetic needs the partner values parsed.
	 */
	private String partner_price;
	private String commission; // 合伙人商品佣金
	private String partner_vouchers;
	private String goods; // 专题ID
	private String national_flag; // 国旗图片

	private String img_url;
	private String visual_num; // 虚拟销量
	/**
	 * Starts at 0 rather than null, like goods_num and the Double prices and vouchers, so a fresh
	 * object shows 0; the setters still accept null, and unboxing that throws
	 * NullPointerException.
	 */
	private Integer limit_num = 0; // 限购数量
	private String saled_num; // 已销售数量
	private String add_time; // 商品上架时间
	private String sort; // 分组下排序值
	private String view_num; // 看了又看值
	private String store_id; // 商铺ID
	/**
	 * A binary Double, so adding 0.1 and 0.2 gives 0.30000000000000004; totals that must come out
	 * exact need BigDecimal or rounding before display.
	 */
	private Double price = 0.0; // 原价
	private Double vip_price = 0.0;
	private Double vouchers = 0.0;
	private Double vip_vouchers = 0.0;
	private String remark; // 闪购条件限制
	private Integer goods_num = 0; // 添加到购物车数量
	private String fsg_status; // 商品前台显示状态
	private String showSaled;

	private String mark_img;
	private String thumbnail;
	/**
	 * Both times are plain text; any window or countdown check must parse them, and duration
	 * further down is stored separately with no link to these two.
	 */
	private String start_time;
	private String end_time;
	/**
	 * 闪购专题的最小时间间隔(单位:分钟)
	 */
	private String interval_time;

	/**
	 * 闪购专题的最小时间间隔(单位:月)
	 */
	private String interval_day;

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

	/**
	 * 商品活动倒计时的天
	 */
	private String duration;

	/**
	 * Holds only what was set; nothing here computes it from start_time or end_time.
	 */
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

	public Integer getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(Integer goods_num) {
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

	public Integer getLimit_num() {
		return limit_num;
	}

	public void setLimit_num(Integer limit_num) {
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

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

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

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * 活动ID
	 */
	private String fsg_act_id;

	/**
	 * The fsg_act_id field sits just above these accessors rather than at the top; the order has
	 * no effect.
	 */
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

	public String getGift_deposit() {
		return gift_deposit;
	}

	public void setGift_deposit(String gift_deposit) {
		this.gift_deposit = gift_deposit;
	}

	/**
	 * Returns the stored text unchanged; this class does not use it to decide whether saled_num or
	 * visual_num is shown.
	 */
	public String getShowSaled() {
		return showSaled;
	}

	public void setShowSaled(String showSaled) {
		this.showSaled = showSaled;
	}
}
