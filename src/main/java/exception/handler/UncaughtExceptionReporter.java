package exception.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import jb.r_2;
import jb.s_2;

import va.j_2;

/**
 * On API 26 and 27, passes an exception to the thread's uncaught exception
 * pre-handler, looked up once by reflection.
 */
public final class UncaughtExceptionReporter extends va.a_2 implements s_2 {
    public UncaughtExceptionReporter() {
        super(r_2.a);
    }

    // "this" means the pre-handler method has not been looked up yet
    private volatile Object _preHandler = this;
    public void R(j_2 context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // Outside API 26 and 27 this does nothing and never touches reflection.
        if (Build.VERSION.SDK_INT<26 || Build.VERSION.SDK_INT>=28) return;
        Method result;
        Object x;
        // The lookup runs once. Its outcome, including null, is cached in the volatile field, so
        // later calls skip reflection.
        if ((x=_preHandler) != this)
            result = (Method)x;
        else {
            try {
                x = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is accepted. Otherwise null is cached, and no
                // pre-handler is ever called.
                result = (
                        Modifier.isPublic(((Method)x).getModifiers())&&Modifier.isStatic(((Method)x).getModifiers())
                        ? (Method)x
                        : null
                );
            } catch (Throwable tr) {
                result = null;
            }
            _preHandler = result;
        }
        Thread.UncaughtExceptionHandler preHandler; // !! CAN BE NULL HERE !!
        // The receiver is null because the method is static.
        Object handlerObject = result!=null ? result.invoke((Thread)null) : null;
        // A value that is not an UncaughtExceptionHandler is treated as no pre-handler.
        preHandler = handlerObject instanceof Thread.UncaughtExceptionHandler
                ? (Thread.UncaughtExceptionHandler) handlerObject
                : null;
        // it can be null here
        if (preHandler!=null)
            preHandler.uncaughtException(Thread.currentThread(), throwable);
    }
}
