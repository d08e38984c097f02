package selection;

/** Holds the selection mode of a list; rows toggle on click only while the mode is an enabled Toggle. */
public final class SelectionController {
    private SelectionMode mode = new SelectionMode.Toggle(true);

    public void setMode(SelectionMode mode) {
        this.mode = mode;
    }

    public boolean canToggle() {
        return mode instanceof SelectionMode.Toggle && ((SelectionMode.Toggle) mode).enabled;
    }
}
