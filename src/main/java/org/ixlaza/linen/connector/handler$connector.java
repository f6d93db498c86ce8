package org.ixlaza.linen.connector;

import clojure.lang.AFunction;
import org.ixlaza.linen.connector.handler.HandlerConnector;

/**
 * (connector program-handler module-handler): a data connector made of two functions.
 */
public final class handler$connector extends AFunction {
    @Override
    public Object invoke(Object programHandler, Object moduleHandler) {
        return new HandlerConnector(programHandler, moduleHandler);
    }
}
