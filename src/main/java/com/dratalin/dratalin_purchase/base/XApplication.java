/*
 * Application subclass that runs one-time startup work in onCreate and shares app-wide state. That
 * work includes a static self-reference, a login reload, the network provider, toasts, the image
 * picker, push, the QR scanner library and analytics/social sharing setup. It also keeps the
 * logged-in UserInfo and a lazily created WeChat API client. Other code reaches both through
 * getxAppication, which returns null until onCreate has run.
 */
package com.dratalin.dratalin_purchase.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.drabeto.rxmvp.net.HttpClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.net.MyNetProvider;
import com.dratalin.dratalin_purchase.utils.AlarmManagerUtils;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.utils.UploadImageLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class XApplication extends Application {
    /**
     * Static handle to the running application, assigned at the start of onCreate.
     */
    private static XApplication xAppication;
    private UserInfo userInfo;
    private IWXAPI iwxapi;
    private AlarmManagerUtils alarmManagerUtils;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the very next call already passes this reference,
        // and later code reaches the app through getxAppication.
        xAppication = this;

        LoginShared.loadLoginInfo(xAppication);

        // Registered during startup, ahead of any activity that could issue a request through
        // HttpClient.
        HttpClient.registerProvider(new MyNetProvider());

        ToastUtils.init(xAppication);  //吐司初始化

        initImagepicker(); //图片选择器初始化

        JPushInterface.init(this);//极光推送初始化
        ZXingLibrary.initDisplayOpinion(this);
        //初始化需要添加
        UMConfigure.init(this, 1, "");
        //打印日志
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * 初始化
     */
    private void initImagepicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new UploadImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Multi-select mode with at most nine images per pick.
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop frame and saved output sizes below are all 1000 pixels, giving square images.
        imagePicker.setFocusWidth(1000);                      //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);                     //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 获取userinfo
     * @return
     */
    public UserInfo getUserInfo() {
        // When no user or no member is cached, saved login data is loaded again first. The field
        // is then returned as it stands afterwards, which may still be null.
        if (userInfo == null || userInfo.getMember() == null){
            LoginShared.loadLoginInfo(this);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static XApplication getxAppication(){
        return xAppication;
    }

    public IWXAPI getWxapi(){
        // The WeChat client is created on first use, not at startup, and reused after that.
        if (iwxapi == null){
            reGisterToWX();
        }
        return iwxapi;
    }

    /**
     * 注册到微信
     */
    private void reGisterToWX(){
        // createWXAPI builds the client with signature checking on, and registerApp is then called
        // with the same app id so the client can talk to WeChat.
        iwxapi = WXAPIFactory.createWXAPI(xAppication,"YOUR_WECHAT_APP_ID",true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
