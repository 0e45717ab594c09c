// Codec names (working replacement): the software codecs' name prefix.
package app.di;

import java.util.regex.Pattern;

public final class CodecPatterns {
    public static final Pattern PATTERN = Pattern.compile("^OMX\\.google\\.");

    private CodecPatterns() {
    }
}
