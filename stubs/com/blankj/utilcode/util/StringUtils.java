// 替身：utilcode 的 StringUtils。
package com.blankj.utilcode.util;

/**
 * 文本工具
 */
public class StringUtils {

  public static String null2Length0(String text) {
    return text == null ? "" : text;
  }
}
