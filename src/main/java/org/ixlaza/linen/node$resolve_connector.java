package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (resolve-connector namesp): requires the namespace named by a string, symbol or keyword and
 * returns the value of its var connector; ex-info "Namespace &lt;ns&gt; has no connector" when it has
 * none.
 */
public final class node$resolve_connector extends AFunction {
    public static final Var nameVar = RT.var("clojure.core", "name");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Symbol connectorSymbol = Symbol.intern(null, "connector");
    public static final Keyword namespaceKeyword = RT.keyword(null, "namespace");

    @Override
    public Object invoke(Object namesp) {
        Symbol nsSymbol = Symbol.intern(null, (String) ((IFn) nameVar.getRawRoot()).invoke(namesp));
        ((IFn) requireVar.getRawRoot()).invoke(nsSymbol);
        Namespace ns = Namespace.find(nsSymbol);
        Var connector = ns == null ? null : ns.findInternedVar(connectorSymbol);
        if (connector == null || !connector.isBound()) {
            throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke(
                    "Namespace " + nsSymbol + " has no connector", RT.map(namespaceKeyword, nsSymbol));
        }
        return connector.deref();
    }
}
