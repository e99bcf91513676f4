/*
 * Names each module kind with its display label; Unknown is what the converter gives for unmatched
 * names.
 */
package org.solbevan.app.model.response

enum class ModuleType(var displayName: String) {

    Unknown("Module"),
    Dialog("Dialog und Redemittel"),
    Musik("Musik"),
    Video("Video"),
    Grammatik("Grammatik"),
    Uhrzeiten("Uhrzeiten"),
    Idiom("Idiom"),
    Geschichte("Geschichte"),
    Wortschatz("Wortschatz");

    fun displayName(): String = displayName

}
