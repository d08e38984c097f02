package app.files;

import java.io.File;

public abstract class FileEntry {
    public static final File EMPTY_FILE = new File("");

    // Entries match when their authorities agree and either the paths match,
    // or the files match and both carry the same label.
    public final boolean isSameAs(FileEntry other) {
        if (!getAuthority().equals(other.getAuthority())) {
            return false;
        }
        // An empty authority never matches, not even when an entry is compared with itself.
        if (getAuthority().equals("")) {
            return false;
        }
        // An entry whose file equals EMPTY_FILE never matches either.
        if (getFile().equals(EMPTY_FILE)) {
            return false;
        }
        if (getPath().equals(other.getPath())) {
            return true;
        }
        if (!getFile().equals(other.getFile())) {
            return false;
        }
        final String thisName = getLabel();
        final String otherName = other.getLabel();
        // A null label on either side means no match.
        return otherName != null
                && thisName != null
                && otherName.equals(thisName);
    }

    public abstract String getLabel();
    public abstract String getAuthority();

    public abstract int getCount();

    public abstract File getFile();
    public abstract File getPath();
}
