package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce PDataConnector {}): the protocol var starts as an empty map unless it has a root.
 */
public final class data$defonce_PDataConnector extends AFunction {
    public static final Var pDataConnectorVar = RT.var("org.ixlaza.linen.data", "PDataConnector");

    @Override
    public Object invoke() {
        if (pDataConnectorVar.hasRoot()) {
            return null;
        }
        pDataConnectorVar.bindRoot(PersistentArrayMap.EMPTY);
        return pDataConnectorVar;
    }
}
