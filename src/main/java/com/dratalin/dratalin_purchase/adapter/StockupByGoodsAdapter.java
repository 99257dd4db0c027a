/*
 * Lists the stock-up options for one goods item. Each row shows a buy quantity, a VIP price line
 * and a common price line written as "price minus voucher equals net", a free-shipping count, and
 * a check mark like a radio button. Only the row whose layout position equals the stored selected
 * index gets the checked drawable. setSelectedIndex moves that index and redraws every row. The
 * current user's member type is read once, when the adapter is built, and decides which price
 * block is placed above the other.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DensityUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.GoodsStockupEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

import java.util.List;

public class StockupByGoodsAdapter extends BaseQuickAdapter<GoodsStockupEntity.StockupListBean, BaseViewHolder> {
    public StockupByGoodsAdapter(@Nullable List<GoodsStockupEntity.StockupListBean> data) {
        super(R.layout.item_stock_up_goods_detail, data);
    }

    /**
     * Selected row index. It starts at 0, so the first row is checked before any selection is
     * made; an index outside the list leaves every row unchecked.
     */
    private int position = 0;
    /**
     * Read once when the adapter is constructed, then used on every bind to choose the price
     * layout.
     */
    private final MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsStockupEntity.StockupListBean item) {
        TextView buyCount = viewHolder.getView(R.id.tv_buy_count);
        LinearLayout llVipLayout = viewHolder.getView(R.id.ll_vip_layout);
        LinearLayout llCommonLayout = viewHolder.getView(R.id.ll_common_layout);
        TextView vipPrice = viewHolder.getView(R.id.tv_vip_price);
        TextView commonPrice = viewHolder.getView(R.id.tv_common_price);
        TextView tvFree = viewHolder.getView(R.id.tv_free_shipping);
        ImageView checkIv = viewHolder.getView(R.id.iv_check);

        // Appends the piece unit, so a buy number of 3 shows as "3件".
        buyCount.setText(item.getBuy_num() + "件");
        // For member type 2, the common block goes below the VIP block with a 10dp top margin. Any
        // other type, or no member, puts the VIP block below the common block with no margin. The
        // new LayoutParams replace whatever the XML gave that view.
        if (memberEntity != null && memberEntity.getMember_type() == 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.ll_vip_layout);
            params.topMargin = DensityUtils.dp2px(mContext, 10);
            llCommonLayout.setLayoutParams(params);

        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.ll_common_layout);
            llVipLayout.setLayoutParams(params);
        }

        // vip价格
        vipPrice.setText(Html.fromHtml(Constant.CHINA_SYMBOL + BigDecimalUtils.doubleTrans(item.getVip_price())
                + " - 抵券" + Constant.CHINA_SYMBOL + BigDecimalUtils.doubleTrans(item.getVip_vouchers()) + "="
                + "<font color='#D8113A'>" + BigDecimalUtils.doubleTrans(BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue())) + "</font>"));
        // The VIP line above and this common line are both built as HTML. With a price of 100 and
        // vouchers of 20, the text reads the symbol with 100, the voucher label with 20, then "="
        // and the net 80 inside a font tag, so only the net amount is coloured. The net is found
        // by subtracting the double values of the two amounts.
        commonPrice.setText(Html.fromHtml(Constant.CHINA_SYMBOL + BigDecimalUtils.doubleTrans(item.getPrice())
                + " - 抵券" + Constant.CHINA_SYMBOL + BigDecimalUtils.doubleTrans(item.getVouchers()) + "="
                + "<font color='#D8113A'>" + BigDecimalUtils.doubleTrans(BigDecimalUtils.subtract(item.getPrice().doubleValue(), item.getVouchers().doubleValue())) + "</font>"));

        // The ship_free_count resource is a format pattern that the item's free-shipping count is
        // filled into.
        tvFree.setText(String.format(mContext.getString(R.string.ship_free_count), item.getShip_free_count()));

        // The check follows the row's position in the list, not the identity of the item.
        if (position == viewHolder.getLayoutPosition()) {
            checkIv.setImageResource(R.drawable.circular_check);
        } else {
            checkIv.setImageResource(R.drawable.circular_not_check);
        }
    }

    /**
     * notifyDataSetChanged redraws every row, so the row that was checked before is cleared.
     * Calling this with the same index still redraws everything.
     */
    public void setSelectedIndex(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
