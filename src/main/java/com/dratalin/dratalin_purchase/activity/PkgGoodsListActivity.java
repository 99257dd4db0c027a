/*
 * Lists the goods inside a package passed under the "list" extra, puts the item count in the
 * title, and opens GoodsDetailActivity with the tapped item's goods id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GoodsPackageAdapter;
import com.dratalin.dratalin_purchase.entity.GoodsPackageBean;

/**
 * 描述：套装详情列表
 */
public class PkgGoodsListActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pkg_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present; with 3 goods the title reads 商品清单（共3件）.
        GoodsPackageBean goodsPackageBean = (GoodsPackageBean) getIntent().getSerializableExtra("list");
        tvTitle.setText("商品清单（共" + goodsPackageBean.getGoods().size() + "件）");

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        GoodsPackageAdapter packageAdapter = new GoodsPackageAdapter(goodsPackageBean.getGoods());
        recyclerView.setAdapter(packageAdapter);

        // position indexes the same list given to the adapter, so the id matches the tapped row.
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", goodsPackageBean.getGoods().get(position).getGoods_id());
            startActivity(intent);
        });
    }

    /**
     * tv_right is bound but has no case, so only the back button acts.
     */
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
