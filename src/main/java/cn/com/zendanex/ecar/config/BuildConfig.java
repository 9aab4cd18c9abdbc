package cn.com.zendanex.ecar.config;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
