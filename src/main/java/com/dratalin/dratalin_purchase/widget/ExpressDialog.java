/*
 * Shows a full-width bottom sheet that lists courier names from a string array resource. Tapping a
 * name marks it selected, passes it to the host AfterSaleDetailActivity and closes the dialog. The
 * list and the adapter are built once, in the constructor.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.AfterSaleDetailActivity;
import com.dratalin.dratalin_purchase.adapter.ExpressAdapter;

import java.util.Arrays;
import java.util.List;

public class ExpressDialog extends BaseDialog {
    private final DisplayMetrics dm;

    public ExpressDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_express, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mContext));
        // The list comes from Arrays.asList, so it is fixed-size; the click handler looks names up
        // by the same position the adapter shows.
        final List<String> expresses = Arrays.asList(mContext.getResources().getStringArray(R.array.expresses));
        ExpressAdapter adapter = new ExpressAdapter(expresses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            adapter.setSelectedIndex(position);
            ((AfterSaleDetailActivity) mContext).setExpressName(expresses.get(position));
            dismiss();
        });
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }
}
