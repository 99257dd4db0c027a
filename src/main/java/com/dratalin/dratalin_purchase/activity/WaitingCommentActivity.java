/*
 * Builds a list from the products of the passed order, and each row's comment button opens a
 * comment screen for a result. The tapped row's position is kept in commentPosition during that
 * round trip. It is also saved in the instance state, so a recreated activity still knows which
 * row was chosen. An OK reply removes that row, and the screen closes once productList is empty.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.WaitingCommentAdapter;
import com.dratalin.dratalin_purchase.entity.OrderItemEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products of the order passed as the "entity" extra. Each row's comment button opens
 * EvaluationDryingActivity for that product; a product commented on leaves the list, and the
 * screen closes when none is left.
 */
public class WaitingCommentActivity extends XBaseActivity<IPresent> {

    /**
     * Request code that links the comment screen's reply back to onActivityResult; replies with
     * any other request code are ignored there.
     */
    private static final int COMMENT_CODE = 0x31;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<ProductListBean> productList;
    private WaitingCommentAdapter adapter;
    /**
     * Order number taken from the passed order and sent to the comment screen under the "orderId"
     * key; it stays null when no order extra was passed.
     */
    private String orderSn;
    /**
     * Row of the product whose comment screen is open.
     */
    private int commentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_waiting_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("评价晒单");
        // A missing extra leaves entity null, which gives an empty list instead of a crash; a null
        // product list is handled the same way.
        OrderItemEntity entity = (OrderItemEntity) getIntent().getSerializableExtra("entity");
        productList = new ArrayList<>();
        // Restored before the listener is set, so a reply that arrives after the activity was
        // recreated still removes the row tapped before.
        if (savedInstanceState != null) {
            commentPosition = savedInstanceState.getInt("commentPosition");
        }
        if (entity != null) {
            orderSn = entity.getSn();
            if (entity.getProductList() != null) {
                productList.addAll(entity.getProductList());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 1));
        // The adapter is given productList itself, and onActivityResult checks productList rather
        // than the adapter after a removal.
        adapter = new WaitingCommentAdapter(productList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_comment) {
                // Stored now because the reply carries no position; for example, tapping the third
                // row stores 2, and a later OK reply removes row 2.
                commentPosition = position;
                Intent intent = new Intent(mActivity, EvaluationDryingActivity.class);
                intent.putExtra("entity", productList.get(position));
                intent.putExtra("orderId", orderSn);
                startActivityForResult(intent, COMMENT_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled comment, or any result other than RESULT_OK, leaves the row in place.
        if (requestCode == COMMENT_CODE && resultCode == RESULT_OK) {
            adapter.remove(commentPosition);
            if (productList.isEmpty()) {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("commentPosition", commentPosition);
    }

    @Override
    public IPresent newP() {
        // No presenter is supplied for this screen.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // The title-bar arrow closes the screen at once, whatever rows are left.
        finish();
    }
}
