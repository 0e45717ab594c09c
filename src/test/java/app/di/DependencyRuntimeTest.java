/*
 * Tests the dependency runtime the components are built on: memoized providers, set and map
 * factories, instance factories and map sizing. Constant providers and counting lambdas make
 * results show exactly which calls happened and in what order. The expectations fix the rules the
 * graphs rely on: one instance per memoized binding, a fixed ordering, and no nulls unless asked
 * for.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DependencyRuntimeTest {
    private static Provider constant(Object value) {
        // Returns the same value on every get, without memoizing anything itself.
        return () -> value;
    }

    @Test
    public void memoizedProviderCallsItsDelegateOnceAcrossThreads() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The latch holds all eight threads until countDown, so their first get calls race instead
        // of running one after another.
        CountDownLatch start = new CountDownLatch(1);
        ValueProvider memoized = MemoizedProvider.wrap(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        List<Thread> threads = new ArrayList<>();
        Object[] seen = new Object[8];
        for (int index = 0; index < seen.length; index++) {
            int slot = index;
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                seen[slot] = memoized.get();
            });
            thread.start();
            threads.add(thread);
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // There is one delegate call and one shared instance across all threads. Wrapping an
        // already memoized provider returns it unchanged instead of adding another layer.
        assertEquals(1, calls.get());
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
        assertSame(memoized, DoubleCheck.provider(memoized));
    }

    @Test
    public void setHoldsIndividualValuesThenCollectionElementsInOrder() {
        // Sized for two individual providers and one collection provider. Individual values come
        // first in the order they were added, then collection elements, so the result is a, b, c,
        // d even though the calls were interleaved.
        ProviderSetBuilder builder = new ProviderSetBuilder(2, 1);
        builder.add(constant("a"));
        builder.addCollection(constant(Arrays.asList("c", "d")));
        builder.add(constant("b"));
        ProviderSet set = builder.build();
        // Added after build, late does not appear in the set that was already built.
        builder.add(constant("late"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), new ArrayList<>(set.get()));
        // The set returned by get cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> set.get().add("e"));
    }

    @Test
    public void setRefusesNullContribution() {
        // A null from an individual provider, or inside a contributed collection, makes get throw
        // NullPointerException; the error comes at get time, not at construction.
        SetFactory individual = new SetFactory(Collections.singletonList(constant(null)), Collections.emptyList());
        assertThrows(NullPointerException.class, individual::get);
        SetFactory element = new SetFactory(Collections.emptyList(),
                Collections.singletonList(constant(Arrays.asList("a", null))));
        assertThrows(NullPointerException.class, element::get);
    }

    @Test
    public void mapsGiveValuesOrProvidersInInsertionOrder() {
        Provider first = constant(1);
        Provider second = constant(2);
        // The builder keeps insertion order, z before a, rather than sorting. The values map gives
        // resolved values, while ProviderMapProvider gives back the providers themselves.
        MapFactory values = new MapFactoryBuilder(2).put("z", first).put("a", second).build();
        assertEquals(Arrays.asList("z", "a"), new ArrayList<>(values.get().keySet()));
        assertEquals(Arrays.asList(1, 2), new ArrayList<>(values.get().values()));

        Map<Object, Provider> entries = new LinkedHashMap<>();
        entries.put("z", first);
        assertSame(first, new ProviderMapProvider(entries).get().get("z"));
    }

    @Test
    public void instanceFactoriesRefuseNullUnlessNullable() {
        Object instance = new Object();
        assertSame(instance, InstanceValueFactory.of(instance).get());
        // of rejects null at once, while ofNullable accepts it and its get returns null.
        assertThrows(NullPointerException.class, () -> InstanceValueFactory.of(null));
        assertNull(InstanceValueFactory.ofNullable(null).get());
    }

    @Test
    public void capacityHoldsEntriesWithoutResizing() {
        // For each count from 0 to 1000, rounds the capacity up to a power of two, as a hash table
        // does, and checks that the count fits under a 0.75 load factor, so filling never forces a
        // resize. For example, a table of 16 holds at most 12 entries.
        for (int entries = 0; entries <= 1000; entries++) {
            int capacity = MapSizing.capacityFor(entries);
            int table = 1;
            while (table < capacity) {
                table <<= 1;
            }
            assertTrue("entries " + entries, entries <= table * 0.75);
        }
    }
}
