package ai.prinolix.background.activities

/**
 * What EditActivity does with one of its view model's one-shot events; [type] names the event
 * (0 a chosen stock source, 1 the custom-source dialog's choice, any other value a bitmap), and the
 * custom picker's EventObserver carries it out on [activity].
 */
class EditEventHandler(val type: Int, val activity: EditActivity)
