/*
 * Two interstitial ad cases, told apart only by their names.
 */
package tfe.mobilesoft.alphabet.burmese.utils

enum class InterstitialAds {
    CLICK_REFERENCE_CHART,
    DIRECT_FROM_MAIN_TO_REFERENCE_CHART_SCREEN
}
