/*
 * Zero-argument supplier that reads the remote config long advanced_parsing_limit_times, narrows
 * it to int and boxes it; RemoteConfigManager wraps it in a Lazy, so it runs once.
 */
package app.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdvancedParsingLimit extends Lambda<Object> implements Function0<Object> {
    public static final AdvancedParsingLimit INSTANCE = new AdvancedParsingLimit();

    @Override
    public final Object invoke() {
        return Integer.valueOf(
                (int) RemoteConfigManager.INSTANCE.getLong("advanced_parsing_limit_times"));
    }

    public AdvancedParsingLimit() {
        super(0);
    }
}
