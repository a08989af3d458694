/*
 * An immutable constraint state carrying an integer reason, with its equality, hash and text built
 * only from that reason.
 */
package work.constraints;

/** Constraint state telling that the constraints are not met, with the reason code. */
public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;
    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // This test also rejects null, and because the class is final, equality stays symmetric.
        if (!(o instanceof ConstraintsNotMet)) return false;
        ConstraintsNotMet other = (ConstraintsNotMet) o;
        // Instances are equal exactly when their reasons match. For example, two separate objects
        // with reason 2 compare equal.
        if (this.reason != other.reason) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so reason 7 hashes to 7, which is consistent
        // with equals.
        return Integer.hashCode(this.reason);
    }
    @Override
    public final String toString() {
        // Reason 3, for example, renders as ConstraintsNotMet(reason=3).
        StringBuilder sb = new StringBuilder();
        sb.append("ConstraintsNotMet(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }
}
