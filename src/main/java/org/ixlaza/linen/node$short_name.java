package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (short-name node): the node's :name cut at its first "." (a host name's first label) unless it
 * is the node's :public-ip, else its :public-ip, else "local".
 */
public final class node$short_name extends AFunction {
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");

    @Override
    public Object invoke(Object node) {
        Object name = RT.get(node, nameKeyword);
        if (name != null && name != Boolean.FALSE) {
            String s = (String) ((IFn) strVar.getRawRoot()).invoke(name);
            int dot = s.indexOf('.');
            return dot < 0 || s.equals(RT.get(node, publicIpKeyword)) ? s : s.substring(0, dot);
        }
        Object ip = RT.get(node, publicIpKeyword);
        if (ip != null && ip != Boolean.FALSE) {
            return ip;
        }
        return "local";
    }
}
