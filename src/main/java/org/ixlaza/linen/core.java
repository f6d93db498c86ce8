/*
 * Java entry point for a Clojure namespace: loading the class loads the namespace, then each
 * override and main look up a private var by name and call its function when bound, else use
 * Object's behaviour or fail.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Class whose methods delegate to the matching functions of the
 * org.ixlaza.linen.core namespace, falling back to Object's behaviour
 * when a function is not bound.
 */
public class core {

    /**
     * Interning only finds or creates the var; it stays unbound until the loaded namespace defines
     * the function.
     */
    private static final Var mainVar = Var.internPrivate("org.ixlaza.linen.core", "-main");
    private static final Var equalsVar = Var.internPrivate("org.ixlaza.linen.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("org.ixlaza.linen.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("org.ixlaza.linen.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("org.ixlaza.linen.core", "-clone");

    static {
        try {
            // Runs once at class initialisation; any failure propagates unchecked, so the class
            // fails to initialise.
            Util.loadWithClass("/org/ixlaza/linen/core", core.class);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        return fn != null ? (Boolean) ((IFn) fn).invoke(this, other) : super.equals(other);
    }

    @Override
    public String toString() {
        Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    @Override
    public int hashCode() {
        Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // Any Number result is accepted and truncated by intValue, e.g. a long 4294967301 gives 5.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    @Override
    public Object clone() {
        try {
            Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            // This class does not implement Cloneable, so the fallback throws
            // CloneNotSupportedException, passed on unchecked.
            return fn != null ? ((IFn) fn).invoke(this) : super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The cast is erased, so the original throwable escapes unchanged.
        throw (T) t;
    }

    public static void main(String[] args) {
        Object fn = mainVar.isBound() ? mainVar.get() : null;
        // An empty args array gives a null seq, so the function is called with no arguments.
        if (fn != null)
            ((IFn) fn).applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("org.ixlaza.linen.core/-main not defined");
    }
}
