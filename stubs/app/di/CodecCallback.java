// Codec handling (working replacement): a callback that takes a codec.
package app.di;

public interface CodecCallback {
    void e(Object value);
}
