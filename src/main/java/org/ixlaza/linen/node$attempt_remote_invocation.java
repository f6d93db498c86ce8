/*
 * Loops rather than recursing. Each pass runs the checkpoint's :src over ssh as the node's :user,
 * or root when :user is absent, and returns at once on any exit other than 255. Otherwise it hands
 * over to node-error once attempts run out, or it logs a warning, waits one second and counts
 * down. The three-argument form starts with every attempt remaining.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (attempt-remote-invocation node checkpoint total-attempts [remaining-attempts]): runs the
 * resolved checkpoint over ssh, retrying every second while ssh cannot connect (exit 255); when
 * no attempt is left it throws node-error "unreachable after <n> attempts: <stderr>".
 */
public final class node$attempt_remote_invocation extends AFunction {
    public static final Var sshExecVar = RT.var("org.ixlaza.linen.node", "ssh-exec");
    public static final Var shortNameVar = RT.var("org.ixlaza.linen.node", "short-name");
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var nodeErrorVar = RT.var("org.ixlaza.linen.node", "node-error");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword userKeyword = RT.keyword(null, "user");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword warnKeyword = RT.keyword(null, "warn");
    /**
     * This is a long so that equiv matches the connection-failure exit numerically, whatever
     * integer type ssh-exec returns.
     */
    public static final Object sshConnectFailureExit = 255L;
    public static final long retryDelayMillis = 1000;

    @Override
    public Object invoke(Object node, Object checkpoint, Object totalAttempts) {
        return invoke(node, checkpoint, totalAttempts, totalAttempts);
    }

    @Override
    public Object invoke(Object node, Object checkpoint, Object totalAttempts, Object remainingAttempts) {
        while (true) {
            Object r = ((IFn) sshExecVar.getRawRoot()).invoke(node, RT.get(node, userKeyword, "root"), RT.get(checkpoint, srcKeyword));
            if (!Util.equiv(RT.get(r, exitKeyword), sshConnectFailureExit)) {
                return r;
            }
            // A remaining count of 1 or less ends the retries. A total of 3 makes three ssh calls,
            // and a total of 0 or 1 still makes exactly one.
            if (!Numbers.gt(remainingAttempts, 1L)) {
                return ((IFn) nodeErrorVar.getRawRoot()).invoke(
                        ((IFn) strVar.getRawRoot()).invoke("unreachable after ", totalAttempts, " attempts: ", RT.get(r, errKeyword)), node);
            }
            // This numbers the attempt that just failed. With a total of 3 it logs "attempt 1 of
            // 3" and then "attempt 2 of 3", and the third failure goes to node-error instead.
            Object attempt = Numbers.inc(Numbers.minus(totalAttempts, remainingAttempts));
            ((IFn) logVar.deref()).invoke(warnKeyword, ((IFn) shortNameVar.getRawRoot()).invoke(node), RT.get(node, publicIpKeyword),
                    RT.get(checkpoint, runidKeyword), ((IFn) strVar.getRawRoot()).invoke("ssh failed (attempt ", attempt, " of ", totalAttempts, ")"));
            try {
                Thread.sleep(retryDelayMillis);
            } catch (InterruptedException e) {
                // An interrupt during the wait rethrows the InterruptedException unchecked, which
                // ends the retries.
                throw Util.sneakyThrow(e);
            }
            remainingAttempts = Numbers.dec(remainingAttempts);
        }
    }
}
