/*
 * Runs a checkpoint as a local process in one of two modes, then turns its output into the logged
 * process result. In script mode :src goes into a temp file that is marked executable and run
 * through env and sh -c with the :invoke prefix. In argv mode argv is started and :src is written
 * to its stdin. Both modes read stdout and stderr through proc-output-streams, wait through
 * wait-with-log with :timeout, and pass everything to log-result. The temp file is deleted in
 * finally, even when starting or waiting throws.
 */
package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.io.File;
import java.util.Map;

/**
 * (invoke-local checkpoint & [argv]): runs a checkpoint on this machine and returns its process
 * result. Without argv the :src is written to an executable temp file that sh runs with the
 * checkpoint's :env; with argv (do-ssh-exec) argv runs with the :src as its stdin.
 */
public final class node$invoke_local extends RestFn {
    public static final Var tempfileNameVar = RT.var("org.ixlaza.linen.node", "tempfile-name");
    public static final Var invocationStringVar = RT.var("org.ixlaza.linen.node", "invocation-string");
    public static final Var execRetryTextFileBusyVar = RT.var("org.ixlaza.linen.node", "exec-retry-text-file-busy");
    public static final Var procOutputStreamsVar = RT.var("org.ixlaza.linen.node", "proc-output-streams");
    public static final Var waitWithLogVar = RT.var("org.ixlaza.linen.node", "wait-with-log");
    public static final Var logResultVar = RT.var("org.ixlaza.linen.node", "log-result");
    public static final Var shortNameVar = RT.var("org.ixlaza.linen.node", "short-name");
    public static final Var spitVar = RT.var("clojure.core", "spit");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Var derefVar = RT.var("clojure.core", "deref");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword invokeKeyword = RT.keyword(null, "invoke");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");

    @Override
    public int getRequiredArity() {
        return 1;
    }

    @Override
    protected Object doInvoke(Object checkpoint, Object rest) {
        // Only the first rest argument is read; nil and false both select script mode.
        Object argv = RT.nth(rest, 0, null);
        String tmp = null;
        try {
            Object proc;
            if (argv == null || argv == Boolean.FALSE) {
                // tmp is set before spit, so a failure while writing the source still lets the
                // finally block delete the path.
                tmp = (String) ((IFn) tempfileNameVar.getRawRoot()).invoke(Boolean.TRUE);
                ((IFn) spitVar.getRawRoot()).invoke(tmp, RT.get(checkpoint, srcKeyword));
                // The executable bit matters when :invoke is nil: invocation-string then yields
                // just the file name, and sh -c runs the file by its path.
                new File(tmp).setExecutable(true);
                // With :env {"A" 1} the command becomes env A=1 sh -c ..., so env sets each
                // variable for sh and every process it starts.
                ITransientCollection command = ((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj("env");
                for (Object s = RT.seq(RT.get(checkpoint, envKeyword)); s != null; s = RT.next(s)) {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) RT.first(s);
                    command = command.conj(((IFn) strVar.getRawRoot()).invoke(e.getKey(), "=", e.getValue()));
                }
                // With :invoke "bash -e" and tmp /tmp/x, sh -c gets the single argument "bash -e
                // /tmp/x" and splits it into words itself.
                command = command.conj("sh").conj("-c").conj(((IFn) invocationStringVar.getRawRoot()).invoke(RT.get(checkpoint, invokeKeyword), tmp));
                // No stdin is passed in this mode, so the script gets an input stream that is
                // closed at once.
                proc = ((IFn) execRetryTextFileBusyVar.getRawRoot()).invoke(command.persistent(), null);
            } else {
                // Here :src becomes stdin; for ssh it is read by the remote login shell, no temp
                // file is made and tmp stays null.
                proc = ((IFn) execRetryTextFileBusyVar.getRawRoot()).invoke(argv, RT.get(checkpoint, srcKeyword));
            }
            // streams holds two derefable values, index 0 for stdout and 1 for stderr, and they
            // are dereferenced only after the wait below.
            Object streams = ((IFn) procOutputStreamsVar.getRawRoot()).invoke(proc);
            // :timeout and :runid come straight from the checkpoint; a checkpoint without :timeout
            // passes nil.
            Object exit = ((IFn) waitWithLogVar.getRawRoot()).invoke(proc, RT.get(checkpoint, timeoutKeyword), RT.get(checkpoint, runidKeyword));
            Object out = ((IFn) derefVar.getRawRoot()).invoke(RT.nth(streams, 0));
            Object err = ((IFn) derefVar.getRawRoot()).invoke(RT.nth(streams, 1));
            Object node = RT.get(checkpoint, nodeKeyword);
            // In argv mode :node is the node do-ssh-exec put in the checkpoint, so the result is
            // logged with the remote node's short name and :public-ip.
            return ((IFn) logResultVar.getRawRoot()).invoke(out, err, exit,
                    ((IFn) shortNameVar.getRawRoot()).invoke(node), RT.get(node, publicIpKeyword), RT.get(checkpoint, runidKeyword));
        } finally {
            // Runs on success and on any exception once tmp has been set, so each script file is
            // removed after its run.
            if (tmp != null) {
                new File(tmp).delete();
            }
        }
    }
}
