package util.functions;

import kotlin.Function;

/** Functions accepting only two arguments. */
public interface Binary extends Function {
    /**
     * Takes two arguments; callers must cast the untyped Object result themselves.
     */
    Object invoke(Object t, Object u);
}
