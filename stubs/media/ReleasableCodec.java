// Codec handling (working replacement): a codec that the caller hands in, to be released.
package media;

public interface ReleasableCodec {
    void release();
}
