/*
 * Immutable holder of five string values set at construction, with no behavior.
 */
package com.mirator.photoeditorone.editor.models

class VyroAppsM(val title : String, val description : String, val resource : String, val playStoreUrl : String, val events : String) {

}
