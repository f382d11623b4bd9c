// Plain stand-in for the GDT ad SDK (no ad network here).
package com.qq.e.comm.util;

public class AdError {
}
