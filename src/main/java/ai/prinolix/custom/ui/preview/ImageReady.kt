/*
 * Preview state carrying the local file path of the downloaded image.
 */
package ai.prinolix.custom.ui.preview

class ImageReady(val imagePath: String) : PreviewState()
