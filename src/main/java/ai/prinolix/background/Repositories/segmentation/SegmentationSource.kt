/*
 * Implements Segmentation around a Context and adds no members of its own.
 */
package ai.prinolix.background.Repositories.segmentation

import android.content.Context

class SegmentationSource(private val context: Context) : Segmentation
{

}
