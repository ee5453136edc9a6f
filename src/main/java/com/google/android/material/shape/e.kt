package com.google.android.material.shape

import ai.prinolix.language.ui.models.LanguageCode
import com.fredporciuncula.flow.preferences.Serializer

/** The app's stored-language serializer, under the name that the shrinker gave it: a language is kept by its name. */
class e : Serializer<LanguageCode> {
    override fun serialize(value: LanguageCode): String = value.name

    override fun deserialize(serialized: String): LanguageCode = LanguageCode.valueOf(serialized)
}
