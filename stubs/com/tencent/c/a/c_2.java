// Stand-in for MTA's early set-up.
package com.tencent.c.a;

public class c_2 {
    public static void b(android.content.Context context) {
    }
}
