package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (heredoc-src source terminator): source as a shell here-document, "&lt;&lt;'terminator'\n" source
 * "\nterminator\n"; ex-info "Checkpoint source contains the line &lt;terminator&gt;" when a line of
 * source would end it early.
 */
public final class node$heredoc_src extends AFunction {
    public static final Var splitLinesVar = RT.var("clojure.string", "split-lines");
    public static final Var exInfoVar = RT.var("clojure.core", "ex-info");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword terminatorKeyword = RT.keyword(null, "terminator");

    @Override
    public Object invoke(Object source, Object terminator) {
        for (ISeq s = RT.seq(((IFn) splitLinesVar.getRawRoot()).invoke(source)); s != null; s = s.next()) {
            if (Util.equiv(s.first(), terminator)) {
                throw (RuntimeException) ((IFn) exInfoVar.getRawRoot()).invoke(
                        ((IFn) strVar.getRawRoot()).invoke("Checkpoint source contains the line ", terminator),
                        RT.map(terminatorKeyword, terminator));
            }
        }
        return ((IFn) strVar.getRawRoot()).invoke("<<'", terminator, "'\n", source, "\n", terminator, "\n");
    }
}
