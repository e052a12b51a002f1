/*
 * Feeds an ExpandableListView with concept pages as groups and each page's categories as children.
 * Group rows show the page name and an indicator icon chosen by expanded state. Child rows show
 * the category title and an icon loaded through the injected ImageLoader. Tapping a child title
 * reports the group id, category id and title to the listener, and updateData swaps in a whole new
 * list.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import app.image.ImageLoader
import javax.inject.Inject
import app.content.Categories
import app.content.ConceptPages

internal class ConceptPagesAdapter(private val context: Context, groups: ArrayList<ConceptPages>, private val listener: OnCategoryClickListener): BaseExpandableListAdapter() {

    /**
     * Replaced as a whole by updateData; the list is held by reference, not copied.
     */
    private var groups: List<ConceptPages> = groups

    @Inject
    lateinit var imageWrapper: ImageLoader

    interface OnCategoryClickListener {
        fun onItemClick(catalogId: Int, categoryId: Int, title: String)
    }

    init {
        (context.applicationContext as SelvivoApplication).appComponent.inject(this)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return this.groups[groupPosition].categories[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are positions within the group, so the second category of every group has id
        // 1.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val categories = getChild(groupPosition, childPosition) as Categories
        val infalInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates a fresh row on every call; the passed convertView is not reused.
        val convertView = infalInflater.inflate(R.layout.concept_page_child_item, null)

        val title: TextView = convertView.findViewById(R.id.tv_titile)
        val icon: ImageView = convertView.findViewById(R.id.image_url)

        title.text = categories.title
        // Only the title is clickable. The group's id is passed as the catalog id: group 7,
        // category 3 titled "Sleep" calls onItemClick(7, 3, "Sleep").
        title.setOnClickListener{
          listener.onItemClick(groups[groupPosition].id,categories.id, categories.title)
        }

        imageWrapper.load(icon, categories.icon)

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].categories.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.groups.size
    }

    /**
     * Group id is the group's own id, so after updateData the same id still names the same
     * group.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groups[groupPosition].id.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val id = getGroup(groupPosition) as ConceptPages
        val infalInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val convertViews = infalInflater.inflate(R.layout.concept_page_list_header, null)
        // Expanded groups get ic_expand_01, collapsed ones ic_collapse_01.
        if(isExpanded) {
            (convertViews.findViewById(R.id.iv_indicator) as ImageView).setImageResource(R.drawable.ic_expand_01)
        }else {
            (convertViews.findViewById(R.id.iv_indicator)as ImageView).setImageResource(R.drawable.ic_collapse_01)
        }
        (convertViews.findViewById(R.id.tv_titile) as TextView).text= id.name
        return convertViews
    }

    /**
     * Ids are declared stable; group ids come from the data and child ids from position.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
    /**
     * Callers pass the full new list, and notifyDataSetChanged makes the list redraw every row.
     */
    fun updateData(data: List<ConceptPages>) {
        groups= data
        notifyDataSetChanged()
    }
}
