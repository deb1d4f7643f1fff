// Stand-in for the WeChat SDK: a response (a error code, a() type: 1 login, 2 share).
package com.tencent.b.a.c;

public abstract class b {
    public int a;

    public abstract int a();
}
