package com.tapjoy.internal

import ai.prinolix.background.databinding.GoogleImageService

/**
 * A holder of one value [b_3] in the role [c], a class the shrinker merged under this name (not
 * Tapjoy code). Built on the search service it is the app's web image search repository, which
 * GoogleSearchImagesLoader runs the searches on; library code builds it with other roles.
 */
class r3(@JvmField val b_3: Any?, @JvmField val c: Int) {

    /**
     * These instances are built with role 0.
     */
    constructor(service: GoogleImageService) : this(service, 0)
}
