/*
 * Binds timed-sale goods into item_time_goods rows with image, origin flag, struck-through market
 * price, final price and a buy button. How a row looks depends on the member read from
 * XApplication (VIP type and dealer id), on a gift-deposit condition flag and on a current-time
 * string. Both of those are set by the owner through plain setters. Neither setter refreshes the
 * list, so the owner has to notify the adapter before new values show on rows already bound.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.ScreenUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.TimeGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class TimeGoodsAdapter extends BaseQuickAdapter<TimeGoodsEntity, BaseViewHolder> {
    /**
     * Starts empty, and any non-empty interval_time compares greater than "", so until
     * setCurrentTime is called every row shows the not-started style.
     */
    private String currentTime = "";//当前时间
    private int gift_deposit_condition = 0;//金点赠送条件
    /**
     * Member captured when the adapter is built. Inside convert the parameter named entity hides
     * this field, so the member is reached only as this.entity.
     */
    private final MemberEntity entity = XApplication.getxAppication().getUserInfo().getMember();

    public TimeGoodsAdapter(@Nullable List<TimeGoodsEntity> data) {
        super(R.layout.item_time_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeGoodsEntity entity) {
        ImageView iv_good_img = helper.getView(R.id.iv_goods_img);
        ImageView iv_goods_from = helper.getView(R.id.iv_goods_from);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_final_price = helper.getView(R.id.tv_final_price);
        TextView tv_marked_price = helper.getView(R.id.tv_marked_price);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        LinearLayout ll_glod_layout = helper.getView(R.id.ll_glod_layout);
        TextView tv_glod_count = helper.getView(R.id.tv_glod_count);
        TextView tv_make_money = helper.getView(R.id.tv_make_money);
        TextView tv_return_label = helper.getView(R.id.tv_return_label);

        iv_good_img.setAdjustViewBounds(true);
        // Caps the product image at 80% of the screen width, for example 864 px on a 1080 px
        // screen, with the aspect ratio kept through adjustViewBounds.
        iv_good_img.setMaxHeight((int)(ScreenUtils.getScreenWidth(mContext)*0.8));
        //-----返|VIP返 展示 begin-----
        if (this.entity != null && this.entity.getMember_type() != 2 && gift_deposit_condition==1) {
            //不是VIP会员
            tv_return_label.setText("VIP返");
        } else {
            // "VIP返" appears only for a known member who is not type 2 while the condition flag is
            // 1; a null member or any other flag value gives the plain "返".
            tv_return_label.setText("返");
        }
        //-----返|VIP返 展示 end-----

        //-----金点显示 begin-----
        if (entity.getGift_deposit() > 0) {
            //显示
            ll_glod_layout.setVisibility(View.VISIBLE);
            // Shown only for a gift deposit above zero; the else branch re-hides it on recycled
            // rows.
            tv_glod_count.setText(String.valueOf(entity.getGift_deposit()));
        } else {
            //隐藏
            ll_glod_layout.setVisibility(View.GONE);
        }
        //-----金点显示 end-----

        //上下的虚线显示
        ImageView iv_top = helper.getView(R.id.iv_time_top);
        ImageView iv_bottom = helper.getView(R.id.iv_time_bottom);
        // The dashed lines above and below appear only on the first row.
        if (helper.getLayoutPosition() == 0) {
            iv_top.setVisibility(View.VISIBLE);
            iv_bottom.setVisibility(View.VISIBLE);
        } else {
            iv_top.setVisibility(View.GONE);
            iv_bottom.setVisibility(View.GONE);
        }


        //显示可赚，判断是否是代销商
        MemberEntity userInfoEntity = XApplication.getxAppication().getUserInfo().getMember();
        // The commission line is for members with a positive dealer id; for everyone else it is
        // INVISIBLE, so the row keeps its width.
        if (userInfoEntity != null && userInfoEntity.getDealer_id() > 0) {
            tv_make_money.setVisibility(View.VISIBLE);
            tv_make_money.setText("赚" + Constant.CHINA_SYMBOL + entity.getCommission());
        } else {
            tv_make_money.setVisibility(View.INVISIBLE);
        }
        //添加删除线
        tv_marked_price.getPaint().setFlags(tv_marked_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoaderUtils.loadImage(mContext, entity.getImg_url(), iv_good_img);
        ImageLoaderUtils.loadImage(mContext, entity.getNational_flag(), iv_goods_from);
        tv_goods_name.setText(entity.getGoods_name());
        // The final price is always vip_price minus vip_vouchers, whatever the member type.
        tv_final_price.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVip_price(),entity.getVip_vouchers()));
        tv_marked_price.setText(Constant.CHINA_SYMBOL + entity.getMktprice());

        //根据时间判断按钮的样式  是否开始
        if (entity.getInterval_time().compareTo(currentTime) > 0) {
            // interval_time and currentTime are compared as strings, so this works as a time check
            // only when both share one fixed-width format; for example, "10:00" is after "09:00"
            // character by character, and a later start marks the item as not yet begun.
            tv_final_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_1FAE44));
            tv_buy.setText("即将开始");
            tv_buy.setBackgroundResource(R.drawable.bg_green_5);
        } else {
            tv_final_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            tv_buy.setText("去抢购");
            tv_buy.setBackgroundResource(R.drawable.bg_main_5);
        }
    }

    /**
     * Takes effect on the next bind only, because it does not call notifyDataSetChanged.
     */
    public void setCurrentTime(String time) {
        currentTime = time;
    }

    public void setGiftDepositCondition(int condition){
        gift_deposit_condition = condition;
    }
}
