package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.android.billingclient.api.Purchase

/**
 * A purchase reported by the billing client, stored through PurchaseTypeConverter in column data.
 */
@Entity(tableName = "purchase_table")
class CachedPurchase(val data: Purchase) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
