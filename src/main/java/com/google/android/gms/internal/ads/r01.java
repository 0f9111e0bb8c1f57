package com.google.android.gms.internal.ads;

/**
 * Arguments of one RoundedPathBuilder.buildPath call: a interpolation, b shape appearance,
 * c output path, d bounds, e shadow listener (may be null).
 */
public final class r01 {
    public final float a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public r01(Object appearance, float interpolation, Object rect, Object listener, Object path) {
        this.a = interpolation;
        this.b = appearance;
        this.c = path;
        this.d = rect;
        this.e = listener;
    }
}
