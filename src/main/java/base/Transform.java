package base;

import visitor.Visitor;

/**
 * Holds an index and flags and applies itself to a {@link Visitor}.
 */
public abstract class Transform {
    /**
     * Fixed at construction; subclasses cannot reassign index or flags.
     */
    public final int index;

    public final int flags;

    public Transform(int index, int flags) {
        this.index = index;
        this.flags = flags;
    }

    /**
     * Apply itself to the provided {@link Visitor}.
     */
    public abstract void apply(Visitor visitor);
}
