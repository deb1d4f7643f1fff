// Stand-in for MTA.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
