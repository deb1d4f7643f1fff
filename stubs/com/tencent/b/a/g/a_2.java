// Stand-in for the WeChat SDK and app: a login is answered at once with a fresh code.
package com.tencent.b.a.g;

import android.content.*;

import com.tencent.b.a.e.c;

import java.util.UUID;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class a_2 {
    private Context context;

    public void a(String appId) {
    }

    public void a(com.tencent.b.a.c.a_2 req) {
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("_wxapi_code", UUID.randomUUID().toString()));
    }

    public void a(Intent intent, b handler) {
        c.b resp = new c.b();
        resp.a = intent.getIntExtra("_wxapi_errcode", 0);
        resp.d = intent.getStringExtra("_wxapi_code");
        handler.onResp(resp);
    }
}
