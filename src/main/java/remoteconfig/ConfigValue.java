/*
 * Configuration value held as a string plus a source code, with accessors that convert it to long,
 * double, string or boolean. A source of 0 makes each accessor return its type's default (0, 0.0,
 * empty string, false) without reading the string. Otherwise the numeric and boolean accessors
 * read the string through j() and trim it. When the text cannot be converted, they throw
 * IllegalArgumentException naming the trimmed text.
 */
package remoteconfig;

public final class ConfigValue implements kd.l_2 {
    public final int source;
    public final String value;

    public ConfigValue(String str, int i) {
        this.value = str;
        this.source = i;
    }

    @Override
    public final int g() {
        return this.source;
    }

    @Override
    public final long h() {
        StringBuilder sb = new StringBuilder("[Value: ");
        if (this.source == 0) {
            return 0L;
        }
        // For example " 42 " trims to "42" and yields 42, while "4.2" fails; the
        // NumberFormatException is kept as the cause.
        String trim = j().trim();
        try {
            return Long.valueOf(trim);
        } catch (NumberFormatException e) {
            sb.append(trim);
            sb.append("] cannot be converted to a ");
            sb.append("long");
            sb.append(".");
            throw new IllegalArgumentException(sb.toString(), e);
        }
    }

    @Override
    public final double i() {
        StringBuilder sb = new StringBuilder("[Value: ");
        if (this.source == 0) {
            return 0.0d;
        }
        String trim = j().trim();
        try {
            return Double.valueOf(trim);
        } catch (NumberFormatException e) {
            sb.append(trim);
            sb.append("] cannot be converted to a ");
            sb.append("double");
            sb.append(".");
            throw new IllegalArgumentException(sb.toString(), e);
        }
    }

    @Override
    public final String j() {
        if (this.source == 0) {
            return "";
        }
        String str = this.value;
        // A null string with a nonzero source is an error rather than a default.
        if (str == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
        return str;
    }

    @Override
    public final boolean k() {
        if (this.source == 0) {
            return false;
        }
        String trim = j().trim();
        // The text is tested against the true pattern first, then the false pattern; text that
        // matches neither is rejected.
        if (ld.k_2.e.matcher(trim).matches()) {
            return true;
        }
        if (ld.k_2.f.matcher(trim).matches()) {
            return false;
        }
        StringBuilder sb = new StringBuilder("[Value: ");
        sb.append(trim);
        sb.append("] cannot be converted to a ");
        sb.append("boolean");
        sb.append(".");
        throw new IllegalArgumentException(sb.toString());
    }
}
