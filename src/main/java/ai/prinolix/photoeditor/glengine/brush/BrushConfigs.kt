/*
 * Pairs a Porter-Duff blend mode with a colour; BrushDrawer builds its draw and erase paints from
 * two of these.
 */
package ai.prinolix.photoeditor.glengine.brush

import android.graphics.PorterDuff

data class BrushConfigs(val porterDuffMode : PorterDuff.Mode, val color: Int)
