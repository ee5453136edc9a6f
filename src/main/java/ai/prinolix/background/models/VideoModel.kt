/*
 * Holds a video link, a title, a description and an Int image reference.
 */
package ai.prinolix.background.models

data class VideoModel(
     val videoLink: String,
     val title: String,
     val description: String,
     val image: Int
 )
