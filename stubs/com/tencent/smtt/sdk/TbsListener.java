// Stand-in for the X5 engine: nothing is downloaded.
package com.tencent.smtt.sdk;

public interface TbsListener {
}
