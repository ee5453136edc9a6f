package ai.prinolix.framework.api.service

/** The name the dependency graph builds the inference client under. */
typealias ServiceClient = SegmentationRepository
