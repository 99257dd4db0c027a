/*
 * Lists the user's receiving addresses on top of XBaseListActivity. requestData fetches the full
 * list and hands it to the base class's onSuccessProcessData or onFailProcessData, and onBindData
 * fills each row and wires its default, edit and delete actions. Each change made on the server (a
 * new default, a deletion, or a return from the add/edit screen) is followed by reload(), so the
 * list is read again from the server rather than patched in place. The progress dialog is shown
 * before each change and dismissed by this class only on failure.
 */
package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.List;

/**
 * The user's receiving addresses: add, edit, delete and set the default. Opened for a result
 * (checkout, stock pick-up, gift exchange), a row tap returns that address as the "entity" extra
 * with RESULT_OK.
 */
public class ReceivingAddressActivity extends XBaseListActivity<ReceivingAddressEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receiving_address;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("收货地址");
        super.initData(savedInstanceState);
        BaseAdapter adapter = getAdapter();
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 10));

        // The add entry sits under the list and, inflated a second time, is the empty view too.
        adapter.addFooterView(buildAddView());
        adapter.setEmptyView(buildAddView());

        // Only a screen that asked for a result gets the tapped address back.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // getCallingActivity() is non-null only when this screen was started with
            // startActivityForResult, so a plain launch ignores row taps.
            if (getCallingActivity() != null) {
                Intent intent = new Intent();
                // Sent back as a Serializable extra; UpdateDealerLevelActivity reads it with
                // getSerializableExtra("entity").
                intent.putExtra("entity", mDatas.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Inflates a new view on each call because one view instance can have only one parent, so the
     * footer and the empty view need separate copies. Both copies start AddToAddressActivity with
     * Constant.REQUEST_CODE, and onActivityResult answers that by reloading.
     */
    private View buildAddView() {
        View addView = LayoutInflater.from(mActivity).inflate(R.layout.footer_add_address, null, false);
        addView.findViewById(R.id.tv_add_address).setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, AddToAddressActivity.class), Constant.REQUEST_CODE));
        return addView;
    }

    @Override
    protected void requestData() {
        // bindToLifecycle ties the subscription to this activity, so an answer that arrives after
        // the screen is gone is not delivered.
        HttpClient.getInstance().getObservable(Api.getApiService().getAddressList())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<ReceivingAddressEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ReceivingAddressEntity> data) {
                        onSuccessProcessData(data);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        onFailProcessData(message);
                    }
                });
    }

    @Override
    protected void onBindData(BaseViewHolder holder, ReceivingAddressEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_tel, item.getMobile());
        // The parts are joined with no separators, and town is optional: when it is empty it adds
        // nothing, and province, city, region and addr run straight together.
        holder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getRegion()
                + (TextUtils.isEmpty(item.getTown()) ? "" : item.getTown()) + item.getAddr());

        // def_addr is a string flag: only "1" marks the default, and any other value or null
        // counts as not default.
        boolean isDefault = TextUtils.equals(item.getDef_addr(), "1");
        ImageView ivDefault = holder.getView(R.id.iv_default);
        ivDefault.setImageResource(isDefault ? R.drawable.circular_check : R.drawable.circular_not_check);
        holder.getView(R.id.ll_default).setOnClickListener(v -> {
            // Tapping the row that is already the default sends nothing, since the request would
            // change nothing.
            if (!isDefault) {
                setDefaultAddress(item.getAddr_id());
            }
        });

        holder.getView(R.id.tv_edit).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AddToAddressActivity.class);
            // The row's entity is passed as "bean" for editing; using the same request code as
            // adding means both flows end in the same reload.
            intent.putExtra("bean", item);
            startActivityForResult(intent, Constant.REQUEST_CODE);
        });

        // Deleting asks for confirmation first, and only the positive button sends the request.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> new AlertView(mActivity)
                .setMsg("确定要删除该收货地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v1 -> deleteAddress(item.getAddr_id()))
                .show());
    }

    private void setDefaultAddress(String addrId) {
        // The dialog stays up through the reload that follows success; on failure no reload runs,
        // so it is dismissed here.
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().setDefaultAddress(addrId))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        reload();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        dialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    private void deleteAddress(String addrId) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().deleteAddress(addrId))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        reload();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        dialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * The whole list comes in one answer, so every reload starts again from the first page.
     */
    private void reload() {
        currentPage = 1;
        requestList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address was added or edited.
        if (requestCode == Constant.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Shows the same progress dialog as the set-default and delete paths before reloading.
            dialog.show();
            reload();
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
