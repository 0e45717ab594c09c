/*
 * Unit tests for static helpers on v_2 and its nested l: the FIPS check, resuming a continuation
 * with a DeferredResult either dispatched or in place, codec scoring and release, and two small
 * integer mappings. Recorder is a Continuation that logs every result together with the
 * thread-local state seen at resume time. That lets the undispatched test show that the
 * coroutine's state is installed during the call and then handled afterwards.
 */
package androidx.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.di.CodecInfo;
import app.di.FipsMode;
import async.Continuation;
import async.CoroutineContext;
import core.DeferredResult;
import dispatch.ContinuationImpl;
import dispatch.CoroutineContextUtils;
import util.ResultFailure;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class V2HelpersTest {
    /** Records each result it gets, with the thread state it was resumed under. */
    private static final class Recorder implements Continuation {
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();
        final List<Object> states = new ArrayList<>();
        /**
         * When set, resumeWith installs this value as the thread state, acting as a coroutine that
         * changes the state before returning.
         */
        Object replaceStateWith;

        Recorder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
            // Records null when the context has no thread-local slot, so stateless contexts still
            // log one entry per result.
            states.add(context.threadState == null ? null : context.threadState.get());
            if (replaceStateWith != null) {
                CoroutineContextUtils.updateContext(context, replaceStateWith);
            }
        }
    }

    @After
    public void fipsOff() {
        // FipsMode.enabled is static, so it is reset after each test to keep fipsCheck from
        // affecting the others.
        FipsMode.enabled = false;
    }

    @Test
    public void fipsCheck() {
        // Both modes, 1 and 2, pass while FIPS mode is off.
        assertTrue(v_2.f(1));
        assertTrue(v_2.f(2));

        // Conscrypt comes with Robolectric here and reports no FIPS build, so any other mode fails too.
        FipsMode.enabled = true;
        assertFalse(v_2.f(1));
        assertFalse(v_2.f(2));
    }

    @Test
    public void resumesDispatchedWithValueOrFailure() {
        Recorder recorder = new Recorder(new CoroutineContext(null));
        DeferredResult task = new DeferredResult("value");
        // false selects the dispatched path, so the plain Recorder is resumed directly. A failed
        // DeferredResult arrives as a ResultFailure that carries the very same exception object.
        v_2.b(task, recorder, false);
        assertEquals("value", recorder.results.get(0));

        IllegalStateException error = new IllegalStateException("failed");
        v_2.b(new DeferredResult(ResultFailure.createFailure(error)), recorder, false);
        assertSame(error, ((ResultFailure) recorder.results.get(1)).exception);
    }

    @Test
    public void resumesUndispatchedUnderTheCoroutinesThreadState() {
        ThreadLocal<Object> slot = new ThreadLocal<>();
        slot.set("caller");
        Recorder recorder = new Recorder(new CoroutineContext(slot));
        // true selects the undispatched path: during resume the slot holds the coroutine's state,
        // and afterwards the caller's value is back.
        v_2.b(new DeferredResult("value"), new ContinuationImpl(recorder, "coroutine"), true);
        assertEquals("value", recorder.results.get(0));
        assertEquals("coroutine", recorder.states.get(0));
        assertEquals("caller", slot.get());

        recorder.replaceStateWith = "nested";
        // When the resumed code replaces the state itself, the caller's value is not put back, and
        // the new value stays in the slot.
        v_2.b(new DeferredResult("again"), new ContinuationImpl(recorder, "coroutine"), true);
        assertEquals("nested", slot.get());

        // A context with no slot still receives its result on the undispatched path.
        Recorder stateless = new Recorder(new CoroutineContext(null));
        v_2.b(new DeferredResult("plain"), new ContinuationImpl(stateless, "coroutine"), true);
        assertEquals("plain", stateless.results.get(0));
    }

    @Test
    public void scoresAndReleasesCodecs() {
        // The score depends on the codec's name: of the two names here, one gives 1 and the other
        // 0.
        assertEquals(1, v_2.l.e_5(new CodecInfo("OMX.google.h264.decoder")));
        assertEquals(0, v_2.l.e_5(new CodecInfo("OMX.qcom.video.decoder.avc")));
        boolean[] released = {false};
        // Release is observed through a one-element array, because a lambda can only change state
        // it captures through an object.
        v_2.l.e((media.ReleasableCodec) () -> released[0] = true);
        assertTrue(released[0]);
    }

    @Test
    public void mapsSmallNumbersAtTheirEdges() {
        // v_2.a is expected to be true for 1 and 2 and false for 0 and 3. v_2.c maps 0 to 1 and 13
        // to 14, and gives 0 just outside that range, at -1 and 14.
        assertFalse(v_2.a(0));
        assertTrue(v_2.a(1));
        assertTrue(v_2.a(2));
        assertFalse(v_2.a(3));
        assertEquals(0, v_2.c(-1));
        assertEquals(1, v_2.c(0));
        assertEquals(14, v_2.c(13));
        assertEquals(0, v_2.c(14));
    }
}
