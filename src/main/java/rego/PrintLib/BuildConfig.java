package rego.PrintLib;

/**
 * 
 * 自动生成的BuildConfig文件，用于调试开关选项
 *
 */
public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
