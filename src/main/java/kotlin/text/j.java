package kotlin.text;

import java.util.List;

/** Stands for kotlin.text.Regex under its shrunk name j: d(input, limit) is split(input, limit). */
public final class j {
    private final Regex regex;

    public j(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List<String> d(CharSequence input, int limit) {
        return regex.split(input, limit);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
