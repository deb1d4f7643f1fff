/*
 * Sets up app-wide SDKs once per process: the X5 web engine, the app initializer, optional MTA
 * analytics and the WeChat API. The static mWxApi created here is used later by MainActivity to
 * send login requests and by WXEntryActivity to handle their replies. Both of those paths
 * therefore depend on onCreate having run with a non-empty app id.
 */
package com.drarotro.awgame;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.c.a.c_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.drarotro.awgame.utils.CommUtils;

public class AwGameApplication extends Application {

    private static final String WechatAppId = "YOUR_WECHAT_APP_ID";

    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        // Lets the X5 engine download over mobile data as well as Wi-Fi, and is set before
        // initX5Environment starts.
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.setTbsListener(new X5TbsListener(this));
        QbSdk.initX5Environment(getApplicationContext(), new X5InitCallback(this));

        AppInitializer.getInstance().init(getApplicationContext());

        if (CommUtils.isUserMTA()) {
            // init mta
            initMta();
        }

        if (!TextUtils.isEmpty(WechatAppId)) {
            initWxApi();
        }
    }

    private void initWxApi() {
        mWxApi = WXAPIFactory.createWXAPI(this, WechatAppId, false);
        mWxApi.registerApp(WechatAppId);
    }

    private void initMta() {
        // 腾讯MTA初始化
        c_2.b(this);
        StatService.setContext(this);
        // Always passed false here, so the release branch runs: exceptions are caught
        // automatically and data is sent every 10 minutes.
        configureStat(false);
        //注册Activity 生命周期数据采集
        StatService.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 初始化mta数据收集
     *
     * @param debugMode 是否调试模式
     */
    private void configureStat(boolean debugMode) {
        if (debugMode) {// debug version
            StatConfig.setDebugEnable(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.BATCH);
        } else { // release version
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
            StatConfig.setSendPeriodMinutes(10);
        }
    }
}
