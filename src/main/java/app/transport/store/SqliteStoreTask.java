/*
 * Bundles several unrelated callbacks into one class whose three Object fields are cast
 * differently by each entry point. apply switches on caseId: 1 writes an event with its transport
 * context, chunked payload and metadata into SQLite; 2 runs an update, a select and then a prune
 * of heavily retried events; 3 rebuilds persisted events from a cursor; any other value assembles
 * a heartbeat of drop counts and storage usage. storeEvent runs a case-1 task through the store's
 * transaction and then schedules an upload. then either stores fetched remote config or opens a
 * config update connection, and onDateSet updates a widget's time.
 */
package app.transport.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import app.datepicker.DateSetCallback;

import configstore.ConfigContinuation;
import configstore.ConfigTask;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welnotix.widget.item.ItemRemiWidget;

import configclient.ConfigFailure;
import configclient.ConfigSuccessHandler;
import configclient.RemoteConfigClient;

import common.CursorMapper;
import common.MetricsHolder;

import configcore.ConfigCache;
import configcore.ConfigFetchResult;
import configcore.ConfigUpdateListener;

import eventbuilder.EventInternalBuilder;

import encoding.PayloadEncoding;

import priorities.PriorityMapping;

import runtime.EncodedPayload;
import runtime.EventInternal;
import runtime.TransportContext;

import heartbeat.model.DropReason;
import heartbeat.model.HeartbeatEntry;
import heartbeat.model.HeartbeatHolder;
import heartbeat.model.HeartbeatSummary;
import heartbeat.model.LogDropCounts;
import heartbeat.model.LogEventDropped;
import heartbeat.model.StorageUsage;

import dropstats.SourceMetricsBuilder;

import holder.ValueHolder;

import installations.InstallationToken;

import eventstore.CursorFunction;
import eventstore.DropCountQuery;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import eventstore.SqliteEventStore;
import eventstore.StoreFunction;

import scheduling.DropRecordFunction;
import scheduling.UploadScheduler;

import sync.GuardedWork;

import clock.Clock;

import app.widget.support.TextInputListener;

import ui.PickerDialog;

import logging.StoreLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Each instance serves one role, chosen by the interface method a caller invokes and, for apply
 * and then, by caseId. The branch casts target, argument and extra to the types it expects, so a
 * mismatched case and field set fails with ClassCastException.
 */
