/*
 * Maps the premium in-app purchase to its product string.
 */
package tfe.mobilesoft.alphabet.burmese.utils

enum class InAppSKUS(val skusValue: String) {
    PREMIUM_VERSION("premium")
}
