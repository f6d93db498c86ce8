package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (disable-last-login-msg node private-key-file): on a new remote node, creates ~/.hushlogin so
 * login shells print no last-login message. A non-zero exit is a node-error with the stderr.
 * Returns the process result.
 */
public final class node$disable_last_login_msg extends AFunction {
    public static final Var doSshExecVar = RT.var("org.ixlaza.linen.node", "do-ssh-exec");
    public static final Var nodeErrorVar = RT.var("org.ixlaza.linen.node", "node-error");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final String command = "touch ~/.hushlogin\n";

    @Override
    public Object invoke(Object node, Object privateKeyFile) {
        Object r = ((IFn) doSshExecVar.getRawRoot()).invoke(node, privateKeyFile, command);
        if (!Util.equiv(0L, RT.get(r, exitKeyword))) {
            ((IFn) nodeErrorVar.getRawRoot()).invoke(RT.get(r, errKeyword), node);
        }
        return r;
    }
}
