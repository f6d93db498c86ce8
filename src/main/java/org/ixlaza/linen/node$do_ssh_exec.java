/*
 * Builds an ssh command line and a checkpoint map, then hands both to invoke-local, which starts
 * ssh with the input as its stdin and returns the process result. The user is chosen in order: the
 * optional extra argument, the node's :user, then root. The remote side runs whatever the login
 * shell reads from that input.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (do-ssh-exec node private-key-file input & [user]): runs ssh to the node's :public-ip as user
 * (else the node's :user, else root) and feeds input to the remote login shell.
 */
public final class node$do_ssh_exec extends RestFn {
    public static final Var invokeLocalVar = RT.var("org.ixlaza.linen.node", "invoke-local");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword userKeyword = RT.keyword(null, "user");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");

    @Override
    public int getRequiredArity() {
        // node, private-key-file and input are required; any further arguments land in rest, and
        // only the first of them is read.
        return 3;
    }

    @Override
    protected Object doInvoke(Object node, Object privateKeyFile, Object input, Object rest) {
        Object user = RT.nth(rest, 0, null);
        // nil and false both count as absent, so passing false as the user still falls back to the
        // node's :user and then to root.
        if (user == null || user == Boolean.FALSE) {
            user = RT.get(node, userKeyword);
        }
        if (user == null || user == Boolean.FALSE) {
            user = "root";
        }
        // The checkpoint carries :node and :runid so invoke-local can log the result under this
        // node's name, ip and run id.
        Object checkpoint = RT.map(srcKeyword, input, nodeKeyword, node, runidKeyword, RT.get(node, runidKeyword));
        Object argv = RT.vector("ssh", "-T", "-i", privateKeyFile, "-o", "BatchMode=yes", "-o", "StrictHostKeyChecking=no",
                "-o", "UserKnownHostsFile=/dev/null", "-o", "LogLevel=ERROR",
                ((IFn) strVar.getRawRoot()).invoke(user, "@", RT.get(node, publicIpKeyword)));
        return ((IFn) invokeLocalVar.getRawRoot()).invoke(checkpoint, argv);
    }
}
