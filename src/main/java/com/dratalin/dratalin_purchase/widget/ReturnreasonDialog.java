/*
 * Shows a full-width bottom sheet listing the return reasons from a string array resource. Tapping
 * a row marks it selected, passes that reason text to the hosting activity, and closes the sheet.
 * The context must be an ApplyAfterSaleActivity, because the click handler casts to it.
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
import com.dratalin.dratalin_purchase.activity.ApplyAfterSaleActivity;
import com.dratalin.dratalin_purchase.adapter.ExpressAdapter;

import java.util.Arrays;
import java.util.List;

public class ReturnreasonDialog extends BaseDialog {

    private final DisplayMetrics dm;

    public ReturnreasonDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_return_reason, null);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mContext));
        // The list is fixed when the dialog is built, so the order of the resource array is the
        // order shown.
        List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.return_reason));
        ExpressAdapter adapter = new ExpressAdapter(list);
        recyclerView.setAdapter(adapter);
        // Each tap selects that row, reports the reason string at the same position to the
        // activity, and dismisses the dialog.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            adapter.setSelectedIndex(position);
            ((ApplyAfterSaleActivity) mContext).setExpressName(list.get(position));
            dismiss();
        });


        // Uses the full screen width rather than a fraction, to fit the bottom sheet style set
        // below.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView(view, layoutParams);
        // The slide-in animation and bottom gravity together anchor the list to the bottom edge of
        // the screen.
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }
}
