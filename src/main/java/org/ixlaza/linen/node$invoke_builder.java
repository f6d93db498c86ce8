/*
 * Builds the dispatch fn for the protocol function invoke. The fn takes self, checkpoint and node
 * and calls PNodeManager.invoke(checkpoint, node) directly when it can. Otherwise it resolves an
 * extension of PNodeManager for self's class and invokes it with self, checkpoint and node. When
 * no extension exists it throws IllegalArgumentException.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.node.PNodeManager;

/**
 * Method builder of the protocol function invoke [self checkpoint node].
 */
public final class node$invoke_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pNodeManagerVar = RT.var("org.ixlaza.linen.node", "PNodeManager");
    public static final Keyword invokeKeyword = RT.keyword(null, "invoke");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object checkpoint, Object node) {
                if (self instanceof PNodeManager) {
                    // The Java method invoke here belongs to PNodeManager and takes two arguments,
                    // unlike the three-argument IFn.invoke this anonymous fn overrides.
                    return ((PNodeManager) self).invoke(checkpoint, node);
                }
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pNodeManagerVar.getRawRoot(), invokeKeyword, self);
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: " + invokeKeyword + " of protocol: " + pNodeManagerVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, checkpoint, node);
            }
        };
    }
}
