/*
 * Holds the collaborators used when an event is stored, as public final fields set once by the
 * constructor. SqliteStoreTask.storeEvent reads wallClock as the SQLite event store and eventStore
 * as the upload scheduler.
 */
package app.transport.store;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportCore;

import backends.BackendLookup;

import scheduling.WorkTrigger;

import eventstore.WallClock;

import sync.EventListener;

public final class EventStoreClient implements EventScheduler {
    /**
     * Named after TransportCore rather than this class, so its output appears under that logger.
     */
    public static final Logger logger = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final BackendLookup guard;
    public final WorkTrigger eventStore;
    public final WallClock wallClock;
    public final EventListener listener;

    public EventStoreClient(
            Executor executor,
            BackendLookup guard,
            WorkTrigger eventStore,
            WallClock wallClock,
            EventListener listener) {
        this.executor = executor;
        this.guard = guard;
        this.eventStore = eventStore;
        this.wallClock = wallClock;
        this.listener = listener;
    }

}
