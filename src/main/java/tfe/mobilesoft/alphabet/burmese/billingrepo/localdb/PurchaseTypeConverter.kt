package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.TypeConverter

import com.android.billingclient.api.Purchase

/**
 * Type converter to be used in the Room database for (de-)serialization
 * of Purchase instances.
 */
class PurchaseTypeConverter {
    /**
     * Reads back the "json|signature" form written by toString; input with no '|' throws at it[1].
     */
    @TypeConverter
    fun toPurchase(data: String) =
        data.split('|').let {
            Purchase(it[0],it[1])
        }

    @TypeConverter
    fun toString(purchase: Purchase) =
        purchase.originalJson + '|' + purchase.signature
}
