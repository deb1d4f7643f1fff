/*
 * Hosts the game in an X5 web view. onCreate shows a loading dialog when online, starts MTA if
 * enabled and loads the layout through LayoutLoader. Its onReloadSuccess callback wires up the web
 * view, which reports startup and loads the user-center URL. A WeChat login starts in wechatLogin,
 * returns from WXEntryActivity as an intent carrying WX_CODE, and onNewIntent loads the login URL
 * built from that code. Back presses step through web history first and exit only on a second
 * press within three seconds.
 */
package com.drarotro.awgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.drarotro.awgame.AppUrls;
import com.drarotro.awgame.AwGameApplication;
import com.drarotro.awgame.R;
import com.drarotro.awgame.StatisticsReporter;
import com.drarotro.awgame.bridge.JavaScriptObject;
import com.drarotro.awgame.tbsx5.WebViewLongClickListener;
import com.drarotro.awgame.tbsx5.X5WebView;
import com.drarotro.awgame.utils.CommUtils;
import com.drarotro.awgame.utils.NetWorkUtils;
import com.drarotro.awgame.utils.ScreenShotUtils;
import com.drarotro.awgame.utils.ShowMessageUtils;
import com.drarotro.awgame.view.LayoutLoader;
import com.drarotro.awgame.view.LoadingDialog;

public class MainActivity extends BaseActivity implements LayoutLoader.OnReloadListener {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    LoadingDialog loadingDialog;
    protected Context context;
    protected Activity activity;
    X5WebView webView;
    public WebPayDialog webPayDialog;

    /**
     * Makes initView load the layout at most once per activity instance.
     */
    private boolean viewInitialized = false;
    private RelativeLayout rootLayout;

    private long lastBackPressTime;
    private Toast exitToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(true);
        // Shown only when a network is connected; it is cancelable, so the user can close it with
        // back.
        if (NetWorkUtils.isNetworkConnected(context)) {
            loadingDialog.show();
        }

        //MTA初始化
        if (CommUtils.isUserMTA()) {
            try {
                StatService.startStatService(this, "", "3.0.1");
                Log.d("MTA", "MTA初始化成功");
            } catch (MtaSDkException e) {
                Log.d("MTA", "MTA初始化失败" + e);
            }
        }
        initView();
    }

    /**
     * 开始游戏
     */
    public void startGame(String url) {
        //上报启动统计
        StatisticsReporter.getInstance().reportStartup(context);

        // The startup report is sent even while webView is still null, in which case no page
        // loads.
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent. The code is used only if the
        // web view already exists; otherwise it is dropped.
        setIntent(intent);

        String code = intent.getStringExtra("WX_CODE");
        if (!TextUtils.isEmpty(code) && null != webView) {
            String url = AppUrls.getWechatLoginUrl(getApplicationContext(), code);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (CommUtils.isUserMTA()) {
            //MTA统计
            StatService.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (CommUtils.isUserMTA()) {
            //MTA统计
            StatService.onPause(this);
        }
    }

    public void closeView() {
        if (null != webPayDialog) {
            webPayDialog.dismiss();
        }
    }

    private void initView() {
        if (!viewInitialized) {
            LayoutLoader layoutManager = new LayoutLoader(context, R.layout.activity_main);
            layoutManager.setOnReloadListener(this);
            layoutManager.load();
            viewInitialized = true;
        }
    }

    @Override
    public void onReloadSuccess(ViewGroup parent) {
        rootLayout = (RelativeLayout) parent;
        setupWebView(rootLayout);
    }

    /**
     * 微信登录
     */
    public void wechatLogin() {
        // Returns early with a message when no app id is set or WeChat is not installed. Otherwise
        // the request goes through the API created in AwGameApplication, and the reply arrives in
        // WXEntryActivity.
        if (TextUtils.isEmpty(WECHAT_APP_ID)) {
            ShowMessageUtils.show(context, "微信Key未配置");
            return;
        }

        if (!CommUtils.isAppInstalled(context, "com.tencent.mm")) {
            ShowMessageUtils.show(context, R.string.wx_not_install);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        AwGameApplication.mWxApi.sendReq(req);
    }

    public void screenshot(final String url) {
        ScreenShotUtils screenShotUtils = new ScreenShotUtils(this);
        // The url is handed to ScreenshotCallback, which receives the capture result.
        screenShotUtils.setScreenShotListener(new ScreenshotCallback(this, url));
        screenShotUtils.getScreenShot();
    }

    private void setupWebView(RelativeLayout parent) {
        webView = parent.findViewById(R.id.webView);
        // Colour 0 is fully transparent, and the background alpha is then set to 1 out of 255.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(1);
        // Page scripts reach this object as window.AndroidObject.
        webView.addJavascriptInterface(new JavaScriptObject(activity, webView), "AndroidObject");
        webView.setOnLongClickListener(new WebViewLongClickListener(webView, context));
        webView.setWebViewClient(new GameWebViewClient(this));
        startGame(AppUrls.getUserCenterUrl(activity));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Example: the first press compares against lastBackPressTime 0, so it always shows
            // the toast and records time t. A press at t+2000 falls into the else branch and
            // finishes the activity, while a press at t+4000 shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                if (exitToast == null) {
                    exitToast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                }
                exitToast.show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                if (exitToast != null) {
                    exitToast.cancel();
                    this.finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