public final class SqliteStoreTask implements GuardedWork, StoreFunction, Continuation, DateSetCallback {
    /**
     * Selects the branch in apply (1, 2, 3 or anything else) and in then (5 or anything else);
     * storeEvent and onDateSet ignore it.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Generic constructor; callers must put each value in the slot that the chosen branch casts it
     * from.
     */
    public SqliteStoreTask(Object target, Object argument, Object extra, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object input) {
        switch (caseId) {
            case 1: {
                final SqliteEventStore store = (SqliteEventStore) target;
                final EventInternal event = (EventInternal) extra;
                TransportContext transportContext = (TransportContext) argument;
                SQLiteDatabase db = (SQLiteDatabase) input;
                PayloadEncoding store2 = SqliteEventStore.DEFAULT_ENCODING;
                // Current database size in bytes, page count times page size; e.g. 500 pages of
                // 4096 bytes give 2,048,000.
                long maxByteSize = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                EventStoreConfig config = store.config;
                // When the store is full, one CACHE_FULL drop is recorded for this transport name
                // through a separate inTransaction call. -1 is returned instead of a row id, and
                // no context, event, chunk or metadata row is written.
                if (maxByteSize >= (long) config.maxStorageBytes) {
                    store.inTransaction(new DropRecordFunction(
                            1L,
                            event.transportName,
                            DropReason.CACHE_FULL));
                    return -1L;
                }
                // Reuses a matching context row if one exists; otherwise inserts a new one with
                // next_request_ms 0 and the priority stored as its numeric mapping.
                Long contextId = SqliteEventStore.getTransportContextId(db, transportContext);
                long persistedContextId;
                if (contextId != null) {
                    persistedContextId = contextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.priority)));
                    contextValues.put("next_request_ms", 0);
                    byte[] extras = transportContext.extras;
                    // Extras are written as Base64 text only when present, leaving the column
                    // unset for null extras.
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    persistedContextId = db.insert("transport_contexts", null, contextValues);
                }
                byte[] rawPayload = event.payload.bytes;
                // A payload exactly maxBlobBytesPerRow long still counts as inline and is not
                // chunked.
                boolean payloadWithin = rawPayload.length <= config.maxBlobBytesPerRow;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", persistedContextId);
                eventValues.put("transport_name", event.transportName);
                eventValues.put("timestamp_ms", event.eventMillis);
                eventValues.put("uptime_ms", event.uptimeMillis);
                eventValues.put("payload_encoding", event.payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", payloadWithin);
                // Non-inline events keep an empty blob here; their bytes live only in
                // event_payloads, keyed by this event's id.
                eventValues.put("payload", payloadWithin ? rawPayload : new byte[0]);
                long eventId = db.insert("events", null, eventValues);
                // Payloads too large for one row are stored as numbered chunks
                if (!payloadWithin) {
                    int chunkSize = config.maxBlobBytesPerRow;
                    // Example: a 250-byte payload with a 100-byte limit gives ceil(2.5) = 3 chunks
                    // covering [0,100), [100,200) and [200,250), numbered 1 to 3; the min clamps
                    // the last chunk to the payload end.
                    int totalChunks = (int) Math.ceil(((double) rawPayload.length) / ((double) chunkSize));
                    for (int i = 1; i <= totalChunks; i++) {
                        byte[] chunk = Arrays.copyOfRange(
                                rawPayload,
                                (i - 1) * chunkSize,
                                Math.min(i * chunkSize, rawPayload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", eventId);
                        chunkValues.put("sequence_num", i);
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Writes one event_metadata row per metadata entry; an empty map adds none.
                for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry metadataEntry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", eventId);
                    metadataValues.put("name", (String) metadataEntry.getKey());
                    metadataValues.put("value", (String) metadataEntry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                // storeEvent reads this new event row id as its result.
                return eventId;
            }
            // argument holds the update SQL and extra the select SQL. The update runs first, then
            // the select's rows are passed to CursorFunction(store, 2), and the prune runs last.
            case 2: {
                final SqliteEventStore store = (SqliteEventStore) target;
                String updateQuery = (String) argument;
                String selectQuery = (String) extra;
                SQLiteDatabase db = (SQLiteDatabase) input;
                PayloadEncoding store2 = SqliteEventStore.DEFAULT_ENCODING;
                // Throws NullPointerException early if the store is null.
                store.getClass();
                db.compileStatement(updateQuery).execute();
                SqliteEventStore.tryWithCursor(
                        db.rawQuery(selectQuery, null),
                        new CursorFunction(store, 2));
                // Runs after the update and the select, removing every event whose num_attempts is
                // 16 or more.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // Converts each cursor row into a PersistedEvent for the given context and appends it
            // to the caller's list in extra. Columns are read by position, so the query must
            // return id, transport name, timestamp, uptime, encoding, payload, code and inline
            // flag in that order.
            case 3: {
                final SqliteEventStore store = (SqliteEventStore) target;
                final List events = (List) extra;
                TransportContext transportContext = (TransportContext) argument;
                Cursor cursor = (Cursor) input;
                PayloadEncoding store2 = SqliteEventStore.DEFAULT_ENCODING;
                store.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Column 7 is the inline flag that case 1 writes; any non-zero value means the
                    // blob in column 5 is the whole payload.
                    boolean inlinePayload = cursor.getInt(7) != 0;
                    EventInternalBuilder builder = new EventInternalBuilder(1);
                    builder.metadata = new HashMap();
                    String transportName = cursor.getString(1);
                    // A row without a transport name aborts the whole read with
                    // NullPointerException rather than producing a partial event.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inlinePayload) {
                        // A null encoding column falls back to SqliteEventStore.DEFAULT_ENCODING,
                        // the same fallback the chunked path below uses.
                        String encoding = cursor.getString(4);
                        builder.setPayload(new EncodedPayload(
                                encoding == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encoding),
                                cursor.getBlob(5)));
                    } else {
                        String encoding = cursor.getString(4);
                        PayloadEncoding encodingName = encoding == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encoding);
                        // Chunked payloads are read from event_payloads in sequence_num order,
                        // matching the 1-based numbering case 1 writes. The mapper's byte array is
                        // taken as the full payload.
                        byte[] combinedPayload = (byte[]) SqliteEventStore.tryWithCursor(
                                store.getDatabase().query(
                                        "event_payloads", new String[]{"bytes"},
                                        "event_id = ?",
                                        new String[]{String.valueOf(eventId)},
                                        null, null, "sequence_num"),
                                new CursorMapper(11));
                        builder.setPayload(new EncodedPayload(encodingName, combinedPayload));
                    }
                    // A NULL code column leaves the builder's code unset instead of reading it as
                    // 0.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    events.add(new PersistedEvent(eventId, transportContext, builder.build()));
                }
                // Results are delivered only through the list in extra; the return value is null.
                return null;
            }
            // Builds a heartbeat. argument is a map from writer id to drop lists that is filled
            // here, and extra is a MetricsHolder whose fields are set and then copied into the
            // returned HeartbeatEntry.
            default: {
                final SqliteEventStore store = (SqliteEventStore) target;
                final Map dropCountMap = (Map) argument;
                final MetricsHolder metrics = (MetricsHolder) extra;
                Cursor cursor = (Cursor) input;
                PayloadEncoding store2 = SqliteEventStore.DEFAULT_ENCODING;
                store.getClass();
                while (cursor.moveToNext()) {
                    String writerId = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Code 0 and any code outside 1 to 6 become REASON_UNKNOWN, but only the
                    // out-of-range codes are logged; e.g. code 9 is logged and counted as unknown.
                    DropReason dropReason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            dropReason = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            dropReason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            dropReason = DropReason.SERVER_ERROR;
                        } else {
                            StoreLogger.debug(reasonCode, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long droppedEvents = cursor.getLong(2);
                    // Rows with the same writer id accumulate in one list, so two rows for one
                    // writer give one summary holding two drops.
                    if (!dropCountMap.containsKey(writerId)) {
                        dropCountMap.put(writerId, new ArrayList());
                    }
                    List dropList = (List) dropCountMap.get(writerId);
                    SourceMetricsBuilder sourceBuilder = new SourceMetricsBuilder(1);
                    sourceBuilder.reason = dropReason;
                    sourceBuilder.count = droppedEvents;
                    dropList.add(new LogEventDropped(droppedEvents, dropReason));
                }
                // Adds one HeartbeatSummary per writer id to the holder's sourceMetrics list.
                for (Map.Entry entry : (Set<Map.Entry>) dropCountMap.entrySet()) {
                    int summaryId = HeartbeatSummary.DEFAULT_ID;
                    k4_2 summaryBuilder = new k4_2(10);
                    summaryBuilder.b = (String) entry.getKey();
                    summaryBuilder.c = (List) entry.getValue();
                    HeartbeatSummary summary = new HeartbeatSummary((String) summaryBuilder.b,
                            Collections.unmodifiableList((List) summaryBuilder.c));
                    ((List) metrics.sourceMetrics).add(summary);
                }
                long now = ((Clock) store.clock).getTime();
                // Drop counts come from their own inTransaction call, using the store clock's
                // current time.
                metrics.dropCounts = (LogDropCounts) store.inTransaction(new DropCountQuery(0, now));
                int holderId = HeartbeatHolder.DEFAULT_ID;
                ValueHolder usageHolder = new ValueHolder(7);
                // Current usage is again page count times page size, paired with the limit from
                // EventStoreConfig.DEFAULT rather than from this store's config.
                long maxByteSize = store.getDatabase()
                        .compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxStorageBytes = EventStoreConfig.DEFAULT.maxStorageBytes;
                usageHolder.value = new StorageUsage(maxByteSize, maxStorageBytes);
                metrics.globalMetrics = new HeartbeatHolder((StorageUsage) usageHolder.value);
                // The namespace is taken from the store's provider when the heartbeat is built.
                metrics.namespace = (String) store.namespaceProvider.get();
                return new HeartbeatEntry(
                        (LogDropCounts) metrics.dropCounts,
                        Collections.unmodifiableList((List) metrics.sourceMetrics),
                        (HeartbeatHolder) metrics.globalMetrics,
                        (String) metrics.namespace);
            }
        }
    }

    /**
     * Sets the widget's time to the picked day with hour, minute and second zeroed, passing month
     * to Calendar unchanged, so it must be zero-based. It then posts a follow-up built from the
     * widget, input listener and dialog, run 200 ms later through a Handler on the current
     * thread's Looper.
     */
    @Override
    public final void onDateSet(int year, int month, int dayOfMonth) {
        final ItemRemiWidget item = (ItemRemiWidget) target;
        final TextInputListener inputView = (TextInputListener) argument;
        final PickerDialog dialog = (PickerDialog) extra;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        item.setTime(calendar.getTimeInMillis());
        new Handler().postDelayed(new androidx.emoji2.text.m_2(item, inputView, dialog, 10), 200L);
    }

    /**
     * Persists one event. The client's wallClock field is used as the SQLite store and its
     * eventStore field as the upload scheduler. The insert runs as a case-1 task, then an upload
     * is scheduled for the context whether the insert returned a row id or -1.
     */
    @Override
    public final Object storeEvent() {
        final EventStoreClient batcher = (EventStoreClient) target;
        final TransportContext transportContext = (TransportContext) argument;
        EventInternal message = (EventInternal) extra;
        SqliteEventStore store = (SqliteEventStore) batcher.wallClock;
        store.getClass();
        Object[] logArgs = {transportContext.priority, message.transportName, transportContext.backendName};
        String tag = StoreLogger.getTag("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", logArgs));
        }
        // Uses the typed constructor, which puts the message in extra and the context in argument,
        // the slots case 1 reads them from.
        long rowId = (Long) store.inTransaction(new SqliteStoreTask(store, message, transportContext, 1));
        if (rowId >= 1) {
            new PersistedEvent(rowId, transportContext, message);
        }
        ((UploadScheduler) batcher.eventStore).schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public final Object then(Task task) {
        switch (caseId) {
            // argument is the fetch task and extra the task holding the cached result. A new
            // result is put into the activated cache, and the chain ends with ConfigSuccessHandler
            // on the updater's executor.
            case 5: {
                final RemoteConfigClient updater = (RemoteConfigClient) target;
                Task fetchTask = (Task) argument;
                Task templateTask = (Task) extra;
                updater.getClass();
                if (fetchTask.isSuccessful() && fetchTask.getResult() != null) {
                    ConfigFetchResult fetchResult = (ConfigFetchResult) fetchTask.getResult();
                    ConfigFetchResult cachedResult;
                    // Store the fetched config unless the cached one has the same fetch time
                    if (!templateTask.isSuccessful()
                            || (cachedResult = (ConfigFetchResult) templateTask.getResult()) == null
                            || !fetchResult.fetchTime.equals(cachedResult.fetchTime)) {
                        ConfigCache configStore = updater.activatedCache;
                        ConfigTask putTask = new ConfigTask(configStore, 1, fetchResult);
                        Executor executor = configStore.executor;
                        // The put runs on the cache's executor; only if it succeeds does
                        // ConfigContinuation follow, on the same executor.
                        Task persistTask = Tasks.call(executor, putTask).onSuccessTask(
                                executor,
                                new ConfigContinuation(
                                        configStore,
                                        fetchResult));
                        ConfigSuccessHandler successHandler = new ConfigSuccessHandler(updater);
                        return persistTask.continueWith(updater.executor, successHandler);
                    }
                }
                // Reached on a failed fetch, a null fetch result, or equal fetch times. In each
                // case it returns a completed task holding false and nothing is written to the
                // cache.
                return Tasks.forResult(Boolean.FALSE);
            }
            // Opens the config update connection; argument is the auth token task and extra the
            // installation id task.
            default: {
                final ConfigUpdateListener updater = (ConfigUpdateListener) target;
                Task authTask = (Task) argument;
                Task idTask = (Task) extra;
                int[] statusCodes = ConfigUpdateListener.RETRY_STATUS_CODES;
                updater.getClass();
                // The token task is checked first, so if both tasks failed only the token task's
                // exception is reported.
                if (!authTask.isSuccessful()) {
                    return Tasks.forException(new ConfigFailure(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            authTask.getException()));
                }
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new ConfigFailure(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.getException()));
                }
                try {
                    // openConnection only creates the connection object. Headers carrying the
                    // installation id and token are set before it is returned as a completed task.
                    HttpURLConnection connection = (HttpURLConnection) updater.getUrl().openConnection();
                    String token = ((InstallationToken) authTask.getResult()).token;
                    updater.setRequestHeaders(connection, (String) idTask.getResult(), token);
                    return Tasks.forResult(connection);
                } catch (IOException e) {
                    // An IOException is wrapped in ConfigFailure and returned as a failed task
                    // instead of being thrown.
                    return Tasks.forException(new ConfigFailure("Failed to open HTTP stream connection", e));
                }
            }
        }
    }

    /**
     * Typed constructor whose parameter order puts extra before argument; storeEvent relies on
     * this order when it builds a case-1 task.
     */
    public SqliteStoreTask(SqliteEventStore target, Object extra, TransportContext argument, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }
}
