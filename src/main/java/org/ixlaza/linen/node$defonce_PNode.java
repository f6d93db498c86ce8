package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce PNode {}): the protocol var starts as an empty map unless it has a root.
 */
public final class node$defonce_PNode extends AFunction {
    public static final Var pNodeVar = RT.var("org.ixlaza.linen.node", "PNode");

    @Override
    public Object invoke() {
        if (pNodeVar.hasRoot()) {
            return null;
        }
        pNodeVar.bindRoot(PersistentArrayMap.EMPTY);
        return pNodeVar;
    }
}
