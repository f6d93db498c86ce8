/*
 * Builds the dispatch fn for the protocol function full-node-name. The fn takes self and node and
 * calls PNodeManager.full_node_name(node) when self implements that interface. Other values go
 * through find-protocol-method on the PNodeManager var, and the found fn is invoked with self and
 * node. A missing extension raises IllegalArgumentException.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.node.PNodeManager;

/**
 * Method builder of the protocol function full-node-name [self node].
 */
public final class node$full_node_name_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pNodeManagerVar = RT.var("org.ixlaza.linen.node", "PNodeManager");
    public static final Keyword fullNodeNameKeyword = RT.keyword(null, "full-node-name");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object node) {
                if (self instanceof PNodeManager) {
                    // The Clojure name full-node-name maps to the Java method full_node_name,
                    // since a hyphen is not allowed in a Java identifier.
                    return ((PNodeManager) self).full_node_name(node);
                }
                // Reading the var's root at call time means an extend made later is visible
                // without rebuilding this fn.
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pNodeManagerVar.getRawRoot(), fullNodeNameKeyword, self);
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: " + fullNodeNameKeyword + " of protocol: " + pNodeManagerVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, node);
            }
        };
    }
}
