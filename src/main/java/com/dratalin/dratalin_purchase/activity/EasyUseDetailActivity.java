/*
 * Shows one shared article picked by the "id" extra: banner, title, brief, like count, article
 * HTML, recommended goods in a two-column grid, and a list of other articles. initData sets up
 * both lists and starts the detail request with the loading view showing. showData fills the
 * screen, prepares sharing and then starts the other-articles request, whose success or failure
 * hides the loading view; onFail hides it at once. The like state lives in ifFollow and flips only
 * after follow or cancelFollow succeeds. Article HTML passes through getNewContent so images and
 * tables fit the page width.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.EasyUseAdapter;
import com.dratalin.dratalin_purchase.adapter.EasyUseGoodsAdapter;
import com.dratalin.dratalin_purchase.config.UrlConfig;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailBean;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.EasyUseDetailPresenter;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class EasyUseDetailActivity extends XBaseActivity<EasyUseDetailPresenter> {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_more)
  ImageView ivMore;
  @BindView(R.id.iv_banner)
  ImageView ivBanner;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_sub_name)
  TextView tvSubName;
  @BindView(R.id.stv_like_desc)
  SuperTextView stvLikeDesc;
  @BindView(R.id.iv_like)
  ImageView ivLike;
  @BindView(R.id.web_view)
  WebView webView;
  @BindView(R.id.recycler_view_pro)
  RecyclerView recyclerViewPro;
  @BindView(R.id.recycler_view_info)
  RecyclerView recyclerViewInfo;

  /**
   * Shown for the detail request and for each like toggle, and dismissed by the matching
   * callbacks.
   */
  private LoadingView loadingView;

  private List<GoodsDetailBean> goodsList;
  private EasyUseGoodsAdapter goodsAdapter;
  private List<EasyUseDetailBean> easyUseList;
  private EasyUseAdapter easyUseAdapter;
  private String id;
  /**
   * "1" means followed; any other value, including this empty start, counts as not followed.
   */
  private String ifFollow="";
  /**
   * Created in showData, so a share tap before the detail arrives does nothing.
   */
  private ShareDialog shareDialog;


  @Override
  public EasyUseDetailPresenter newP() {
    return new EasyUseDetailPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_easy_user_detail;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("好用分享");

    // May be null; the detail and other-article requests send "" instead, but follow and
    // cancelFollow pass it unchanged.
    this.id = getIntent().getStringExtra("id");
    recyclerViewPro.setLayoutManager(new GridLayoutManager(mActivity, 2));
    goodsList = new ArrayList<>();
    goodsAdapter = new EasyUseGoodsAdapter(goodsList);
    recyclerViewPro.setAdapter(goodsAdapter);

    recyclerViewInfo.setLayoutManager(new LinearLayoutManager(mActivity));
    easyUseList = new ArrayList<>();
    easyUseAdapter = new EasyUseAdapter(easyUseList);
    recyclerViewInfo.setAdapter(easyUseAdapter);

    loadingView = new LoadingView(mActivity);
    loadingView.show();
    getP().getEasyUseDetail(id == null ? "" : id);
    goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
      intent.putExtra("id", goodsList.get(position).getGoods_id());
      startActivity(intent);
    });
    // Opening another article starts a new instance of this screen and finishes this one, so the
    // back stack does not grow with each article.
    easyUseAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(mActivity, EasyUseDetailActivity.class);
      intent.putExtra("id", easyUseList.get(position).getId());
      startActivity(intent);
      finish();
    });


  }

  public void showData(EasyUseDetailEntity data) {
    ImageLoaderUtils.loadImage(mActivity, data.getDiscover().getMain_img(), ivBanner);
    shareDialog = new ShareDialog(mActivity);
    // The share link is BASE_URL plus the article page path and this id; share type 1 is passed
    // along with the title, brief and main image.
    ShareUrlEntity shareUrlEntity = new ShareUrlEntity(UrlConfig.BASE_URL + "found/foundDetails.html?id=" + id, data.getDiscover().getTitle(), data.getDiscover().getBrief(), data.getDiscover().getMain_img());
    shareDialog.setShareContent(shareUrlEntity, 1);
    tvName.setText(data.getDiscover().getTitle());
    stvLikeDesc.setLeftBottomString(data.getDiscover().getBrief());
    stvLikeDesc.setLeftString("已有" + data.getDiscover().getUpvote_count() + "人喜欢");
    // Only the rewritten HTML from getNewContent is loaded, as a UTF-8 string rather than from a
    // URL.
    webView.loadDataWithBaseURL(null, getNewContent(data.getDiscover().getArticle_content()), "text/html", "UTF-8", null);//这种写法可以正确解码
    webView.getSettings().setLoadWithOverviewMode(true);

    // Each call adds another header, so a second showData call would show the header twice.
    goodsAdapter.addHeaderView(LayoutInflater.from(mActivity).inflate(R.layout.easy_use_head_layout, null, false));
    goodsAdapter.addData(data.getRecommendGoodsList());
    ifFollow = data.getDiscover().getIfFollow();
    // Only "1" shows the filled icon; the same test decides in onViewClicked whether a tap follows
    // or unfollows.
    if (TextUtils.equals("1",ifFollow)) {
      ivLike.setImageResource(R.drawable.found_like);
    } else {
      ivLike.setImageResource(R.drawable.dark_like);
    }

    // The loading view stays up until this second request ends.
    getOtherDiscover();

  }

  private void getOtherDiscover() {
    getP().getOtherDiscover(id == null ? "" : id, new RxMyCallBack<List<EasyUseDetailBean>>(mActivity) {
      @SuppressLint("SetTextI18n")
      @Override
      protected void onSuccess(List<EasyUseDetailBean> data) {
        loadingView.dismiss();
        // The other-articles list gets a header titled "更多资讯", built from the same layout as the
        // goods header.
        View easyUseHeadView = LayoutInflater.from(mActivity).inflate(R.layout.easy_use_head_layout, null, false);
        ((TextView)easyUseHeadView.findViewById(R.id.tv_title)).setText("更多资讯");
        easyUseAdapter.addHeaderView(easyUseHeadView);
        easyUseAdapter.addData(data);
      }

      @Override
      public void onFail(String msg, int code) {
        super.onFail(msg, code);
        loadingView.dismiss();
      }
    });
  }

  /**
   * Hides the loading view and shows the message as a toast; the screen fields stay unfilled.
   */
  public void onFail(String msg, int code) {
    loadingView.dismiss();
    ToastUtils.show(msg);
  }



  @OnClick({R.id.iv_left, R.id.iv_more, R.id.ll_like, R.id.ll_i_like,R.id.ll_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_more:
        startActivity(new Intent(mActivity, EasyUseListActivity.class));
        break;
      case R.id.ll_like:
        // Tapping like unfollows when ifFollow is "1" and follows otherwise.
        if (TextUtils.equals(this.ifFollow, "1")) {
          cancelFollow();
        } else {
         follow();
        }

        break;
      case R.id.ll_i_like:
        startActivity(new Intent(mActivity, MyLikeEasyUseActivity.class));
        break;
      case R.id.ll_share:
        //分享
        if (shareDialog != null) {
          shareDialog.show();
        }
        break;
    }
  }

  private void cancelFollow(){
    loadingView.show();
    getP().cancelFollow(id,new RxMyCallBack<Void>(mActivity) {
      @Override
      protected void onSuccess(Void data) {
       // State and icon change only on success, so a failed request leaves the previous like state
       // in place.
       ifFollow = "0";
       ivLike.setImageResource(R.drawable.dark_like);
       loadingView.dismiss();
      }

      @Override
      public void onFail(String msg, int code) {
        super.onFail(msg, code);
        loadingView.dismiss();
      }
    });
  }

  private void follow(){
    loadingView.show();
    getP().follow(id,new RxMyCallBack<Void>(mActivity) {
      @Override
      protected void onSuccess(Void data) {
        // Mirrors cancelFollow: ifFollow becomes "1" only after the server call succeeds.
        ifFollow = "1";
        ivLike.setImageResource(R.drawable.found_like);
        loadingView.dismiss();
      }

      @Override
      public void onFail(String msg, int code) {
        super.onFail(msg, code);
        loadingView.dismiss();
      }
    });
  }



    /**
     * Rewrites the article HTML. Every img loses its inline style and gets width 100%, height auto
     * and the other attributes, and every table gets width 100%. toString returns the whole
     * document Jsoup built, including the html, head and body wrapper it adds around a fragment.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);

        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("style", "");
            element.attr("width", "100%").attr("height", "auto").attr("margin-left", "15px").attr("max-width","100%").attr("margin-right","15px");
        }

        Elements tables = doc.getElementsByTag("table");
        for (Element table : tables) {
            table.attr("width", "100%");
        }
        return doc.toString();
    }


}
