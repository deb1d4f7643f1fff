/*
 * Sends a startup report. reportStartup fills a Statistic with game, channel, app version and
 * device identifiers, and uploadStatistic turns it into a parameter map, signs it and posts it.
 * The signature is computed by JniObject.getSignString over the values alone, joined in the order
 * SignEntryComparator gives. It is then added as its own parameter, so it is not part of the
 * string it signs. Any exception while building or sending is caught and printed, and the response
 * goes to StartupReportCallback.
 */
package com.drarotro.awgame;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drarotro.awgame.bridge.JniObject;
import com.drarotro.awgame.model.ChannelModel;
import com.drarotro.awgame.model.Statistic;
import com.drarotro.awgame.utils.CommUtils;
import com.drarotro.awgame.utils.SharedPreferencesUtils;
import com.drarotro.awgame.utils.ShowMessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsReporter {

    private static StatisticsReporter instance = null;

    /* 构造方法 */
    public StatisticsReporter() {
    }

    /**
     * 统计数据
     */
    public static final StatisticsReporter getInstance() {
        // The outer test skips the lock once an instance exists. The inner test stops two threads
        // that both passed the outer test from each creating an instance.
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上报引导
     */
    public void reportStartup(Context mContext) {
        String gameId = "1054";
        String gameName = "神游记";
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName)) {
            ChannelModel channelModel = CommUtils.getChannel(mContext);
            Statistic statistic = new Statistic();
            statistic.setGameid(gameId);
            statistic.setGameName(gameName);
            statistic.setDeviceId(CommUtils.getDeviceId(mContext));
            statistic.setVersion(CommUtils.getCurrVersionCode(mContext) + "");
            statistic.setPackage_name(CommUtils.getPackageName(mContext));
            // 获取 MAC 地址
            statistic.setAndroidMac(CommUtils.getWifiMACAddress(mContext.getApplicationContext()));
            // 获取 IMEI
            statistic.setAndroidIMEI(CommUtils.getIMEI(mContext.getApplicationContext()));
            // 获取 androidId
            statistic.setAndroidId(CommUtils.getAndroidId(mContext.getApplicationContext()));
            statistic.setUid(channelModel.getUid());
            statistic.setSuid(channelModel.getSuid());
            uploadStatistic(mContext, statistic);
        } else {
            ShowMessageUtils.show(mContext, "游戏ID 或 名称获取失败");
        }
    }

    /**
     * 上传统计数据
     */
    public void uploadStatistic(Context mContext, Statistic statistic) {
        try {

            // is_first is "1" when the stored is_first preference is missing or empty, and "0"
            // otherwise; this method never writes that preference.
            if (TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext, "is_first"))) {
                statistic.setIs_first("1");
            } else {
                statistic.setIs_first("0");
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("is_first", statistic.getIs_first());
            map.put("uid", statistic.getUid());
            map.put("suid", statistic.getSuid());
            map.put("gameid", statistic.getGameid());
            map.put("gameName", statistic.getGameName());

            map.put("uuid", statistic.getDeviceId());
            map.put("version", statistic.getVersion());
            map.put("package_name", statistic.getPackage_name());
            map.put("mac", statistic.getAndroidMac());
            map.put("imei", statistic.getAndroidIMEI());
            map.put("androidID", statistic.getAndroidId());
            map.put("client_type", statistic.getOs());
            map.put("device_type", Build.MANUFACTURER);
            map.put("device_version", Build.MODEL);
            map.put("os", "android");
            map.put("os_version", Build.VERSION.RELEASE);
            // Sorting a copy of the entries makes HashMap iteration order irrelevant. Any key
            // added to map before this line changes the signed string.
            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
            // 排序后拼接参数值用于签名
            Collections.sort(list, new SignEntryComparator(this));

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> mapping : list) {
                // Only values are joined, with no keys or separators: entries sorted as a="x" then
                // b="y" produce "xy".
                sb.append(mapping.getValue());
            }
            String signature = JniObject.getSignString(sb.toString());
            statistic.setSignature(signature);
            // Added after signing, so the signature travels with the request but is not covered by
            // itself.
            map.put("signature", statistic.getSignature());
            me.jiatao.baselibrary.http.HttpRequest.with(mContext)
                    .url("http://promote.game.example/log/appStartup")
                    .params(map)
                    .build()
                    .execute(new StartupReportCallback(this, mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
