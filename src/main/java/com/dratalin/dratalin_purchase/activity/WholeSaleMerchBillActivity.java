/*
 * Shows a read-only list of the goods passed in under the "list" extra, the same key
 * WholeSaleManegeActivity uses on submit. initData casts that extra to a list of DealerGoodsEntity
 * and hands it straight to MerchBillAdapter on a vertical linear layout with coloured dividers.
 * The back arrow closes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.MerchBillAdapter;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;

import java.util.List;

public class WholeSaleMerchBillActivity extends XBaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<DealerGoodsEntity> dealerGoodsList;
    private MerchBillAdapter merchBillAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_merch_bill;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("商品清单");
        // The cast is unchecked; getSerializableExtra returns null when no "list" extra was sent,
        // and that value goes to the adapter as it is.
        dealerGoodsList = (List<DealerGoodsEntity>) getIntent().getSerializableExtra("list");
        // The layout manager is set before the adapter so the list can lay out its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
        merchBillAdapter = new MerchBillAdapter(dealerGoodsList);
        recyclerView.setAdapter(merchBillAdapter);

    }


    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
        }
    }
}
