/*
 * Four Burmese font choices, each stored by its Int value.
 */
package tfe.mobilesoft.alphabet.burmese.utils

enum class BurmeseFontType(val value: Int) {
    BURMESE_FONT_TYPE_1(0),
    BURMESE_FONT_TYPE_2(1),
    BURMESE_FONT_TYPE_3(2),
    BURMESE_FONT_TYPE_4(3)
}
