package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (disable-tty-warning node private-key-file): on a new remote node, makes ~/.profile run
 * "mesg n" only with a tty, so a login shell without one prints no warning. Connecting is retried
 * :attempts times (attempt-remote-invocation); a non-zero exit is a node-error with the stderr.
 * Returns the process result.
 */
public final class node$disable_tty_warning extends AFunction {
    public static final Var attemptRemoteInvocationVar = RT.var("org.ixlaza.linen.node", "attempt-remote-invocation");
    public static final Var nodeErrorVar = RT.var("org.ixlaza.linen.node", "node-error");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword attemptsKeyword = RT.keyword(null, "attempts");
    public static final Keyword privateKeyFileKeyword = RT.keyword(null, "private-key-file");
    public static final String command = "test -f ~/.profile && sed -i 's/^mesg n$/tty -s \\&\\& mesg n/' ~/.profile\nexit 0\n";

    @Override
    public Object invoke(Object node, Object privateKeyFile) {
        // the node's first connection: retried like a checkpoint's, so a node where no server
        // listens fails with "unreachable after <n> attempts"
        Object attempts = RT.get(node, attemptsKeyword);
        Object r = ((IFn) attemptRemoteInvocationVar.getRawRoot()).invoke(RT.assoc(node, privateKeyFileKeyword, privateKeyFile),
                RT.map(srcKeyword, command, runidKeyword, RT.get(node, runidKeyword)), attempts == null ? node$invoke_remote_checkpoint.defaultAttempts : attempts);
        if (!Util.equiv(0L, RT.get(r, exitKeyword))) {
            ((IFn) nodeErrorVar.getRawRoot()).invoke(RT.get(r, errKeyword), node);
        }
        return r;
    }
}
