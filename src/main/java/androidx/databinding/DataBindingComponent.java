package androidx.databinding;

/**
 * The binding component the generated bindings are passed. Every binding adapter of the app is
 * static (Ultis.setImageGallery), so no instance adapter needs a getter here.
 */
public interface DataBindingComponent {
}
