package com.drarotro.awgame.syj.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.b.a.c.a_2;
import com.tencent.b.a.e.c;
import com.tencent.b.a.g.b;
import com.drarotro.awgame.AwGameApplication;
import com.drarotro.awgame.activity.MainActivity;
import com.drarotro.awgame.utils.ShowMessageUtils;

public class WXEntryActivity extends Activity implements b {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AwGameApplication.mWxApi.a(getIntent(), this);
    }

    @Override
    public void onReq(a_2 baseReq) {
    }

    @Override
    public void onResp(com.tencent.b.a.c.b baseResp) {
        switch (baseResp.a) {
            case 0:
                switch (baseResp.a()) {
                    case 1: // 授权登录
                        String code = ((c.b) baseResp).d;
                        if (TextUtils.isEmpty(code)) {
                            ShowMessageUtils.show(context, "获取授权信息失败");
                            finish();
                        } else {

                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("WX_CODE", code);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case 2: // 分享
                        ShowMessageUtils.show(context, "微信分享成功");
                        finish();
                        break;

                    default:
                        break;
                }
                break;
            case -2:
                if (2 == baseResp.a()) {
                    ShowMessageUtils.show(context, "分享失败");
                } else {
                    ShowMessageUtils.show(context, "登录失败");
                }
                finish();
                break;

            case -4:
                if (2 == baseResp.a()) {
                    ShowMessageUtils.show(context, "分享失败");
                } else {
                    ShowMessageUtils.show(context, "登录失败");
                }
                finish();
                break;
        }
    }
}
