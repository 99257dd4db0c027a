/*
 * Bottom-anchored dialog that lists goods in a single column and reports the one the user picked
 * when the confirm button is tapped. Callers set the goods list, record type and result listener
 * before show, and show reads them to set the title, hint and adapter. The chosen index is kept in
 * position: item taps write it and the confirm handler reads it.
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

import com.drabeto.androidutils.widget.BaseDialog;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.IpGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.utils.address.CanScrollViewPager;

import java.util.List;

/**
 * IP商品选择列表
 */
public class IpGoodsListDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private TextView tvTtile, tvHint, tvOk;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private CanScrollViewPager viewPager;
    private List<DealerGoodsEntity> goodsList;
    private int position = 0;
    private int recordType = 0; // 1：筛选商品，其它：选择IP品牌商品
    private OnResultListener mOnResultListener;

    public IpGoodsListDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setGoodsData(List<DealerGoodsEntity> goodsList){
        this.goodsList = goodsList;
    }

    public void setRecordType(int recordType){
        this.recordType = recordType;
    }

    private void setContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_ip_goods_list, null);
        tvTtile = v.findViewById(R.id.tv_title);
        tvHint = v.findViewById(R.id.tv_hint);
        recyclerView = v.findViewById(R.id.recycler_view);
        tvOk = v.findViewById(R.id.tv_ok);
        // The height is 60% of the display, e.g. a 2000 px tall screen gives 1200 px.
        contentView(v, new ViewGroup.LayoutParams(dm.widthPixels, (int) (dm.heightPixels * 0.6)));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsList must not be empty here. If nothing was tapped since the last show,
                // position is 0 and the first item is returned. The dialog closes whether or not a
                // listener is set.
                if (mOnResultListener != null)
                    mOnResultListener.onResult(goodsList.get(position));
                dismiss();
            }
        });
    }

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
        // recordType 1 hides the hint line. Any other value shows it, with a different title.
        if (recordType == 1){
            tvTtile.setText("请选择需要筛选的商品");
            tvHint.setVisibility(View.GONE);
        }else{
            tvTtile.setText("请选择一款IP品牌商品");
            tvHint.setVisibility(View.VISIBLE);
        }

        // Reset on each show so a selection from an earlier showing does not carry over to a new
        // list.
        position = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        IpGoodsAdapter ipGoodsAdapter = new IpGoodsAdapter(goodsList);
        ipGoodsAdapter.setRecordType(recordType);
        recyclerView.setAdapter(ipGoodsAdapter);
        ipGoodsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // The lambda parameter shadows the field, so this. is needed to store the tap for the
            // confirm button.
            this.position = position;
            ipGoodsAdapter.setSelectedIndex(position);
        });
    }

    public interface OnResultListener {
        void onResult(DealerGoodsEntity goods);
    }

    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }



}
