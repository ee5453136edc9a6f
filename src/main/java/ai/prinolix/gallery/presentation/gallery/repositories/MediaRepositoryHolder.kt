/*
 * Wraps one MediaRepository, through which loadMediaBuckets reads everything.
 */
package ai.prinolix.gallery.presentation.gallery.repositories

class MediaRepositoryHolder(val mediaRepository: MediaRepository)
