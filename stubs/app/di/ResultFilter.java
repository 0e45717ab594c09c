// Codec selection (working replacement): scores a codec.
package app.di;

public interface ResultFilter {
    int e_5(Object value);
}
