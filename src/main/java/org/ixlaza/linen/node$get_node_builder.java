/*
 * Builds the dispatch fn for the protocol function get-node. Given self, node and runid, it calls
 * PNodeManager.get_node(node, runid) when self implements that interface. Otherwise it asks
 * find-protocol-method for an extension on self's class and invokes it with all three arguments.
 * It throws IllegalArgumentException when the protocol has no extension for that class.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.node.PNodeManager;

/**
 * Method builder of the protocol function get-node [self node runid].
 */
public final class node$get_node_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pNodeManagerVar = RT.var("org.ixlaza.linen.node", "PNodeManager");
    public static final Keyword getNodeKeyword = RT.keyword(null, "get-node");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object node, Object runid) {
                if (self instanceof PNodeManager) {
                    return ((PNodeManager) self).get_node(node, runid);
                }
                // Only values outside the interface reach this lookup; a null self always ends
                // here and is reported with class nil.
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pNodeManagerVar.getRawRoot(), getNodeKeyword, self);
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: " + getNodeKeyword + " of protocol: " + pNodeManagerVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, node, runid);
            }
        };
    }
}
