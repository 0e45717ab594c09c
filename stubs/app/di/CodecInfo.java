// Codec description (working replacement): a codec's name.
package app.di;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
