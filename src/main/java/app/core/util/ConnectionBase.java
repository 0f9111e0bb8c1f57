/*
 * Declares an abstract connection contract (connect, write, disconnect, certificate checks) and
 * bundles static helpers that other code calls directly. The helpers cover null checks that throw
 * NullPointerException, a bounded fixed thread pool, null-safe equality, context-key lookups, and
 * coroutine-style plumbing that claims or creates a ResumableContinuation and registers job
 * completion callbacks. Every null check and throwUninitialized passes its exception through
 * sanitizeStackTrace, so the trace starts at the caller rather than inside this class. The statics
 * keep no mutable state of their own; acquireSubscription works only on state held in the
 * DispatchedWrapper and in the continuation it claims.
 */
package app.core.util;

import androidx.fragment.app.v_2;

import com.google.android.gms.internal.ads.uf1;

import coroutines.ActiveMarker;
import coroutines.CompletedState;
import coroutines.CompletionCallback;
import coroutines.Disposer;
import coroutines.JobContract;
import coroutines.JobState;
import coroutines.ResumableContinuation;

import dispatch.DispatchMarkers;
import dispatch.DispatchedWrapper;

import execution.ContextElement;
import execution.ContextKey;
import execution.EmptyContext;
import execution.ExecutionContext;
import execution.Resumable;

import functions.ElementHandler;

import symbols.Marker;

