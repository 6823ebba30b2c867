package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [CachedPurchase::class, PremiumCar::class], version = 1, exportSchema = false)
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao

    abstract fun entitlementsDao(): EntitlementsDao
}
