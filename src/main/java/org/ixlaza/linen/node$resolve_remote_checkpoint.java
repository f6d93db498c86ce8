/*
 * Rewrites a checkpoint for a remote host as one shell script built in a StringBuilder. The script
 * puts the source into a fresh temp file through a here-document, exports the env, adds an
 * optional timeout prefix, runs the invocation, and removes the file while keeping the status.
 * Only :src changes.
 */
package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (resolve-remote-checkpoint node checkpoint): the checkpoint with :src replaced by the script a
 * remote login shell reads on its stdin: it writes the source to a temp file, exports the env,
 * runs the invocation with stdin from /dev/null, removes the file and exits with its status.
 */
public final class node$resolve_remote_checkpoint extends AFunction {
    public static final Var tempfileNameVar = RT.var("org.ixlaza.linen.node", "tempfile-name");
    public static final Var heredocSrcVar = RT.var("org.ixlaza.linen.node", "heredoc-src");
    public static final Var invocationStringVar = RT.var("org.ixlaza.linen.node", "invocation-string");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword srcKeyword = RT.keyword(null, "src");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword invokeKeyword = RT.keyword(null, "invoke");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");
    public static final String heredocTerminator = "CHECKPOINT_SRC";

    @Override
    public Object invoke(Object node, Object checkpoint) {
        IFn str = (IFn) strVar.getRawRoot();
        Object tmp = ((IFn) tempfileNameVar.getRawRoot()).invoke();
        StringBuilder script = new StringBuilder();
        // heredoc-src receives the terminator and supplies the rest of the cat command. The next
        // append starts with chmod, so its output has to end with a newline.
        script.append("cat > ").append(tmp).append(' ')
                .append(((IFn) heredocSrcVar.getRawRoot()).invoke(RT.get(checkpoint, srcKeyword), heredocTerminator));
        script.append("chmod +x ").append(tmp).append('\n');
        for (Object s = RT.seq(RT.get(checkpoint, envKeyword)); s != null; s = RT.next(s)) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) RT.first(s);
            String value = (String) str.invoke(e.getValue());
            // Each value goes in single quotes, with every ' written as '\'' (close, escaped
            // quote, reopen), so the shell exports it verbatim. For example, it's becomes
            // 'it'\''s'.
            script.append("export ").append(str.invoke(e.getKey()))
                    .append("='").append(value.replace("'", "'\\''")).append("'\n");
        }
        Object timeout = RT.get(checkpoint, timeoutKeyword);
        // A nil or false timeout adds no prefix; a timeout of 30 gives "timeout 30 " before the
        // invocation.
        if (timeout != null && timeout != Boolean.FALSE) {
            script.append("timeout ").append(str.invoke(timeout)).append(' ');
        }
        script.append(((IFn) invocationStringVar.getRawRoot()).invoke(RT.get(checkpoint, invokeKeyword), tmp))
                .append(" < /dev/null\n");
        // $? is saved before rm runs, because rm would overwrite it, so the script exits with the
        // invocation's status.
        script.append("status=$?; rm -f ").append(tmp).append("; exit $status\n");
        return RT.assoc(checkpoint, srcKeyword, script.toString());
    }
}
