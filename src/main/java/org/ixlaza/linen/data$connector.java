package org.ixlaza.linen;

import clojure.lang.AFunction;
import org.ixlaza.linen.data.FileConnector;

/**
 * (connector): the default data connector, a FileConnector.
 */
public final class data$connector extends AFunction {
    @Override
    public Object invoke() {
        return new FileConnector();
    }
}
