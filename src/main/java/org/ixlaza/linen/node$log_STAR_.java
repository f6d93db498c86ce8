package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (log* callbacks level msg): prints "LEVEL msg" to *err* when *log* is on and level is at least
 * *level*, hands (level msg) to every callback, and returns msg.
 * (log* callbacks level node-name ip runid &amp; more): the same with the message
 * (node-log-str node-name ip runid (apply str more)).
 */
public final class node$log_STAR_ extends RestFn {
    public static final Var logDynamicVar = RT.var("org.ixlaza.linen.node", "*log*");
    public static final Var levelVar = RT.var("org.ixlaza.linen.node", "*level*");
    public static final Var outVar = RT.var("clojure.core", "*out*");
    public static final Var errVar = RT.var("clojure.core", "*err*");
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Var nameVar = RT.var("clojure.core", "name");
    public static final Var upperCaseVar = RT.var("clojure.string", "upper-case");
    public static final Var logStarVar = RT.var("org.ixlaza.linen.node", "log*");
    public static final Var nodeLogStrVar = RT.var("org.ixlaza.linen.node", "node-log-str");
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var strVar = RT.var("clojure.core", "str");
    /** The levels in rising order; a level's rank is its index here. */
    public static final PersistentVector levels = PersistentVector.create(
            RT.keyword(null, "debug"), RT.keyword(null, "info"), RT.keyword(null, "warn"), RT.keyword(null, "error"));

    @Override
    public int getRequiredArity() {
        return 5;
    }

    @Override
    public Object invoke(Object callbacks, Object level, Object msg) {
        if (RT.booleanCast(logDynamicVar.deref()) && levels.indexOf(level) >= levels.indexOf(levelVar.deref())) {
            Var.pushThreadBindings(RT.map(outVar, errVar.deref()));
            try {
                ((IFn) printlnVar.getRawRoot()).invoke(
                        ((IFn) upperCaseVar.getRawRoot()).invoke(((IFn) nameVar.getRawRoot()).invoke(level)), msg);
            } finally {
                Var.popThreadBindings();
            }
        }
        for (ISeq s = RT.seq(callbacks); s != null; s = s.next()) {
            ((IFn) s.first()).invoke(level, msg);
        }
        return msg;
    }

    @Override
    protected Object doInvoke(Object callbacks, Object level, Object nodeName, Object ip, Object runid, Object more) {
        Object message = ((IFn) applyVar.getRawRoot()).invoke(strVar.getRawRoot(), more);
        Object msg = ((IFn) nodeLogStrVar.getRawRoot()).invoke(nodeName, ip, runid, message);
        return ((IFn) logStarVar.getRawRoot()).invoke(callbacks, level, msg);
    }
}
