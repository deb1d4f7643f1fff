/*
 * Receives WeChat SDK callbacks: onCreate passes its launching intent to the shared mWxApi, which
 * calls onResp with the outcome. A successful login sends the authorization code to MainActivity
 * as the WX_CODE extra, which MainActivity.onNewIntent reads. A successful share, a cancel or a
 * denial only shows a message. Every branch that shows a message or forwards the code also
 * finishes this activity; other error codes and unknown success types leave it open.
 */
package com.drarotro.awgame.syj.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.drarotro.awgame.AwGameApplication;
import com.drarotro.awgame.activity.MainActivity;
import com.drarotro.awgame.utils.ShowMessageUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // mWxApi is static and is set only in AwGameApplication when an app id is configured, so
        // it must exist before this runs.
        AwGameApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH: // 授权登录
                        String code = ((SendAuth.Resp) baseResp).code;
                        // An empty code on success counts as a failure: a message is shown and the
                        // activity closes without starting MainActivity.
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
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享
                        ShowMessageUtils.show(context, "微信分享成功");
                        finish();
                        break;

                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The message depends on the request type: a share gets the share-failed text, and
                // anything else, login included, gets the login-failed text.
                if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                    ShowMessageUtils.show(context, "分享失败");
                } else {
                    ShowMessageUtils.show(context, "登录失败");
                }
                finish();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                    ShowMessageUtils.show(context, "分享失败");
                } else {
                    ShowMessageUtils.show(context, "登录失败");
                }
                finish();
                break;
        }
    }
}
