/*
 * Supplies BaseAd.dateFormat through kotlin lazy. invoke builds a "yyyy-MM-dd" SimpleDateFormat
 * with the English locale, so the daily click keys use ASCII digits whatever the device locale.
 */
package app.ads2;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式化持有者。
 * 单例模式，提供全局唯一的日期格式化实例。
 * 用于广告点击统计等需要日期格式化的场景。
 */
public final class DateFormatHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 单例实例。
     */
    public static final DateFormatHolder INSTANCE = new DateFormatHolder();

    /**
     * 构造函数。
     */
    public DateFormatHolder() {
        super(0);
    }

    /**
     * 创建日期格式化对象。
     * 使用 "yyyy-MM-dd" 格式，固定使用英语语言环境。
     */
    @Override
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }
}
