package org.ixlaza.linen;

import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.UUID;

/**
 * (tempfile-name &amp; [local]): a fresh path "&lt;dir&gt;/checkpoint-&lt;uuid&gt;", dir being java.io.tmpdir
 * when local is true and /tmp (the remote host's) otherwise.
 */
public final class node$tempfile_name extends RestFn {
    @Override
    public int getRequiredArity() {
        return 0;
    }

    @Override
    protected Object doInvoke(Object rest) {
        Object local = RT.first(rest);
        String dir = RT.booleanCast(local) ? System.getProperty("java.io.tmpdir") : "/tmp";
        return dir + "/checkpoint-" + UUID.randomUUID();
    }
}
