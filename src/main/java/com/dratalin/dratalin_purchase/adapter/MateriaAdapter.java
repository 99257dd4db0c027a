/*
 * Binds a feed of shared posts: the poster's avatar, name and forward count, an expandable HTML
 * body, a three-column image grid and a linked goods or brand card. Image URLs arrive as one
 * comma-separated string. It is split into a list that feeds a nested ImageAdapter, and on a tap
 * the list is turned into Uris for the ImageWatcherHelper supplied through setIvHelper. The card's
 * click opens a goods or brand detail screen. The user bar's right text loads the first image with
 * Glide, then copies the post text and shares the image.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcherHelper;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ShareUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MateriaAdapter extends BaseQuickAdapter<MateriaEntity, BaseViewHolder> {

    /**
     * Full-screen image viewer; it must be set through setIvHelper before any grid image is
     * tapped, because the click handler calls it directly.
     */
    private ImageWatcherHelper ivHelper;

    public MateriaAdapter(@Nullable List<MateriaEntity> data) {
        super(R.layout.item_materia, data);
    }

    public void setIvHelper(ImageWatcherHelper ivHelper) {
        this.ivHelper = ivHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, MateriaEntity item) {
        SuperTextView stvUser = helper.getView(R.id.stv_user);                      //用户信息
        TextView tvContent = helper.getView(R.id.tv_content);                       //文章
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);             //图片列表
        SuperTextView stvGoods = helper.getView(R.id.stv_goods);                    //商品信息
        ExpandableTextView tvExpandMateria = helper.getView(R.id.expand_view);                    //收起展开文案

        ImageLoaderUtils.loadImage(mContext, item.getFace(), stvUser.getLeftIconIV());
        stvUser.setLeftTopString(item.getUsername());
        stvUser.setLeftBottomString(String.format(mContext.getString(R.string.transpond_sum), item.getTranspond_sum()));
        if (!TextUtils.isEmpty(item.getContent())) {
            tvExpandMateria.setVisibility(View.VISIBLE);
            // Content is parsed as HTML, so its markup renders as styled text.
            tvExpandMateria.setText(Html.fromHtml(item.getContent()));
        }else {
            tvExpandMateria.setVisibility(View.GONE);
        }
        // A new grid manager is attached on every bind, giving three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (item.getUrl() != null) {
            // For example, "a.jpg,b.jpg" becomes a two-item list; the same list backs both the
            // grid and the viewer's Uri list, so a tapped position points at the same image in
            // each.
            List<String> imgs = Arrays.asList(item.getUrl().split(","));
            ImageAdapter imageAdapter = new ImageAdapter(imgs);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SparseArray<ImageView> imageArray = new SparseArray<>();
                    // Only the tapped cell's ImageView goes into the array, keyed by its position,
                    // while all image Uris are passed along.
                    imageArray.put(position, (ImageView) imageAdapter.getViewByPosition(recyclerView, position, R.id.iv_url));
                    ivHelper.show((ImageView) imageAdapter.getViewByPosition(recyclerView, position, R.id.iv_url), imageArray, convert(imgs));
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing the previous post's images.
            recyclerView.setAdapter(null);
        }

        ImageLoaderUtils.loadImage(mContext, item.getLogo(), stvGoods.getLeftIconIV());
        if (!TextUtils.isEmpty(item.getResourcename())){
            stvGoods.setVisibility(View.VISIBLE);
            // Names longer than 14 characters are cut to their first 13 plus an ellipsis; a
            // 20-character name shows 13 characters and then "…", and a name of exactly 14 is
            // shown whole.
            if (item.getResourcename().length() > 14){
                stvGoods.setLeftTopString(item.getResourcename().substring(0,13) + "…");
            }else{
                stvGoods.setLeftTopString(item.getResourcename()); //资源名称
            }
        }else {
            stvGoods.setVisibility(View.GONE);
        }

        //资源类型 1:商品  其他:品牌
        if (TextUtils.equals(item.getSource_type(), "1")) {
            // Only goods (type "1") show a price and the buy label; otherwise the bottom text is
            // cleared, so a recycled row does not keep an old price.
            stvGoods.setLeftBottomString(Constant.CHINA_SYMBOL + item.getPrice());   //价格
            stvGoods.setRightString("去购买");
        } else {
            stvGoods.setLeftBottomString("");   //价格
            stvGoods.setRightString("进入品牌");
        }

        //跳转商品详情或品牌详情
        stvGoods.setRightTvClickListener(() -> {
            // The source type is checked again at click time; both branches pass resource_id under
            // the same "id" extra and differ only in the target screen.
            if (TextUtils.equals(item.getSource_type(), "1")) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("id", item.getResource_id());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BrandDetailActivity.class);
                intent.putExtra("id", item.getResource_id());
                mContext.startActivity(intent);
            }
        });

        //复制文案并将第一张图片分享到朋友圈
        stvUser.setRightTvClickListener(() -> {
            // Sharing needs at least one URL, and only the first entry of the split list is
            // loaded.
            if (!TextUtils.isEmpty(item.getUrl())) {
                List<String> imgs = Arrays.asList(item.getUrl().split(","));
                ShareUtils shareUtils = new ShareUtils(mContext);
                Glide.with(mContext)
                        .asBitmap()
                        .load(imgs.get(0))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Clipboard copy, toast and share all run inside the load
                                // callback, after the bitmap is ready.
                                SystemUtils.storeContentToClipboard(mContext, item.getContent());
                                ToastUtils.show("文本已为您复制");
                                shareUtils.setImage(resource);
                                shareUtils.shareWeiXinCircle(false);
                            }
                        });
            }
        });
    }

    /**
     * Maps each URL string to a Uri in list order, so indexes stay aligned with grid positions.
     */
    private List<Uri> convert(List<String> data) {
        List<Uri> uri = new ArrayList<>();
        for (String s : data) {
            uri.add(Uri.parse(s));
        }
        return uri;
    }
}
