package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (ssh-exec node user cmd): feeds cmd to a login shell on the node over ssh as user, with the
 * node's :private-key-file.
 */
public final class node$ssh_exec extends AFunction {
    public static final Var doSshExecVar = RT.var("org.ixlaza.linen.node", "do-ssh-exec");
    public static final Keyword privateKeyFileKeyword = RT.keyword(null, "private-key-file");

    @Override
    public Object invoke(Object node, Object user, Object cmd) {
        return ((IFn) doSshExecVar.getRawRoot()).invoke(node, RT.get(node, privateKeyFileKeyword), cmd, user);
    }
}
