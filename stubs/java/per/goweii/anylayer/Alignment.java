/* Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer), not served on Maven Central: only the members this app calls. */
package per.goweii.anylayer;

/**
 * How a layer's content is placed against its target view (see
 * {@link AnyLayer#alignment(Direction, Horizontal, Vertical, boolean)}).
 */
public final class Alignment {

    private Alignment() {
    }

    /** Along which axis the content sits beside the target. */
    public enum Direction {
        /** Above or below the target, placed horizontally by {@link Horizontal}. */
        VERTICAL
    }

    public enum Horizontal {
        /** The content's horizontal centre on the target's. */
        CENTER
    }

    public enum Vertical {
        /** The content's top at the target's bottom. */
        BELOW
    }
}
