/*
 * Delay, limit and interval constants, plus two mutable top-level variables that any code in the
 * app can read and change.
 */
package tfe.mobilesoft.alphabet.burmese.utils

const val DELAY_CLICK_QUIZ = 700
const val DELAY_CLICK_CHART = 400
const val DELAY_CLICK_BUTTON_PURCHASE = 700
const val DELAY_WHEN_WRONG_ANSWER = 350
const val LIMIT_SHOW_RATE_DIALOG = 14

const val INTERSTITIAL_INTERVAL = 180000
const val LIMIT_CLICK_SHOW_INTERSTITIAL = 10
var countClickToShowInterstitialAds = 0
var lastTimeShowInterstitial = 0L
