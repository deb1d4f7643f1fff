// Stand-in for the WeChat SDK: a request.
package com.tencent.b.a.c;

public class a_2 {
}
