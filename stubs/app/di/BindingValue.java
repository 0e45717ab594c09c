// Stand-in for a value that an ad SDK binding builds: a collection of what its inputs gave, equal only to itself.
package app.di;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BindingValue extends AbstractCollection<Object> {
    public final List<Object> inputs;

    public BindingValue(Object[] inputs) {
        this.inputs = Collections.unmodifiableList(Arrays.asList(inputs));
    }

    @Override
    public Iterator<Object> iterator() {
        return inputs.iterator();
    }

    @Override
    public int size() {
        return inputs.size();
    }
}
