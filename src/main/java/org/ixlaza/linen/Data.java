/*
 * Gives a Java class whose equals, toString, hashCode, clone and static main each call a Clojure
 * function held in a private var. When no function is set, the Object methods are used and main
 * throws. Static initializers run in textual order, so the vars are interned before the static
 * block loads the namespace resource, and definitions made during that load bind these same var
 * objects.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Every method reads its function var from the org.ixlaza.linen.data namespace on each call. An
 * unbound var or a null value falls back to the Object behaviour, so redefining a var takes effect
 * without reloading the class.
 */
public class Data {
    /**
     * Interning creates the var even if the namespace never defines it, which is why each method
     * checks isBound before get.
     */
    private static final Var mainVar = Var.internPrivate("org.ixlaza.linen.data", "-main");
    private static final Var equalsVar = Var.internPrivate("org.ixlaza.linen.data", "-equals");
    private static final Var toStringVar = Var.internPrivate("org.ixlaza.linen.data", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("org.ixlaza.linen.data", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("org.ixlaza.linen.data", "-clone");

    @Override
    public boolean equals(Object other) {
        IFn _equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);

        if (_equals != null) {
            // The function must return a Boolean; a nil or other value fails the unboxing or cast
            // here rather than counting as false.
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
            // Any Number is accepted and narrowed by intValue, so a Long of 4294967297 becomes 1.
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
                // Unless the runtime class implements Cloneable, Object.clone throws
                // CloneNotSupportedException, which the catch passes on unchecked.
                return super.clone();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void main(String[] args) {
        IFn _main = (IFn)(mainVar.isBound() ? mainVar.get() : null);

        if (_main != null) {
            // An empty args array gives a null seq, so the function is called with no arguments.
            _main.applyTo(RT.seq(args));
        }
        else {
            throw new UnsupportedOperationException("org.ixlaza.linen.data/-main not defined");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Util.loadWithClass("/org/ixlaza/linen/data", Data.class);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }
}
