package app.dialog.parser;

public final class ParsingFlagOne extends ci.m_2 implements bi.a_2 {
    public static final ParsingFlagOne INSTANCE = new ParsingFlagOne();

    public ParsingFlagOne() {
        super(0);
    }

    /**
     * Supplies the initial value, false, for one of the view model's flags.
     */
    @Override
    public final Object c() {
        return ch.a_2.a(Boolean.FALSE);
    }
}
