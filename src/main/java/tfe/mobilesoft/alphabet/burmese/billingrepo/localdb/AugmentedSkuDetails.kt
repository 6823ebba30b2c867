package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

/**
 * A SKU that the billing client lists, with the JSON that launching its billing flow needs.
 */
data class AugmentedSkuDetails(val sku: String, val originalJson: String)
