/*
 * Holds static helpers with no shared state: a device-setting check that can turn on ad debug
 * logging, a FIPS policy test, a helper that resumes a coroutine continuation with a task's
 * outcome, small integer mappings, and X25519 key generation and Diffie-Hellman on Curve25519. The
 * key path runs h for a private key, then i to derive the public key, and g to combine a private
 * key with a peer public key. g checks lengths and banned points, runs a Montgomery ladder over
 * limb arrays, inverts Z, and verifies the result before returning it. Instance methods score
 * codec descriptors and release codecs.
 */
package androidx.navigation;

import android.content.Context;
import android.provider.Settings;

import com.harjas.kirtansohila.R;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.logging.Level;

import core.Curve25519Field;
import core.DeferredResult;
import core.ContextHolder;
import core.ThreadContextUtils;

import app.di.TaskExecutor;
import app.di.ResultFilter;
import app.di.AdLogger;
import app.di.SettingsFlag;
import app.di.AdDebugConfig;
import app.di.FipsMode;
import app.di.SecureRandomBytes;
import app.di.CodecInfo;
import app.di.Curve25519Tables;
import app.di.LazyLock;
import app.di.ThreadPool;
import app.di.AdDebugState;
import app.di.AdLog;
import app.di.CodecCallback;

import dispatch.CoroutineContextUtils;
import dispatch.ContinuationImpl;

import ads.AdDebugUpdater;

import media.ReleasableCodec;

import async.Continuation;
import async.CoroutineContext;

import util.HexFormat;
import util.ResultFailure;

/**
 * Acts both as a result filter over codec descriptors and as a codec release callback; l and p are
 * two distinct shared instances.
 */
public class v_2 implements ResultFilter, CodecCallback {
    public static final v_2 l = new v_2();

