/*
 * Node works like Data, but for the org.ixlaza.linen.node namespace: each Object override and main
 * call a Clojure function from a private var. The static block loads that namespace once with
 * Node's class loader, when the class first initializes.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Each override looks up its function var in the org.ixlaza.linen.node namespace on every call. It
 * uses the Object behaviour when that var is unbound or null.
 */
public class Node {
    /**
     * These vars are interned before the static block runs, so the namespace load binds these same
     * var objects.
     */
    private static final Var mainVar = Var.internPrivate("org.ixlaza.linen.node", "-main");
    private static final Var equalsVar = Var.internPrivate("org.ixlaza.linen.node", "-equals");
    private static final Var toStringVar = Var.internPrivate("org.ixlaza.linen.node", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("org.ixlaza.linen.node", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("org.ixlaza.linen.node", "-clone");

    @Override
    public boolean equals(Object other) {
        IFn _equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);

        if (_equals != null) {
            // A nil or non-Boolean result fails the cast rather than counting as false.
            return (Boolean)_equals.invoke(this, other);
        }
        else {
            return super.equals(other);
        }
    }

    @Override
    public String toString() {
        IFn _toString = (IFn)(toStringVar.isBound() ? toStringVar.get() : null);

        if (_toString != null) {
            return (String)_toString.invoke(this);
        }
        else {
            return super.toString();
        }
    }

    @Override
    public int hashCode() {
        IFn _hashCode = (IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);

        if (_hashCode != null) {
            // intValue keeps only the low 32 bits when the function returns a Long.
            return ((Number)_hashCode.invoke(this)).intValue();
        }
        else {
            return super.hashCode();
        }
    }

    @Override
    public Object clone() {
        try {
            IFn _clone = (IFn)(cloneVar.isBound() ? cloneVar.get() : null);

            if (_clone != null) {
                return _clone.invoke(this);
            }
            else {
                return super.clone();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void main(String[] args) {
        IFn _main = (IFn)(mainVar.isBound() ? mainVar.get() : null);

        if (_main != null) {
            _main.applyTo(RT.seq(args));
        }
        else {
            throw new UnsupportedOperationException("org.ixlaza.linen.node/-main not defined");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    static {
        try {
            // A load failure escapes the static initializer, and the JVM reports any non-Error
            // throwable from there as ExceptionInInitializerError.
            Util.loadWithClass("/org/ixlaza/linen/node", Node.class);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }
}
