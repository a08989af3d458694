package util.functions;

import kotlin.Function;

/** Functions accepting no arguments. */
public interface Nullary extends Function {
    /**
     * Takes no arguments; callers must cast the untyped Object result themselves.
     */
    Object invoke();
}
