/*
 * Adds the fixed modal_name property to the map that PageTracker.track hands it for the
 * audio-device confirmation dialogs.
 */
package com.sysato.taurus.ui.course.dialog

object ModalNameTracker : (MutableMap<String, String?>) -> Unit {
    override fun invoke(props: MutableMap<String, String?>) {
        props["modal_name"] = "popover_sound_output_pair"
    }
}
