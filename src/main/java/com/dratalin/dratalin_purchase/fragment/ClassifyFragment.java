/*
 * Shows a category browser in which the selected first-level entry decides what the second-level
 * list, a three-column brand grid, a top-brand list and a header banner image display. initData
 * builds the four lists and adapters once, then requests the first-level entries; when that
 * succeeds it loads the recommended content. Tapping a first-level entry picks a loader by
 * comparing the entry's name with three fixed labels, or else requests second-level data by
 * category id. Most loaders finish in disposeTwoClassityData, which replaces the second-level and
 * brand lists and sets the banner from one first-level position. clickedBannerIndex remembers the
 * last tapped entry so a banner tap opens that entry's target.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.google.gson.Gson;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.FactoryDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsListActivity;
import com.dratalin.dratalin_purchase.activity.SearchActivity;
import com.dratalin.dratalin_purchase.adapter.ClassifyTopBrandAdapter;
import com.dratalin.dratalin_purchase.adapter.OneLevelAdapter;
import com.dratalin.dratalin_purchase.adapter.SubBrandAdapter;
import com.dratalin.dratalin_purchase.adapter.TwoLevelAdapter;
import com.dratalin.dratalin_purchase.entity.BaseSectionEntity;
import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;
import com.dratalin.dratalin_purchase.entity.FactoryListEntity;
import com.dratalin.dratalin_purchase.entity.HotClassityEntity;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;
import com.dratalin.dratalin_purchase.entity.TopBrandClassityEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.ClassityPresenter;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ObjConversionUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends XBaseFragment<ClassityPresenter> {
  @BindView(R.id.error_view)
  CustomErrorView errorView;
  @BindView(R.id.iv_classity_logo)
  ImageView ivClassityLogo;
  @BindView(R.id.ll_search_layout)
  LinearLayout searchLayout;
  @BindView(R.id.recycer_view_one_level)
  RecyclerView recyclerViewOneLevel;
  @BindView(R.id.recycer_view_two_level)
  RecyclerView recyclerViewTowLevel;
  @BindView(R.id.recycer_view_brand)
  RecyclerView recyclerViewBrand;
  @BindView(R.id.recycer_view_top_brand)
  RecyclerView recyclerViewTopBrand;
  private OneLevelAdapter oneLevelAdapter;
  private TwoLevelAdapter twoLevelAdapter;
  private SubBrandAdapter brandClassityAdapter;
  private ClassifyTopBrandAdapter topBrandAdapter;
  private List<OnLevelEntity> onLevelList;
  private List<ClassifyTwoLevelEntity.ChildrenBeanX> twoLevelList;
  private List<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>> brandsList;
  private List<TopBrandClassityEntity> topBrandList;
  /**
   * Index into onLevelList of the last tapped first-level entry. It starts at 0, so a banner tap
   * before any selection uses the first entry.
   */
  private int clickedBannerIndex = 0;
  private LoadingView loadingView;

  @Override
  public void initData(Bundle bundle) {
    loadingView = new LoadingView(mActivity);
    onLevelList = new ArrayList<>();
    recyclerViewOneLevel.setLayoutManager(new LinearLayoutManager(mActivity));
    oneLevelAdapter = new OneLevelAdapter(onLevelList);
    recyclerViewOneLevel.setAdapter(oneLevelAdapter);

    twoLevelList = new ArrayList<>();
    recyclerViewTowLevel.setLayoutManager(new LinearLayoutManager(mActivity));
    twoLevelAdapter = new TwoLevelAdapter(twoLevelList);
    recyclerViewTowLevel.setAdapter(twoLevelAdapter);
    brandsList = new ArrayList<>();
    // Brands appear three per row; brand lists built here start with a header entry before the
    // brand items.
    recyclerViewBrand.setLayoutManager(new GridLayoutManager(mActivity, 3));
    brandClassityAdapter = new SubBrandAdapter(brandsList);
    recyclerViewBrand.setAdapter(brandClassityAdapter);
    //显示 品牌分类的数据
    topBrandList = new ArrayList<>();
    recyclerViewTopBrand.setLayoutManager(new LinearLayoutManager(mActivity));
    topBrandAdapter = new ClassifyTopBrandAdapter(topBrandList);
    recyclerViewTopBrand.setAdapter(topBrandAdapter);
    // The first-level request starts here; its success callback chains into getHotClassity, so the
    // first screen shows recommended content without a tap.
    getOneLevelData();
    initListen();
  }

  private void initListen() {
    // The row is highlighted and clickedBannerIndex is updated before any request starts, so a
    // banner tap during loading already targets the new entry.
    oneLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
      oneLevelAdapter.selectedIndex(position);
      clickedBannerIndex = position;
      //获取二级数据
      if (TextUtils.equals(onLevelList.get(position).getName(), "品牌旗舰")) {
        //二级列表头部的广告数据
        if (onLevelList.get(position).getList() != null
                && !onLevelList.get(position).getList().isEmpty()) {
          // The banner comes from the first banner item's atturl and is hidden when that is empty;
          // if the entry has no banner items, the previous banner stays as it was.
          String imgUrl = onLevelList.get(position).getList().get(0).getAtturl();
          if (TextUtils.isEmpty(imgUrl)) {
            ivClassityLogo.setVisibility(View.GONE);
          } else {
            ivClassityLogo.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(mActivity, imgUrl, ivClassityLogo);
          }
        }
        // Brand categories are fetched only while topBrandList is empty, and later taps just show
        // the cached list again. This branch does not clear the second-level and brand lists, so
        // they keep their previous content.
        if (topBrandList.size() == 0) {
          //获取品牌分类
          getBrandClassityLevel();
        } else {
          recyclerViewTopBrand.setVisibility(View.VISIBLE);
        }
      } else if (TextUtils.equals(onLevelList.get(position).getName(), "特别推荐")) {
        // getHotClassity passes position 0 to disposeTwoClassityData, so this banner always comes
        // from the first entry.
        getHotClassity();
      } else if (TextUtils.equals(onLevelList.get(position).getName(), "TOP工厂")) {
        // getTopFactory takes its banner from the last first-level entry (index 5 when there are 6
        // entries), whichever row was tapped.
        getTopFactory();
      } else {
        getTwoLevel(onLevelList.get(position).getCategory_id(), position);
      }
    });
    // Sub-items tagged "factory" open the factory detail screen with their category_id as the id;
    // all other sub-items open the goods list built from their category_path.
    twoLevelAdapter.setOnSubLevelClickListener((clickType, bean) -> {
      Intent intent;
      if (TextUtils.equals(bean.getLocalTag(), "factory")) {
        intent = new Intent(mActivity, FactoryDetailActivity.class);
        intent.putExtra("id", bean.getCategory_id());
      } else {
        intent = gotoGoodsListIntent(bean.getCategory_path(), bean.getName());
      }
      startActivity(intent);
    });
    // Retry reloads the first-level list. Because onSuccess appends with addData, entries would
    // only be duplicated if a retry followed a successful load.
    errorView.setBtnClickListener(() -> {
      loadingView.show();
      getOneLevelData();
      errorView.setVisibility(View.GONE);
    });
    brandClassityAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(mActivity, BrandDetailActivity.class);
      intent.putExtra("id", brandsList.get(position).t.getBrandId());
      startActivity(intent);
    });
    topBrandAdapter.setOnSubLevelClickListener(brandId -> {
      Intent intent = new Intent(mActivity, BrandDetailActivity.class);
      // The brand id is turned into a String so this extra has the same type as the "id" extra
      // sent from the brand grid.
      intent.putExtra("id", String.valueOf(brandId));
      startActivity(intent);
    });
  }

  /**
   * Drops every "0" segment of the comma-separated path and joins the rest with "_". For example,
   * "0,12,34" splits into ["0","12","34"]: index 0 is skipped, index 1 appends "12_", and index 2
   * is the last, so it appends "34", giving "12_34".
   */
  private Intent gotoGoodsListIntent(String category_path, String name) {
    Intent intent = new Intent(mActivity, GoodsListActivity.class);
    String[] ids = category_path.split(",");
    StringBuffer idStringBuffer = new StringBuffer();
    for (int i = 0; i < ids.length; i++) {
      if (!TextUtils.equals("0", ids[i])) {
        if (i == ids.length - 1) {
          idStringBuffer.append(ids[i]);
        } else {
          idStringBuffer.append(ids[i]);
          idStringBuffer.append("_");
        }
      }
    }
    intent.putExtra("id", idStringBuffer.toString());
    intent.putExtra("name", name);
    return intent;
  }

  /**
   * TOP工厂listen
   */
  private void getTopFactory() {
    // Converts the factory entities into second-level items and shows them with no brands. Unlike
    // the other loaders, this one neither shows nor dismisses the loading view.
    getP().getTopFactory(new RxMyCallBack<List<FactoryListEntity>>(mActivity) {
      @Override
      protected void onSuccess(List<FactoryListEntity> factoryListEntities) {
        List<ClassifyTwoLevelEntity.ChildrenBeanX> children =
                ObjConversionUtils.getInstance().toFactoryBean(factoryListEntities);
        disposeTwoClassityData(children, new ArrayList<>(), onLevelList.size() - 1);
        recyclerViewTopBrand.setVisibility(View.GONE);
      }

      @Override
      public void onFail(String msg, int code) {
        ToastUtils.show(msg);
      }
    });
  }

  /**
   * Handles the search bar and the banner image. A banner tap routes by the app_type of the
   * remembered entry's first banner item: GOODSLIST passes app_param as a search keyword, and
   * GOODS passes it as a goods id.
   */
  @OnClick({R.id.ll_search_layout, R.id.iv_classity_logo})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_search_layout:
        startActivity(new Intent(mActivity, SearchActivity.class));
        break;
      case R.id.iv_classity_logo://点击头部的广告
        OnLevelEntity levelEntity = onLevelList.get(clickedBannerIndex);
        if (levelEntity.getList() != null && !levelEntity.getList().isEmpty()) {
          OnLevelEntity.BannerInfoBean infoBean = levelEntity.getList().get(0);
          if (TextUtils.equals(infoBean.getApp_type(), "GOODSLIST")) {
            Intent intent = new Intent(mActivity, GoodsListActivity.class);
            intent.putExtra("keyword", infoBean.getApp_param());
            startActivity(intent);
          } else if (TextUtils.equals(infoBean.getApp_type(), "GOODS")) {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", infoBean.getApp_param());
            startActivity(intent);
          } else if (TextUtils.equals(infoBean.getApp_type(), "FACTORYLIST")) {

          } else if (TextUtils.equals(infoBean.getApp_type(), "BRANDLIST")) {

          }
        } else {
          // With no banner items, the banner opens the goods list for the entry's own category
          // path, with an empty name.
          startActivity(gotoGoodsListIntent(levelEntity.getCategory_path(), ""));
        }
        break;
    }
  }

  private void getHotClassity() {
    // On the first load this dismisses the loading view that getOneLevelData showed, so one
    // indicator covers both chained requests.
    getP().getHotCatgroy(new RxMyCallBack<HotClassityEntity>(mActivity) {
      @Override
      protected void onSuccess(HotClassityEntity hotClassityEntity) {
        loadingView.dismiss();
        recyclerViewTopBrand.setVisibility(View.GONE);
        List<ClassifyTwoLevelEntity.ChildrenBeanX> children =
                ObjConversionUtils.getInstance().toChildrenBean(hotClassityEntity.getTagCates());
        List<ClassifyTwoLevelEntity.BrandsBean> brandList =
                ObjConversionUtils.getInstance().toBrandsBean(hotClassityEntity.getTagBrands());
        List<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>> brands = new ArrayList<>();
        if (brandList != null && brandList.size() > 0) {
          // A section header entry is added only when at least one brand exists, so an empty brand
          // list gives an empty grid with no title.
          brands.add(new BaseSectionEntity<>(true, "热门品牌", "热门品牌", false));
          for (ClassifyTwoLevelEntity.BrandsBean brandBean : brandList) {
            brands.add(new BaseSectionEntity<>(brandBean));
          }
        }
        disposeTwoClassityData(children, brands, 0);
      }

      @Override
      public void onFail(String msg, int code) {
        loadingView.dismiss();
        ToastUtils.show(msg);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_classify;
  }

  @Override
  public ClassityPresenter newP() {
    return new ClassityPresenter();
  }

  private void getOneLevelData() {
    // Shown here and dismissed either on failure below or, on success, by getHotClassity once the
    // chained request finishes.
    loadingView.show();
    getP().getOneLevel(new RxMyCallBack<List<OnLevelEntity>>(mActivity) {
      @Override
      protected void onSuccess(List<OnLevelEntity> list) {
        // addData appends to the first-level list rather than replacing it.
        oneLevelAdapter.addData(list);
        getHotClassity();
      }

      @Override
      public void onFail(String msg, int code) {
        loadingView.dismiss();
        errorView.setVisibility(View.VISIBLE);
        ToastUtils.show(msg);
      }
    });
  }

  /**
   * 请求二级分类数据
   */
  private void getTwoLevel(String category_id, int position) {
    loadingView.show();
    getP().getTwoLevel(category_id, new RxMyCallBack<ClassifyTwoLevelEntity>(mActivity) {
      @Override
      protected void onSuccess(ClassifyTwoLevelEntity classifyTwoLevelEntity) {
        recyclerViewTopBrand.setVisibility(View.GONE);
        List<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>> brands = new ArrayList<>();
        if (classifyTwoLevelEntity.getBrands() != null && classifyTwoLevelEntity.getBrands().size() > 0) {
          brands.add(new BaseSectionEntity<>(true, "热门品牌", "热门品牌", false));
          for (ClassifyTwoLevelEntity.BrandsBean brandBean : classifyTwoLevelEntity.getBrands()) {
            brands.add(new BaseSectionEntity<>(brandBean));
          }
        }
        loadingView.dismiss();
        disposeTwoClassityData(classifyTwoLevelEntity.getChildren(), brands, position);
      }

      @Override
      public void onFail(String msg, int code) {
        // Failure is left to the base callback's own handling, where getTopFactory shows the
        // message itself.
        super.onFail(msg, code);
        loadingView.dismiss();
      }
    });
  }

  /**
   * Both lists are cleared before addData, so each load replaces the shown content instead of
   * adding to it. The banner uses the first banner item's atturl when the entry has banner items,
   * otherwise the entry's banner field, and it is hidden when the chosen URL is empty. The
   * top-brand list's visibility is left to the callers.
   */
  private void disposeTwoClassityData(List<ClassifyTwoLevelEntity.ChildrenBeanX> children,
                                      List<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>> brands,
                                      int position) {
    twoLevelList.clear();
    brandsList.clear();
    if (onLevelList.get(position).getList() != null
            && !onLevelList.get(position).getList().isEmpty()) {
      String imgUrl = onLevelList.get(position).getList().get(0).getAtturl();
      if (TextUtils.isEmpty(imgUrl)) {
        ivClassityLogo.setVisibility(View.GONE);
      } else {
        ivClassityLogo.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImage(mActivity, imgUrl, ivClassityLogo);
      }
    } else {
      if (TextUtils.isEmpty(onLevelList.get(position).getBanner())) {
        ivClassityLogo.setVisibility(View.GONE);
      } else {
        ivClassityLogo.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImage(mActivity, onLevelList.get(position).getBanner(), ivClassityLogo);
      }
    }
    twoLevelAdapter.addData(children);
    brandClassityAdapter.addData(brands);
  }

  //获取品牌分类
  private void getBrandClassityLevel() {
    loadingView.show();
    getP().getBrandLevel(new RxMyCallBack<JSONObject>(mActivity) {
      @Override
      protected void onSuccess(JSONObject jsonObject) {
        // Clearing first means a fetch that runs again rebuilds the list instead of duplicating
        // sections.
        topBrandList.clear();
        recyclerViewTopBrand.setVisibility(View.VISIBLE);
        // Each key of the response object becomes one section type. Its value is serialized with
        // Gson and parsed back with fastjson into TopBrandBean items, and sections follow the
        // object's entry order.
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
          TopBrandClassityEntity topBrandCl = new TopBrandClassityEntity();
          topBrandCl.setType(entry.getKey());
          topBrandCl.setTopBrand(
                  JSONObject.parseArray(
                          new Gson().toJson(entry.getValue()),
                          TopBrandClassityEntity.TopBrandBean.class
                  )
          );
          topBrandList.add(topBrandCl);
        }
        // The list was changed directly rather than through the adapter, so the adapter is told to
        // redraw everything.
        topBrandAdapter.notifyDataSetChanged();
        loadingView.dismiss();
      }

      @Override
      public void onFail(String msg, int code) {
        super.onFail(msg, code);
        loadingView.dismiss();
      }
    });
  }
}
