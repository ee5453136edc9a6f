/*
 * Empty interface that the preview fragment's component is cast to before injection.
 */
package ai.prinolix.custom.ui.preview;

public interface PreviewComponent {
}
