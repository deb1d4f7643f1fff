// Stand-in for the WeChat SDK: the API factory.
package com.tencent.b.a.g;

public class d {
    public static a_2 a(android.content.Context context, String appId, boolean check) {
        return new a_2(context);
    }
}
