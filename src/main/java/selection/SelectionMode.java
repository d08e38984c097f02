package selection;

/** How clicks on a selectable list act. */
public abstract class SelectionMode {
    /** Each click flips the row's selection, while enabled. */
    public static final class Toggle extends SelectionMode {
        public final boolean enabled;

        public Toggle(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
