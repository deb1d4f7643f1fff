/*
 * Robolectric tests that drive MainActivity through launch, back presses, offline reload and every
 * bridge call a page can make, with WeChat and the statistics server imitated. The helpers share
 * one flow: call reaches the JavaScript bridge by reflection, await pumps the main looper until a
 * condition holds, and wechatAnswers replays a WeChat login answer through WXEntryActivity back
 * into MainActivity. Only start uses StatisticsServer, and it prints what the server received.
 */
package com.drarotro.awgame.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.*;
import android.os.*;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarotro.awgame.syj.wxapi.WXEntryActivity;
import com.drarotro.awgame.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import server.StatisticsServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    ActivityController<MainActivity> launch() {
        // setup runs create, start, postCreate, resume and visible in that order, so the activity
        // is fully shown when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // the page calling AndroidObject.method(argument), or a long press on the image at argument
    static void call(WebView webView, String... call) throws Exception {
        // Fetches the object registered on this web view under "AndroidObject", the same name the
        // page's script uses.
        Object page = shadowOf(webView).getJavascriptInterface("AndroidObject");
        for (Method method : page.getClass().getMethods()) {
            if (method.getName().equals(call[0])) {
                // Every public method with that name is invoked, with the remaining strings as
                // arguments. A name that matches no method, such as longPress or an empty string,
                // invokes nothing.
                method.invoke(page, (Object[]) Arrays.copyOfRange(call, 1, call.length));
            }
        }
        if (call[0].equals("longPress")) {
            // The toast count is taken first, so waiting for a higher count catches the toast that
            // the listener's worker thread posts later.
            int shown = ShadowToast.shownToastCount();
            // Fakes an image hit at the given URL, which is the only hit type the long-click
            // listener acts on.
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, call[1]));
            shadowOf(webView).getOnLongClickListener().onLongClick(webView);
            await(() -> ShadowToast.shownToastCount() > shown);
        }
    }

    static String url(MainActivity activity) {
        // The last URL that loadUrl received, as recorded by Robolectric's web view shadow.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /**
     * Polls up to 200 times at 50 ms intervals (about 10 seconds), idling the main looper each
     * round so posted callbacks run, and returns whether the condition finally holds.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    // WeChat answering the login request with a fresh code
    String wechatAnswers(ActivityController<MainActivity> main) {
        // The login request started WeChat's activity, and that intent names the package the
        // answer must return to.
        Intent request = shadowOf(app).getNextStartedActivity();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A random code lets the caller check that this exact code reaches the login URL.
        resp.code = UUID.randomUUID().toString();
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        // Responses go to the .wxapi.WXEntryActivity class inside the requesting package.
        answer.targetClassName = answer.targetPkgName + ".wxapi.WXEntryActivity";
        resp.toBundle(answer.bundle = new Bundle());
        // Under Robolectric the start is only recorded, so the next statement builds
        // WXEntryActivity from the recorded intent with the token extra that marks it as a WeChat
        // message. The intent that WXEntryActivity then starts is delivered to the running
        // MainActivity through newIntent.
        MMessageActV2.send(app, answer);
        main.newIntent(shadowOf(Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)).create().get()).getNextStartedActivity());
        return resp.code;
    }

    void installWechat() {
        // Registers a package named com.tencent.mm so that WeChat counts as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    // The README's start, with WeChat present
    @Test
    public void start() throws Exception {
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Starts the fake server and points the HTTP proxy properties at it, so startup reports
        // reach it; its printouts collect in served.
        StatisticsServer.start(new PrintStream(served, true));
        installWechat();
        launch();
        // Waits until the first launch's report has succeeded and is_first has been stored, so the
        // second launch sees the stored value.
        await(() -> !SharedPreferencesUtils.getString(app, "is_first").isEmpty());
        ActivityController<MainActivity> main = launch();
        String call = System.getProperty("call", "");
        call(main.get().webView, call.split(":", 2));
        // Only a login needs WeChat's answer to complete.
        if (call.equals("wechatLogin")) {
            wechatAnswers(main);
        }
        await(() -> served.toString().contains("is_first=0"));
        System.out.println(served + "web view: " + url(main.get()) + "\ntoast: " + getTextOfLatestToast()
                + "\npay view: " + main.get().webPayDialog);
        // Requires a first report with gameid=1054 and is_first=1 whose signature checked out,
        // followed later by one with is_first=0; (?s) lets .* cross the printed lines.
        assertTrue(served.toString().matches("(?s).*gameid=1054, .*is_first=1, .*signature ok.*is_first=0.*"));
    }

    @Test
    public void launchThenBack() {
        MainActivity a = launch().get();
        assertEquals("https://h5.game.example/wd/sW4WVZLc?uid=1001&suid=2001", url(a));
        // The MTA stub logs under "MTA" on resume, so a log entry there shows the activity reached
        // StatService.onResume.
        assertFalse(ShadowLog.getLogsForTag("MTA").isEmpty());
        // Signals the end of a page load to the client set on the web view, which must dismiss the
        // loading dialog.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "");
        assertFalse(a.loadingDialog.isShowing());
        // The first back press only warns with a toast; the second one finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineReload() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the activity comes up without a web view.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = launch().get();
        assertNull(a.webView);
        shadowOf(cm).setActiveNetworkInfo(online);
        ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertNotNull(url(a));
    }

    @Test
    public void pageCallsBridge() throws Exception {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        call(a.webView, "wechatLogin");
        // Without com.tencent.mm installed, login only shows this toast.
        assertEquals("您还未安装微信客户端", getTextOfLatestToast());
        installWechat();
        call(a.webView, "wechatLogin");
        String code = wechatAnswers(main);
        // The code from WeChat's answer has to appear in the login URL, together with the package
        // name.
        assertEquals("https://h5.game.example/app/wxlogin?package=com.drarotro.awgame.syj&code=" + code, url(a));

        call(a.webView, "screenshot", "http://h5.game.example/shot");
        // The toast text after its first space is the saved path; bytes 1 to 3 of every PNG file
        // spell "PNG".
        assertEquals("PNG", new String(Files.readAllBytes(Paths.get(getTextOfLatestToast().split(" ")[1])), 1, 3));
        // After a successful save, the screenshot callback loads the URL the page passed.
        assertEquals("http://h5.game.example/shot", url(a));

        call(a.webView, "webPay", "http://pay.game.example/");
        assertTrue(a.webPayDialog.isShowing());
        // closeView is called through the bridge on the web view inside the dialog, and the dialog
        // must then be closed.
        call((WebView) ((ViewGroup) a.webPayDialog.findViewById(android.R.id.content)).getChildAt(0), "closeView");
        assertFalse(a.webPayDialog.isShowing());

        // Long-pressing a file: URL copies that file, so the saved bytes must equal the three
        // bytes written.
        Path image = Files.write(Files.createTempFile("cat", ".png"), new byte[]{1, 2, 3});
        call(a.webView, "longPress", image.toUri().toString());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(Paths.get(getTextOfLatestToast().split(" ")[1])));
    }
}
