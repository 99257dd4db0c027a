/*
 * Shows a timeline of an after-sale request's progress, built from the refund record of an
 * AfterSaleDetailEntity passed in the launching intent. initData sets the title and calls setData.
 * setData picks the rows to show from refund_status and refuse_type, pairs each message with the
 * timestamp of that stage, and hands the list to AfterSaleSpeedAdapter on a vertical RecyclerView.
 * Rows are added with the latest stage first, and every list ends with the "application submitted"
 * row dated by create_time. The back arrow closes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.AfterSaleSpeedAdapter;
import com.dratalin.dratalin_purchase.entity.AfterSaleDetailEntity;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleSpeedActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_speed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("退货/退款进度");
        setData();
    }

    private void setData() {
        // The intent must carry an AfterSaleDetailEntity under "entity" whose refund part is
        // non-null. If either is missing, the cast result or getRefund() is null and a
        // NullPointerException follows.
        AfterSaleDetailEntity.RefundBean bean=((AfterSaleDetailEntity)getIntent().getSerializableExtra("entity")).getRefund();
        List<LocalResEntity> localResEntityList=new ArrayList<>();
        // TextUtils.equals treats null safely, so a null or unknown refund_status matches no
        // branch. The list then holds only the final submission row.
        if (TextUtils.equals(bean.getRefund_status(),"refuse")){
            LocalResEntity localResEntity1 = new LocalResEntity();
            localResEntity1.setName("商家审核不通过，原因是："+bean.getSeller_remark());
            localResEntity1.setDescribe(bean.getAudit_time());
            localResEntityList.add(localResEntity1);
        }else if (TextUtils.equals(bean.getRefund_status(),"completed")){
            LocalResEntity localResEntity1 = new LocalResEntity();
            localResEntity1.setName("退货退款完成，感谢您在商城购物，欢迎您的再次光临！");
            localResEntity1.setDescribe(bean.getReturn_payment_time());
            localResEntityList.add(localResEntity1);
            // refuse_type "return_money" means a single approval-and-refund step. Any other value,
            // including null, adds the three goods-return steps: received (receive_return_time),
            // sent back (sendback_time) and approved (audit_time).
            if (TextUtils.equals(bean.getRefuse_type(),"return_money")){
                LocalResEntity localResEntity = new LocalResEntity();
                localResEntity.setName("商家审核通过，正在退款中，在3~5个工作日退款！");
                localResEntity.setDescribe(bean.getAudit_time());
                localResEntityList.add(localResEntity);
            }else {
                LocalResEntity localResEntity = new LocalResEntity();
                localResEntity.setName("商家已收到退货，正在退款中，在3~5个工作日退款！");
                localResEntity.setDescribe(bean.getReceive_return_time());
                localResEntityList.add(localResEntity);

                LocalResEntity localResEntity2 = new LocalResEntity();
                localResEntity2.setName("等您的商品已寄回，待商家确认收货。");
                localResEntity2.setDescribe(bean.getSendback_time());
                localResEntityList.add(localResEntity2);
                LocalResEntity localResEntity3 = new LocalResEntity();
                localResEntity3.setName("商家审核通过，待寄回~");
                localResEntity3.setDescribe(bean.getAudit_time());
                localResEntityList.add(localResEntity3);
            }
        }else if (TextUtils.equals(bean.getRefund_status(),"refunding")){
            if (TextUtils.equals(bean.getRefuse_type(),"return_money")){
                LocalResEntity localResEntity = new LocalResEntity();
                localResEntity.setName("商家审核通过，正在退款中，在3~5个工作日退款！");
                localResEntity.setDescribe(bean.getAudit_time());
                localResEntityList.add(localResEntity);
            }else {
                LocalResEntity localResEntity = new LocalResEntity();
                localResEntity.setName("商家已收到退货，正在退款中，在3~5个工作日退款！");
                localResEntity.setDescribe(bean.getReceive_return_time());
                localResEntityList.add(localResEntity);

                LocalResEntity localResEntity2 = new LocalResEntity();
                localResEntity2.setName("等您的商品已寄回，待商家确认收货。");
                localResEntity2.setDescribe(bean.getSendback_time());
                localResEntityList.add(localResEntity2);
                LocalResEntity localResEntity3 = new LocalResEntity();
                localResEntity3.setName("商家审核通过，待寄回~");
                localResEntity3.setDescribe(bean.getAudit_time());
                localResEntityList.add(localResEntity3);
            }
        }else if (TextUtils.equals(bean.getRefund_status(),"check_refund")){//退货退款中
            LocalResEntity localResEntity = new LocalResEntity();
            localResEntity.setName("商家已收到退货，正在退款中，在3~5个工作日退款！");
            localResEntity.setDescribe(bean.getReceive_return_time());
            localResEntityList.add(localResEntity);

            LocalResEntity localResEntity2 = new LocalResEntity();
            localResEntity2.setName("等您的商品已寄回，待商家确认收货。");
            localResEntity2.setDescribe(bean.getSendback_time());
            localResEntityList.add(localResEntity2);
            LocalResEntity localResEntity3 = new LocalResEntity();
            localResEntity3.setName("商家审核通过，待寄回~");
            localResEntity3.setDescribe(bean.getAudit_time());
            localResEntityList.add(localResEntity3);
        }else if (TextUtils.equals(bean.getRefund_status(),"send_back")){//退货退款中
            LocalResEntity localResEntity2 = new LocalResEntity();
            localResEntity2.setName("等您的商品已寄回，待商家确认收货。");
            localResEntity2.setDescribe(bean.getSendback_time());
            localResEntityList.add(localResEntity2);
            LocalResEntity localResEntity3 = new LocalResEntity();
            localResEntity3.setName("商家审核通过，待寄回~");
            localResEntity3.setDescribe(bean.getAudit_time());
            localResEntityList.add(localResEntity3);
        }else if (TextUtils.equals(bean.getRefund_status(),"pass_refund")){
            LocalResEntity localResEntity3 = new LocalResEntity();
            localResEntity3.setName("商家审核通过,请耐心等待~");
            localResEntity3.setDescribe(bean.getAudit_time());
            localResEntityList.add(localResEntity3);
        }
        // Appended after every branch, so each list has at least one row, and the oldest stage
        // sits at the bottom.
        LocalResEntity localResEntity4 = new LocalResEntity();
        localResEntity4.setName("订单售后申请成功,请耐心等待~");
        localResEntity4.setDescribe(bean.getCreate_time());
        localResEntityList.add(localResEntity4);
        // mActivity comes from XBaseActivity. The vertical LinearLayoutManager shows the rows in
        // list order, newest at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        AfterSaleSpeedAdapter afterSaleSpeedAdapter = new AfterSaleSpeedAdapter(localResEntityList);
        recyclerView.setAdapter(afterSaleSpeedAdapter);

    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
