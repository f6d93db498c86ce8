package org.ixlaza.linen.connector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds org.ixlaza.linen.connector.handler to the loaded libs; runs in a transaction.
 */
public final class handler$add_to_loaded_libs extends AFunction {
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Symbol nsSymbol = Symbol.intern(null, "org.ixlaza.linen.connector.handler");

    @Override
    public Object invoke() {
        // commute throws IllegalStateException outside a running transaction; because the ref
        // holds a set, conj-ing a symbol already present leaves it unchanged.
        return ((Ref) loadedLibsVar.deref()).commute((IFn) conjVar.getRawRoot(), RT.list(nsSymbol));
    }
}
