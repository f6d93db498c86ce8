/*
 * Builds the handler namespace's environment when it loads: all public vars of clojure.core are
 * referred into the current namespace, then the data namespace is required.
 */
package org.ixlaza.linen.connector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of org.ixlaza.linen.connector.handler: refers clojure.core and requires
 * org.ixlaza.linen.data.
 */
public final class handler$loading extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Symbol dataSymbol = Symbol.intern(null, "org.ixlaza.linen.data");

    @Override
    public Object invoke() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        // refer runs first so core functions resolve in the namespace; the value returned by
        // require becomes the result of the whole call.
        return ((IFn) requireVar.getRawRoot()).invoke(dataSymbol);
    }
}
