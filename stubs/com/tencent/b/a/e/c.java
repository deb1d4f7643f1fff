// Stand-in for the WeChat SDK: login request (c scope, d state), response (d code).
package com.tencent.b.a.e;

public class c {
    public static class a_2 extends com.tencent.b.a.c.a_2 {
        public String c, d;
    }

    public static class b extends com.tencent.b.a.c.b {
        public String d;

        @Override
        public int a() {
            return 1;
        }
    }
}
