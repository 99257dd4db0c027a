/*
 * Shows a bottom sheet that is as wide as the screen and 60% as tall, listing dealers for the user
 * to pick one. The caller supplies the list through setData and a listener through
 * setOnResultListener before calling show. Each show rebuilds the adapter and defaults the choice
 * to the first dealer. Row clicks replace the stored dealerEntity, and OK passes the current
 * choice to the listener and dismisses.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SupplySellerAdapter;
import com.dratalin.dratalin_purchase.entity.DealerEntity;

import java.util.List;

public class SupplySellerDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView tvOk;
    /**
     * Current choice. show sets it to the first dealer, each row click replaces it, and the OK
     * button reports it.
     */
    private DealerEntity dealerEntity;
    private OnResultListener mOnResultListener;
    private final DisplayMetrics dm = new DisplayMetrics();
    private List<DealerEntity> list;

    public SupplySellerDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_supply_seller, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvOk = view.findViewById(R.id.tv_ok);
        // Height is 60% of the screen height, truncated by the int cast. A 2000-pixel-tall display
        // gives 1200 pixels, and the width equals the full screen width.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels, (int) (dm.heightPixels * 0.6));
        contentView(view, new ViewGroup.LayoutParams(params));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    /**
     * Stores the list reference only; the adapter is built from it on the next show.
     */
    public void setData(List<DealerEntity> list) {
        this.list = list;
    }

    /**
     * Rebuilding in setLayout before super.show means the latest list is always displayed.
     * Exceptions from super.show are printed, not rethrown.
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

    private void setLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SupplySellerAdapter adapter = new SupplySellerAdapter(list);
        recyclerView.setAdapter(adapter);
        // Requires a non-empty list, because the first dealer becomes the default selection so OK
        // has a value even if no row is clicked.
        dealerEntity = list.get(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedIndex(position);
                dealerEntity = list.get(position);
            }
        });

        // The dialog dismisses on OK even when no listener is registered.
        tvOk.setOnClickListener(v -> {
            if (mOnResultListener != null) {
                mOnResultListener.onResult(dealerEntity);
            }
            dismiss();
        });

    }


    public void setOnResultListener(OnResultListener onResultListener) {
        this.mOnResultListener = onResultListener;
    }

    public interface OnResultListener {
        void onResult(DealerEntity dealerEntity);
    }
}
