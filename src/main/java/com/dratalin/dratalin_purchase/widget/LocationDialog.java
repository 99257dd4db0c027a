/*
 * Bottom-anchored picker for an address of up to four region levels, each level shown as a list on
 * its own pager page with a matching tab. Data is fetched one level at a time: regionid holds the
 * parent id for the next request. An item tap stores its id there and calls getPrivence with its
 * level number, and the response either fills the next list or, when it is empty, ends the
 * picking. The mCurrent*Select indexes record the chosen row per level and feed the final result
 * list, which goes to the listener before the dialog closes. The first request starts from the
 * constructor, not from show.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.AddressAreaEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.utils.address.AddressListAdapter;
import com.dratalin.dratalin_purchase.utils.address.CanScrollViewPager;
import com.dratalin.dratalin_purchase.utils.address.PagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private TabLayout tabLayout;
    private CanScrollViewPager viewPager;

    /**
     * Lists and adapters for levels one to four. Each adapter is built on its list in initData,
     * and the deeper lists are cleared and refilled as choices change.
     */
    List<AddressAreaEntity> mOneList;
    AddressListAdapter mOneListAdapter;
    List<AddressAreaEntity> mTwoList;
    AddressListAdapter mTwoListAdapter;
    List<AddressAreaEntity> mThreeList;
    AddressListAdapter mThreeListAdapter;
    List<AddressAreaEntity> mFourList;
    AddressListAdapter mFourListAdapter;
    /**
     * Selected row per level, -1 when nothing is chosen there. Level four keeps no index because a
     * tap on it ends the picking at once.
     */
    int mCurrentOneSelect = -1, mCurrentTwoSelect = -1, mCurrentThreeSelect = -1;
    private OnResultListener mOnResultListener;
    private ImageView ivClose;

    public LocationDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null);
        tabLayout = v.findViewById(R.id.tab);
        viewPager = v.findViewById(R.id.view_pager);
        ivClose = v.findViewById(R.id.iv_close);
        // initData needs tabLayout and viewPager already looked up, and it starts the first
        // network request, so the top level is loading before show is ever called.
        initData();
        contentView(v, new ViewGroup.LayoutParams(dm.widthPixels, (int) (dm.heightPixels * 0.6)));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    private void initData() {
        mOneList = new ArrayList<>();
        mTwoList = new ArrayList<>();
        mThreeList = new ArrayList<>();
        mFourList = new ArrayList<>();

        RecyclerView oneRV = new RecyclerView(mContext);
        RecyclerView twoRV = new RecyclerView(mContext);
        RecyclerView threeRV = new RecyclerView(mContext);
        RecyclerView fourRV = new RecyclerView(mContext);
        List<RecyclerView> lRV = new ArrayList<>();
        lRV.add(oneRV);
        lRV.add(twoRV);
        lRV.add(threeRV);
        lRV.add(fourRV);
        // The order in lRV fixes the page order: page i holds level i+1. setupWithViewPager
        // creates one tab per page, so tabs 0 to 3 exist for the getTabAt calls used later.
        PagerViewAdapter<RecyclerView> adapter = new PagerViewAdapter(lRV);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.select_please);

        oneRV.setLayoutManager(new LinearLayoutManager(mContext));
        mOneListAdapter = new AddressListAdapter(mOneList);
        oneRV.setAdapter(mOneListAdapter);

        twoRV.setLayoutManager(new LinearLayoutManager(mContext));
        mTwoListAdapter = new AddressListAdapter(mTwoList);
        twoRV.setAdapter(mTwoListAdapter);

        threeRV.setLayoutManager(new LinearLayoutManager(mContext));
        mThreeListAdapter = new AddressListAdapter(mThreeList);
        threeRV.setAdapter(mThreeListAdapter);

        fourRV.setLayoutManager(new LinearLayoutManager(mContext));
        mFourListAdapter = new AddressListAdapter(mFourList);
        fourRV.setAdapter(mFourListAdapter);

        // Position -1 marks the initial load. regionid still has its starting value, so this
        // request fetches the top level.
        getPrivence(-1, -1);

        // Listeners are attached after the adapters are created, because initListen sets one on
        // each of them.
        initListen();
    }

    // 正在选择的地址ID
    private String regionid = "0";

    /**
     * Fetches the children of regionid and applies them to the level named by position: 1 to 3 for
     * a tapped list, or -1 for the initial top-level load. index is the tapped row. The selection
     * is marked only once the response arrives; on failure the message is toasted and nothing
     * changes. regionid is read when the request is built, so callers must set it first.
     */
    private void getPrivence(int position, int index) {
        LoadingView loadingView = new LoadingView(mContext);
        HttpClient.getInstance().getObservable(Api.getApiService().getAddressArea(regionid)).subscribe(new RxBaseCallBack<List<AddressAreaEntity>>(mContext) {
            @Override
            public void onSuc(List<AddressAreaEntity> entity) {
                switch (position) {
                    case -1:
                        mOneList.clear();
                        mOneListAdapter.addData(entity);
                        break;
                    case 1:
                        // Unmark the previous level-one choice before marking the new one, so that
                        // at most one row per level shows as selected.
                        if (mCurrentOneSelect != -1) {
                            mOneList.get(mCurrentOneSelect).setSelect(false);
                            mOneListAdapter.notifyItemChanged(mCurrentOneSelect);
                        }
                        mCurrentOneSelect = index;
                        mOneList.get(mCurrentOneSelect).setSelect(true);
                        mOneListAdapter.notifyItemChanged(mCurrentOneSelect);
                        // If children exist, they fill level two, tab 1 takes the chosen name and
                        // the pager moves to page 2. Tabs, lists and indexes for levels three and
                        // four are cleared, since they belonged to the old choice. If there are no
                        // children, the level-one choice is the whole address and picking ends
                        // with a one-item result.
                        if (entity != null && entity.size() != 0) {
                            mTwoList.clear();
                            mTwoListAdapter.addData(entity);

                            tabLayout.getTabAt(1).setText(mOneList.get(mCurrentOneSelect).getLocal_name());
                            viewPager.setCurrentItem(1, true);
                            tabLayout.getTabAt(2).setText(null);
                            tabLayout.getTabAt(3).setText(null);

                            mThreeList.clear();
                            mThreeListAdapter.notifyDataSetChanged();
                            mFourList.clear();
                            mFourListAdapter.notifyDataSetChanged();
                            mCurrentTwoSelect = -1;
                            mCurrentThreeSelect = -1;
                        } else
                            setResultFinish(mOneList.get(mCurrentOneSelect), null, null, null);
                        break;
                    case 2:
                        if (mCurrentTwoSelect != -1) {
                            mTwoList.get(mCurrentTwoSelect).setSelect(false);
                            mTwoListAdapter.notifyItemChanged(mCurrentTwoSelect);
                        }
                        mCurrentTwoSelect = index;
                        mTwoList.get(mCurrentTwoSelect).setSelect(true);
                        mTwoListAdapter.notifyItemChanged(mCurrentTwoSelect);
                        // Same steps one level deeper: only level four is cleared. With no
                        // children, the result holds levels one and two.
                        if (entity != null && entity.size() != 0) {
                            mThreeList.clear();
                            mThreeListAdapter.addData(entity);

                            tabLayout.getTabAt(2).setText(mTwoList.get(mCurrentTwoSelect).getLocal_name());
                            viewPager.setCurrentItem(2, true);
                            tabLayout.getTabAt(3).setText(null);

                            mFourList.clear();
                            mFourListAdapter.notifyDataSetChanged();
                            mCurrentThreeSelect = -1;

                        } else
                            setResultFinish(mOneList.get(mCurrentOneSelect), mTwoList.get(mCurrentTwoSelect), null, null);
                        break;
                    case 3:
                        if (mCurrentThreeSelect != -1) {
                            mThreeList.get(mCurrentThreeSelect).setSelect(false);
                            mThreeListAdapter.notifyItemChanged(mCurrentThreeSelect);
                        }
                        mCurrentThreeSelect = index;
                        mThreeList.get(mCurrentThreeSelect).setSelect(true);
                        mThreeListAdapter.notifyItemChanged(mCurrentThreeSelect);
                        // With children, level four is filled and page 4 opens. Without them, the
                        // result holds the first three levels.
                        if (entity != null && entity.size() != 0) {
                            mFourList.clear();
                            mFourListAdapter.addData(entity);

                            tabLayout.getTabAt(3).setText(mThreeList.get(mCurrentThreeSelect).getLocal_name());
                            viewPager.setCurrentItem(3, true);
                        } else
                            setResultFinish(mOneList.get(mCurrentOneSelect), mTwoList.get(mCurrentTwoSelect), mThreeList.get(mCurrentThreeSelect), null);
                        break;
                }
            }

            @Override
            public void onFail(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
    }


    private void initListen() {

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mOneListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected skips the request and only moves the pager
            // to the next page.
            if (mCurrentOneSelect == position) {
                viewPager.setCurrentItem(1, true);
                return;
            }
            // regionid must be set before getPrivence, which reads it to build the request.
            regionid = mOneList.get(position).getRegion_id();
            getPrivence(1, position);
        });


        mTwoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCurrentTwoSelect == position) {
                viewPager.setCurrentItem(2, true);
                return;
            }
            regionid = mTwoList.get(position).getRegion_id();
            getPrivence(2, position);
        });

        mThreeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCurrentThreeSelect == position) {
                viewPager.setCurrentItem(3, true);
                return;
            }
            regionid = mThreeList.get(position).getRegion_id();
            getPrivence(3, position);
        });

        mFourListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Level four has nothing below it, so a tap ends the picking with all four levels. The
            // three indexes are set by then, because this list is filled only after a level-three
            // choice.
            setResultFinish(mOneList.get(mCurrentOneSelect), mTwoList.get(mCurrentTwoSelect), mThreeList.get(mCurrentThreeSelect), mFourList.get(position));
        });
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        private int mCurrentPosition;

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 1:
                    if (mTwoList == null) {
                        tabLayout.getTabAt(mCurrentPosition).select();
                        return;
                    }
                    break;
                case 2:
                    if (mThreeList == null) {
                        tabLayout.getTabAt(mCurrentPosition).select();
                        return;
                    }
                    break;
            }
            mCurrentPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 地址选择结束，有结果
     */
    private void setResultFinish(AddressAreaEntity addressAreaEntity, AddressAreaEntity two, AddressAreaEntity three, AddressAreaEntity four) {
        // Builds the result in level order and skips null deeper levels. For example, a choice
        // that ends at level two yields a two-item list. The first argument is always added, and
        // the dialog closes whether or not a listener is set.
        List<AddressAreaEntity> addressAreaEntityList = new ArrayList<>();
        addressAreaEntityList.add(addressAreaEntity);
        if (two != null)
            addressAreaEntityList.add(two);
        if (three != null)
            addressAreaEntityList.add(three);
        if (four != null)
            addressAreaEntityList.add(four);
        if (mOnResultListener != null)
            mOnResultListener.onResult(addressAreaEntityList);
        dismiss();
    }

    @Override
    public void show() {
        setLayout();
        // Any exception from the base show is printed and not rethrown, so the caller gets no
        // failure signal.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {

    }

    /**
     * Receives one to four entries, ordered from the top level down.
     */
    public interface OnResultListener {
        void onResult(List<AddressAreaEntity> result);
    }

    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }
}
