/*
 * Common base for list view holders whose root view is a ConstraintLayout.
 */
package ai.prinolix.background.setting

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class ConstraintViewHolder(view: ConstraintLayout) :
    RecyclerView.ViewHolder(view)
