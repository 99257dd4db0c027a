/*
 * Shows a full-width sheet anchored to the bottom of the screen that lists the stock-up options of
 * one GoodsStockupEntity and reports which one the user buys. The caller passes the entity with
 * setData and registers a listener, then calls show. show builds the list from that entity and
 * pre-selects the first entry. Row clicks overwrite the shared priceId and stockupId fields. The
 * buy button hands both ids to the listener and closes the dialog.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.StockupByGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.GoodsStockupEntity;

public class StockUpDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private LinearLayout llVipLayout;
    private LinearLayout llCommonLayout;
    private TextView tvVipPrice;
    private TextView tvCommonPirce;
    private TextView tvFreeShipping;
    private TextView tvBuyNow;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * Filled once in the constructor from the default display; only widthPixels is read, to make
     * the sheet as wide as the screen.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    /**
     * Ids of the currently selected option. show resets them to entry 0, a row click overwrites
     * them, and the buy button reads them, so they always match the last row clicked since the
     * dialog was shown.
     */
    private String priceId;
    private String stockupId;
    private TextView tvBuyCount;
    private GoodsStockupEntity entity;

    public StockUpDialog(Context context) {
        super(context);
        // The metrics must be loaded before setContentView runs, because its layout params read
        // dm.widthPixels.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_stock_up, null);
        tvBuyCount = view.findViewById(R.id.tv_buy_count);
        llVipLayout = view.findViewById(R.id.ll_vip_layout);
        llCommonLayout = view.findViewById(R.id.ll_common_layout);
        tvVipPrice = view.findViewById(R.id.tv_vip_price);
        tvCommonPirce = view.findViewById(R.id.tv_common_price);
        tvFreeShipping = view.findViewById(R.id.tv_free_shipping);
        tvBuyNow = view.findViewById(R.id.tv_buy_now);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Width is the full screen width in pixels and height wraps the content; on a
        // 1080-pixel-wide display this gives 1080 by wrap_content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView(view, new ViewGroup.LayoutParams(params));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }


    /**
     * setLayout runs before every super.show, so data passed to setData after construction is
     * picked up. Exceptions thrown by super.show are printed rather than passed to the caller.
     */
    @Override
    public void show() {
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires setData to have been called with an entity whose list has at least one entry, since
     * entry 0 is read here as the default selection.
     */
    private void setLayout() {
        priceId=entity.getList().get(0).getPrice_id();
        stockupId=entity.getList().get(0).getStockup_id();
        // A new adapter is built on each show, so the rows always reflect the entity stored at
        // that moment.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        StockupByGoodsAdapter adapter = new StockupByGoodsAdapter(entity.getList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Keeps the highlighted row and the stored ids in step, using the same position
                // for both.
                adapter.setSelectedIndex(position);
                priceId = entity.getList().get(position).getPrice_id();
                stockupId = entity.getList().get(position).getStockup_id();
            }
        });

        // The listener is optional; the dialog dismisses after a buy tap whether or not one is
        // set.
        tvBuyNow.setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onBtnClick(priceId, stockupId);
            }
            dismiss();
        });
    }


    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Only stores the reference; nothing is rendered until show.
     */
    public void setData(GoodsStockupEntity entity) {
        this.entity = entity;
    }

    /**
     * Receives the price id first, then the stockup id, of the selected option.
     */
    public interface OnBtnClickListener {
        void onBtnClick(String id, String stockupId);
    }
}
