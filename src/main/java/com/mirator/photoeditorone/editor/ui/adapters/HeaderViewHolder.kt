/*
 * Keeps the binding it is given and uses binding.p() as the row's item view.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(val binding: com.google.firebase.crashlytics.internal.persistence.b) :
    RecyclerView.ViewHolder(binding.p())
