package tfe.mobilesoft.alphabet.burmese.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.activities.BaseActivity
import tfe.mobilesoft.alphabet.burmese.interfaces.IAdapterListener
import tfe.mobilesoft.alphabet.burmese.models.TimeDateChart
import tfe.mobilesoft.alphabet.burmese.utils.BurmeseFontType
import tfe.mobilesoft.alphabet.burmese.utils.setFontForTextView

class TimeDateChartAdapter(private val mLists: ArrayList<TimeDateChart>, private val mIAdapter: IAdapterListener) : RecyclerView.Adapter<TimeDateChartAdapter.RecycleViewHolder>() {
    override fun getItemCount(): Int {
        return mLists.size
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        holder.bindView(mLists[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.time_date_chart_item, parent, false)
        return RecycleViewHolder(view)
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(b: TimeDateChart): View {
            with(this.itemView) {
                findViewById<TextView>(R.id.tvTimeWrittenBurmese).text = resources.getString(b.writtenBurmese)
                findViewById<TextView>(R.id.tvTimeWrittenEng).text = resources.getString(b.writtenEng)
                findViewById<TextView>(R.id.tvTimeIPA).text = resources.getString(b.ipa)
                //check type of Burmese font; an unknown type falls back to the font of type 1.
                val font = when ((context as BaseActivity).mMainViewModel.mSessionManager.isFontType()) {
                    BurmeseFontType.BURMESE_FONT_TYPE_2.value -> R.font.notosans_myanmar_ui_thin
                    BurmeseFontType.BURMESE_FONT_TYPE_3.value -> R.font.padauk_regular
                    BurmeseFontType.BURMESE_FONT_TYPE_4.value -> R.font.padauk_bold
                    else -> R.font.notosans_myanmar_medium
                }
                context.setFontForTextView(font, findViewById(R.id.tvTimeWrittenBurmese))
                // playing sound.
                setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    mIAdapter.onClickItemListener(b.sound)
                }
                // passing the written Burmese text on long click.
                setOnLongClickListener {
                    mIAdapter.onLongClickItemListener(b.writtenBurmese)
                    true
                }
                return this
            }
        }
    }
}
