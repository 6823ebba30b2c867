/*
 * Keeps app flags and the font choice in one private SharedPreferences file. A single Editor is
 * created at construction and reused by every setter, and each setter writes one key and commits.
 * Getters read straight from the preferences, with false or the first font type as the default.
 */
package tfe.mobilesoft.alphabet.burmese.utils

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    private val pref: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var PRIVATE_MODE = Context.MODE_PRIVATE

    companion object {
        // Sharedpref file name
        private const val PREF_NAME = "sessionManager"

        // All Shared Preferences Keys
        private const val IS_LOGIN = "IsLoggedIn"

        private const val IS_CLICK_RATE_APP = "IsClickRateApp"

        private const val IS_PREMIUM = "IsPremium"

        private const val SOUND_GENDER = "SoundGender"

        private const val QUIZ_TYPE = "QuizType"

        private const val FONT_TYPE = "FontType" //Burmese Font

        private const val DIFFICULTY_QUIZ = "DifficultyQuiz"

        private const val SHUFFLE_FLASHCARD = "ShuffleFlashcard"
    }

    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // The apply here has no pending changes to write.
        editor = pref.edit()
        editor.apply()
    }

    fun setFontType(status: Int) {
        editor.putInt(FONT_TYPE, status)
        // commit blocks until the write finishes, so the new value is stored when the setter
        // returns.
        editor.commit()
    }

    /**
     * Returns an Int; with nothing stored it gives 0, the value of BURMESE_FONT_TYPE_1.
     */
    fun isFontType() = pref.getInt(FONT_TYPE, BurmeseFontType.BURMESE_FONT_TYPE_1.value)

    fun setPremium(status: Boolean) {
        editor.putBoolean(IS_PREMIUM, status)
        editor.commit()
    }

    fun isPremium() = pref.getBoolean(IS_PREMIUM, false)

    fun setClickRateApp(status: Boolean) {
        editor.putBoolean(IS_CLICK_RATE_APP, status)
        editor.commit()
    }

    fun isClickRateApp() = pref.getBoolean(IS_CLICK_RATE_APP, false)

    /**
     * Create login session
     */
    fun createLoginSession() {
        // No method here writes false, so the flag stays set until the file is cleared.
        editor.putBoolean(IS_LOGIN, true)
        editor.commit()
    }

    fun setSoundGender(status: Boolean) {
        editor.putBoolean(SOUND_GENDER, status)
        editor.commit()
    }

    fun isSoundGender() = pref.getBoolean(SOUND_GENDER, false)

    /**
     * Whether a login session has been created
     */
    fun isLoggedIn() = pref.getBoolean(IS_LOGIN, false)

}
