package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (checkpoint-node checkpoint node): the normalized node a checkpoint runs on, its own :node or
 * else the given default node.
 */
public final class core$checkpoint_node extends AFunction {
    public static final Var normalizedNodeVar = RT.var("org.ixlaza.linen.core", "normalized-node");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");

    @Override
    public Object invoke(Object checkpoint, Object node) {
        Object own = RT.get(checkpoint, nodeKeyword);
        return ((IFn) normalizedNodeVar.getRawRoot()).invoke(RT.booleanCast(own) ? own : node);
    }
}
