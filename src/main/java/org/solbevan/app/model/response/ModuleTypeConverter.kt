package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ModuleTypeConverter : StringBasedTypeConverter<ModuleType>() {


    /**
     * Writes the constant name, which getFromString reads back.
     */
    override fun convertToString(moduleType: ModuleType): String {
        return moduleType.name
    }

    /**
     * Compares against enum constant names, ignoring case, so "dialog" and "DIALOG" both give
     * Dialog. Unknown is never matched by name, and its shared label stays as it is.
     */
    override fun getFromString(value: String): ModuleType {
        if (value.equals(ModuleType.Dialog.name, true)) {
            return ModuleType.Dialog
        } else if (value.equals(ModuleType.Musik.name, true)) {
            return ModuleType.Musik
        } else if (value.equals(ModuleType.Video.name, true)) {
            return ModuleType.Video
        } else if (value.equals(ModuleType.Grammatik.name, true)) {
            return ModuleType.Grammatik
        } else if (value.equals(ModuleType.Uhrzeiten.name, true)) {
            return ModuleType.Uhrzeiten
        } else if (value.equals(ModuleType.Idiom.name, true)) {
            return ModuleType.Idiom
        } else if (value.equals(ModuleType.Geschichte.name, true)) {
            return ModuleType.Geschichte
        } else if (value.equals(ModuleType.Wortschatz.name, true)) {
            return ModuleType.Wortschatz
        }

        return ModuleType.Unknown
    }
}
