// Stands in for Umeng's UMConfigure. The class in the served com.umeng.umsdk:common 9.8.9 fails JVM bytecode
// verification (no stack map frames), so this one replaces it in target/classes.
package com.umeng.commonsdk;

public class UMConfigure {
    public static boolean isInit;
}
