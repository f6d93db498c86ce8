/*
 * Builds the four-argument dispatch fn for the protocol function create. An instance of the PNode
 * interface gets create(node, fullName, runid) called directly. Any other self is resolved through
 * find-protocol-method on the PNode protocol. The fn found there receives self followed by the
 * same three arguments, and a miss throws IllegalArgumentException.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.node.PNode;

/**
 * Method builder of the protocol function create [self node full-name runid].
 */
public final class node$create_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pNodeVar = RT.var("org.ixlaza.linen.node", "PNode");
    public static final Keyword createKeyword = RT.keyword(null, "create");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object node, Object fullName, Object runid) {
                if (self instanceof PNode) {
                    return ((PNode) self).create(node, fullName, runid);
                }
                // Both paths pass node, fullName and runid in the same order; only the looked-up
                // fn also takes self as its first argument.
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pNodeVar.getRawRoot(), createKeyword, self);
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: " + createKeyword + " of protocol: " + pNodeVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, node, fullName, runid);
            }
        };
    }
}
