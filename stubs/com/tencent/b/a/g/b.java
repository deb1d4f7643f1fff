// Stand-in for the WeChat SDK: the answer handler.
package com.tencent.b.a.g;

public interface b {
    void onReq(com.tencent.b.a.c.a_2 req);

    void onResp(com.tencent.b.a.c.b resp);
}
