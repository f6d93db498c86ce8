package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import org.ixlaza.linen.node.NodeManager;

import java.util.LinkedHashMap;

/**
 * (node-manager effective callbacks & {:keys [version timeout]}): a NodeManager with no nodes yet.
 */
public final class node$node_manager extends RestFn {
    public static final Var seqToMapForDestructuringVar = RT.var("clojure.core", "seq-to-map-for-destructuring");
    public static final Keyword versionKeyword = RT.keyword(null, "version");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");

    @Override
    public int getRequiredArity() {
        return 2;
    }

    @Override
    protected Object doInvoke(Object effective, Object callbacks, Object rest) {
        // as (& {:keys ...}) destructures since Clojure 1.11: key/value pairs or one trailing map
        Object options = ((IFn) seqToMapForDestructuringVar.getRawRoot()).invoke(rest);
        return new NodeManager(effective, callbacks, RT.get(options, versionKeyword), RT.get(options, timeoutKeyword),
                new LinkedHashMap<Object, Object>());
    }
}
