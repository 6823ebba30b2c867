package tfe.mobilesoft.alphabet.burmese.viewmodels

/**
 * File-private, so the TAG of the same name in this package's other files does not clash.
 */
private const val TAG = "MainViewModel"
