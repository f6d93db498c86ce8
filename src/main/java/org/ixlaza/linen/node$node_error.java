/*
 * Builds and throws an ex-info whose message names the node and whose data carries the node and
 * body; it never returns normally.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (node-error body node): throws ex-info "Node &lt;name&gt;: &lt;body&gt;" with {:node node :body body}.
 */
public final class node$node_error extends AFunction {
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword bodyKeyword = RT.keyword(null, "body");

    @Override
    public Object invoke(Object body, Object node) {
        Object msg = ((IFn) strVar.getRawRoot()).invoke("Node ", RT.get(node, nameKeyword), ": ", body);
        // The cast is needed because invoke returns Object. ex-info yields an ExceptionInfo, which
        // is a RuntimeException, so callers can read the map with ex-data.
        throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke(msg, RT.map(nodeKeyword, node, bodyKeyword, body));
    }
}
