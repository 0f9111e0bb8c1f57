/*
 * Implements AtomicOps' compare-and-set operations for PendingFuture's waiters, value and
 * listeners by locking on the PendingFuture itself. putNext and putThread are plain field writes
 * on a WaitNode.
 */
package app.carousel;

import atomics.AtomicOps;

import futures.ListenerNode;
import futures.PendingFuture;
import futures.WaitNode;

public final class ReferenceFieldUpdater extends AtomicOps {

    public ReferenceFieldUpdater() {
        super(0);
    }

    @Override
    public void putNext(WaitNode node, WaitNode newValue) {
        node.next = newValue;
    }

    @Override
    public void putThread(WaitNode node, Thread newValue) {
        node.thread = newValue;
    }

    @Override
    public boolean casWaiters(PendingFuture list, WaitNode expect, WaitNode update) {
        // The swap is atomic only against other code that synchronizes on the same PendingFuture.
        // The test is reference identity, so an equal but distinct object fails.
        synchronized (list) {
            if (list.waiters == expect) {
                list.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casValue(PendingFuture list, Object expect, Object update) {
        synchronized (list) {
            if (list.value == expect) {
                list.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casListeners(PendingFuture list, ListenerNode expect, ListenerNode update) {
        synchronized (list) {
            if (list.listeners == expect) {
                list.listeners = update;
                return true;
            }
            return false;
        }

    }

    /**
     * Ignores its argument and calls super(0), exactly as the no-argument constructor does.
     */
    public ReferenceFieldUpdater(int unused) {
        super(0);
    }
}
