/*
 * Holds five untyped slots that each method casts to the types it needs. buildConfig turns them
 * into an h_2 account config. parseUrl, setMethod and build check and assemble an x_2 request.
 * send turns them into a transport event and hands it to an executor. Callers must fill the slots
 * a method reads with the right types first, because a wrong type fails at the cast with
 * ClassCastException.
 */
package app.net;

import a1.d_2;

import android.accounts.Account;

import androidx.activity.g_2;
import androidx.activity.result.j_2;

import f4.h_2;

import g2.o_2;
import g2.v_2;

import j.w_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import o3.e_2;

import r3.i_2;
import r3.m_2;
import r3.r_2;
import r3.s_2;

import rb.p_2;
import rb.q_2;
import rb.x_2;

public final class RequestBuilder {
    public Object method;
    public Object body;
    public Object target;
    public Object builder;
    public Object config;

    /**
     * Only variants 4 and 6 preload slots. Any other value, such as the 1 used in send, leaves
     * every field null. Variant 6 makes GET the default method and puts a d_2 in builder for
     * setUrl.
     */
    public RequestBuilder(int variant) {
        switch (variant) {
            case 4:
                config = z4.a_2.b;
                break;
            case 6:
                config = Collections.emptyMap();
                method = "GET";
                builder = new d_2(7);
                break;
        }
    }

    /**
     * Passes each slot to h_2 through a cast, so target must hold an Account and config a z4.a_2.
     * Unset slots pass through as null.
     */
    public final h_2 buildConfig() {
        return new h_2((Account) target,
                (q.b_2) method, (String) builder, (String) body, (z4.a_2) config);
    }

    public final void parseUrl(String str) {
        if (str == null) {
            throw new NullPointerException("url == null");
        }
        if (str.regionMatches(true, 0, "ws:", 0, 3)) {
            str = "http:" + str.substring(3);
        } else if (str.regionMatches(true, 0, "wss:", 0, 4)) {
            str = "https:" + str.substring(4);
        }
        p_2 p = new p_2();
        p.d(null, str);
        target = p.a();
    }

    /**
     * Fails with "url == null" unless target was set, normally by parseUrl. The new x_2 receives
     * this whole builder.
     */
    public final x_2 build() {
        q_2 q = (q_2) target;
        if (q != null) {
            return new x_2(this);
        }
        throw new IllegalStateException("url == null");
    }

    /**
     * Checks run in order. An empty method is rejected first. A body is then only allowed where
     * na.b_2.q accepts the method. Finally the five listed methods must have one. For example,
     * ("POST", null) throws and ("GET", null) passes.
     */
    public final void setMethod(j_2 body, String method) {
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !na.b_2.q(method)) {
            throw new IllegalArgumentException(g_2.u("method ", method, " must not have a request body."));
        }
        if (body == null
                && (method.equals("POST")
                || method.equals("PUT")
                || method.equals("PATCH")
                || method.equals("PROPPATCH")
                || method.equals("REPORT"))) {
            throw new IllegalArgumentException(g_2.u("method ", method, " must have a request body."));
        }
        // Fields are assigned only after every check passes, so a rejected call leaves the
        // previous method and body in place.
        this.method = method;
        this.body = body;
    }

    /**
     * Needs builder to hold a d_2, as variant 6 sets it; otherwise the cast fails.
     */
    public final void setUrl(String url) {
        ((d_2) builder).f(url);
    }

    public RequestBuilder() {
    }

    /**
     * Copies target, method, body and builder into a fresh variant-1 builder, checking each for
     * null in that order. The first null throws with its own message, so a null body gives "Null
     * transformer" even if builder is also null. config must hold an s_2.
     */
    public final void send(o3.a_2 event) {
        o_2 callback = new o_2(2);
        r_2 transport = (r_2) config;
        RequestBuilder b = new RequestBuilder(1);

        r3.j_2 transportContext = (r3.j_2) target;
        if (transportContext != null) {
            b.target = transportContext;
            b.builder = event;
            String transportName = (String) method;
            if (transportName != null) {
                b.method = transportName;
                e_2 transformer = (e_2) body;
                if (transformer != null) {
                    b.body = transformer;
                    o3.c_2 encoding = (o3.c_2) builder;
                    if (encoding != null) {
                        b.config = encoding;
                        if (!"".isEmpty()) {
                            throw new IllegalStateException("Missing required properties:".concat(""));
                        }

                        r3.j_2 transportContext2 = (r3.j_2) b.target;
                        String transportName2 = (String) b.method;
                        o3.a_2 event2 = (o3.a_2) b.builder;
                        e_2 transformer2 = (e_2) b.body;
                        o3.c_2 encoding2 = (o3.c_2) b.config;

                        s_2 s = (s_2) transport;
                        Objects.requireNonNull(event2);
                        o3.d_2 priority = o3.d_2.DEFAULT;
                        Objects.requireNonNull(transportContext2);

                        // Rebuilds the transport context from the copied context's a and b fields,
                        // with priority forced to DEFAULT.
                        v_2 j = r3.j_2.a();
                        j.I(transportContext2.a);
                        j.J(priority);
                        j.c = transportContext2.b;
                        r3.j_2 tc = j.i();

                        // The event gets a fresh map in f and, in d and e, values read from the
                        // transport's a and b fields.
                        w_2 h = new w_2(1);
                        h.f = new HashMap<>();
                        h.d = ((z3.c_2) s.a).a();
                        h.e = ((z3.c_2) s.b).a();

                        if (transportName2 == null) {
                            throw new NullPointerException("Null transportName");
                        }

                        h.a = transportName2;
                        // The payload is the transformer applied to the event's a field. The
                        // result must be a byte[], or the cast fails before anything is queued.
                        h.i(new m_2(encoding2, (byte[]) transformer2.apply(event2.a)));

                        h.b = null;
                        i_2 eventInternal = h.c();

                        v3.b_2 eventStoreClient = (v3.b_2) s.c;
                        eventStoreClient.getClass();

                        y1.w_2 runnable = new y1.w_2(
                                eventStoreClient,
                                tc,
                                callback,
                                eventInternal,
                                1
                        );

                        // The store step runs through eventStoreClient.b.execute together with the
                        // rebuilt context, the event and callback, so send can return before it
                        // finishes.
                        eventStoreClient.b.execute(runnable);
                        return;
                    }
                    throw new NullPointerException("Null encoding");
                }
                throw new NullPointerException("Null transformer");
            }
            throw new NullPointerException("Null transportName");
        }
        throw new NullPointerException("Null transportContext");
    }
}
