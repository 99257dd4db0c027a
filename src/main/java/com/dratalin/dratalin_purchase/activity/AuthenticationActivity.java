/*
 * Shows the user's identity-verification records as a list that is loaded by requestData and drawn
 * row by row in onBindData. A footer and a separate empty view both open
 * AddToAuthenticationActivity for a result. Each row also has an edit action, and a delete action
 * that runs authDelete only after the user confirms. A successful add or edit comes back as
 * RESULT_OK under REQUEST_CODE and triggers requestList(true), while a successful delete refetches
 * through requestData. When started with intoType "confirm", tapping a row returns that row's
 * entity under "entity" and closes the screen, so the list also works as a picker.
 */
package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.entity.AuthenticationEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class AuthenticationActivity extends XBaseListActivity<AuthenticationEntity, IPresent> {

    /**
     * Request code used to open AddToAuthenticationActivity from the footer, the empty view or a
     * row's edit. onActivityResult reloads the list only for this code with RESULT_OK.
     */
    public final static int REQUEST_CODE = 200;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Taken from the base class in initData and used to attach the footer, the empty view and the
     * row click listener.
     */
    private BaseAdapter baseAdapter;
    /**
     * Null when the launching intent has no "intoType" extra, and then row taps do nothing.
     */
    private String intoType;

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_authentication;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("实名认证");

        intoType = getIntent().getStringExtra("intoType");

        super.initData(savedInstanceState);

        // The adapter and rvList are only touched after super.initData has run.
        baseAdapter = getAdapter();

        // Uses the divider color resource with 5 as the size argument.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 5));

        // Inflated with a null parent so the view stays unattached until the adapter places it
        // after the rows.
        View footView = LayoutInflater.from(mActivity).inflate(R.layout.footer_add_authentication_info, null, false);
        footView.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AddToAuthenticationActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        baseAdapter.addFooterView(footView);


        // The same layout is inflated a second time because one View instance can't be both the
        // footer and the empty view. Both copies open the add screen under REQUEST_CODE.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.footer_add_authentication_info, null, false);
        emptyView.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AddToAuthenticationActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        baseAdapter.setEmptyView(emptyView);

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "confirm" mode acts on a tap. In that mode the row at the tapped
                // position of mDatas goes back to the caller.
                if (TextUtils.equals(intoType,"confirm"))
                {
                    Intent intent = new Intent();
                    // This relies on AuthenticationEntity being accepted by an Intent extra
                    // overload, that is Serializable or Parcelable.
                    intent.putExtra("entity",mDatas.get(position));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void requestData() {
        // The call is bound to the activity lifecycle. Results go to the base class's
        // onSuccessProcessData, and errors go to onFailProcessData with the server message.
        Observable requestMethod = HttpClient.getInstance().getObservable(Api.getApiService().getAuthenticationList());
        HttpClient.getInstance().getObservable(requestMethod
                .compose(this.<BaseModle<List<AuthenticationEntity>>>bindToLifecycle()))
                .subscribe(new RxMyCallBack<List<AuthenticationEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<AuthenticationEntity> data) {
                        onSuccessProcessData(data);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        onFailProcessData(message);
                    }
                });
    }

    @Override
    protected void onBindData(BaseViewHolder holder, AuthenticationEntity item) {
        SuperTextView superTextView = holder.getView(R.id.stv_base_info);
        SuperTextView stvDelete = holder.getView(R.id.stv_delete);
        SuperTextView stvEdit = holder.getView(R.id.stv_edit);
        superTextView.setLeftString(item.getReal_name());
        superTextView.setLeftBottomString("身份证：" + item.getIdentity_num());
        // Starts out with the same label as status "2", so any status other than "1", "2" or "3",
        // null included, shows as verified. For example, "3" shows the rejected label and "0"
        // shows the verified one.
        String auth_status_txt = "已认证";
        if (TextUtils.equals(item.getAuth_status(), "1"))
        {
            auth_status_txt = "待审核";
        }else if (TextUtils.equals(item.getAuth_status(), "2")){
            auth_status_txt = "已认证";
        }else if (TextUtils.equals(item.getAuth_status(), "3")){
            auth_status_txt = "未通过";
        }
        superTextView.setRightString(auth_status_txt);
        // An empty or null front image shows a missing-photo notice. Otherwise two spaces
        // overwrite any notice left behind by a recycled row.
        if (TextUtils.isEmpty(item.getId_card_front())){
            superTextView.setRightBottomString("身份证照片未上传");
        }else {
            superTextView.setRightBottomString("  ");
        }

        // The negative button has a null listener and only closes the dialog. Only the positive
        // button sends the row's auth_id to authDelete.
        stvDelete.setOnSuperTextViewClickListener((tv) -> {
            new AlertView(mActivity)
                    .setMsg(getResources().getString(R.string.authentication_delte_hint))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v1 -> {
                        authDelete(item.getAuth_id());
                    }).show();
        });

        // Editing is started for a result too, so a saved edit reloads the list in
        // onActivityResult.
        stvEdit.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(mActivity,AddToAuthenticationActivity.class);
                intent.putExtra("entity",item);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only iv_left is bound to this handler, and the id check keeps any other view from
        // closing the screen.
        if (view.getId() == R.id.iv_left)
            finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit from this screen reloads the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK )
        {
            requestList(true);
        }
    }

    /**
     * Shows the base class dialog, then sends the delete. On success it refetches the whole list
     * through requestData. On failure it dismisses the dialog and shows the server message.
     */
    private void authDelete(String auth_id){
        dialog.show();
        Observable requestMethod = HttpClient.getInstance().getObservable(Api.getApiService().authDelete(auth_id));
        HttpClient.getInstance().getObservable(requestMethod
                .compose(this.<BaseModle<Void>>bindToLifecycle()))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        requestData();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        dialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }
}
