/*
 * Holds four Int values and lets them cross an Android Parcel. The Parcel constructor reads
 * writtenBurmese, writtenEng, ipa and sound in the order writeToParcel writes them. CREATOR
 * rebuilds single instances through that constructor and makes null-filled arrays.
 */
package tfe.mobilesoft.alphabet.burmese.models

import android.os.Parcel
import android.os.Parcelable

data class TimeDateChart(
    val writtenBurmese: Int, val writtenEng: Int,
    val ipa: Int, val sound: Int
): Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    /**
     * Values carry no names in the Parcel, so this order must stay in step with the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(writtenBurmese)
            it.writeInt(writtenEng)
            it.writeInt(ipa)
            it.writeInt(sound)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeDateChart> =
            object : Parcelable.Creator<TimeDateChart> {
                override fun createFromParcel(source: Parcel): TimeDateChart {
                    return TimeDateChart(source)
                }

                override fun newArray(size: Int): Array<TimeDateChart?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
