package ai.prinolix.background.databinding

/** The sticker tool's binding under the name its apply step (DispatchLambda kind 6) uses. */
typealias FragmentStickersBinding = FragmentMenuStickerBinding
