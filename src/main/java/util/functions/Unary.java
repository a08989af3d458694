package util.functions;

import kotlin.Function;

/** Functions accepting only one argument. */
public interface Unary extends Function {
    /**
     * Takes one argument; callers must cast the untyped Object result themselves.
     */
    Object invoke(Object obj);
}
