package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce PNodeManager {}): the protocol var starts as an empty map unless it has a root.
 */
public final class node$defonce_PNodeManager extends AFunction {
    public static final Var pNodeManagerVar = RT.var("org.ixlaza.linen.node", "PNodeManager");

    @Override
    public Object invoke() {
        if (pNodeManagerVar.hasRoot()) {
            return null;
        }
        pNodeManagerVar.bindRoot(PersistentArrayMap.EMPTY);
        return pNodeManagerVar;
    }
}
