/*
 * Refers the public vars of clojure.core into whichever namespace is current when this runs, so
 * that namespace must already have been made current.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of org.ixlaza.linen.data: refers clojure.core.
 */
public final class data$loading extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        return ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
    }
}
