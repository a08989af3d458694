package visitor;

/** What a {@link base.Transform} applies itself to. */
public interface Visitor {
}
