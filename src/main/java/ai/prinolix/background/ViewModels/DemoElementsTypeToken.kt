/*
 * Captures List<DemoApp> as a runtime type for Gson deserialization.
 */
package ai.prinolix.background.ViewModels

import com.google.gson.reflect.TypeToken
import com.mirator.photoeditorone.editor.models.DemoApp

class DemoElementsTypeToken : TypeToken<List<DemoApp>>()
