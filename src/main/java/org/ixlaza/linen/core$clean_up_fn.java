package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (clean-up-fn node-manager runnable? failed?): a function of no args that, unless the run is a
 * dry run, cleans the node manager's nodes with the current value of the atom failed?.
 */
public final class core$clean_up_fn extends AFunction {
    public static final Var cleanVar = RT.var("org.ixlaza.linen.node", "clean");

    @Override
    public Object invoke(Object nodeManager, Object runnable, Object failed) {
        return new AFunction() {
            @Override
            public Object invoke() {
                if (!RT.booleanCast(runnable)) {
                    return null;
                }
                return ((IFn) cleanVar.getRawRoot()).invoke(nodeManager, ((IDeref) failed).deref());
            }
        };
    }
}
