/*
 * Shows the consonant chart as RecyclerView cells. Positions 30 and 34 inflate a blank layout and
 * are never bound. Every other position shows the letter and IPA string resources in the Burmese
 * font chosen in the session settings. A tap sends the item's sound resource to the listener, and
 * a long press sends its letter resource. The font setting is read through the hosting
 * BaseActivity's main view model, so the adapter's context must be a BaseActivity.
 */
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
import tfe.mobilesoft.alphabet.burmese.models.ConsonantChart
import tfe.mobilesoft.alphabet.burmese.utils.BurmeseFontType
import tfe.mobilesoft.alphabet.burmese.utils.setFontForTextView

/**
 * mLists needs an entry for every position, including 30 and 34, because getItemCount counts them
 * all; the entries at those two positions are never read. A null mIAdapter makes taps and long
 * presses do nothing.
 */
class ConsonantChartAdapter(private val mLists: ArrayList<ConsonantChart>, val mIAdapter: IAdapterListener?) : RecyclerView.Adapter<ConsonantChartAdapter.RecycleViewHolder>() {
    override fun getItemCount(): Int {
        return mLists.size
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        // Only consonant cells are bound, so the list entries at the blank positions are never
        // touched.
        if(holder.itemViewType == 1) {
            val model = mLists[position]
            holder.bindView(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        // viewType comes from getItemViewType: 0 selects the blank cell layout, and anything else
        // selects the consonant cell.
        val view = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.items_null, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.consonant_chart_item, parent, false)
        }
        return RecycleViewHolder(view)
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(b: ConsonantChart): View {
            with(this.itemView){
                // letter and ipa hold string resource ids, which are resolved here against the
                // view's resources.
                findViewById<TextView>(R.id.tvLetter).text = resources.getString(b.letter)
                findViewById<TextView>(R.id.tvIPA).text = resources.getString(b.ipa)
                //check type of Burmese font.
                val typeFontBurmese = ((context as BaseActivity).mMainViewModel.mSessionManager.isFontType())
                when(typeFontBurmese){
                    BurmeseFontType.BURMESE_FONT_TYPE_1.value -> {
                        context.setFontForTextView(R.font.notosans_myanmar_medium,findViewById(R.id.tvLetter))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_2.value -> {
                        context.setFontForTextView(R.font.notosans_myanmar_ui_thin,findViewById(R.id.tvLetter))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_3.value -> {
                        context.setFontForTextView(R.font.padauk_regular,findViewById(R.id.tvLetter))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_4.value -> {
                        context.setFontForTextView(R.font.padauk_bold,findViewById(R.id.tvLetter))
                    }
                    else -> {
                        // An unknown font setting falls back to the same font as type 1.
                        context.setFontForTextView(R.font.notosans_myanmar_medium,findViewById(R.id.tvLetter))
                    }
                }
                //set Click Listener.
                with(this) {
                    // playing sound.
                    setOnClickListener {
                        // adapterPosition is NO_POSITION while the item is being removed or laid
                        // out again, so taps in that window are ignored. The sound sent is the one
                        // captured in the most recent bind.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        mIAdapter?.onClickItemListener(b.sound)
                    }
                    // passing the letter on long click.
                    setOnLongClickListener {
                        mIAdapter?.onLongClickItemListener(b.letter)
                        // Returning true consumes the long press, so the tap listener does not
                        // fire for it as well.
                        true
                    }
                }
                return this@RecycleViewHolder.itemView
            }
        }
    }

    /**
     * For example, position 30 gives 0 and uses the blank layout, while position 31 gives 1 and
     * uses a consonant cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position){
            // empty cells.
            30,34 ->{
                0
            }
            // consonant items.
            else ->{
                1
            }
        }
    }
}
