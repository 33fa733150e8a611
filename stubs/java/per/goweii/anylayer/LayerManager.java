/* Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer), not served on Maven Central: only the members this app calls. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * The callback interfaces a layer is configured with. The attaching and detaching of the layer's
 * views is done by {@link AnyLayer} itself.
 */
public final class LayerManager {

    private LayerManager() {
    }

    /** Builds the animators of a layer's content. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the layer's views; called on every show, after the content is inflated. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    /** A click on a view of the layer's content. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface OnLayerDismissListener {
        /** The layer starts to go away (its out animation starts). */
        void onDismissing(AnyLayer anyLayer);

        /** The layer is removed from the screen. */
        void onDismissed(AnyLayer anyLayer);
    }

    public interface OnLayerShowListener {
        /** The layer is attached and about to animate in. */
        void onShowing(AnyLayer anyLayer);

        /** The layer is fully shown (its in animation ended). */
        void onShown(AnyLayer anyLayer);
    }
}
