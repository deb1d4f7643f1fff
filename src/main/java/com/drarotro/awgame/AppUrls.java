/*
 * Builds the URLs the web view loads and the storage paths the app uses. Both URL builders read
 * the channel or package through CommUtils, write the URL to the log and return it.
 */
package com.drarotro.awgame;

import android.content.Context;
import android.text.TextUtils;

import com.drarotro.awgame.model.ChannelModel;
import com.drarotro.awgame.utils.CommUtils;
import com.drarotro.awgame.utils.MyFileUtils;
import com.drarotro.awgame.utils.ShowMessageUtils;

public class AppUrls {
    //这个sd卡目录
    public static String rootDir = MyFileUtils.getSDPATH() + "UAWGame/";
    public static String updateDir = rootDir + "update";
    public static String apkName = "syj.apk";

    public static String screenshotDir = rootDir + "screenshot";
    /**
     * Added after a leading ampersand to the WeChat login URL when not empty, so it must already
     * be in key=value form: "a=1&b=2" gives "...&code=X&a=1&b=2".
     */
    public static String extraParams = "";

    public static String getUserCenterUrl(Context context) {
        ChannelModel channelModel = CommUtils.getChannel(context);

        // The uid and suid from the channel model are inserted as they are, with no URL encoding.
        String url = String.format("%s?uid=%s&suid=%s",
                "https://h5.game.example/wd/sW4WVZLc", channelModel.getUid(), channelModel.getSuid());
        ShowMessageUtils.showInLogCat(url);
        return url;
    }

    public static String getWechatLoginUrl(Context context, String code) {
        String wechat_params = "";
        //根据情况扩展
        if (!TextUtils.isEmpty(extraParams)) {
            wechat_params = "&" + extraParams;
        }
        String url = String.format("%s?package=%s&code=%s%s",
                "https://h5.game.example/app/wxlogin", CommUtils.getPackageName(context), code, wechat_params);
        ShowMessageUtils.showInLogCat("weichat----->" + url);
        return url;
    }
}