    public static final v_2 p = new v_2();
    /**
     * Five attribute ids: the framework's name attribute followed by four app attributes; j and k
     * each hold a single app attribute id.
     */
    public static final int[] i = {android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
    public static final int[] j = {R.attr.navGraph};
    public static final int[] k = {R.attr.graph};

    public static final TaskExecutor m = new TaskExecutor(2);

    public static final ThreadPool n = new ThreadPool(0);

    public static final LazyLock o = new LazyLock();

    /**
     * Turns on ad debug logging only when the feature flag is on, the device's developer settings
     * are enabled, and logging is not already on.
     */
    public static void d(Context context) {
        boolean checkSettings = (Boolean) SettingsFlag.FLAG.getValue();
        boolean debugEnabled = false;
        if (checkSettings) {
            try {
                // A missing setting reads as 0, and any exception is logged and leaves
                // debugEnabled false, so failures never trigger the update.
                debugEnabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
            } catch (Exception e) {
                AdLog.warn("Fail to determine debug setting.", e);
            }
        }
        if (debugEnabled) {
            boolean loggingEnabled;
            // Reads the shared flag under its lock so an update made on another thread is seen.
            synchronized (AdDebugState.LOCK) {
                loggingEnabled = AdDebugState.loggingEnabled;
            }
            if (!loggingEnabled) {
                // Started only while logging is still off, so calls after enablement skip the
                // updater; a failed update is logged rather than thrown.
                AdDebugConfig update = new AdDebugUpdater(context).update();
                AdLog.info("Updating ad debug logging enablement.");
                AdLogger.logOnFailure(update, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    /**
     * For mode 1, passes only when FIPS mode is off. For any other mode, passes when FIPS mode is
     * off, or when it is on and Conscrypt reports a FIPS build. E.g. f(1) with FIPS on gives
     * false; f(0) with FIPS on and no Conscrypt gives false.
     */
    public static boolean f(int mode) {
        if (mode == 1) {
            return !FipsMode.isEnabled();
        }
        if (FipsMode.isEnabled()) {
            Boolean fipsBuild;
            try {
                // Looked up by reflection so no compile-time Conscrypt dependency is needed; a
                // missing class or method, or a failed invoke, counts as not a FIPS build.
                fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                        .invoke(null);
            } catch (Exception e) {
                FipsMode.LOGGER.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                        "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                        "Conscrypt is not available or does not support checking for FIPS build.");
                fipsBuild = Boolean.FALSE;
            }
            if (!fipsBuild) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only for 1 and 2; 0, 3 or any negative value gives false.
     */
    public static final boolean a(int value) {
        if (value == 1) {
            return true;
        }
        return value == 2;
    }

    /**
     * Takes the task's state once, turns it into a value or a failure wrapper, and resumes the
     * continuation with it, either directly or inside the continuation's saved coroutine context.
     */
    public static final void b(DeferredResult task, Continuation continuation, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.getException(state);
        // A stored exception takes priority: the continuation then receives a failure wrapper, not
        // the result.
        Object result = exception == null ? task.getResult(state) : ResultFailure.createFailure(exception);
        if (!undispatched) {
            continuation.resumeWith(result);
            return;
        }
        // With undispatched true the continuation must be a ContinuationImpl, otherwise the cast
        // throws ClassCastException.
        ContinuationImpl dispatched = (ContinuationImpl) continuation;
        Continuation delegate = dispatched.continuation;
        Object contextState = dispatched.contextState;
        CoroutineContext context = delegate.getContext();
        // Installs the delegate's saved context state for the resume; previous is the state that
        // must be put back afterwards.
        Object previous = CoroutineContextUtils.updateContext(context, contextState);
        ContextHolder holder = previous != CoroutineContextUtils.NO_CONTEXT ? ThreadContextUtils.prepareContextHolder(delegate, context, previous) : null;
        try {
            dispatched.continuation.resumeWith(result);
        } finally {
            // Runs even if resumeWith throws; restores unless a holder exists and reports that
            // restoration is not wanted.
            if (holder == null || holder.shouldRestoreContext()) {
                CoroutineContextUtils.restoreContext(context, previous);
            }
        }
    }

    /**
     * Maps 0 through 13 to one more than the input and everything else to 0, e.g. c(5) = 6, c(13)
     * = 14, c(14) = 0, c(-1) = 0.
     */
    public static int c(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
        }
        return 0;
    }

    /**
     * Returns 32 fresh random bytes with fixed bits forced in the first and last byte; g clamps
     * its own copy of any private key again anyway.
     */
    public static byte[] h() {
        byte[] key = SecureRandomBytes.generate(32);
        key[0] = (byte) (key[0] | 7);
        key[31] = (byte) ((key[31] & 63) | 128);
        return key;
    }

    /**
     * Derives the public key by multiplying the private key with the standard base point, whose
     * u-coordinate 9 encodes little-endian as byte 0 = 9 and all other bytes 0.
     */
    public static byte[] i(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return g(privateKey, basePoint);
    }

    /**
     * Computes the X25519 function: the u-coordinate of the clamped private scalar times the given
     * point, as 32 little-endian bytes; throws InvalidKeyException on bad lengths or a banned
     * point.
     */
    public static byte[] g(byte[] privateKey, byte[] publicKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] result = new long[11];
        byte[] scalar = Arrays.copyOf(privateKey, 32);
        // Clamps a copy so the caller's array stays unchanged: clears the low three bits, clears
        // bit 255 and sets bit 254. E.g. a first byte of 0x0F becomes 0x08.
        scalar[0] = (byte) (scalar[0] & 248);
        scalar[31] = (byte) ((scalar[31] & 127) | 64);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] point = Arrays.copyOf(publicKey, 32);
        // Clears bit 255 of the u-coordinate first, so encodings differing only in that bit are
        // treated alike, including in the banned-key check.
        point[31] = (byte) (point[31] & 127);
        for (byte[] banned : Curve25519Tables.BANNED_PUBLIC_KEYS) {
            // Compares in constant time against each banned encoding; a match throws before any
            // arithmetic runs.
            if (MessageDigest.isEqual(banned, point)) {
                throw new InvalidKeyException("Banned public key: " + HexFormat.encode(banned));
            }
        }
        long[] x = new long[10];
        // Unpacks the point into 10 limbs: each one reads a little-endian 32-bit word at its byte
        // offset, shifts it right and keeps only the bits its alternating mask allows.
        for (int limb = 0; limb < 10; limb++) {
            int offset = Curve25519Field.BYTE_OFFSETS[limb];
            x[limb] = ((long) (255 & point[offset + 3]) << 24) | (point[offset] & 255) | ((long) (255 & point[offset + 1]) << 8) | ((long) (255 & point[offset + 2]) << 16);
            x[limb] = x[limb] >> Curve25519Field.SHIFTS[limb];
            x[limb] = x[limb] & Curve25519Field.MASKS[limb & 1];
        }
        // Ladder state: (x2:z2) starts as the identity with x2 = 1 and z2 = 0, and (x3:z3) as the
        // input point with z3 = 1; the next arrays are second buffers that trade places with these
        // after each step.
        long[] x3 = new long[19];
        long[] z3 = new long[19];
        z3[0] = 1;
        long[] x2 = new long[19];
        x2[0] = 1;
        long[] z2 = new long[19];
        long[] nextX3 = new long[19];
        long[] nextZ3 = new long[19];
        nextZ3[0] = 1;
        long[] nextX2 = new long[19];
        long[] nextZ2 = new long[19];
        nextZ2[0] = 1;
        System.arraycopy(x, 0, x3, 0, 10);
        int byteIndex = 0;
        int bitIndex = 0;
        // Montgomery ladder over the scalar bits, most significant first
        while (byteIndex < 32) {
            // Walks bytes from index 31 down and bits from 7 down, so the scalar is consumed most
            // significant bit first over 256 steps.
            int scalarByte = scalar[31 - byteIndex] & 255;
            while (bitIndex < 8) {
                int bit = (scalarByte >> (7 - bitIndex)) & 1;
                // Swapping by the bit here and again after the step keeps the same sequence of
                // operations whichever value the bit has.
                Curve25519Tables.conditionalSwap(x2, x3, bit);
                Curve25519Tables.conditionalSwap(z2, z3, bit);
                // origX keeps the old x2 because sum overwrites x2 in place before the difference
                // needs it; origXPrime does the same for x3.
                long[] origX = Arrays.copyOf(x2, 10);
                long[] zzz = new long[19];
                long[] xx = new long[19];
                long[] zz = new long[19];
                long[] xxPrime = new long[19];
                long[] zzPrime = new long[19];
                long[] zzzPrime = new long[19];
                long[] xxxPrime = new long[19];
                // With A = x2+z2, B = x2-z2, C = x3+z3 and D = x3-z3, the products CB and DA
                // follow; their sum squared becomes the new x3, and their difference squared times
                // the input x becomes the new z3.
                Curve25519Field.sum(x2, x2, z2);
                Curve25519Field.sub(z2, origX, z2);
                long[] origXPrime = Arrays.copyOf(x3, 10);
                Curve25519Field.sum(x3, x3, z3);
                Curve25519Field.sub(z3, origXPrime, z3);
                Curve25519Field.product(xxPrime, x3, z2);
                Curve25519Field.product(zzPrime, x2, z3);
                Curve25519Field.reduceDegree(xxPrime);
                Curve25519Field.reduceCoefficients(xxPrime);
                Curve25519Field.reduceDegree(zzPrime);
                Curve25519Field.reduceCoefficients(zzPrime);
                long[] previousX3 = x3;
                System.arraycopy(xxPrime, 0, origXPrime, 0, 10);
                Curve25519Field.sum(xxPrime, xxPrime, zzPrime);
                Curve25519Field.sub(zzPrime, origXPrime, zzPrime);
                Curve25519Field.square(xxxPrime, xxPrime);
                Curve25519Field.square(zzzPrime, zzPrime);
                Curve25519Field.product(zzPrime, zzzPrime, x);
                Curve25519Field.reduceDegree(zzPrime);
                Curve25519Field.reduceCoefficients(zzPrime);
                System.arraycopy(xxxPrime, 0, nextX3, 0, 10);
                System.arraycopy(zzPrime, 0, nextZ3, 0, 10);
                // Doubling: AA and BB give the new x2 = AA*BB; with E = AA-BB, the new z2 is E*(AA
                // + 121665*E), where 121665 = (486662 - 2)/4 for this curve.
                Curve25519Field.square(xx, x2);
                Curve25519Field.square(zz, z2);
                Curve25519Field.product(nextX2, xx, zz);
                Curve25519Field.reduceDegree(nextX2);
                Curve25519Field.reduceCoefficients(nextX2);
                Curve25519Field.sub(zz, xx, zz);
                Arrays.fill(zzz, 10, 18, 0L);
                for (int limb = 0; limb < 10; limb++) {
                    zzz[limb] = zz[limb] * 121665L;
                }
                Curve25519Field.reduceCoefficients(zzz);
                Curve25519Field.sum(zzz, zzz, xx);
                long[] newZ2 = nextZ2;
                Curve25519Field.product(newZ2, zz, zzz);
                Curve25519Field.reduceDegree(newZ2);
                Curve25519Field.reduceCoefficients(newZ2);
                Curve25519Tables.conditionalSwap(nextX2, nextX3, bit);
                Curve25519Tables.conditionalSwap(newZ2, nextZ3, bit);
                bitIndex++;
                // Swaps buffer references instead of copying: the freshly written arrays become
                // the current points and the old ones become scratch for the next bit.
                x3 = nextX3;
                nextX3 = previousX3;
                long[] swapZ = nextZ3;
                nextZ3 = z3;
                z3 = swapZ;
                long[] swapX = nextX2;
                nextX2 = x2;
                x2 = swapX;
                nextZ2 = z2;
                z2 = newZ2;
            }
            byteIndex++;
            bitIndex = 0;
        }
        // Inverse of z2 through a fixed chain of squarings and multiplications
        long[] inverse = new long[10];
        long[] zSquared = new long[10];
        long[] zPow9 = new long[10];
        long[] zPow11 = new long[10];
        long[] zPow2To5 = new long[10];
        long[] zPow2To10 = new long[10];
        long[] zPow2To20 = new long[10];
        long[] zPow2To50 = new long[10];
        long[] zPow2To100 = new long[10];
        long[] tmp0 = new long[10];
        long[] tmp1 = new long[10];
        // The exponent trace runs z^2, z^4, z^8, z^9, z^11, z^22 and then z^31 = z^(2^5-1). Each
        // later block squares repeatedly and multiplies back, through 2^10-1, 2^20-1, 2^40-1,
        // 2^50-1, 2^100-1, 2^200-1 and 2^250-1. Five final squarings times z^11 give z^(2^255-21),
        // the inverse modulo 2^255-19. zPow2To5 holds z^(2^5-1), and the other block names follow
        // the same pattern.
        Curve25519Field.square(zSquared, z2);
        Curve25519Field.square(tmp1, zSquared);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.mult(zPow9, tmp0, z2);
        Curve25519Field.mult(zPow11, zPow9, zSquared);
        Curve25519Field.square(tmp0, zPow11);
        Curve25519Field.mult(zPow2To5, tmp0, zPow9);
        Curve25519Field.square(tmp0, zPow2To5);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.mult(zPow2To10, tmp0, zPow2To5);
        Curve25519Field.square(tmp0, zPow2To10);
        Curve25519Field.square(tmp1, tmp0);
        for (int round = 2; round < 10; round += 2) {
            Curve25519Field.square(tmp0, tmp1);
            Curve25519Field.square(tmp1, tmp0);
        }
        Curve25519Field.mult(zPow2To20, tmp1, zPow2To10);
        Curve25519Field.square(tmp0, zPow2To20);
        Curve25519Field.square(tmp1, tmp0);
        for (int round = 2; round < 20; round += 2) {
            Curve25519Field.square(tmp0, tmp1);
            Curve25519Field.square(tmp1, tmp0);
        }
        Curve25519Field.mult(tmp0, tmp1, zPow2To20);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.square(tmp0, tmp1);
        for (int round = 2; round < 10; round += 2) {
            Curve25519Field.square(tmp1, tmp0);
            Curve25519Field.square(tmp0, tmp1);
        }
        Curve25519Field.mult(zPow2To50, tmp0, zPow2To10);
        Curve25519Field.square(tmp0, zPow2To50);
        Curve25519Field.square(tmp1, tmp0);
        for (int round = 2; round < 50; round += 2) {
            Curve25519Field.square(tmp0, tmp1);
            Curve25519Field.square(tmp1, tmp0);
        }
        Curve25519Field.mult(zPow2To100, tmp1, zPow2To50);
        Curve25519Field.square(tmp1, zPow2To100);
        Curve25519Field.square(tmp0, tmp1);
        for (int round = 2; round < 100; round += 2) {
            Curve25519Field.square(tmp1, tmp0);
            Curve25519Field.square(tmp0, tmp1);
        }
        Curve25519Field.mult(tmp1, tmp0, zPow2To100);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.square(tmp1, tmp0);
        for (int round = 2; round < 50; round += 2) {
            Curve25519Field.square(tmp0, tmp1);
            Curve25519Field.square(tmp1, tmp0);
        }
        Curve25519Field.mult(tmp0, tmp1, zPow2To50);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.square(tmp0, tmp1);
        Curve25519Field.square(tmp1, tmp0);
        Curve25519Field.mult(inverse, tmp1, zPow11);
        // Yields the affine value x2/z2; if z2 is zero, the chain gives zero and so does the
        // result.
        Curve25519Field.mult(result, x2, inverse);
        // Consistency check of the ladder output against the input point
        long[] xTimesResult = new long[10];
        long[] xPlusResult = new long[10];
        long[] lhs = new long[11];
        long[] rhs = new long[11];
        long[] scratch = new long[11];
        // Builds two expressions from the input x, the result and the ladder's other point
        // (x3:z3), one of them scaled by 4, using the curve constant 486662.
        Curve25519Field.mult(xTimesResult, x, result);
        Curve25519Field.sum(xPlusResult, x, result);
        long[] curveA = new long[10];
        curveA[0] = 486662;
        Curve25519Field.sum(rhs, xPlusResult, curveA);
        Curve25519Field.mult(rhs, rhs, z3);
        Curve25519Field.sum(rhs, rhs, x3);
        Curve25519Field.mult(rhs, rhs, xTimesResult);
        Curve25519Field.mult(rhs, rhs, x3);
        for (int limb = 0; limb < 10; limb++) {
            lhs[limb] = rhs[limb] * 4;
        }
        Curve25519Field.reduceCoefficients(lhs);
        Curve25519Field.mult(rhs, xTimesResult, z3);
        Curve25519Field.sub(rhs, rhs, z3);
        Curve25519Field.mult(scratch, xPlusResult, x3);
        Curve25519Field.sum(rhs, rhs, scratch);
        Curve25519Field.square(rhs, rhs);
        // Compares the encoded forms, so limb arrays that differ but stand for the same field
        // element still match; a mismatch throws instead of returning a wrong shared value.
        if (MessageDigest.isEqual(Curve25519Field.toBytes(lhs), Curve25519Field.toBytes(rhs))) {
            return Curve25519Field.toBytes(result);
        }
        throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: " + HexFormat.encode(publicKey));
    }

    @Override
    public int e_5(Object value) {
        CodecInfo info = (CodecInfo) value;
        // Scores 1 when the descriptor name starts with "OMX.google" and 0 otherwise; a
        // non-CodecInfo value fails the cast.
        return info.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void e(Object value) {
        ((ReleasableCodec) value).release();
    }
}
