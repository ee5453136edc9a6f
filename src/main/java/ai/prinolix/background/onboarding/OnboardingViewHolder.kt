/*
 * Wraps an OnboardingBinding so that a RecyclerView adapter can hold and reuse its root view.
 */
package ai.prinolix.background.onboarding

import ai.prinolix.background.databinding.OnboardingBinding

import androidx.recyclerview.widget.RecyclerView

class OnboardingViewHolder(val binding: OnboardingBinding):RecyclerView.ViewHolder(binding.root) {



}
