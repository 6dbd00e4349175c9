// Stands in for Tencent GDT (com.qq.e) AdError.
package com.qq.e.comm.util;

public class AdError {
}
