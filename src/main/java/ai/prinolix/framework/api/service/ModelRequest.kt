package ai.prinolix.framework.api.service

/**
 * A model of the inference server. Destructuring gives its name, the path segment that
 * SegmentationRepository posts the image to (POST {base}/{modelName}).
 */
enum class ModelRequest(val modelName: String) {
    /**
     * Each string is the path segment the image is posted to, so renaming one changes the endpoint
     * called.
     */
    OBJECT_SEGMENTAION("object_segmentation"),
    OBJECT_REMOVER("object_removal");

    /**
     * Lets a caller write val (name) = request; the name goes into the request path unchanged.
     */
    operator fun component1(): String = modelName
}

/** The name the segmentation screen uses for the model list. */
typealias SegmentationType = ModelRequest

/** The name the object remover uses for the model list. */
typealias ServiceType = ModelRequest
