/*
 * Builds the dispatch fn for the protocol function clean. The returned two-argument fn calls
 * PNodeManager.clean directly when self implements that interface. Otherwise it looks up an
 * extension of the PNodeManager protocol for self's class and calls it with self and failed. It
 * throws IllegalArgumentException when no extension is found.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.ixlaza.linen.node.PNodeManager;

/**
 * Method builder of the protocol function clean [self failed?].
 */
public final class node$clean_builder extends AFunction {
    public static final Var findProtocolMethodVar = RT.var("clojure.core", "find-protocol-method");
    public static final Var pNodeManagerVar = RT.var("org.ixlaza.linen.node", "PNodeManager");
    public static final Keyword cleanKeyword = RT.keyword(null, "clean");

    @Override
    public Object invoke(Object cache) {
        return new AFunction() {
            @Override
            public Object invoke(Object self, Object failed) {
                // Types implementing the PNodeManager interface skip the protocol lookup and get
                // clean called with failed alone.
                if (self instanceof PNodeManager) {
                    return ((PNodeManager) self).clean(failed);
                }
                // The protocol map is read from the var's root on every call, so an extension
                // added after this fn was built is still found.
                Object f = ((IFn) findProtocolMethodVar.getRawRoot()).invoke(pNodeManagerVar.getRawRoot(), cleanKeyword, self);
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: " + cleanKeyword + " of protocol: " + pNodeManagerVar + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
                }
                return ((IFn) f).invoke(self, failed);
            }
        };
    }
}
