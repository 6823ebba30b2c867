/*
 * Room access to purchase_table: read all cached rows, insert CachedPurchase rows singly or as a
 * transactional batch of billing Purchases, and delete rows singly, in bulk or all at once.
 */
package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.android.billingclient.api.Purchase

@Dao
interface PurchaseDao {

    @Query("SELECT * FROM purchase_table")
    fun getPurchases(): List<CachedPurchase>

    @Insert
    fun insert(purchase: CachedPurchase)

    // Wraps each purchase in a CachedPurchase and inserts them in one transaction.
    @Transaction
    fun insert(vararg purchases: Purchase) {
        for (purchase in purchases) {
            insert(CachedPurchase(purchase))
        }
    }

    /**
     * Removes rows whose data column equals the given purchase, so every matching cached copy goes
     * at once.
     */
    @Query("DELETE FROM purchase_table WHERE data = :purchase")
    fun delete(purchase: Purchase)

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    @Query("DELETE FROM purchase_table")
    fun deleteAll()
}
