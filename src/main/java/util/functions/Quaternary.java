package util.functions;

import kotlin.Function;

/** Functions accepting only four arguments. */
public interface Quaternary extends Function {
    /**
     * Takes four arguments; callers must cast the untyped Object result themselves.
     */
    Object invoke(Object t, Object u, Object v, Object w);
}