import threads.PoolThreadFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ConnectionBase {

    public abstract void connect();

    public abstract void writeBytes(byte[] data, int offset, int length);

    public abstract void disconnect();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onIdle() {}

    public abstract List verifyCertificates(String host, List certs) throws SSLPeerUnverifiedException;

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isReusable() { return false; }

    public static final ExecutorService createThreadPool(boolean daemon) {
        PoolThreadFactory factory = new PoolThreadFactory(daemon);
        // Thread count is processors minus one, capped at 4 and then raised to at least 2. With 8
        // processors, min(7, 4) gives 4; with 2 processors, min(1, 4) gives 1, which max raises to
        // 2.
        int server = Math.min(Runtime.getRuntime().availableProcessors() - 1, 4);
        server = Math.max(2, server);
        ExecutorService service = Executors.newFixedThreadPool(server, factory);
        // If the pool were null, the message would be this text followed by " must not be null".
        checkNotNullMessage(service, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return service;
    }

    /**
     * Null equals only null; otherwise the result is first.equals(second), so it follows the first
     * argument's equals.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Runs the handler with no earlier exception; a non-null result means the handler threw, and
     * that exception is passed on with the context.
     */
    public static final void reportUndeliveredElement(ElementHandler handler, Object obj, ExecutionContext context) {
        v_2 callUndeliveredElementCatching = callUndeliveredElementCatching(handler, obj, null);
        if (callUndeliveredElementCatching != null) {
            com.bumptech.glide.d_2.j(context, callUndeliveredElementCatching);
        }
    }

    /**
     * Throws with no message; the other checks differ only in message: checkNotNullWithMessage
     * uses the text as given, checkNotNullMessage appends " must not be null".
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(ConnectionBase.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            sanitizeStackTrace(ConnectionBase.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            sanitizeStackTrace(ConnectionBase.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The first loop skips frames until it reaches this class (past Thread.getStackTrace); the
     * second skips every consecutive frame of this class. For a trace [Thread.getStackTrace,
     * ConnectionBase.checkNotNullParameter, ConnectionBase.getElementOrNull, Foo.bar], index ends
     * at 3, so the message names Foo.bar, the caller outside this class.
     */
    public static void checkNotNullParameter(Object obj, String str) {
        if (obj == null) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = ConnectionBase.class.getName();
            int index = 0;
            while (!stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            while (stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            StackTraceElement stackTraceElement = stackTrace[index];
            String message = "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
            NullPointerException nullPointerException = new NullPointerException(message);
            sanitizeStackTrace(ConnectionBase.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * On success returns previous unchanged, which is null when there was none. On a throw, if
     * there is no earlier exception or the earlier one was caused by this same throwable, it
     * returns a new v_2 that wraps it; otherwise it passes both to uf1.a and returns previous.
     */
    public static final v_2 callUndeliveredElementCatching(ElementHandler handler, Object obj, v_2 previous) {
        try {
            handler.invoke(obj);
        } catch (Throwable th) {
            if (previous == null || previous.getCause() == th) {
                return new v_2("Exception in undelivered element handler for " + obj, th);
            }
            uf1.a(previous, th);
        }
        return previous;
    }

    /**
     * Returns the element only when its key equals the given key; key must be non-null.
     */
    public static ContextElement getElementOrNull(ContextElement element, ContextKey key) {
        checkNotNullParameter(key, "key");
        if (!areEqual(element.getKey(), key)) {
            return null;
        }
        return element;
    }

    /**
     * A plain Resumable always gets a new continuation built with 1. For a DispatchedWrapper the
     * loop reads its state: null is replaced by CLAIMED with nothing to reuse; a stored
     * continuation is swapped for CLAIMED; CLAIMED or a Throwable makes the loop read the state
     * again; any other value throws IllegalStateException.
     */
    public static final ResumableContinuation acquireSubscription(Resumable resumable) {
        if (!(resumable instanceof DispatchedWrapper)) {
            return new ResumableContinuation(1, resumable);
        }
        DispatchedWrapper wrapper = (DispatchedWrapper) resumable;
        ResumableContinuation claimed;
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchedWrapper.STATE_UPDATER;
            Object obj = atomicReferenceFieldUpdater.get(wrapper);
            Marker claimedMarker = DispatchMarkers.CLAIMED;
            if (obj == null) {
                atomicReferenceFieldUpdater.set(wrapper, claimedMarker);
                claimed = null;
                break;
            }
            if (obj instanceof ResumableContinuation) {
                // Retry the swap while the stored continuation is unchanged, otherwise re-read the state.
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(wrapper, obj, claimedMarker)) {
                        claimed = (ResumableContinuation) obj;
                        break claimLoop;
                    }
                } while (atomicReferenceFieldUpdater.get(wrapper) == obj);
            } else if (obj != claimedMarker && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        // A claimed continuation whose state is a CompletedState with a non-null token is detached
        // and not reused. Otherwise its flags and state are reset so it can be returned as is.
        if (claimed != null) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = ResumableContinuation.STATE;
            Object obj2 = atomicReferenceFieldUpdater2.get(claimed);
            ResumableContinuation reused = null;
            if (obj2 instanceof CompletedState && ((CompletedState) obj2).token != null) {
                claimed.detach();
            } else {
                ResumableContinuation.FLAGS.set(claimed, 536870911);
                atomicReferenceFieldUpdater2.set(claimed, ActiveMarker.INSTANCE);
                reused = claimed;
            }
            if (reused != null) {
                return reused;
            }
        }
        // Reached when nothing was claimed or the claimed one was detached; builds a new
        // continuation with 2.
        return new ResumableContinuation(2, resumable);
    }

    /**
     * Bit 1 of defaults forces onCancelling to false and bit 2 sets invokeImmediately; with
     * defaults 3, both apply. The job must be a JobState, or the cast throws ClassCastException.
     */
    public static Disposer subscribe(JobContract job, boolean onCancelling, CompletionCallback callback, int defaults) {
        if ((defaults & 1) != 0) {
            onCancelling = false;
        }
        boolean invokeImmediately = (defaults & 2) != 0;
        return ((JobState) job).registerCompletion(onCancelling, invokeImmediately, callback);
    }

    /**
     * Removing its own key from a single element leaves EmptyContext; any other key leaves the
     * element unchanged.
     */
    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        checkNotNullParameter(key, "key");
        if (areEqual(element.getKey(), key)) {
            return EmptyContext.INSTANCE;
        }
        return element;
    }

    /**
     * Only the context is null-checked before it is handed to uf1.A6 with the element.
     */
    public static ExecutionContext plus(ContextElement element, ExecutionContext context) {
        checkNotNullParameter(context, "context");
        return uf1.A6(element, context);
    }

    /**
     * Keeps only the frames after the last one whose class is str. For frames [CB.a, CB.b,
     * Foo.bar, Main], last is 1 and the trace becomes [Foo.bar, Main]; with no match, last stays
     * -1 and the whole trace is kept.
     */
    public static void sanitizeStackTrace(String str, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int last = -1;
        for (int index = 0; index < length; index++) {
            if (str.equals(stackTrace[index].getClassName())) {
                last = index;
            }
        }
        runtimeException.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, last + 1, length));
    }

    /**
     * The message names the property, and the trace is trimmed like the null checks.
     */
    public static void throwUninitialized(String str) {
        v_2 exception = new v_2("lateinit property " + str + " has not been initialized");
        sanitizeStackTrace(ConnectionBase.class.getName(), exception);
        throw exception;
    }
}
