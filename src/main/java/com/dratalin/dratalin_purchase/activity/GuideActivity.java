/*
 * Runs a guide made of three local drawables, shown as non-looping pages of a ConvenientBanner
 * with a dot indicator. When the last page is selected, the dots are hidden and the enter button
 * appears; tapping the button opens MainActivity and finishes this screen. LocalImageHolderView
 * builds the page views and puts each drawable id from the list onto one image view.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

import java.util.ArrayList;

/**
 * 引导页activity
 */
public class GuideActivity extends XBaseActivity {

    @BindView(R.id.cb_test)
    ConvenientBanner cbTest;
    @BindView(R.id.btn)
    Button btnTest;

    /**
     * Drawable resource ids, one per page in display order; the number of pages equals its size.
     */
    private ArrayList<Integer> arrayList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        arrayList = new ArrayList<>();
        arrayList.add(R.drawable.guide1);
        arrayList.add(R.drawable.guide2);
        arrayList.add(R.drawable.guide3);

        initGuidePage();
    }


    /**
     * Clicks on the banner also arrive here but fall through, since only the button id is acted
     * on.
     */
    @OnClick({R.id.btn, R.id.cb_test})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
            // Finishing removes the guide from the back stack, so pressing back in MainActivity
            // does not return to it.
            finish();
        }
    }

    /**
     * 初始化banner引导页
     */
    private void initGuidePage() {

        // The creator supplies the page layout and one holder per page view; arrayList is the data
        // source, so it must be filled first, which initData does before calling this.
        cbTest.setPages(new CBViewHolderCreator() {

            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, arrayList)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator_focused, R.drawable.ic_page_indicator})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    // Fires for each selected page. Position 2 is the last index of the
                    // three-entry list, so adding or removing a drawable in initData means
                    // changing that literal.
                    @Override
                    public void onPageSelected(int position) {
                        // 最后一页显示进入按钮并隐藏指示器
                        if (position == 2) {
                            btnTest.setVisibility(View.VISIBLE);
                            cbTest.setPointViewVisible(false);
                        } else {
                            // Leaving the last page hides the button and restores the dots, so
                            // swiping back undoes the switch.
                            btnTest.setVisibility(View.GONE);
                            cbTest.setPointViewVisible(true);
                        }
                    }
                });
    }

    /**
     * Binds one drawable id to the iv_guide_page image view in item_guide_page.
     */
    public class LocalImageHolderView extends Holder<Integer> {

        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_guide_page);
            // FIT_XY stretches each drawable to fill the page, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data) {
            // data is a drawable resource id taken from arrayList.
            mImageView.setImageResource(data);
        }
    }

}
