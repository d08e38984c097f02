/*
 * Zero-argument lambda singleton whose every call makes a new MutableStateFlow at false;
 * ParserDialogViewModel uses it for resultFlag.
 */
package app.dialog.parser;

public final class ParsingFlagTwo extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final ParsingFlagTwo INSTANCE = new ParsingFlagTwo();

    public ParsingFlagTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
