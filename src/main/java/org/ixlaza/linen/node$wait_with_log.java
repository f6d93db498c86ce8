package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * (wait-with-log proc timeout runid): waits for the process and returns its exit value. With a
 * timeout in seconds (nil: none) that passes first, kills the process and its descendants, waits
 * for it, and returns nil.
 */
public final class node$wait_with_log extends AFunction {
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword debugKeyword = RT.keyword(null, "debug");
    public static final Keyword warnKeyword = RT.keyword(null, "warn");

    @Override
    public Object invoke(Object proc, Object timeout, Object runid) {
        Process process = (Process) proc;
        IFn str = (IFn) strVar.getRawRoot();
        ((IFn) logVar.deref()).invoke(debugKeyword, str.invoke(runid, ": waiting for process ", process.pid()));
        try {
            if (timeout == null) {
                return process.waitFor();
            }
            long nanos = (long) (((Number) timeout).doubleValue() * 1e9);
            if (process.waitFor(nanos, TimeUnit.NANOSECONDS)) {
                return process.exitValue();
            }
            ((IFn) logVar.deref()).invoke(warnKeyword, str.invoke(runid, ": timed out after ", timeout, " s"));
            // Collected first: once the process is dead its children are reparented and no longer
            // found through it.
            List<ProcessHandle> descendants = process.descendants().collect(Collectors.toList());
            for (ProcessHandle descendant : descendants) {
                descendant.destroyForcibly();
            }
            // Through its handle: Process.destroyForcibly also closes the output streams that
            // proc-output-streams is still reading, and a read then fails with "Stream closed".
            process.toHandle().destroyForcibly();
            process.waitFor();
            return null;
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
