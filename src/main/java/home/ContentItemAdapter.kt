package home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderImpl
import app.ui.binding.ProgressItemBinding
import de.selvivo.android.dao.model.courses.Item

/**
 * Lists the lectures of the spaced-repetition video card: title, image, how many answers were
 * correct and the learned share as a bar. Each item must carry its question progress. A given
 * itemClickListener gets the tapped item; without one the rows do nothing.
 */
class ContentItemAdapter(
    private val context: Context?,
    private val items: List<Item>?,
    private val itemClickListener: ((Item) -> Unit)?
) : RecyclerView.Adapter<ContentItemAdapter.ContentViewHolder>() {

    private val imageLoader = ImageLoaderImpl()

    class ContentViewHolder(val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(ProgressItemBinding.inflate(LayoutInflater.from(context ?: parent.context), parent))
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items!![position]
        holder.binding.textTop.text = item.title
        imageLoader.loadImage(holder.binding.imageView, item.image)
        holder.binding.progressBar.progress = item.learnedProgress
        holder.binding.textBottom.text = item.learnedSubtitle
        holder.itemView.contentDescription = item.learnedProgressText
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
    }
}
