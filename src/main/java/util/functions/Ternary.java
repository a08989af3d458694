package util.functions;

import kotlin.Function;

/** Functions accepting only three arguments. */
public interface Ternary extends Function {
    /**
     * Takes three arguments; callers must cast the untyped Object result themselves.
     */
    Object invoke(Object t, Object u, Object v);
}
