package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (node-log-str node-name ip runid message): "[node-name ip runid] message", the ip left out when
 * it is nil.
 */
public final class node$node_log_str extends AFunction {
    public static final Var strVar = RT.var("clojure.core", "str");

    @Override
    public Object invoke(Object nodeName, Object ip, Object runid, Object message) {
        IFn str = (IFn) strVar.getRawRoot();
        Object ipPart = RT.booleanCast(ip) ? str.invoke(" ", ip) : null;
        return str.invoke("[", nodeName, ipPart, " ", runid, "] ", message);
    }
}
