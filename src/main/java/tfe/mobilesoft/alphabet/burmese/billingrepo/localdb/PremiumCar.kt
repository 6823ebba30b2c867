package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.Entity

/**
 * This entity represents a purchased premium car, stored in its own table.
 */
@Entity(tableName = "premium_car")
data class PremiumCar(
    val entitled: Boolean
): Entitlement() {
    /**
     * This determines whether a user may purchase the premium car.
     */
    override fun mayPurchase(): Boolean = !entitled
}
