package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (runnable? config): the :runnable setting of the effective config, true when absent; false means
 * a dry run.
 */
public final class core$runnable_QMARK_ extends AFunction {
    public static final Keyword effectiveKeyword = RT.keyword(null, "effective");
    public static final Keyword runnableKeyword = RT.keyword(null, "runnable");

    @Override
    public Object invoke(Object config) {
        return RT.get(RT.get(config, effectiveKeyword), runnableKeyword, Boolean.TRUE);
    }
}
