/*
 * Turns one finished command's out, err and exit into log lines and a result map. The exit line
 * goes through the dynamically bound log at :info or :warn, and each non-blank stream is logged at
 * :debug. The three values come back unchanged in a map.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (log-result out err exit node-name ip runid): logs the exit (:info when 0, else :warn) and, at
 * :debug, the non-blank stdout and stderr; returns {:out out :err err :exit exit}.
 */
public final class node$log_result extends AFunction {
    public static final Var logVar = RT.var("org.ixlaza.linen.node", "log");
    public static final Var blankVar = RT.var("clojure.string", "blank?");
    public static final Keyword debugKeyword = RT.keyword(null, "debug");
    public static final Keyword infoKeyword = RT.keyword(null, "info");
    public static final Keyword warnKeyword = RT.keyword(null, "warn");
    public static final Keyword outKeyword = RT.keyword(null, "out");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Long zero = 0L;

    @Override
    public Object invoke(Object out, Object err, Object exit, Object nodeName, Object ip, Object runid) {
        IFn log = (IFn) logVar.deref();
        IFn blank = (IFn) blankVar.getRawRoot();
        // Util.equiv compares numbers by value, so an exit of 0 as Integer or Long logs at :info.
        // A nil exit is what wait-with-log returns on a timeout; it never equals 0, so it logs at
        // :warn as "exit none (timed out)".
        log.invoke(Util.equiv(zero, exit) ? infoKeyword : warnKeyword, nodeName, ip, runid, "exit ",
                exit == null ? "none (timed out)" : exit);
        if (!RT.booleanCast(blank.invoke(out))) {
            log.invoke(debugKeyword, nodeName, ip, runid, "stdout: ", out);
        }
        if (!RT.booleanCast(blank.invoke(err))) {
            log.invoke(debugKeyword, nodeName, ip, runid, "stderr: ", err);
        }
        return RT.map(outKeyword, out, errKeyword, err, exitKeyword, exit);
    }
}
