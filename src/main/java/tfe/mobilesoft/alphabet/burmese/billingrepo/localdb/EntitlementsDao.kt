package tfe.mobilesoft.alphabet.burmese.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EntitlementsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(premiumCar: PremiumCar)

    @Query("SELECT * FROM premium_car LIMIT 1")
    fun getPremiumCar(): LiveData<PremiumCar>
}
