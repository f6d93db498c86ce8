/*
 * Writes a one-line :info log entry tagged with the run id, marking that a checkpoint has started.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (log-checkpoint-started config checkpoint): logs at :info that the checkpoint started, as JSON
 * without its :src and :env.
 */
public final class core$log_checkpoint_started extends AFunction {
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var generateStringVar = RT.var("cheshire.core", "generate-string");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword infoKeyword = RT.keyword(null, "info");
    public static final Keyword runidKeyword = RT.keyword(null, "runid");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword envKeyword = RT.keyword(null, "env");

    @Override
    public Object invoke(Object config, Object checkpoint) {
        // :src and :env are removed before encoding, so the checkpoint's script and environment
        // values are not written into the log line.
        Object json = ((IFn) generateStringVar.getRawRoot()).invoke(RT.dissoc(RT.dissoc(checkpoint, srcKeyword), envKeyword));
        // A config with runid r1 gives "[r1] started {...}"; a missing :runid gives "[] started
        // ..." because str renders nil as empty.
        Object message = ((IFn) strVar.getRawRoot()).invoke("[", RT.get(config, runidKeyword), "] started ", json);
        // log is read with deref rather than its root value, so a thread binding of the log var,
        // if one is set, is the function that gets called.
        return ((IFn) logVar.deref()).invoke(infoKeyword, message);
    }
}
