/*
 * Reshapes a raw process result into the map the checkpoint runners consume. Both outputs pass
 * through str before trimming, so a missing :out or :err becomes an empty string rather than nil.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (normalize-output p): a process result {:out :err :exit} as {:exit :success :stdout :stderr},
 * success meaning exit 0, the outputs trimmed of trailing newlines.
 */
public final class core$normalize_output extends AFunction {
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Var trimNewlineVar = RT.var("clojure.string", "trim-newline");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword successKeyword = RT.keyword(null, "success");
    public static final Keyword stdoutKeyword = RT.keyword(null, "stdout");
    public static final Keyword stderrKeyword = RT.keyword(null, "stderr");
    public static final Keyword outKeyword = RT.keyword(null, "out");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    /**
     * This is a long so that Util.equiv compares numerically. An :exit of 0 of any integer type
     * gives :success true, and a nil :exit gives false.
     */
    public static final Object zero = 0L;

    @Override
    public Object invoke(Object p) {
        IFn str = (IFn) strVar.getRawRoot();
        IFn trimNewline = (IFn) trimNewlineVar.getRawRoot();
        // The value is read once and put back unchanged, so an exit of 3 yields {:exit 3 :success
        // false}.
        Object exit = RT.get(p, exitKeyword);
        return RT.map(
                exitKeyword, exit,
                successKeyword, Util.equiv(zero, exit),
                stdoutKeyword, trimNewline.invoke(str.invoke(RT.get(p, outKeyword))),
                stderrKeyword, trimNewline.invoke(str.invoke(RT.get(p, errKeyword))));
    }
}
