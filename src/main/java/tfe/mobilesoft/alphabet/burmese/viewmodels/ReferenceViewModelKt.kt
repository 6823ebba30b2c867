package tfe.mobilesoft.alphabet.burmese.viewmodels

/**
 * Same name as the TAG in MainViewModelKt.kt; both are file-private, so they compile side by side.
 */
private const val TAG = "ReferenceVM"
