/*
 * Lets the user type a search or pick one from up to about ten saved past searches, which are
 * shown as chips. The history is read from shared preferences under "history_search" and shown by
 * SearchAdapter. A new search is added to the history and saved back before leaving. The "flag"
 * extra decides how the keyword leaves the screen: with no flag, GoodsListActivity is opened with
 * it, otherwise it is sent back to the caller as the result. Every path then finishes this screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.drabeto.androidutils.utils.SpUtils;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends XBaseActivity {


    /**
     * The same list object is handed to SearchAdapter, so whatever processData adds also goes into
     * the adapter's data.
     */
    private List<String> historyList;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycer_view)
    RecyclerView recyclerView;
    /**
     * An empty or missing value means the screen opens GoodsListActivity itself; any other value
     * means the keyword goes back through setResult.
     */
    private String flag;//标识从哪进入的搜索页面

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getStringExtra("flag");
        }
        // A stored list that is absent gives an empty ArrayList; otherwise the stored list is read
        // a second time and that copy is used.
        historyList = SpUtils.getList(mActivity, "history_search") == null ? new ArrayList<String>() : SpUtils.getList(mActivity, "history_search");

        // At most 5 chips are placed in one row before wrapping.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mActivity)
                .setMaxViewsInRow(5)
                .build();
        recyclerView.setLayoutManager(chipsLayoutManager);
        SearchAdapter searchAdapter = new SearchAdapter(historyList);
        recyclerView.setAdapter(searchAdapter);

        //搜索某个历史记录
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent();
            // The keyword is taken from historyList at the tapped position, which is the same list
            // the adapter shows.
            intent1.putExtra("keyword", historyList.get(position));
            if (TextUtils.isEmpty(flag)) {
                intent1.setClass(mActivity, GoodsListActivity.class);
                startActivity(intent1);
            } else {
                setResult(RESULT_OK, intent1);
            }
            finish();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                processData();
            }
            // false is returned even for the search action, so the editor's own handling of the
            // key still runs.
            return false;
        });
    }

    private void processData() {
        // The trimmed text is stored as typed, with no check for empty or repeated entries; when
        // the size goes over 10, the oldest entry at index 0 is removed. With 10 saved, adding one
        // gives 11, and removing the first leaves 10.
        historyList.add(etSearch.getText().toString().trim());
        if (historyList.size() > 10) {
            historyList.remove(0);
        }
        // The history is saved before the screen is left, so it is already stored by the time the
        // next screen opens.
        SpUtils.putList(mActivity, "history_search", historyList);
        Intent intent = new Intent();
        intent.putExtra("keyword", etSearch.getText().toString().trim());

        if (TextUtils.isEmpty(flag)) {
            intent.setClass(mActivity, GoodsListActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    @Override
    public Object newP() {
        return null;
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Tapping the search text does the same thing as the keyboard's search action.
                processData();
                break;
        }
    }
}
