/*
 * Each instance holds one untyped target, and each method casts it to the type that method needs.
 * An instance therefore supports only the methods that match its target's runtime type; any other
 * call throws ClassCastException. The SQLite methods forward binding and execution to a statement.
 * isProviderEnabled queries a LocationManager. b gathers descriptors mapped through the target. F0
 * and g0 pass named annotation arguments into a header reader, returning header.c sub-visitors for
 * array-valued names. The other callbacks do nothing or return null.
 */
package de.pellatec.truth;

import android.database.sqlite.SQLiteStatement;
import android.location.LocationManager;

import java.util.ArrayList;

// Shared wrapper whose target is cast per use: a LocationManager, a SQLiteStatement,
// a class-header reader or a builtins class mapper.
public final class DelegateWrapper implements kotlin.reflect.jvm.internal.impl.utils.a_2, kotlin.reflect.jvm.internal.impl.load.kotlin.m {
    /**
     * Set once in the constructor; its runtime type decides which methods can run without a
     * ClassCastException.
     */
    public final Object target;

    public DelegateWrapper(final Object target) {
        this.target = target;
    }

    /**
     * Binds n2 to the 1-based parameter n of the wrapped SQLiteStatement; bindString2 does the
     * same for text.
     */
    public void bindLong2(final int n, final long n2) {
        ((SQLiteStatement)this.target).bindLong(n, n2);
    }

    public void bindString2(final int n, final String s) {
        ((SQLiteStatement)this.target).bindString(n, s);
    }

    /**
     * Removes all bound values so the same statement can be rebound and executed again.
     */
    public void clearBindings2() {
        ((SQLiteStatement)this.target).clearBindings();
    }

    public void execute2() {
        ((SQLiteStatement)this.target).execute();
    }

    @Override
    public Iterable b(final Object o) {
        // o must be a descriptors.e; the Iterable from its o().c() is walked, and each element is
        // resolved, mapped and collected if non-null.
        final Iterable iterable = (Iterable)((kotlin.reflect.jvm.internal.impl.descriptors.e)o).o().c();
        final ArrayList list = new ArrayList();
        for (final kotlin.reflect.jvm.internal.impl.types.v next : (Iterable<kotlin.reflect.jvm.internal.impl.types.v>)iterable) {
            kotlin.reflect.jvm.internal.impl.descriptors.g classifier;
            // When F().b() gives a classifier, its a() result replaces it before the type check
            // below.
            if ((classifier = next.F().b()) != null) {
                classifier = classifier.a();
            }
            kotlin.reflect.jvm.internal.impl.descriptors.e descriptor;
            // Classifiers that are not descriptors.e become null and are skipped, so they never
            // reach the mapper.
            if (classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.e) {
                descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.e)classifier;
            }
            else {
                descriptor = null;
            }
            kotlin.reflect.jvm.internal.impl.descriptors.e mapped;
            if (descriptor != null) {
                mapped = ((kotlin.reflect.jvm.internal.impl.builtins.jvm.p_2)this.target).f(descriptor);
                // A null from the target's f means no mapping applies, so the unmapped descriptor
                // is kept rather than dropped.
                if (mapped == null) {
                    mapped = descriptor;
                }
            }
            else {
                mapped = null;
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    public boolean isProviderEnabled(final String s) {
        final LocationManager locationManager = (LocationManager)this.target;
        // A null target gives false instead of a NullPointerException; a non-null target must be a
        // LocationManager.
        return locationManager != null && locationManager.isProviderEnabled(s);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.n F0(final kotlin.reflect.jvm.internal.impl.name.f f) {
        final String e = f.e();
        // data and filePartClassNames share visitor tag 0 and strings gets tag 1; any other name
        // returns null.
        if ("data".equals(e) || "filePartClassNames".equals(e)) {
            return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.c(this, 0);
        }
        if ("strings".equals(e)) {
            return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.c(this, 1);
        }
        return null;
    }

    @Override
    public void g0(final kotlin.reflect.jvm.internal.impl.name.f f, final Object value) {
        final String e = f.e();
        final kotlin.reflect.jvm.internal.impl.load.kotlin.header.d reader = (kotlin.reflect.jvm.internal.impl.load.kotlin.header.d)this.target;
        if ("version".equals(e)) {
            // A version value that is not an int array leaves reader.a unchanged.
            if (value instanceof int[]) {
                reader.a = (int[])value;
            }
        }
        else if ("multifileClassName".equals(e)) {
            // Unlike version, a non-String value still overwrites b_3, setting it to null.
            reader.b_3 = value instanceof String ? (String)value : null;
        }
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.m s(final kotlin.reflect.jvm.internal.impl.name.b b, final kotlin.reflect.jvm.internal.impl.name.f f) {
        // Returns null for every call, ignoring both arguments.
        return null;
    }

    /**
     * Z, l and u have empty bodies, so any arguments passed to them are dropped.
     */
    @Override
    public void Z(final kotlin.reflect.jvm.internal.impl.name.f f, final kotlin.reflect.jvm.internal.impl.resolve.constants.f f2) {
    }

    @Override
    public void l() {
    }

    @Override
    public void u(final kotlin.reflect.jvm.internal.impl.name.f f, final kotlin.reflect.jvm.internal.impl.name.b b, final kotlin.reflect.jvm.internal.impl.name.f f2) {
    }
}
