/*
 * Shows each SkuDetails as a card in a RecyclerView and reports taps back through
 * ProductClickListener. onCreateViewHolder inflates product_item_layout into a ProductViewHolder,
 * which looks up its child views once and wires the click. onBindViewHolder then picks the texts
 * and colors from the item's period, with one styling branch each for the yearly, three-month and
 * monthly terms. The list passed in is held by reference as items, so getItemCount and getItem
 * read whatever that list holds at the time.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import y8.SkuDetails
import com.google.android.material.card.MaterialCardView
import de.selvivo.android.R
import java.util.Locale

class ProductAdapter(
    private val context: Context,
    data: ArrayList<SkuDetails>,
    private val clickListener: ProductClickListener
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    private val items = data

    /**
     * Used by the view holder's click handler to resolve the tapped row; a position outside items
     * throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): SkuDetails = items[position]

    /**
     * Implemented by the caller to act on a tapped product; it receives the SkuDetails at the
     * row's current adapter position.
     */
    interface ProductClickListener {
        fun onProductClick(item: SkuDetails)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, i: Int) {
        val item = items[i]
        // A null period returns before any view of the holder is touched.
        val period = item.period ?: return

        // The period is an ISO-8601 duration of the subscription.
        when (period) {
            "P1Y" -> {
                // label_subscription_header is filled with the term label first and the price
                // second; Locale.US fixes the formatting locale regardless of device settings.
                holder.titleView.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.annually),
                    item.price
                )
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white))

                holder.subtitleView.text = String.format(
                    Locale.US,
                    context.getString(R.string.subtitle_subscription),
                    item.perMonthPrice
                )
                holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                // Set explicitly because the P1M branch hides the subtitle and holders are
                // recycled, so a yearly row reusing a monthly holder would otherwise stay hidden.
                holder.subtitleView.visibility = View.VISIBLE

                // The yearly card is the highlighted one: white text on colorPrimary, an accent
                // badge and an accent border.
                holder.bestSellerText.text = context.getString(R.string.best_seller)
                holder.bestSellerBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))

                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.accent_border_color))
            }
            "P3M" -> {
                // The three-month card also shows the per-month price, but with dark text on white
                // and a grey badge and border.
                holder.titleView.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.three_months),
                    item.price
                )
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))

                holder.subtitleView.text = String.format(
                    Locale.US,
                    context.getString(R.string.subtitle_subscription),
                    item.perMonthPrice
                )
                holder.subtitleView.visibility = View.VISIBLE
                holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))

                holder.bestSellerText.text = context.getString(R.string.the_best_choice)
                holder.bestSellerBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_300))

                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.grey_300))
            }
            "P1M" -> {
                holder.titleView.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.monthly),
                    item.price
                )
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
                // The monthly card has no per-month line, so the subtitle is removed from the
                // layout.
                holder.subtitleView.visibility = View.GONE

                holder.bestSellerText.text = context.getString(R.string.SIC)
                holder.bestSellerBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_300))

                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.grey_300))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still lets the XML layout params apply.
        val view = layoutInflater.inflate(R.layout.product_item_layout, viewGroup, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inner so the click handler can reach the adapter's clickListener and getItem.
     */
    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The root of product_item_layout must be a CardView for this cast; its elevation is
            // set to zero.
            val card = itemView as CardView
            card.setCardElevation(0f)
        }

        val titleView: TextView = itemView.findViewById(R.id.title_text_view)
        val subtitleView: TextView = itemView.findViewById(R.id.subtitle_text_view)
        val bestSellerText: TextView = itemView.findViewById(R.id.best_seller_text_view)
        val bestSellerBadge: FrameLayout = itemView.findViewById(R.id.best_seller_view)
        /**
         * Looked up by id, separately from the root cast above.
         */
        val cardView: MaterialCardView = itemView.findViewById(R.id.card_view)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or the data
                // changed before a new layout, so the guard keeps getItem from getting an invalid
                // index.
                if (adapterPosition != RecyclerView.NO_POSITION) clickListener.onProductClick(getItem(adapterPosition))
            }
        }
    }
}
