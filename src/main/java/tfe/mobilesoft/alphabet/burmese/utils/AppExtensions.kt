/*
 * Context extensions that load a font resource through ResourcesCompat and give the resulting
 * Typeface to each view passed in. The question-and-answer variant loads two fonts: one for a
 * single TextView and one shared by every button.
 */
package tfe.mobilesoft.alphabet.burmese.utils

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import tfe.mobilesoft.alphabet.burmese.R

/**
 * Because textviewQuestionId follows questionFont, callers must name later arguments to keep the
 * default question font.
 */
fun Context.setFontForAnswerAndQuestion(
    questionFont: Int = R.font.notosans_myanmar_medium,
    textviewQuestionId: TextView,
    answerFont: Int = R.font.notosans_myanmar_medium,
    vararg buttonIds: AppCompatButton
) {
    // Both fonts are fetched even when no buttons are passed.
    val titleTypeface = ResourcesCompat.getFont(applicationContext, questionFont)
    val answerTypeFace = ResourcesCompat.getFont(applicationContext, answerFont)
    textviewQuestionId.typeface = titleTypeface
    buttonIds.forEach {
        it.typeface = answerTypeFace
    }
}

fun Context.setFontForButton(font: Int = R.font.notosans_myanmar_medium, vararg viewIds: AppCompatButton) {
    val typeface = ResourcesCompat.getFont(applicationContext, font)
    viewIds.forEach {
        it.typeface = typeface
    }
}

fun Context.setFontForTextView(
    font: Int = R.font.notosans_myanmar_medium,
    vararg viewIds: TextView
) {
    val typeface = ResourcesCompat.getFont(applicationContext, font)
    viewIds.forEach {
        it.typeface = typeface
    }
}
