/*
 * Sets up the core namespace when it loads. All public vars of clojure.core are referred into the
 * current namespace first. Then one require call loads clojure.string, cheshire's core and
 * generate namespaces, and the project's data and node namespaces.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of org.ixlaza.linen.core: refers clojure.core and requires clojure.string, cheshire
 * and the data and node namespaces.
 */
public final class core$loading extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Symbol clojureStringSymbol = Symbol.intern(null, "clojure.string");
    public static final Symbol cheshireCoreSymbol = Symbol.intern(null, "cheshire.core");
    public static final Symbol cheshireGenerateSymbol = Symbol.intern(null, "cheshire.generate");
    public static final Symbol dataSymbol = Symbol.intern(null, "org.ixlaza.linen.data");
    public static final Symbol nodeSymbol = Symbol.intern(null, "org.ixlaza.linen.node");

    @Override
    public Object invoke() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        // The namespaces are required in the order listed, and the value returned by require
        // becomes the result of this call.
        return ((IFn) requireVar.getRawRoot()).invoke(clojureStringSymbol, cheshireCoreSymbol, cheshireGenerateSymbol, dataSymbol, nodeSymbol);
    }
}
