package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (checkpoint-logger short-name public-ip runid): a fn (level & more) that logs through the
 * current log with the node's name, ip and the run id in front of the message.
 */
public final class node$checkpoint_logger extends AFunction {
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var applyVar = RT.var("clojure.core", "apply");

    @Override
    public Object invoke(Object shortName, Object publicIp, Object runid) {
        return new RestFn() {
            @Override
            public int getRequiredArity() {
                return 1;
            }

            @Override
            protected Object doInvoke(Object level, Object more) {
                return ((IFn) applyVar.getRawRoot()).invoke(logVar.deref(), level, shortName, publicIp, runid, more);
            }
        };
    }
}
