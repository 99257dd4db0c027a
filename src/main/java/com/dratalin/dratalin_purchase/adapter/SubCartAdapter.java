/*
 * Binds each cart product to an item_cart row and passes the row's user actions to one
 * OnBtnClickListener supplied by the owner. convert sets every view's visibility, text and colour
 * from the bean on each bind. It branches first on the invalid flag, then, for valid goods, on
 * whether the signed-in member has member_type 2. Selection, delete and quantity changes never
 * touch the bean; they go to the listener as the product id plus the requested value, so the row
 * changes only once the owner updates the data and rebinds.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.VIPActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.InputDialog;
import com.dratalin.dratalin_purchase.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class SubCartAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    /**
     * Null until setOnBtnClickListener is called; the checkbox, quantity-dialog and delete
     * handlers skip their call while it is null.
     */
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * Signed-in member, read once when the adapter is built; only the valid-goods price choice
     * uses it, while the savings line further down re-reads the member on every bind.
     */
    MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();

    public SubCartAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_cart, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean bean) {
        final SmoothCheckBox box = helper.getView(R.id.sub_check_box);
        ImageView iv_icon = helper.getView(R.id.iv_goods_icon);
        TagTextView tv_name = helper.getView(R.id.tv_goods_desc);
        TextView tv_price = helper.getView(R.id.tv_goods_price);
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        ImageView iv_minus = helper.getView(R.id.iv_minus);
        ImageView iv_plus = helper.getView(R.id.iv_plus);
        TextView tv_quality = helper.getView(R.id.tv_count);
        TextView tv_vip = helper.getView(R.id.tv_update_vip);
        TextView tv_save_more_money = helper.getView(R.id.tv_save_more_money);
        LinearLayout ll_gift_deposit = helper.getView(R.id.ll_gift_deposit);
        TextView tv_gift_deposit = helper.getView(R.id.tv_gift_deposit);
        LinearLayout adder_sub_view = helper.getView(R.id.adder_sub_view);
        TextView tv_invalid_sign = helper.getView(R.id.tv_invalid_sign);
        TextView tv_invalid_label = helper.getView(R.id.tv_invalid_label);
        ImageView iv_del = helper.getView(R.id.iv_del);
        LinearLayout ll_coupon_layout = helper.getView(R.id.ll_coupon_layout);
        View line = helper.getView(R.id.line);
        TextView limit = helper.getView(R.id.tv_limit_count);

        ImageLoaderUtils.loadImage(mContext, bean.getGoods_image(), iv_icon);
        // The saving shown is the per-unit usable cash voucher multiplied by the quantity, so a
        // voucher of 5 on 3 units reports the product of 5 and 3.
        tv_coupon.setText("使用现金券省" + BigDecimalUtils.multiply(bean.getCanuse_vouchers(), bean.getNum()) + "元");
        tv_quality.setText(String.valueOf(bean.getNum()));

        //-----赠送保证金-----
        if (!TextUtils.isEmpty(bean.getGift_deposit()) && Double.parseDouble(bean.getGift_deposit()) > 0) {
            //显示
            ll_gift_deposit.setVisibility(View.VISIBLE);
            // Reached only when gift_deposit is non-empty and parses above zero, so "0" hides the
            // block; a non-empty value must be numeric because parseDouble runs on it.
            tv_gift_deposit.setText(bean.getGift_deposit());
        } else {
            //隐藏
            ll_gift_deposit.setVisibility(View.GONE);
        }

        //-----有效无效商品的状态-----
        if (TextUtils.equals(bean.getInvalid_flag(), "1")) {
            //无效商品
            tv_invalid_label.setVisibility(View.VISIBLE);
            tv_invalid_sign.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.VISIBLE);

            // Invalid goods (invalid_flag "1") cannot be selected or re-counted: the checkbox,
            // quantity controls and coupon row are hidden, and the delete icon is the only action
            // left.
            ll_coupon_layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            adder_sub_view.setVisibility(View.GONE);
            box.setVisibility(View.GONE);

            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
            // Invalid goods always show the regular price minus regular vouchers, in grey and
            // without the after-coupon prefix, whatever the membership.
            tv_price.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(bean.getPrice(), bean.getVouchers()));

            //是否是限购商品
            limit.setVisibility(View.GONE);

        } else {
            //有效商品
            tv_invalid_label.setVisibility(View.GONE);
            // Each view toggled in the invalid branch is set back here because rows are recycled;
            // without this, a reused row could keep a hidden checkbox or delete icon from an
            // invalid item.
            tv_invalid_sign.setVisibility(View.GONE);
            iv_del.setVisibility(View.GONE);

            ll_coupon_layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            adder_sub_view.setVisibility(View.VISIBLE);
            box.setVisibility(View.VISIBLE);


            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            // Members of type 2 see vip_price minus vip_vouchers and everyone else sees price
            // minus vouchers; for example, a price of 100 with vouchers of 20 shows an
            // after-coupon price of 80.
            if(member!=null && member.getMember_type()==2){
                tv_price.setText("券后价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(bean.getVip_price().doubleValue(),bean.getVip_vouchers().doubleValue()));
            }else{
                tv_price.setText("券后价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(bean.getPrice(), bean.getVouchers()));
            }
            //是否是限购商品
            if (!TextUtils.isEmpty(bean.getLimit_count()) && Integer.parseInt(bean.getLimit_count()) > 0) {
                // Shown only when limit_count parses to a positive int, so "0" or an empty value
                // hides it; the quantity buttons below do not check this limit.
                limit.setVisibility(View.VISIBLE);
                limit.setText("限购" + bean.getLimit_count() + "件");
            } else {
                limit.setVisibility(View.GONE);
            }
        }


        //-----商品所带的标签-----
        //例如：跨境直邮、休闲食品
        List<String> tagStringList = new ArrayList<>();
        //1.活动标签
        if (bean.getSingle_list() != null && !bean.getSingle_list().isEmpty()) {
            // Only the first entry of single_list is used; the five known promotion types map to
            // display labels, and an empty or unknown type adds no tag.
            String str = bean.getSingle_list().get(0).getPromotion_type();
            if (!TextUtils.isEmpty(str)) {
                if (TextUtils.equals(str, "flash_sale")) {
                    //限时购
                    str = "限时购";
                } else if (TextUtils.equals(str, "groupbuy")) {
                    //团购
                    str = "团购";
                } else if (TextUtils.equals(str, "minus")) {
                    //单品立减
                    str = "单品立减";
                } else if (TextUtils.equals(str, "half_price")) {
                    //第二件半价
                    str = "第二件半价";
                } else if (TextUtils.equals(str, "exchange")) {
                    //积分购
                    str = "积分购";
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            if (!TextUtils.isEmpty(str)) {
                tagStringList.add(str);
            }
        }
        //2.VIP专享标签
        if (!TextUtils.isEmpty(bean.getVip_flag()) && TextUtils.equals(bean.getVip_flag(), "1")) {
            // Tags are added in a fixed order (promotion, VIP-only, direct mail, bonded,
            // full-return), and that order is the order they are drawn before the name.
            tagStringList.add("vip专享");
        }
        //3.直邮标签
        if (!TextUtils.isEmpty(bean.getOverseas_goods()) && TextUtils.equals(bean.getOverseas_goods(), "1")) {
            tagStringList.add("直邮");
        }
        //4.保税标签
        if (!TextUtils.isEmpty(bean.getTax_goods()) && TextUtils.equals(bean.getTax_goods(), "1")) {
            tagStringList.add("保税");
        }
        //5.全返标签
        if (!TextUtils.isEmpty(bean.getRefund_period())) {
            // The full-return tag depends only on refund_period being non-empty, not on its value.
            tagStringList.add("全返活动");
        }

        if (tagStringList.isEmpty()) {
            // With no tags the plain name is set; otherwise the tag list and name are drawn
            // together.
            tv_name.setText(bean.getName());
        } else {
            tv_name.setMultiTagAndContent(tagStringList, bean.getName());
        }


        //是否选中
        box.setChecked(bean.getIs_check() == 1);
        // Reports the negation of the box's checked state as read when the click runs, keyed by
        // product id; the displayed state comes from is_check at the next bind.
        box.setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.subItemNotCheck(bean.getProduct_id(), !box.isChecked());
            }

        });

        //立即升级
        tv_vip.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, VIPActivity.class);
            mContext.startActivity(intent);
        });
        //购买数量输入
        tv_quality.setOnClickListener(view -> {
            InputDialog dialog = new InputDialog(mContext);
            dialog.setOnItemClickListener(count -> {
                // Counts of zero or less from the dialog are dropped, so this path never requests
                // an empty quantity.
                if (count > 0) {
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.changeCount(bean.getProduct_id(), count);
                    }
                }
            });
            dialog.show();
        });
        // The delete icon is visible only for invalid goods, so this callback fires only from
        // those rows.
        iv_del.setOnClickListener(view -> {
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.DelGoods(bean.getProduct_id());
            }
        });
        //是否是VIP会员 getMember_type==2:显示VIP特权已为您省更多
        MemberEntity currentMember = XApplication.getxAppication().getUserInfo().getMember();
        // Type-2 members get no upgrade link and see vip_economical times the quantity as their
        // saving; all others see the upgrade link and the fixed "save more" text.
        if(currentMember!=null && currentMember.getMember_type()==2){
            tv_vip.setVisibility(View.GONE);
            tv_save_more_money.setText("VIP特权已为您省" + BigDecimalUtils.multiply(bean.getVip_economical().doubleValue(), bean.getNum()) + "元");
        }else{
            tv_vip.setVisibility(View.VISIBLE);
            tv_save_more_money.setText("省更多");
        }

        iv_minus.setOnClickListener(v -> {
            // Decrement is requested only above 1, so this button never asks for a quantity below
            // 1.
            if (bean.getNum() > 1) {
                mOnBtnClickListener.changeCount(bean.getProduct_id(), bean.getNum() - 1);
            }
        });

        iv_plus.setOnClickListener(v -> {
            // Increment has no upper bound here; any cap has to come from the listener.
            mOnBtnClickListener.changeCount(bean.getProduct_id(), bean.getNum() + 1);

        });

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * All three callbacks identify the item by product_id, even though the parameter is named
     * goodsID.
     */
    public interface OnBtnClickListener {
        void DelGoods(String goodsID);

        void subItemNotCheck(String goodsID, boolean isChecked);

        void changeCount(String goodsID, int count);
    }
}
