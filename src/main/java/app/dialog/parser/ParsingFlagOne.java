/*
 * Zero-argument lambda singleton whose every call makes a new MutableStateFlow at false;
 * ParserDialogViewModel uses it for parsingFlag.
 */
package app.dialog.parser;

public final class ParsingFlagOne extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final ParsingFlagOne INSTANCE = new ParsingFlagOne();

    public ParsingFlagOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
