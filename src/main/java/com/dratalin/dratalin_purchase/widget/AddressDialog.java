/*
 * Bottom-anchored dialog that lists receiving addresses and hands the chosen one back. The
 * constructor measures the screen and builds the view once. setData must be called before show,
 * because show builds a new adapter from the current list each time. Tapping a row records its
 * index and marks it selected; the confirm button passes the entry at that index to the result
 * listener and then dismisses.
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
import com.dratalin.dratalin_purchase.adapter.ChooseAddressAdapter;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.utils.address.CanScrollViewPager;

import java.util.List;

/**
 * Description：自定义弹出框（类似底部弹出）
 */
public class AddressDialog extends BaseDialog {


    /**
     * 布局部分
     */
    private TextView tvTtile;
    private TextView tvHint;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private CanScrollViewPager viewPager;
    private TextView tvOk;

    private List<ReceivingAddressEntity> addressList;


    /**
     * Filled once in the constructor from the default display; setContentView reads it for the
     * dialog size, so the measurement has to happen before that call.
     */
    private final DisplayMetrics dm = new DisplayMetrics();

    public AddressDialog(Context context) {
        super(context);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    /**
     * Index shared between the row click handler and the confirm button; setLayout resets it on
     * every show.
     */
    private int position = 0;
    private int recordType = 0;

    public void setData(List<ReceivingAddressEntity> addressList) {
        this.addressList = addressList;
    }

    public void setType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * 依托布局，进行控件初始化
     */
    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_address, null);
        tvTtile = view.findViewById(R.id.tv_title);
        tvHint = view.findViewById(R.id.tv_hint);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvOk = view.findViewById(R.id.tv_ok);

        // Full screen width and 60% of screen height, truncated by the cast. Example: on a
        // 1080x2340 screen this gives 1080 x 1404 pixels.
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, (int) (dm.heightPixels * 0.6)));

        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultListener != null) {
                    // Uses the last tapped index, or 0 after each show, so confirming without a
                    // tap returns the first address.
                    mOnResultListener.onResult(addressList.get(position));
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        setLayout();
        // Any exception thrown while showing is printed and swallowed, so callers never see a
        // failed show.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChooseAddressAdapter adapter = new ChooseAddressAdapter(addressList);
        recyclerView.setAdapter(adapter);
        // Reset so a reopened dialog starts from the first entry rather than the previous choice.
        this.position = 0;

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            this.position = position;
            adapter.setSelectedIndex(position);
        });
    }

    private OnResultListener mOnResultListener;

    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }

    public interface OnResultListener {
        void onResult(ReceivingAddressEntity selectEntity);
    }
}
