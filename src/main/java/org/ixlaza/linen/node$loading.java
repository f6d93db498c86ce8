/*
 * Sets up the namespace: refers the clojure.core vars into the current namespace, leaving out
 * proxy, then loads clojure.string and clojure.java.io and returns require's result.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of org.ixlaza.linen.node: refers clojure.core except proxy (the PNode protocol
 * method proxy takes its name), then requires clojure.string and clojure.java.io.
 */
public final class node$loading extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Keyword excludeKeyword = RT.keyword(null, "exclude");
    /**
     * refer's :exclude option takes a collection of unqualified symbols, here a vector holding
     * only proxy.
     */
    public static final IPersistentVector excludedSymbols = RT.vector(Symbol.intern(null, "proxy"));
    public static final Symbol clojureStringSymbol = Symbol.intern(null, "clojure.string");
    public static final Symbol clojureJavaIoSymbol = Symbol.intern(null, "clojure.java.io");

    @Override
    public Object invoke() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol, excludeKeyword, excludedSymbols);
        // require gets bare namespace symbols with no :as or :refer, so their vars are reached
        // only by fully qualified names such as clojure.string/join.
        return ((IFn) requireVar.getRawRoot()).invoke(clojureStringSymbol, clojureJavaIoSymbol);
    }
}
