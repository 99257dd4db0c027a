/*
 * Shows a paged list of gift records. getRequestMethod fetches ten per page through the base
 * class, and onBindData fills each row. A row shows taken and untaken counts, recipients parsed
 * from comma-separated names and faces, and, while status is 0, a copy-link action plus a cancel
 * action if anything is still untaken. Cancelling asks for confirmation, calls the cancel API
 * under the shared progress dialog, then resets currentPage to 1 and reloads. Tapping the
 * recipient strip opens giveRecordDialog, which is built in initData before the base setup.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.MemberAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.entity.PresenterRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.GiveRecordDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 赠送记录
 */
public class PresenterRecordFragment extends XBasePageListFragment<PresenterRecordEntity, IPresent> {

    /**
     * Built once in initData and reused for every row. Each tap refills it with that row's item.
     */
    private GiveRecordDialog giveRecordDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before super.initData, so the dialog is already set when the base setup runs.
        giveRecordDialog = new GiveRecordDialog(mActivity);
        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_presenter_record;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<PresenterRecordEntity>>>> getRequestMethod() {
        return HttpClient.getInstance().getObservable(Api.getApiService().getPresenterRecord(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, PresenterRecordEntity item) {
        SuperTextView stvOrder = holder.getView(R.id.stv_order);
        ImageView ivGoodsLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvExtracted = holder.getView(R.id.tv_extracted);
        TextView tvUnextract = holder.getView(R.id.tv_unextract);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvGoodsCount = holder.getView(R.id.tv_goods_count);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvPresenterLink = holder.getView(R.id.tv_presenter_link);
        RecyclerView recyclerViewMembers = holder.getView(R.id.recycler_view_members);
        LinearLayout llMemberLayout = holder.getView(R.id.ll_member_layout);
        TextView tvPresenterCancel = holder.getView(R.id.tv_presenter_cancel);
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        tvName.setText(item.getGoods_name());
        tvExtracted.setText("已提取数量•" + item.getTaked_num());
        // Untaken is share_num minus taked_num. For example, 5 shared and 2 taken shows 3.
        tvUnextract.setText("未提取数量•" + (item.getShare_num() - item.getTaked_num()));
        tvPrice.setText(Constant.CHINA_SYMBOL + item.getUnit_price());
        tvGoodsCount.setText("x" + item.getShare_num());
        tvTime.setText(DateUtils.formatDateTime(Long.parseLong(item.getEnd_date()) * 1000, "yyyy-MM-dd"));
        stvOrder.setLeftString("订单编号：" + item.getOrder_sn());
        // 0:赠送中 1:已领完 2:已取消 3:已过期
        if (TextUtils.equals(item.getStatus(), "0")) {
            tvPresenterLink.setVisibility(View.VISIBLE);
            if (item.getShare_num() - item.getTaked_num() > 0) {
                tvPresenterCancel.setVisibility(View.VISIBLE);
            } else {
                tvPresenterCancel.setVisibility(View.GONE);
            }
        } else {
            tvPresenterLink.setVisibility(View.GONE);
            tvPresenterCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getNickname())) {
            llMemberLayout.setVisibility(View.VISIBLE);
            // Names are split with the default limit, which drops trailing empty entries. Faces
            // use -1 and keep them, so blank faces stay aligned by index. The face string must not
            // be null and must have at least as many comma-separated entries as there are names.
            String[] names = item.getNickname().split(",");
            String[] icons = item.getFace().split(",", -1);
            List<PeopleEntity> members = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                PeopleEntity peopleEntity = new PeopleEntity();
                peopleEntity.setNickname(names[i]);
                peopleEntity.setFace(icons[i]);
                members.add(peopleEntity);
            }
            // A horizontal manager with reverseLayout set to true places the first member at the
            // end edge, which is the right in a left-to-right layout.
            recyclerViewMembers.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, true));
            // A new manager and adapter are installed on every bind, replacing whatever a recycled
            // holder showed before.
            recyclerViewMembers.setAdapter(new MemberAdapter(members));
        } else {
            llMemberLayout.setVisibility(View.GONE);
        }

        // 0:赠送中 1:已领完 2:已取消 3:已过期
        String statusStr;
        switch (item.getStatus()){
            case "0":
                statusStr = "赠送中";
                break;
            case "1":
                statusStr = "已领完";
                break;
            case "2":
                statusStr = "已取消";
                break;
            case "3":
                statusStr = "已过期";
                break;
            default:
                statusStr = "";
                break;

        }
        stvOrder.setRightString(statusStr);
        // Listeners are reassigned on every bind, so a recycled row always acts on the item it
        // currently shows.
        tvPresenterLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share URL, built by formatting share_code into GIVE_FRIEND_URL.
                SystemUtils.storeContentToClipboard(mActivity, String.format(WebUrlConfig.GIVE_FRIEND_URL, item.getShare_code()));
                ToastUtils.show("复制成功");
            }
        });

        llMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the tap while the dialog is already open, so a second tap cannot overwrite
                // its data mid-display.
                if (giveRecordDialog != null && !giveRecordDialog.isShowing()) {
                    giveRecordDialog.setData(item);
                    giveRecordDialog.show();
                }
            }
        });

        // Canceling only after the user confirms. config_id is the id passed to the cancel
        // request.
        tvPresenterCancel.setOnClickListener(v -> {
            new AlertView(mActivity).setMsg("确定要取消赠送吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", l -> {
                        canclePersenter(item.getConfig_id());
                    }).show();
        });
    }

    /**
     * 取消赠送
     */
    private void canclePersenter(String shareId) {
        // The shared progress dialog is shown before the request, and both callbacks dismiss it.
        // On success the list restarts from page 1 so it reflects the cancelled gift.
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().cancelPresenter(shareId)).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                ToastUtils.show("操作成功");
                currentPage = 1;
                requestList(false);
            }

            @Override
            public void onFail(String message, int code) {
                dialog.dismiss();
                // Dismisses the progress dialog first, then leaves the error handling to
                // RxMyCallBack's own onFail.
                super.onFail(message, code);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_record;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Returns 0, so no error view id is supplied, and getRefreshLayoutID below does the same for
     * the refresh layout.
     */
    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }
}
