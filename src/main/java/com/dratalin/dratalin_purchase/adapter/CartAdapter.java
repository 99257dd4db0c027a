/*
 * Shows the cart as one row per seller and warehouse group, each holding a nested list of that
 * group's products. For each group it builds a line about the freight offer, with one text for VIP
 * members and another for everyone else. The group checkbox sends a check-state request to the
 * server, and success is announced with an UpdateCartEvent. Product-level count, check and delete
 * actions from the nested SubCartAdapter are passed on to the listener given to
 * setOnBtnClickListener.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.CartListEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartListEntity, BaseViewHolder> {

    /**
     * Read once in the constructor, so a change of membership is only seen by a newly created
     * adapter; it may be null, and then the user is treated as non-VIP.
     */
    private final MemberEntity memberEntity;

    public CartAdapter(List<CartListEntity> data) {
        super(R.layout.item_cart_total, data);
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListEntity item) {
        SmoothCheckBox cb = helper.getView(R.id.total_checkbox);
        TextView tvLoc = helper.getView(R.id.tv_loc);
        TextView tvComName = helper.getView(R.id.tv_com_name);
        TextView tvFullReduction = helper.getView(R.id.tv_full_reduction);
        TextView tvLook = helper.getView(R.id.tv_look_goods);
        RecyclerView recycler_view_sub_cart = helper.getView(R.id.recycer_view_sub_cart);
        tvLoc.setText(item.getWarehouse_name());
        tvComName.setText(item.getSeller_name());
        String fullReduction = "";
        CartListEntity.FreightPmBean fullReducationEntity = item.getFreightPm();
        // Only member_type 2 counts as VIP; any other type, or a missing member, takes the non-VIP
        // path.
        boolean isVip = memberEntity != null && memberEntity.getMember_type() == 2;
        // A VIP whose remaining deductible amount is non-zero sees the deductible message. A VIP
        // with zero left gets the same free-freight text as a non-VIP.
        if (isVip) {
            // 有会员
            if (fullReducationEntity != null && fullReducationEntity.getSpreadDeductiblePrice() != 0) {
                // 抵扣有剩余
                fullReduction = String.format(mContext.getString(R.string.cart_full_reduction),
                        String.valueOf(fullReducationEntity.getSpreadDeductiblePrice()),
                        fullReducationEntity.getDeductibleFreightAmount());
                tvLook.setText("再逛逛>");
            } else {
                if (fullReducationEntity != null) {
                    fullReduction = noVipFullReduction(fullReducationEntity, tvLook);
                }
            }

        } else {
            if (fullReducationEntity != null) {
                fullReduction = noVipFullReduction(fullReducationEntity, tvLook);
            }
        }
        // Stays an empty string when the group has no freightPm data.
        tvFullReduction.setText(fullReduction);
        // A checked value of 1 ticks the box; any other value leaves it unticked.
        cb.setChecked(item.getChecked() == 1 ? true : false);
        // Goes back to the home screen by closing every activity except MainActivity and then
        // posting BackHomeEvent(1).
        tvLook.setOnClickListener(v -> {
            AppManager.getAppManager().finishAllActivityExceptActivity(MainActivity.class);
            EventBusHelper.post(new BackHomeEvent(1));
        });
        // The nested list gets a new layout manager and a new SubCartAdapter on every bind, so it
        // always shows the product list of the group now bound.
        recycler_view_sub_cart.setLayoutManager(new LinearLayoutManager(mContext));
        SubCartAdapter subCartAdapter = new SubCartAdapter(item.getProductList());
        recycler_view_sub_cart.setAdapter(subCartAdapter);
        // Sends the group's cartId and its current checked flag; the row is redrawn only after the
        // cart reloads on UpdateCartEvent.
        cb.setOnClickListener(v -> {
            subItemNotCheck(item.getCartId(), item.getChecked());
        });
        // Forwards product-row actions unchanged, so mOnBtnClickListener must be set before any
        // product button is used.
        subCartAdapter.setOnBtnClickListener(new SubCartAdapter.OnBtnClickListener() {
            @Override
            public void changeCount(String cartId, int num) {
                mOnBtnClickListener.changeCount(cartId, num);
            }

            @Override
            public void subItemNotCheck(String cartId, boolean isChecked) {
                mOnBtnClickListener.subItemNotCheck(cartId, isChecked);
            }

            @Override
            public void DelGoods(String cartId) {
                mOnBtnClickListener.DelGoods(cartId);
            }
        });
        // i is the position in the nested list, which is backed by the same productList, so that
        // product's goods id is sent as the "id" extra.
        subCartAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("id", item.getProductList().get(i).getGoods_id());
            mContext.startActivity(intent);
        });
    }

    /**
     * The body holds the opposite of showCartItem: 0 becomes 1, and 1 (or any other value) becomes
     * 0. A null cart_id becomes "" in the body, while the raw value is also the first argument of
     * the API call.
     */
    private void subItemNotCheck(String cart_id, int showCartItem) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cartId", cart_id == null ? "" : cart_id);
        jsonObject.put("checked", showCartItem == 0 ? 1 : 0);
        HttpClient.getInstance()
                .getObservable(Api.getApiService().ItemNotCheck(cart_id, jsonObject))
                .subscribe(new RxMyCallBack<Void>(mContext) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        // On success, subscribers of UpdateCartEvent (code 200) reload the cart;
                        // on failure the server's error text is shown as a toast.
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                    }

                    @Override
                    public void onFail(String error, int errorCode) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Returns the freight text and also sets the label of tvLook. With a non-zero remaining
     * amount, for example 12.5, the text carries "12.5" and the free-freight threshold, and the
     * link invites the user to add items. With zero, only the threshold is shown.
     */
    private String noVipFullReduction(CartListEntity.FreightPmBean fullReducationEntity, TextView tvLook) {
        String fullReduction;
        // 非会员
        if (fullReducationEntity.getSpreadFreePrice() != 0) {
            // 满减有剩余
            fullReduction = String.format(mContext.getString(R.string.cart_spread_free),
                    String.valueOf(fullReducationEntity.getSpreadFreePrice()), fullReducationEntity.getFreeFreightAmount());
            tvLook.setText("去凑单>");
        } else {
            fullReduction = String.format(mContext.getString(R.string.cart_spread_full_free),
                    fullReducationEntity.getFreeFreightAmount());
            tvLook.setText("再逛逛>");
        }
        return fullReduction;
    }

    /**
     * Has no default; it is set only through setOnBtnClickListener.
     */
    private OnBtnClickListener mOnBtnClickListener;

    public interface OnBtnClickListener {
        void changeCount(String cart_id, int num);

        void subItemNotCheck(String cart_id, boolean isChecked);

        void DelGoods(String cart_id);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }
}
