/*
 * Wraps the Umeng share SDK. The caller first prepares content with setWeb (a web link with a
 * thumbnail) or setImage (a bitmap). Then shareCustom or a per-platform method builds a
 * ShareAction on the context and sends that content to one platform, with the isWeb flag choosing
 * which prepared media goes out. The listener built in the constructor reports success, failure or
 * cancel as a toast. setUMMin builds and sends mini-program content in one call. Every share path
 * casts the context to Activity.
 */
package com.dratalin.dratalin_purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dratalin.dratalin_purchase.config.UrlConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils{
     /**
      * Used for toasts and UMImage creation, and cast to Activity for every ShareAction.
      */
     private Context context;
     /**
      * Set only by setImage; sent when a share method gets isWeb false.
      */
     private UMImage umImage;
     /**
      * Set only by setWeb; sent by shareCustom and by share methods with isWeb true.
      */
     private UMWeb umWeb;

    public ShareUtils(Context context) {
        this.context = context;
        // The field has no initializer, so it is null here and each instance builds its own
        // listener.
        if(umShareListener==null){
            umShareListener = new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {

                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    // Only the message is logged; the failure toast is shown either way.
                    if(t != null){
                        Log.d("throw","throw:"+t.getMessage());
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Toast.makeText(context, "分享取消了", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart(SHARE_MEDIA platform) {
                }
            };
        }
    }

    public void setWeb(String url,String title,String content,String imgUrl){
        umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        UMImage image ;
        // With no image URL, the thumbnail falls back to a logo under the app's base URL.
        if (TextUtils.isEmpty(imgUrl)){
            image = new UMImage(context, UrlConfig.BASE_URL+"h5/share/logo.png");
        }else {
            // imgUrl may hold several URLs joined by '|' and only the first is used, e.g.
            // 'a.png|b.png' gives 'a.png'; a string without '|' is used whole.
            String[] split = imgUrl.split("\\|");
            image  = new UMImage(context,split[0]);
        }
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(content);
    }
    /**
     * Replaces any earlier image and leaves umWeb alone, so both media can be prepared at once.
     */
    public void setImage(Bitmap bitmap){
        umImage=new UMImage(context,bitmap);  //资源文件
    }
    /**
     * Builds and shares at once, always to WEIXIN, using neither umWeb nor umImage; the UMMin is
     * built on a fixed page URL, while path and userName pick the mini-program page.
     */
    public void setUMMin(String title, String discribe,Bitmap icon, String path,String userName){
        UMMin umMin=new UMMin("http://www.baidu.com/");
        umMin.setThumb(new UMImage(context, icon));// 小程序
        umMin.setTitle(title);// 标题
        umMin.setDescription(discribe);// 描述
        umMin.setPath(path);//路径
        umMin.setUserName(userName); //userName 小程序原始ID
        new ShareAction((Activity)context).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
    }

    public void shareCustom(SHARE_MEDIA share_media){
        // For SINA only, the SDK's share edit screen is switched on through UMShareAPI before
        // sharing.
        if(share_media == SHARE_MEDIA.SINA){
            UMShareConfig config=new UMShareConfig();
            config.isOpenShareEditActivity(true);
            UMShareAPI.get(context).setShareConfig(config);
        }
        // Always sends umWeb, whatever the platform, so setWeb must have run first.
        new ShareAction((Activity) context).
                setPlatform(share_media).
                withMedia(umWeb).
                setCallback(umShareListener).
                share();
    }
    /**
     * isWeb true sends the setWeb content and false the setImage bitmap; the circle, SINA, EMAIL
     * and DINGTALK methods below follow the same pattern.
     */
    public void shareWeiXin(boolean isWeb){
        if(isWeb){
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.WEIXIN).
                    withMedia(umWeb).
                    setCallback(umShareListener).
                    share();
        }else{
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.WEIXIN).
                    withMedia(umImage).
                    setCallback(umShareListener).
                    share();
        }
    }

    public void shareWeiXinCircle(boolean isWeb){
        if(isWeb){
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                    withMedia(umWeb).
                    setCallback(umShareListener).
                    share();
        }else{
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                    withMedia(umImage).
                    setCallback(umShareListener).
                    share();
        }
    }
    public void shareSiNa(boolean isWeb){
        if(isWeb){
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.SINA).
                    withMedia(umWeb).
                    setCallback(umShareListener).
                    share();
        }else{
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.SINA).
                    withMedia(umImage).
                    setCallback(umShareListener).
                    share();
        }
    }
    public void shareEmail(boolean isWeb){
        if(isWeb){
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.EMAIL).
                    withMedia(umWeb).
                    setCallback(umShareListener).
                    share();
        }else{
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.EMAIL).
                    withMedia(umImage).
                    setCallback(umShareListener).
                    share();
        }
    }
    public void shareDingDing(boolean isWeb){
        if(isWeb){
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.DINGTALK).
                    withMedia(umWeb).
                    setCallback(umShareListener).
                    share();
        }else{
            new ShareAction((Activity) context).
                    setPlatform(SHARE_MEDIA.DINGTALK).
                    withMedia(umImage).
                    setCallback(umShareListener).
                    share();
        }
    }
    /**
     * Passed as the callback to every ShareAction this instance builds; assigned in the
     * constructor.
     */
    public UMShareListener umShareListener;

    /**
     * 获取类型图片
     */
    public static Bitmap View2Image(View view) {
        // The drawing cache must be on for getDrawingCache to return a bitmap.
        view.setDrawingCacheEnabled(true);
        //测量使得view指定大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
        // createBitmap copies the cache, so the result stays valid after the cache is switched off
        // below.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
