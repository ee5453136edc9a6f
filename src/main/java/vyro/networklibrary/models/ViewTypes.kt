/*
 * Enumerates two view kinds, VIDEO and CONTACTUS, as fixed constants.
 */
package vyro.networklibrary.models

enum class ViewTypes { VIDEO, CONTACTUS }
