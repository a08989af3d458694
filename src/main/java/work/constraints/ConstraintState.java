package work.constraints;

/** State of a work request's constraints, as one input of ConstraintsFlow reports it. */
public abstract class ConstraintState {
}
