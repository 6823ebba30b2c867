package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.PrimaryKey

/**
 * Base of the entitlement entities. Each entitlement table holds a single row, so the key is fixed.
 */
abstract class Entitlement {
    @PrimaryKey
    var id: Int = 1

    /**
     * This determines whether a user may purchase the entitlement.
     */
    abstract fun mayPurchase(): Boolean
}
